// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;

/** The inventory screen; only its entity preview helper is used. */
public class GuiInventory extends GuiScreen {
    /** Draws an entity in a GUI: runs its registered renderer (if any) at the origin. */
    public static void func_147046_a(int x, int y, int scale, float mouseX, float mouseY, EntityLivingBase entity) {
        Minecraft.func_71410_x().getRenderManager().renderEntity(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
    }
}
