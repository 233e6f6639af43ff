// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.projectile;

import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** A thrown thing: flies along its motion (drag, gravity) and calls onImpact on the first block or living entity hit. */
public abstract class EntityThrowable extends Entity {
    protected EntityLivingBase thrower;

    public EntityThrowable(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public EntityThrowable(World world, EntityLivingBase thrower) {
        this(world, thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e() - 0.1D, thrower.field_70161_v);
        this.thrower = thrower;
    }

    /** getThrower */
    public EntityLivingBase func_85052_h() { return thrower; }

    /** onImpact */
    protected abstract void func_70184_a(RayTraceResult result);

    protected float getGravityVelocity() { return 0.03F; }

    /** shoot: from the shooter's rotation, plus the shooter's motion. */
    public void func_184538_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        aim(this, shooter, pitch, yaw, pitchOffset, velocity, inaccuracy);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70128_L || field_70170_p == null) return;
        RayTraceResult r = trace(this, field_70173_aa <= 5 ? thrower : null);
        if (r != null) {
            func_70184_a(r);
            if (field_70128_L) return;
        }
        double drag = func_70090_H() ? 0.8D : 0.99D;
        double x = field_70165_t + field_70159_w, y = field_70163_u + field_70181_x, z = field_70161_v + field_70179_y;
        field_70159_w *= drag;
        field_70181_x *= drag;
        field_70179_y *= drag;
        if (!hasNoGravity()) field_70181_x -= getGravityVelocity();
        func_70107_b(x, y, z);
    }

    // ---- shared by arrows

    static void aim(Entity self, Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        double r = Math.PI / 180.0D;
        shoot(self, -Math.sin(yaw * r) * Math.cos(pitch * r), -Math.sin((pitch + pitchOffset) * r), Math.cos(yaw * r) * Math.cos(pitch * r), velocity, inaccuracy);
        self.field_70159_w += shooter.field_70159_w;
        self.field_70179_y += shooter.field_70179_y;
        if (!shooter.field_70122_E) self.field_70181_x += shooter.field_70181_x;
    }

    static void shoot(Entity self, double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len < 1.0E-8) return;
        x = (x / len + self.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        y = (y / len + self.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        z = (z / len + self.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        self.field_70159_w = x;
        self.field_70181_x = y;
        self.field_70179_y = z;
        double h = Math.sqrt(x * x + z * z);
        self.field_70177_z = (float) Math.toDegrees(Math.atan2(x, z));
        self.field_70125_A = (float) Math.toDegrees(Math.atan2(y, h));
    }

    /** The first block or living entity (not ignore) on this tick's path, or null. */
    static RayTraceResult trace(Entity self, Entity ignore) {
        World w = self.field_70170_p;
        Vec3d a = new Vec3d(self.field_70165_t, self.field_70163_u, self.field_70161_v);
        Vec3d b = new Vec3d(self.field_70165_t + self.field_70159_w, self.field_70163_u + self.field_70181_x, self.field_70161_v + self.field_70179_y);
        RayTraceResult block = w.func_147447_a(a, b, false, true, false);
        double best = 1.0D;
        if (block != null && block.hitVec != null) {
            double len2 = sq(b.field_72450_a - a.field_72450_a) + sq(b.field_72448_b - a.field_72448_b) + sq(b.field_72449_c - a.field_72449_c);
            double d2 = sq(block.hitVec.field_72450_a - a.field_72450_a) + sq(block.hitVec.field_72448_b - a.field_72448_b) + sq(block.hitVec.field_72449_c - a.field_72449_c);
            best = len2 < 1.0E-12 ? 0 : Math.sqrt(d2 / len2);
        }
        AxisAlignedBB sweep = new AxisAlignedBB(Math.min(a.field_72450_a, b.field_72450_a), Math.min(a.field_72448_b, b.field_72448_b), Math.min(a.field_72449_c, b.field_72449_c),
                Math.max(a.field_72450_a, b.field_72450_a), Math.max(a.field_72448_b, b.field_72448_b), Math.max(a.field_72449_c, b.field_72449_c)).func_186662_g(1.0D);
        Entity hit = null;
        // Only living entities are gathered as targets in this stub, unlike vanilla Minecraft,
        // whose throwables and arrows can hit any entity that can be collided with (for example
        // boats, minecarts or item frames), so such entities are passed through here.
        List<EntityLivingBase> near = w.func_72872_a(EntityLivingBase.class, sweep);
        for (EntityLivingBase e : near) {
            if (e == self || e == ignore || !e.func_70089_S()) continue;
            double t = intercept(e.func_174813_aQ().func_186662_g(0.3D), a, b);
            if (t >= 0 && t <= best) {
                best = t;
                hit = e;
            }
        }
        return hit != null ? new RayTraceResult(hit) : block;
    }

    private static double sq(double d) { return d * d; }

    /** Where (0..1) the segment a-b enters the box, or -1. */
    static double intercept(AxisAlignedBB bb, Vec3d a, Vec3d b) {
        double[] lo = {bb.minX, bb.minY, bb.minZ}, hi = {bb.maxX, bb.maxY, bb.maxZ};
        double[] o = {a.field_72450_a, a.field_72448_b, a.field_72449_c};
        double[] d = {b.field_72450_a - o[0], b.field_72448_b - o[1], b.field_72449_c - o[2]};
        double t0 = 0, t1 = 1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) {
                if (o[i] < lo[i] || o[i] > hi[i]) return -1;
            } else {
                double u = (lo[i] - o[i]) / d[i], v = (hi[i] - o[i]) / d[i];
                t0 = Math.max(t0, Math.min(u, v));
                t1 = Math.min(t1, Math.max(u, v));
                if (t0 > t1) return -1;
            }
        }
        return t0;
    }
}
