// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.passive.EntityAnimal;

/** Vanilla task, inert here: follow the parent. */
public class EntityAIFollowParent extends EntityAIBase {
    public EntityAIFollowParent(EntityAnimal animal, double speed) {}
}
