// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;

/** The inventory screen; only its entity preview helper is used. */
public class GuiInventory extends GuiScreen {
    /** Host: the last entity drawn by {@link #func_147046_a}. */
    public static EntityLivingBase lastDrawn;

    /** Draws an entity in a GUI: runs its registered renderer (if any) at the origin. */
    public static void func_147046_a(int x, int y, int scale, float mouseX, float mouseY, EntityLivingBase entity) {
        lastDrawn = entity;
        Minecraft.func_71410_x().getRenderManager().renderEntity(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
    }
}
