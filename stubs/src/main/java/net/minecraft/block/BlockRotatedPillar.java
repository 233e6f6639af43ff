// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

/** A block with an AXIS (x, y, z); meta: y 0, x 4, z 8. */
public class BlockRotatedPillar extends Block {
    public static final PropertyEnum<EnumFacing.Axis> field_176298_M = PropertyEnum.create("axis", EnumFacing.Axis.class);

    /**
     * Unlike vanilla, no axis is taken from the clicked face, and quarter turns do not swap X and
     * Z.
     */
    protected BlockRotatedPillar(Material material) { super(material); }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176298_M); }

    @Override
    public IBlockState func_176203_a(int meta) {
        int a = meta & 12;
        return func_176223_P().func_177226_a(field_176298_M, a == 4 ? EnumFacing.Axis.X : a == 8 ? EnumFacing.Axis.Z : EnumFacing.Axis.Y);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        EnumFacing.Axis a = state.func_177229_b(field_176298_M);
        return a == EnumFacing.Axis.X ? 4 : a == EnumFacing.Axis.Z ? 8 : 0;
    }
}
