// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer;

/** Light map coordinates: nothing is drawn. */
public class OpenGlHelper {
    public static int field_77476_b = 1;

    public static void func_77475_a(int target, float x, float y) {}
}
