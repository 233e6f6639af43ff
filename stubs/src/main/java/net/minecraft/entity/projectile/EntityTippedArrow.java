// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/** The arrow bows shoot. */
public class EntityTippedArrow extends EntityArrow {
    public EntityTippedArrow(World world, EntityLivingBase shooter) { super(world, shooter); }
}
