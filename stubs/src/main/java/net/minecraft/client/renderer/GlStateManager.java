// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer;

/** GL state calls: nothing is drawn, so they do nothing. */
public class GlStateManager {
    /**
     * Every call below does nothing, and each enum has only four factors, unlike Minecraft's
     * fuller lists.
     */
    public enum SourceFactor { ONE, ZERO, SRC_ALPHA, ONE_MINUS_SRC_ALPHA }
    public enum DestFactor { ONE, ZERO, SRC_ALPHA, ONE_MINUS_SRC_ALPHA }

    public static void func_179084_k() {}
    public static void func_179090_x() {}
    public static void func_179094_E() {}
    public static void func_179098_w() {}
    public static void func_179109_b(float x, float y, float z) {}
    public static void func_179114_b(float angle, float x, float y, float z) {}
    public static void func_179118_c() {}
    public static void func_179121_F() {}
    public static void func_179131_c(float r, float g, float b, float a) {}
    public static void func_179132_a(boolean flag) {}
    public static void func_179140_f() {}
    public static void func_179141_d() {}
    public static void func_179147_l() {}
    public static void func_179152_a(float x, float y, float z) {}
    public static void func_187401_a(SourceFactor src, DestFactor dst) {}
    public static void func_187428_a(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) {}
}
