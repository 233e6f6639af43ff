// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A mob with a home area and a path weight per block. */
public class EntityCreature extends EntityLiving {
    private BlockPos homePos;
    private float maximumHomeDistance = -1.0F;

    public EntityCreature(World world) { super(world); }

    /** getBlockPathWeight */
    public float func_180484_a(BlockPos pos) { return 0.0F; }

    /** setHomePosAndDistance */
    public void func_175449_a(BlockPos pos, int distance) {
        homePos = pos;
        maximumHomeDistance = distance;
    }

    public BlockPos getHomePosition() { return homePos; }
    public float getMaximumHomeDistance() { return maximumHomeDistance; }
    public boolean hasHome() { return maximumHomeDistance != -1.0F; }
}
