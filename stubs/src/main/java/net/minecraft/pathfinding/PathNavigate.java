// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.world.World;

/** Navigation without path finding: a target point the mob is pushed straight toward each tick. */
public class PathNavigate {
    protected final EntityLiving entity;
    protected final World world;
    private boolean active;
    private double targetX, targetY, targetZ, speed;

    public PathNavigate(EntityLiving entity, World world) {
        this.entity = entity;
        this.world = world;
    }

    /** clearPath */
    public void func_75499_g() { active = false; }

    public boolean tryMoveToXYZ(double x, double y, double z, double speed) {
        targetX = x; targetY = y; targetZ = z;
        this.speed = speed;
        active = true;
        return true;
    }

    public boolean tryMoveToEntityLiving(Entity e, double speed) { return tryMoveToXYZ(e.field_70165_t, e.field_70163_u, e.field_70161_v, speed); }
    public boolean noPath() { return !active; }

    /** Host: one step: horizontal motion toward the target at speed x movement speed; done within 0.5 block. */
    public void onUpdateNavigation() {
        if (!active) return;
        double dx = targetX - entity.field_70165_t, dz = targetZ - entity.field_70161_v, d = Math.sqrt(dx * dx + dz * dz);
        if (d < 0.5D) {
            active = false;
            return;
        }
        IAttributeInstance ms = entity.func_110148_a(SharedMonsterAttributes.field_111263_d);
        double v = speed * (ms == null ? 0.1D : ms.getAttributeValue());
        entity.field_70159_w = dx / d * v;
        entity.field_70179_y = dz / d * v;
        entity.field_70177_z = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
    }
}
