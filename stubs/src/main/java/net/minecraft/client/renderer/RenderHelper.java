// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer;

/** Item lighting switches: no-ops. */
public class RenderHelper {
    public static void func_74518_a() {}
    public static void func_74520_c() {}
}
