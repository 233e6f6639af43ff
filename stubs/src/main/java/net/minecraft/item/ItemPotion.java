// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * Potion-carrying items (potion, splash, lingering, tipped arrow): the name is the translation of
 * prefix + the potion type's name (e.g. "potion.effect.alba"); plain potions are drunk.
 */
public class ItemPotion extends Item {
    private final String prefix;
    private final boolean drinkable;

    public ItemPotion(String prefix, boolean drinkable) {
        this.prefix = prefix;
        this.drinkable = drinkable;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return translate(PotionUtils.func_185191_c(stack).getNamePrefixed(prefix));
    }

    /** One line per effect: name, level, m:ss. */
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        // Minecraft writes the level as a translated potency (II, III) rather than a number, and
        // shows "No Effects" when there are none; this stub does neither.
        for (PotionEffect e : PotionUtils.getEffectsFromStack(stack)) {
            int s = e.getDuration() / 20;
            tooltip.add(translate(e.getPotion().getName()) + (e.getAmplifier() > 0 ? " " + (e.getAmplifier() + 1) : "")
                    + String.format(" (%d:%02d)", s / 60, s % 60));
        }
    }

    /** Drinking gives the effects and leaves a glass bottle (not in creative). */
    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        if (!drinkable) return stack;
        boolean creative = entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d;
        // Instant effects are added here as lasting effects, whereas Minecraft applies them at
        // once.
        if (!world.field_72995_K) for (PotionEffect e : PotionUtils.getEffectsFromStack(stack)) entity.func_70690_d(new PotionEffect(e));
        if (creative) return stack;
        stack.func_190918_g(1);
        if (stack.func_190926_b()) return new ItemStack(Items.field_151069_bo);
        if (entity instanceof EntityPlayer) ((EntityPlayer) entity).field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo));
        return stack;
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) { return drinkable ? 32 : 0; }

    @Override
    public EnumAction func_77661_b(ItemStack stack) { return drinkable ? EnumAction.DRINK : EnumAction.NONE; }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // Splash and lingering potions are not thrown here, unlike Minecraft.
        return new ActionResult<>(drinkable ? EnumActionResult.SUCCESS : EnumActionResult.PASS, player.func_184586_b(hand));
    }
}
