// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Water or lava with a LEVEL 0..15 (0 = source); no flowing is simulated. */
public class BlockLiquid extends Block {
    public static final PropertyInteger field_176367_b = PropertyInteger.create("level", 0, 15);

    /**
     * Unlike vanilla, which turns on random ticking here, this stub sets none.
     */
    public BlockLiquid(Material material) {
        super(material);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176367_b, 0));
        func_149711_c(100.0F);
        func_149713_g(material == Material.field_151586_h ? 3 : 0);
        if (material == Material.LAVA) func_149715_a(1.0F);
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176367_b); }
    /**
     * A meta above 15 keeps only its low four bits in this stub, where vanilla passes the meta to
     * the level property unchanged.
     */
    @Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176367_b, meta & 15); }
    @Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176367_b); }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public int func_149745_a(Random random) { return 0; }
    @Override public BlockRenderLayer func_180664_k() { return getMaterial(func_176223_P()) == Material.field_151586_h ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.SOLID; }
    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
}
