// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.Vec3d;

/** What a mob sees: no block between its eyes and the other's eyes. */
public class EntitySenses {
    private final EntityLiving entity;

    public EntitySenses(EntityLiving entity) { this.entity = entity; }

    public boolean func_75522_a(Entity other) {
        if (entity.field_70170_p == null || other.field_70170_p != entity.field_70170_p) return false;
        Vec3d a = new Vec3d(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v);
        Vec3d b = new Vec3d(other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v);
        return entity.field_70170_p.func_147447_a(a, b, false, true, false) == null;
    }
}
