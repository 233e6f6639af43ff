// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util.math;

/** Three integer coordinates, compared by value. */
public class Vec3i implements Comparable<Vec3i> {
    protected int x, y, z;

    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }

    public double func_177951_i(Vec3i o) {
        double dx = x - o.func_177958_n(), dy = y - o.func_177956_o(), dz = z - o.func_177952_p();
        return dx * dx + dy * dy + dz * dz;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof Vec3i)) return false;
        Vec3i v = (Vec3i) o;
        return x == v.func_177958_n() && y == v.func_177956_o() && z == v.func_177952_p();
    }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * Gives -1, 0 or 1; Minecraft returns the raw coordinate difference.
     */
    @Override public int compareTo(Vec3i o) {
        if (y != o.func_177956_o()) return Integer.compare(y, o.func_177956_o());
        if (z != o.func_177952_p()) return Integer.compare(z, o.func_177952_p());
        return Integer.compare(x, o.func_177958_n());
    }
    /**
     * Minecraft prints the class name with x=, y=, z= labels instead.
     */
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
