// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.BlockRenderLayer;

/** Stained glass pane with a COLOR (meta = colour index). */
public class BlockStainedGlassPane extends Block {
    public static final PropertyEnum<EnumDyeColor> field_176245_a = PropertyEnum.create("color", EnumDyeColor.class);

    /**
     * Vanilla panes have four side properties and thin boxes joined to their neighbours; this stub
     * has only the colour and keeps the full cube box.
     */
    public BlockStainedGlassPane() {
        super(Material.field_151592_s);
        func_149711_c(0.3F);
        func_149672_a(SoundType.field_185853_f);
        func_149713_g(0);
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176245_a); }
    @Override public int func_180651_a(IBlockState state) { return state.func_177229_b(field_176245_a).ordinal(); }
    @Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176245_a, EnumDyeColor.values()[meta & 15]); }
    @Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176245_a).ordinal(); }
    @Override public int func_149745_a(java.util.Random random) { return 0; }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.TRANSLUCENT; }
}
