// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

/** What a ray or a flying entity hit: a block (with face) or an entity. */
public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    public Type field_72313_a;
    public EnumFacing field_178784_b;
    /** Host: the point hit. */
    public Vec3d hitVec;
    /** Host: the entity hit (type ENTITY). */
    public Entity entityHit;
    private final BlockPos pos;

    public RayTraceResult(Type type, Vec3d hit, EnumFacing side, BlockPos pos) {
        this.field_72313_a = type; this.hitVec = hit; this.field_178784_b = side; this.pos = pos;
    }
    /** Host: a block hit. */
    public RayTraceResult(Vec3d hit, EnumFacing side, BlockPos pos) { this(Type.BLOCK, hit, side, pos); }
    /** Host: an entity hit. */
    public RayTraceResult(Entity e) {
        this(Type.ENTITY, new Vec3d(e.field_70165_t, e.field_70163_u, e.field_70161_v), null, new BlockPos(e));
        this.entityHit = e;
    }

    public BlockPos func_178782_a() { return pos; }

    @Override public String toString() { return "Hit[" + field_72313_a + ", " + pos + ", " + field_178784_b + ", " + entityHit + "]"; }
}
