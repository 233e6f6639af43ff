// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** The attributes an entity has (each registered once). */
public class AbstractAttributeMap {
    private final Map<IAttribute, IAttributeInstance> map = new LinkedHashMap<>();

    /** registerAttribute: fails if the attribute is already there. */
    public IAttributeInstance func_111150_b(IAttribute a) {
        if (map.containsKey(a)) throw new IllegalArgumentException("Attribute is already registered: " + a.getName());
        IAttributeInstance i = new ModifiableAttributeInstance(a);
        map.put(a, i);
        return i;
    }

    public IAttributeInstance getAttributeInstance(IAttribute a) { return map.get(a); }
}
