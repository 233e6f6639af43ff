// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.item.Item;

/** Vanilla task, inert here: follow a player holding the item. */
public class EntityAITempt extends EntityAIBase {
    public EntityAITempt(EntityCreature creature, double speed, Item temptItem, boolean scaredByMovement) {}
}
