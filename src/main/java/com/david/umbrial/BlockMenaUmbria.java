package com.david.umbrial;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Mena de Umbría: la pica un pico de su nivel y suelta su esquirla. */
public class BlockMenaUmbria extends BlockUmbria {

    private final boolean luz;

    /** nivelLuz: nivel de luz de 0 a 15. */
    public BlockMenaUmbria(String registryName, boolean luz, int nivelCosecha, float nivelLuz) {
        super(registryName, Material.field_151576_e, 3.0f, 5.0f, SoundType.field_185851_d,
                nivelLuz / 15f, "pickaxe", nivelCosecha);
        this.luz = luz;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos,
                         IBlockState state, int fortune) {
        drops.add(new ItemStack(luz ? ModItems.ESQUIRLA_LUZ : ModItems.ESQUIRLA_SOMBRA));
    }
}
