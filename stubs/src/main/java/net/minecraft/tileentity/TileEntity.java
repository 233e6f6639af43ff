// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.tileentity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Data kept at a block place. */
public abstract class TileEntity {
    protected World world;
    protected BlockPos pos = new BlockPos(0, 0, 0);

    /** Host: world and place, set by the world when it keeps the tile entity. */
    public void setWorld(World world) { this.world = world; }

    public World getWorld() { return world; }

    public void setPos(BlockPos pos) { this.pos = pos; }

    public BlockPos getPos() { return pos; }
}
