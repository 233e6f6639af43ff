/*
 * Decorative glass jar holding a firefly: a small light-emitting block with a fixed box that must
 * rest on a suitable block below. Placement and neighbour updates apply the same test to the state
 * underneath, and failing it drops the jar and clears its position. On the client it spawns
 * particles only near the peaks of EntityLumiernaga.pulso, fed by the world time modulo
 * EntityLumiernaga.CICLO_MUNDO. That ties its flashes to the shared cycle with the live entity.
 */
package com.david.umbrial;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Frasco de vidrio con una LUMIÉRNAGA atrapada dentro (bloque decorativo). */
public class BlockFrascoLumiernaga extends Block {

    /**
     * 6/16 wide, centred, and 0.75 tall, so the outline is smaller than a full block.
     */
    private static final AxisAlignedBB CAJA =
            new AxisAlignedBB(0.3125, 0.0, 0.3125, 0.6875, 0.75, 0.6875);

    /** Variante sombra: partículas de portal en lugar de chispas claras. */
    private final boolean sombra;

    public BlockFrascoLumiernaga(String registryName, boolean sombra, float luz) {
        super(Material.field_151592_s);
        this.sombra = sombra;
        setRegistryName("umbrial", registryName);
        func_149663_c("umbrial." + registryName);
        func_149711_c(0.3F);
        func_149672_a(SoundType.field_185853_f);
        func_149715_a(luz); // un tarro de luciérnagas ilumina
        func_149647_a(ModTab.TAB);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return CAJA;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.TRANSLUCENT;
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        // Both this check and the neighbour-change check call func_185896_q on the state directly
        // below.
        return super.func_176196_c(world, pos)
                && world.func_180495_p(pos.func_177977_b()).func_185896_q();
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
        // No side check guards this branch, unlike the flora block's neighbour handler.
        if (!world.func_180495_p(pos.func_177977_b()).func_185896_q()) {
            func_176226_b(world, pos, state, 0);
            world.func_175698_g(pos);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {
        // Destello sincronizado con los picos de la luciérnaga viva.
        float tiempo = world.func_82737_E() % EntityLumiernaga.CICLO_MUNDO;
        // The seed x·31 + z·17 gives jars at different columns different inputs. For example, (2,
        // y, 3) gives 62 + 51 = 113, while the y coordinate is ignored.
        float brillo = EntityLumiernaga.pulso(tiempo, pos.func_177958_n() * 31 + pos.func_177952_p() * 17, sombra, false);
        // Needs brightness above 0.6 and a 1/3 roll, so particles only appear near the peaks. Each
        // one rises from the jar's middle at 0.35 height with ±0.1 horizontal spread.
        if (brillo > 0.6F && rand.nextInt(3) == 0) {
            world.func_175688_a(sombra ? EnumParticleTypes.PORTAL : EnumParticleTypes.END_ROD,
                    pos.func_177958_n() + 0.5 + (rand.nextDouble() - 0.5) * 0.2,
                    pos.func_177956_o() + 0.35,
                    pos.func_177952_p() + 0.5 + (rand.nextDouble() - 0.5) * 0.2,
                    0, 0.02, 0, new int[0]);
        }
    }
}
