// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.nbt;

/** A stored NBT value. */
public abstract class NBTBase {
    /** Host: a deep copy. */
    public abstract NBTBase copy();
}
