// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.init.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Bow: drawn up to 72000 ticks; on release shoots an arrow (one used unless creative) with its shooter. */
public class ItemBow extends Item {
    public ItemBow() {
        func_77625_d(1);
        func_77656_e(384);
    }

    private static boolean isArrow(ItemStack s) {
        return !s.func_190926_b() && (s.func_77973_b() == Items.ARROW || s.func_77973_b() == Items.field_185167_i);
    }

    /** Host: the arrows a player would shoot (off hand, main hand, then inventory), or EMPTY. */
    public static ItemStack findAmmo(EntityPlayer player) {
        if (isArrow(player.func_184592_cb())) return player.func_184592_cb();
        if (isArrow(player.func_184614_ca())) return player.func_184614_ca();
        for (int i = 0; i < player.field_71071_by.getSizeInventory(); i++) {
            ItemStack s = player.field_71071_by.getStackInSlot(i);
            if (isArrow(s)) return s;
        }
        return ItemStack.field_190927_a;
    }

    /** Arrow speed factor (0..1) after the bow was drawn for the ticks. */
    public static float getArrowVelocity(int ticks) {
        float f = ticks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
        boolean creative = entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d;
        ItemStack ammo = entity instanceof EntityPlayer ? findAmmo((EntityPlayer) entity) : ItemStack.field_190927_a;
        if (ammo.func_190926_b() && !creative) return;
        float f = getArrowVelocity(getMaxItemUseDuration(stack) - timeLeft);
        if (f < 0.1F || world.field_72995_K) return;
        EntityTippedArrow arrow = new EntityTippedArrow(world, entity);
        arrow.field_70250_c = entity;
        arrow.func_70107_b(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e() - 0.1D, entity.field_70161_v);
        double yaw = Math.toRadians(entity.field_70177_z), pitch = Math.toRadians(entity.field_70125_A);
        double v = f * 3.0F;
        arrow.field_70159_w = -Math.sin(yaw) * Math.cos(pitch) * v;
        arrow.field_70181_x = -Math.sin(pitch) * v;
        arrow.field_70179_y = Math.cos(yaw) * Math.cos(pitch) * v;
        stack.func_77972_a(1, entity);
        if (!creative) ammo.func_190918_g(1);
        world.func_72838_d(arrow);
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) { return 72000; }

    @Override
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.BOW; }

    /** Starts drawing (SUCCESS) when the player has arrows or is in creative. */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        boolean ok = player.field_71075_bZ.field_75098_d || !findAmmo(player).func_190926_b();
        return new ActionResult<>(ok ? EnumActionResult.SUCCESS : EnumActionResult.FAIL, stack);
    }
}
