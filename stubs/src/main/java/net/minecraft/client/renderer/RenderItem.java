// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

/** Item drawing in GUIs: no-ops. */
public class RenderItem {
    public void func_180450_b(ItemStack stack, int x, int y) {}

    public void func_175030_a(FontRenderer font, ItemStack stack, int x, int y) {}
}
