// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block.properties;

import java.util.Collection;

/** A block state property: a name and its allowed values. */
public interface IProperty<T extends Comparable<T>> {
    /** Host: the property's name as block states write it. */
    String getName();

    /** Host: every allowed value, in order. */
    Collection<T> getAllowedValues();

    /** Host: the class of the values. */
    Class<T> getValueClass();

    /** Host: the name of one value as block states write it. */
    String getName(T value);
}
