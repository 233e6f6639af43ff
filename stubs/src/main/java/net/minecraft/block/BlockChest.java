// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Chest: horizontal FACING, comes with a TileEntityChest. */
public class BlockChest extends Block {
    public static final PropertyDirection field_176459_a = PropertyDirection.horizontal("facing");

    /**
     * Vanilla chests use a smaller box (1/16 in on each side, 14/16 high) and join neighbours into
     * double chests; this stub does neither.
     */
    public BlockChest() {
        super(Material.field_151575_d);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176459_a, EnumFacing.NORTH));
        func_149711_c(2.5F);
        func_149672_a(SoundType.field_185848_a);
        setHarvestLevel("axe", 0);
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176459_a); }
    @Override public boolean hasTileEntity(IBlockState state) { return true; }
    @Override public TileEntity createTileEntity(World world, IBlockState state) { return new TileEntityChest(); }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
}
