// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Food: eaten in 32 ticks when hungry (or always when always edible); feeds the eater's food stats. */
public class ItemFood extends Item {
    private final int healAmount;
    private final float saturationModifier;
    private boolean alwaysEdible;

    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        this.healAmount = amount;
        this.saturationModifier = saturation;
    }

    /** getHealAmount */
    public int func_150905_g(ItemStack stack) { return healAmount; }
    /** getSaturationModifier */
    public float func_150906_h(ItemStack stack) { return saturationModifier; }

    public ItemFood func_77848_i() { alwaysEdible = true; return this; }

    /** onItemUseFinish: feeds a player (food stats), runs onFoodEaten, uses one. */
    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            player.func_71024_bL().func_151686_a(this, stack);
            func_77849_c(stack, world, player);
        }
        stack.func_190918_g(1);
        return stack;
    }

    /** onFoodEaten: nothing here (a food's own effects come from the subclass). */
    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) { }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) { return 32; }

    @Override
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.EAT; }

    /** Starts eating (SUCCESS) when the player can eat (canEat: hungry or always edible, and not in creative). */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        return new ActionResult<>(player.func_71043_e(alwaysEdible) ? EnumActionResult.SUCCESS : EnumActionResult.FAIL, stack);
    }
}
