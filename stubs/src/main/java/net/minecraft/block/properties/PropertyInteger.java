// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.List;

/** Integer property with the values min..max. */
public class PropertyInteger extends PropertyHelper<Integer> {
    protected PropertyInteger(String name, List<Integer> values) { super(name, Integer.class, values); }

    /** Host (vanilla create): values min..max inclusive. */
    public static PropertyInteger create(String name, int min, int max) {
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range " + min + ".." + max + " for " + name);
        List<Integer> v = new ArrayList<>();
        for (int i = min; i <= max; i++) v.add(i);
        return new PropertyInteger(name, v);
    }
}
