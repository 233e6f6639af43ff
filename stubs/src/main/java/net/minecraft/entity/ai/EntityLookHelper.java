// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

/** Turns a mob's head toward what it looks at. */
public class EntityLookHelper {
    private final EntityLiving entity;
    private boolean looking;
    private double posX, posZ;

    public EntityLookHelper(EntityLiving entity) { this.entity = entity; }

    /** setLookPositionWithEntity: the head yaw turns to the target at once. */
    public void func_75651_a(Entity target, float deltaYaw, float deltaPitch) {
        posX = target.field_70165_t;
        posZ = target.field_70161_v;
        looking = true;
        entity.field_70759_as = (float) Math.toDegrees(Math.atan2(posZ - entity.field_70161_v, posX - entity.field_70165_t)) - 90.0F;
    }

    public boolean isLooking() { return looking; }
    public void reset() { looking = false; }
}
