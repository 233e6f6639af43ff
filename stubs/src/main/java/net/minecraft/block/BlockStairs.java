// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Stairs made after a model block (material, hardness, resistance, sound and harvest tool copied). */
public class BlockStairs extends Block {
    public static final PropertyDirection field_176309_a = PropertyDirection.horizontal("facing");
    /** Host: upper or lower half. */
    public static final PropertyEnum<EnumHalf> HALF = PropertyEnum.create("half", EnumHalf.class);
    /** Host: straight or corner shape. */
    public static final PropertyEnum<EnumShape> SHAPE = PropertyEnum.create("shape", EnumShape.class);

    protected BlockStairs(IBlockState modelState) {
        super(modelState.func_185904_a());
        Block model = modelState.func_177230_c();
        func_149711_c(model.getBlockHardness(modelState, null, null));
        func_149752_b(model.getResistance());
        func_149672_a(model.getSoundType());
        if (model.getHarvestTool(modelState) != null) setHarvestLevel(model.getHarvestTool(modelState), model.getHarvestLevel(modelState));
        func_149713_g(255);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176309_a, EnumFacing.NORTH)
                .func_177226_a(HALF, EnumHalf.BOTTOM).func_177226_a(SHAPE, EnumShape.STRAIGHT));
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176309_a, HALF, SHAPE); }

    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public boolean isTopSolid(IBlockState state) { return state.func_177229_b(HALF) == EnumHalf.TOP; }

    /**
     * Only HALF is read, so a side face always gives UNDEFINED in this stub. In Minecraft, a
     * stair's back and inner-corner sides report SOLID, depending on facing and SHAPE. Only the
     * top and bottom faces match the game.
     */
    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        EnumHalf half = state.func_177229_b(HALF);
        boolean flat = (face == EnumFacing.UP && half == EnumHalf.TOP) || (face == EnumFacing.DOWN && half == EnumHalf.BOTTOM);
        return flat ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }

    public enum EnumHalf implements IStringSerializable {
        TOP, BOTTOM;
        @Override public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
    }

    public enum EnumShape implements IStringSerializable {
        STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT;
        @Override public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
    }
}
