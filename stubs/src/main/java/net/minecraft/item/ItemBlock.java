// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The item of a block; its constructor records it as the block's item (Block.registerItemBlock). */
public class ItemBlock extends Item {
    protected final Block block;

    public ItemBlock(Block block) {
        this.block = block;
        Block.registerItemBlock(block, this);
    }

    public Block getBlock() { return block; }

    /** The block's unlocalized name ("tile." + name). */
    @Override
    public String getUnlocalizedName() { return block.getUnlocalizedName(); }

    /** The block's creative tab. */
    @Override
    public CreativeTabs getCreativeTab() { return block.getCreativeTabToDisplayOn(); }

    /** Places the block on the clicked block if replaceable, else next to it, when canPlaceBlockAt allows. */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
                                          EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) pos = pos.func_177972_a(facing);
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b() || !player.func_175151_a(pos, facing, stack)
                || !world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)
                || !block.func_176196_c(world, pos)) return EnumActionResult.FAIL;
        IBlockState state = block.func_176203_a(stack.func_77960_j());
        if (!world.func_180501_a(pos, state, 11)) return EnumActionResult.FAIL;
        stack.func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }
}
