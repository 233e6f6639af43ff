// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block.properties;

import java.util.Arrays;

/** Boolean property (false, true). */
public class PropertyBool extends PropertyHelper<Boolean> {
    protected PropertyBool(String name) { super(name, Boolean.class, Arrays.asList(false, true)); }

    /** Host (vanilla create). */
    public static PropertyBool create(String name) { return new PropertyBool(name); }
}
