// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.gui;

import java.io.IOException;
import java.lang.reflect.Field;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;
import org.lwjgl.input.Mouse;

/** A screen: sized and initialised by Minecraft.displayGuiScreen; input reaches it through the host methods. */
public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;
    protected FontRenderer field_146289_q;
    protected RenderItem field_146296_j;

    /** Host (setWorldAndResolution): sets mc, font, item renderer and size, then initGui. */
    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146296_j = mc.func_175599_af();
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {}

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}

    /** Escape (key 1) closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {}

    public void func_146274_d() throws IOException {}

    public void func_146281_b() {}

    public boolean func_73868_f() { return true; }

    public void func_146276_q_() {}

    protected void func_146285_a(ItemStack stack, int x, int y) {}

    /** Host: a key press (keyTyped). */
    public void typeKey(char c, int keyCode) throws IOException { func_73869_a(c, keyCode); }

    /** Host: a mouse click (mouseClicked). */
    public void click(int x, int y, int button) throws IOException { func_73864_a(x, y, button); }

    /** Host: a mouse wheel event: LWJGL Mouse's event wheel set to dwheel while handleMouseInput runs. */
    public void scroll(int dwheel) throws IOException {
        setWheel(dwheel);
        try { func_146274_d(); } finally { setWheel(0); }
    }

    private static void setWheel(int v) {
        try {
            Field f = Mouse.class.getDeclaredField("event_dwheel");
            f.setAccessible(true);
            f.setInt(null, v);
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
}
