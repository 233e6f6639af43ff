// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.passive.EntityAnimal;

/** Vanilla task, inert here: breed (breeding itself is done by EntityAnimal). */
public class EntityAIMate extends EntityAIBase {
    public EntityAIMate(EntityAnimal animal, double speed) {}
}
