// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util.math;

public class MathHelper {
    /**
     * Exact Math.sin, Math.cos and Math.atan2 here; Minecraft's use lookup tables and differ
     * slightly.
     */
    public static float func_76126_a(float v) { return (float) Math.sin(v); }
    public static float func_76134_b(float v) { return (float) Math.cos(v); }
    public static int func_76128_c(double v) { int i = (int) v; return v < i ? i - 1 : i; }
    public static int func_76125_a(int v, int min, int max) { return v < min ? min : v > max ? max : v; }
    public static float func_76131_a(float v, float min, float max) { return v < min ? min : v > max ? max : v; }
    public static double func_151237_a(double v, double min, double max) { return v < min ? min : v > max ? max : v; }
    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }
    /** The angle in [-180, 180). */
    public static float func_76142_g(float v) {
        v %= 360.0F;
        if (v >= 180.0F) v -= 360.0F;
        if (v < -180.0F) v += 360.0F;
        return v;
    }
}
