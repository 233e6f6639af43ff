// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util.math;

/** An immutable vector of doubles. */
public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d(0, 0, 0);
    public final double field_72450_a, field_72448_b, field_72449_c;

    public Vec3d(double x, double y, double z) { field_72450_a = x; field_72448_b = y; field_72449_c = z; }

    public Vec3d func_178788_d(Vec3d v) {
        return new Vec3d(field_72450_a - v.field_72450_a, field_72448_b - v.field_72448_b, field_72449_c - v.field_72449_c);
    }
    public Vec3d func_72432_b() {
        double l = length();
        return l < 1.0E-4D ? field_186680_a : new Vec3d(field_72450_a / l, field_72448_b / l, field_72449_c / l);
    }
    public double func_72430_b(Vec3d v) {
        return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
    }
    public double func_186679_c(double x, double y, double z) {
        double dx = x - field_72450_a, dy = y - field_72448_b, dz = z - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }
    /** Host: length. */
    public double length() { return Math.sqrt(func_72430_b(this)); }

    /**
     * Compares with ==, so 0.0 equals -0.0 here while Minecraft's Double.compare tells them apart;
     * hash values also differ from Minecraft's.
     */
    @Override public boolean equals(Object o) {
        if (!(o instanceof Vec3d)) return false;
        Vec3d v = (Vec3d) o;
        return v.field_72450_a == field_72450_a && v.field_72448_b == field_72448_b && v.field_72449_c == field_72449_c;
    }
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new double[]{field_72450_a, field_72448_b, field_72449_c});
    }
    @Override public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
