// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * An arrow: flies (drag 0.99, gravity 0.05); a living entity hit takes ceil(speed * damage) arrow
 * damage (set on fire 5 s when the arrow burns) and the arrow
 * goes; a block hit stops it there (in ground).
 */
public abstract class EntityArrow extends Entity {
    /** shootingEntity */
    public Entity field_70250_c;
    private double damage = 2.0D;
    private boolean inGround;

    public EntityArrow(World world) {
        super(world);
        func_70105_a(0.5F, 0.5F);
    }

    public EntityArrow(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public EntityArrow(World world, EntityLivingBase shooter) {
        this(world, shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.1D, shooter.field_70161_v);
        field_70250_c = shooter;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70128_L || field_70170_p == null || inGround) return;
        RayTraceResult r = EntityThrowable.trace(this, field_70173_aa <= 5 ? field_70250_c : null);
        if (r != null && r.entityHit != null) {
            onHitEntity(r.entityHit);
            return;
        }
        if (r != null) {
            inGround = true;
            if (r.hitVec != null) func_70107_b(r.hitVec.field_72450_a, r.hitVec.field_72448_b, r.hitVec.field_72449_c);
            field_70159_w = field_70181_x = field_70179_y = 0;
            return;
        }
        double x = field_70165_t + field_70159_w, y = field_70163_u + field_70181_x, z = field_70161_v + field_70179_y;
        double drag = func_70090_H() ? 0.6D : 0.99D;
        field_70159_w *= drag;
        field_70181_x *= drag;
        field_70179_y *= drag;
        if (!hasNoGravity()) field_70181_x -= 0.05D;
        func_70107_b(x, y, z);
    }

    /** Host: the arrow hits an entity. */
    protected void onHitEntity(Entity target) {
        double speed = Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
        int dmg = (int) Math.ceil(speed * damage);
        DamageSource src = DamageSource.causeArrowDamage(this, field_70250_c == null ? this : field_70250_c);
        if (func_70027_ad()) target.func_70015_d(5);
        if (target.func_70097_a(src, dmg) && target instanceof EntityLivingBase) arrowHit((EntityLivingBase) target);
        // The arrow is always removed after an entity hit in this stub, unlike vanilla Minecraft,
        // where an arrow whose damage is refused bounces back. A burning arrow also sets any
        // target alight here, while vanilla spares endermen.
        func_70106_y();
    }

    protected void arrowHit(EntityLivingBase living) {}
}
