// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.tileentity;

/** A chest: maybe a loot table. */
public class TileEntityChest extends TileEntityLockableLoot {
}
