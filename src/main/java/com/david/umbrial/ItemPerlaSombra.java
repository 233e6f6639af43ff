/*
 * Turns a right-click into a throw. Outside creative mode one pearl is used, a throw sound plays
 * and the item goes on cooldown, and on the server an EntityPerlaSombra is launched along the
 * player's look. The name and the tooltip are fixed strings passed through Txt.t.
 */
package com.david.umbrial;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Perla de Sombra: se lanza como una Perla de Ender y teletransporta sin hacer daño.
 */
public class ItemPerlaSombra extends Item {

    /**
     * The cooldown is applied to the item, not the stack, so every Perla de Sombra the player
     * holds waits these 20 ticks.
     */
    public static final int ENFRIAMIENTO = 20; // 1 s

    public ItemPerlaSombra() {
        setRegistryName("umbrial", "perla_sombra");
        func_77655_b("umbrial.perla_sombra");
        func_77637_a(ModTab.TAB);
        func_77625_d(16);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Only survival and adventure players lose a pearl; in creative mode the stack keeps its
        // count.
        if (!player.field_71075_bZ.field_75098_d) {
            stack.func_190918_g(1);
        }
        // Pitch is 0.4 / (r·0.4 + 0.8) with r in [0, 1), so it falls between about 0.33 and 0.5; r
        // = 0.5 gives 0.4.
        world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                SoundEvents.field_187595_bc, SoundCategory.NEUTRAL, 0.5F,
                0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        player.func_184811_cZ().func_185145_a(this, ENFRIAMIENTO);
        // The entity is spawned only on the server. The client still plays the sound, takes the
        // pearl and starts the cooldown, so both sides agree.
        if (!world.field_72995_K) {
            EntityPerlaSombra perla = new EntityPerlaSombra(world, player);
            // Launched from the player's current pitch and yaw with no added angle, at speed 1.5
            // and inaccuracy 1.0.
            perla.func_184538_a(player, player.field_70125_A, player.field_70177_z, 0.0F, 1.5F, 1.0F);
            world.func_72838_d(perla);
        }
        player.func_71029_a(StatList.func_188057_b(this));
        // SUCCESS is returned with the same stack, which may now hold zero items once the last
        // pearl has been thrown.
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return Txt.t("Perla de Sombra");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        tooltip.add(TextFormatting.DARK_PURPLE + Txt.t("Te teletransporta sin hacerte da{n}o"));
    }
}
