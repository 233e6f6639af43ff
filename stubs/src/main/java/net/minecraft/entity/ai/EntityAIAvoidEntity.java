// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai;

import com.google.common.base.Predicate;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;

/** Vanilla task, inert here: flee from entities of a class. */
public class EntityAIAvoidEntity<T extends Entity> extends EntityAIBase {
    public EntityAIAvoidEntity(EntityCreature creature, Class<T> avoid, Predicate<? super T> predicate, float distance, double farSpeed, double nearSpeed) {}
}
