// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

/** Item drawing in GUIs: nothing drawn; keeps the stacks it was asked to draw (host list {@link #drawn}). */
public class RenderItem {
    public final List<ItemStack> drawn = new ArrayList<ItemStack>();

    public void func_180450_b(ItemStack stack, int x, int y) { drawn.add(stack); }

    public void func_175030_a(FontRenderer font, ItemStack stack, int x, int y) {}
}
