// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/** Vanilla task, inert here: swim up in water. */
public class EntityAISwimming extends EntityAIBase {
    public EntityAISwimming(EntityLiving entity) {}
}
