// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.fluids;

import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Forge's source-and-flow fluid block: keeps its fluid and a LEVEL (0 = source), gives the fluid's
 * luminosity as light. No flowing is simulated; canDisplace/displaceIfPossible answer as Forge's do.
 */
public class BlockFluidClassic extends Block {
    public static final PropertyInteger LEVEL = PropertyInteger.create("level", 0, 15);

    public BlockFluidClassic(Fluid fluid, Material material) {
        super(material);
        fluid.setBlock(this);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(LEVEL, 0));
        func_149715_a(fluid.getLuminosity() / 15.0F);
        func_149711_c(100.0F);
        func_149713_g(3);
    }

    /** Forge: whether this fluid may flow into pos (air yes; itself, blocking or portal material, other liquids no). */
    public boolean canDisplace(IBlockAccess world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        Material m = state.func_185904_a();
        if (m == Material.AIR) return true;
        if (block == this) return false;
        return !(m.func_76230_c() || m == Material.field_151567_E || m.func_76224_d());
    }

    /** Forge: like canDisplace, and drops what was there when it is displaced. */
    public boolean displaceIfPossible(World world, BlockPos pos) {
        if (!canDisplace(world, pos)) return false;
        IBlockState state = world.func_180495_p(pos);
        if (state.func_185904_a() != Material.AIR) state.func_177230_c().func_176226_b(world, pos, state, 0);
        return true;
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, LEVEL); }
    @Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(LEVEL, meta & 15); }
    @Override public int func_176201_c(IBlockState state) { return state.func_177229_b(LEVEL); }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public int func_149745_a(Random random) { return 0; }
    @Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.TRANSLUCENT; }
    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
}
