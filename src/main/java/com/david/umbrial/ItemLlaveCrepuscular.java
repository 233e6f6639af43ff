package com.david.umbrial;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Llave Crepuscular: enciende el portal al Umbrial.
 *
 * Clic derecho sobre un Marco Umbrío y se activa. Desgasta uno por uso.
 */
public class ItemLlaveCrepuscular extends Item {

    public ItemLlaveCrepuscular() {
        setRegistryName("umbrial", "llave_crepuscular");
        func_77655_b("umbrial.llave_crepuscular");
        func_77637_a(ModTab.TAB);
        func_77625_d(1);         // no se apila
        func_77656_e(8);         // durabilidad máxima de 8
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos,
                                          EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (world.func_180495_p(pos).func_177230_c() != ModBlocks.MARCO_UMBRIO) {
            return EnumActionResult.PASS; // contra otra cosa no hace nada, sin gastar
        }

        // Se prueba la colocación donde iría el fuego, no sobre el marco.
        BlockPos inicio = pos.func_177972_a(facing);
        ItemStack stack = player.func_184586_b(hand);
        if (!player.func_175151_a(inicio, facing, stack)) {
            return EnumActionResult.FAIL;
        }

        boolean valido = PortalUmbria.encender(world, inicio, !world.field_72995_K);
        if (!valido) {
            return EnumActionResult.FAIL;
        }
        if (!world.field_72995_K) {
            world.func_184133_a(null, inicio, SoundEvents.field_187814_ei, SoundCategory.BLOCKS, 0.6F, 1.6F);
            stack.func_77972_a(1, player); // -1 de durabilidad por encender
        }
        return EnumActionResult.SUCCESS;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return Txt.t("Llave del Crep{u}sculo");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        tooltip.add(TextFormatting.LIGHT_PURPLE + Txt.t("Enciende un portal sobre un Marco Umbr{i}o"));
    }
}
