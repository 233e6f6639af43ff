// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/** Vanilla task, inert here: leap at the target. */
public class EntityAILeapAtTarget extends EntityAIBase {
    public EntityAILeapAtTarget(EntityLiving entity, float leapMotionY) {}
}
