// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

/** Vanilla task, inert here: melee attack. */
public class EntityAIAttackMelee extends EntityAIBase {
    public EntityAIAttackMelee(EntityCreature creature, double speed, boolean useLongMemory) {}
}
