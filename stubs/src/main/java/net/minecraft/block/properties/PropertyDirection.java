// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block.properties;

import java.util.Collection;
import com.google.common.base.Predicate;
import net.minecraft.util.EnumFacing;

/** Facing property. */
public class PropertyDirection extends PropertyEnum<EnumFacing> {
    protected PropertyDirection(String name, Collection<EnumFacing> values) { super(name, EnumFacing.class, values); }

    /** Host (vanilla create): the facings the filter accepts. */
    public static PropertyDirection create(String name, Predicate<EnumFacing> filter) {
        return new PropertyDirection(name, PropertyEnum.create(name, EnumFacing.class, filter).getAllowedValues());
    }

    /** Host: the four horizontal facings (NORTH, SOUTH, WEST, EAST). */
    public static PropertyDirection horizontal(String name) {
        return create(name, f -> f != EnumFacing.UP && f != EnumFacing.DOWN);
    }
}
