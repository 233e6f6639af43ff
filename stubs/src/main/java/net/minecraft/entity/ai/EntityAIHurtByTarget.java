// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

/** Vanilla task, inert here: target whoever hurt the mob. */
public class EntityAIHurtByTarget extends EntityAIBase {
    public EntityAIHurtByTarget(EntityCreature creature, boolean callHelp, Class<?>... excluded) {}
}
