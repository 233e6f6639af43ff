/*
 * Cave-tree leaves: a non-opaque block drawn in the cutout-mipped layer that blocks one level of
 * light. It uses light level, hardness and resistance from its constructor arguments. On client
 * display calls it sometimes releases a particle from its underside, but only when the block below
 * is air. The luz flag chooses between END_ROD and SUSPENDED_DEPTH particles.
 */
package com.david.umbrial;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Hojas de los árboles de las cuevas. */
public class BlockHojasUmbrias extends Block {

    /**
     * True selects END_ROD particles, false selects SUSPENDED_DEPTH.
     */
    private final boolean luz;

    public BlockHojasUmbrias(String registryName, boolean luz, float light) {
        super(Material.field_151584_j);
        this.luz = luz;
        setRegistryName("umbrial", registryName);
        func_149663_c("umbrial." + registryName);
        func_149711_c(0.2F);
        func_149752_b(0.2F); // poca resistencia a explosiones
        func_149672_a(SoundType.field_185850_c);
        func_149715_a(light);
        func_149713_g(1); // opacidad de luz 1
        func_149647_a(ModTab.TAB);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }

    /** Polen/esporas que caen por debajo de las hojas cuando hay aire. */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {
        // Exits unless a 1/14 roll succeeds and the position below is air, so leaves resting on
        // other blocks never emit.
        if (rand.nextInt(14) != 0 || !world.func_175623_d(pos.func_177977_b())) {
            return;
        }
        double x = pos.func_177958_n() + rand.nextDouble();
        // The particle starts 0.05 under the bottom face at a random point across the block, then
        // falls at 0.02 per tick.
        double y = pos.func_177956_o() - 0.05;
        double z = pos.func_177952_p() + rand.nextDouble();
        if (luz) {
            world.func_175688_a(EnumParticleTypes.END_ROD, x, y, z, 0, -0.02, 0, new int[0]);
        } else {
            world.func_175688_a(EnumParticleTypes.SUSPENDED_DEPTH, x, y, z, 0, -0.02, 0, new int[0]);
        }
    }
}
