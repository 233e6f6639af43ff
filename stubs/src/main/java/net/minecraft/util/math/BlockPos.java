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

    /** x in 26 bits, y in 12 bits, z in 26 bits. */
    public long func_177986_g() {
        return ((long) func_177958_n() & 0x3FFFFFFL) << 38 | ((long) func_177956_o() & 0xFFFL) << 26
                | ((long) func_177952_p() & 0x3FFFFFFL);
    }
}
