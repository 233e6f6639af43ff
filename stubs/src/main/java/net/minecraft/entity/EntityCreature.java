// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A mob with a path weight per block (its home area is not kept: nothing reads it). */
public class EntityCreature extends EntityLiving {
    public EntityCreature(World world) { super(world); }

    /** getBlockPathWeight */
    public float func_180484_a(BlockPos pos) { return 0.0F; }

    /** setHomePosAndDistance */
    public void func_175449_a(BlockPos pos, int distance) { }
}
