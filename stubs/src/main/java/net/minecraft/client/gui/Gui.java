// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.gui;

/** Drawing helpers: nothing is drawn. */
public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {}

    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float texW, float texH) {}
}
