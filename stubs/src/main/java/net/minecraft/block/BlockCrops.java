// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

/** A crop on farmland with an age 0..7; ripe at the maximum age. */
public class BlockCrops extends BlockBush {
    /** Host: the age property (0..7). */
    public static final PropertyInteger AGE = PropertyInteger.create("age", 0, 7);

    public BlockCrops() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(getAgeProperty(), 0));
        func_149711_c(0.0F);
    }

    /** Host (vanilla). */
    protected PropertyInteger getAgeProperty() { return AGE; }

    /** Host (vanilla). */
    public int getMaxAge() { return 7; }

    /** Host (vanilla): the state at the given age. */
    public IBlockState withAge(int age) { return func_176223_P().func_177226_a(getAgeProperty(), age); }

    public boolean func_185525_y(IBlockState state) { return state.func_177229_b(getAgeProperty()) >= getMaxAge(); }

    @Override
    protected boolean func_185514_i(IBlockState state) { return state.func_177230_c() == Blocks.FARMLAND; }

    /** A crop plant: farmland only. */
    @Override
    protected boolean canSustainPlant(IBlockState soil) { return func_185514_i(soil); }

    @Override
    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, AGE); }

    @Override public IBlockState func_176203_a(int meta) { return withAge(meta); }
    @Override public int func_176201_c(IBlockState state) { return state.func_177229_b(getAgeProperty()); }
}
