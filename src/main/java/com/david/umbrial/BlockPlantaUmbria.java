/*
 * Undergrowth plant built on BlockBush, accepting only HIERBA_UMBRIA or TIERRA_UMBRIA as ground,
 * with a fixed 0.8-tall box and random horizontal jitter. The particulas code fixed at
 * construction decides whether the client display hook emits nothing, END_ROD sparks or PORTAL
 * particles. The light level comes from the constructor and the hardness is zero.
 */
package com.david.umbrial;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Planta de sotobosque: se posa sobre la Hierba/Tierra Umbría. */
public class BlockPlantaUmbria extends BlockBush {

    private static final AxisAlignedBB CAJA =
            new AxisAlignedBB(0.15, 0.0, 0.15, 0.85, 0.8, 0.85);

    private final int particulas; // 0 = sin partículas, 1 = chispa clara, otro = sombra

    public BlockPlantaUmbria(String registryName, float light, int particulas) {
        super(Material.field_151585_k);
        this.particulas = particulas;
        setRegistryName("umbrial", registryName);
        func_149663_c("umbrial." + registryName);
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185850_c);
        func_149715_a(light);
        func_149647_a(ModTab.TAB);
    }

    @Override
    protected boolean func_185514_i(IBlockState state) {
        Block b = state.func_177230_c();
        // BlockBush checks the supporting state through this method. Any other block, including
        // vanilla grass or dirt, is rejected.
        return b == ModBlocks.HIERBA_UMBRIA || b == ModBlocks.TIERRA_UMBRIA;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return CAJA;
    }

    @Override
    public EnumOffsetType func_176218_Q() {
        return EnumOffsetType.XZ; // desplazamiento aleatorio como las hierbas
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {
        // Code 0 never emits. Any other code emits on one call in five.
        if (particulas == 0 || rand.nextInt(5) != 0) {
            return;
        }
        double x = pos.func_177958_n() + 0.5 + (rand.nextDouble() - 0.5) * 0.8;
        // Particles start between 0.4 and 0.9 above the base within ±0.4 of the centre, then rise
        // slowly.
        double y = pos.func_177956_o() + 0.4 + rand.nextDouble() * 0.5;
        double z = pos.func_177952_p() + 0.5 + (rand.nextDouble() - 0.5) * 0.8;
        // Only exactly 1 gives END_ROD. Every other non-zero code, including negatives, falls to
        // PORTAL.
        if (particulas == 1) {
            world.func_175688_a(EnumParticleTypes.END_ROD, x, y, z, 0, 0.012, 0, new int[0]);
        } else {
            world.func_175688_a(EnumParticleTypes.PORTAL, x, y, z, 0, 0.015, 0, new int[0]);
        }
    }
}
