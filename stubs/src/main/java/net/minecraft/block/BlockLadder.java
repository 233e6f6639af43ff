// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Ladder: horizontal FACING (the side it faces), a thin box against the wall behind it. */
public class BlockLadder extends Block {
    public static final PropertyDirection field_176382_a = PropertyDirection.horizontal("facing");

    /**
     * Unlike vanilla ladders, no wall is checked here. Vanilla ladders need a solid face behind
     * them to be placed, and drop when that face goes; this stub keeps no such rule.
     */
    public BlockLadder() {
        super(Material.CIRCUITS);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176382_a, EnumFacing.NORTH));
        func_149711_c(0.4F);
        func_149672_a(SoundType.field_185848_a);
        setHarvestLevel("axe", 0);
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176382_a); }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        switch (state.func_177229_b(field_176382_a)) {
            case NORTH: return new AxisAlignedBB(0, 0, 0.8125, 1, 1, 1);
            case SOUTH: return new AxisAlignedBB(0, 0, 0, 1, 1, 0.1875);
            case WEST: return new AxisAlignedBB(0.8125, 0, 0, 1, 1, 1);
            default: return new AxisAlignedBB(0, 0, 0, 0.1875, 1, 1);
        }
    }

    /** Climbable: the ladder's own box is solid to walk against. */
    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return func_185496_a(state, world, pos); }

    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT; }
    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
}
