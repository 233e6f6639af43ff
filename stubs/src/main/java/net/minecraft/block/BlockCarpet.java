// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Carpet with a COLOR (meta = colour index), 1/16 high. */
public class BlockCarpet extends Block {
    public static final PropertyEnum<EnumDyeColor> field_176330_a = PropertyEnum.create("color", EnumDyeColor.class);
    private static final AxisAlignedBB BOX = new AxisAlignedBB(0, 0, 0, 1, 0.0625, 1);

    /**
     * Unlike vanilla carpet, nothing below is checked here: it can be placed over air and is not
     * dropped when its support goes.
     */
    public BlockCarpet() {
        super(Material.CARPET);
        func_149711_c(0.1F);
        func_149713_g(0);
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176330_a); }
    @Override public int func_180651_a(IBlockState state) { return state.func_177229_b(field_176330_a).ordinal(); }
    @Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176330_a, EnumDyeColor.values()[meta & 15]); }
    @Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176330_a).ordinal(); }
    @Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return BOX; }
    @Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return BOX; }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
}
