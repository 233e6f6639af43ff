// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** An ambient mob (bats, fireflies). */
public class EntityAmbientCreature extends EntityLiving {
    public EntityAmbientCreature(World world) { super(world); }
}
