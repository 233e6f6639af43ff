// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util;

/** Values with a lower-case name (used by enum block properties). */
public interface IStringSerializable {
    /** Host: the value's name as block states write it. */
    String getName();
}
