// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** A mob living in water. */
public class EntityWaterMob extends EntityLiving {
    public EntityWaterMob(World world) { super(world); }

    @Override public boolean func_96092_aw() { return false; }
    @Override public boolean func_70058_J() { return true; }
    @Override public int func_70627_aG() { return 120; }
}
