// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

/** A block position; every operation returns a new position. */
public class BlockPos extends Vec3i {

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }
    /** The block the entity stands in (floored position). */
    public BlockPos(Entity e) { this(e.field_70165_t, e.field_70163_u, e.field_70161_v); }
    /** Host: copy of any coordinates. */
    public BlockPos(Vec3i v) { this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }

    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
    }
    public BlockPos func_177967_a(EnumFacing f, int n) {
        return func_177982_a(f.getXOffset() * n, f.getYOffset() * n, f.getZOffset() * n);
    }
    public BlockPos func_177972_a(EnumFacing f) { return func_177967_a(f, 1); }
    public BlockPos func_177984_a() { return func_177982_a(0, 1, 0); }
    public BlockPos func_177981_b(int n) { return func_177982_a(0, n, 0); }
    public BlockPos func_177977_b() { return func_177982_a(0, -1, 0); }
    /** Host: n blocks down. */
    public BlockPos down(int n) { return func_177982_a(0, -n, 0); }

    /** x in 26 bits, y in 12 bits, z in 26 bits. */
    public long func_177986_g() {
        return ((long) func_177958_n() & 0x3FFFFFFL) << 38 | ((long) func_177956_o() & 0xFFFL) << 26
                | ((long) func_177952_p() & 0x3FFFFFFL);
    }

    /** Host: an unchanging copy (this, unless mutable). */
    public BlockPos toImmutable() { return this; }

    /** A position that can be moved in place. */
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }

        @Override public int func_177958_n() { return x; }
        @Override public int func_177956_o() { return y; }
        @Override public int func_177952_p() { return z; }

        /** Host: moves this position. */
        public MutableBlockPos setPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
        @Override public BlockPos toImmutable() { return new BlockPos(x, y, z); }
    }
}
