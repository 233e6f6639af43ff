// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.tileentity;

/** Data kept at a block place. */
public abstract class TileEntity {
}
