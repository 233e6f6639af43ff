// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A plant: placed and kept only on a soil that sustains it; drops and leaves air when that goes. */
public class BlockBush extends Block {
    protected BlockBush() { this(Material.field_151585_k); }

    protected BlockBush(Material material) { super(material); }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        return super.func_176196_c(world, pos) && canSustainPlant(world.func_180495_p(pos.func_177977_b()));
    }

    /** Host (Forge's soil rule): canSustainBush, or for a plains plant grass, dirt and farmland. */
    protected boolean canSustainPlant(IBlockState soil) {
        Block b = soil.func_177230_c();
        return func_185514_i(soil) || b == Blocks.GRASS || b == Blocks.DIRT || b == Blocks.FARMLAND;
    }

    /** canSustainBush: grass, dirt or farmland. */
    protected boolean func_185514_i(IBlockState state) {
        Block b = state.func_177230_c();
        return b == Blocks.GRASS || b == Blocks.DIRT || b == Blocks.FARMLAND;
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        checkAndDropBlock(world, pos, state);
    }

    /** Host (vanilla): drops the plant and sets air when it cannot stay. */
    protected void checkAndDropBlock(World world, BlockPos pos, IBlockState state) {
        if (!canBlockStay(world, pos, state)) {
            func_176226_b(world, pos, state, 0);
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }

    /** Host (vanilla): the block below sustains it. */
    public boolean canBlockStay(World world, BlockPos pos, IBlockState state) {
        return canSustainPlant(world.func_180495_p(pos.func_177977_b()));
    }

    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT; }
    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
}
