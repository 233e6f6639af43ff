// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

/** Breaking blocks and using items on blocks as a player. Works in the player's current world. */
public class PlayerInteractionManager {
    /** Host: the player this manager acts for (set by EntityPlayerMP). */
    public EntityPlayerMP player;
    /** Host: harvests count as silk touch when set (enchantments are not modelled). */
    public boolean silkTouch;

    public PlayerInteractionManager(World world) {}

    private World world() { return player.field_70170_p; }

    private boolean creative() { return player.field_71075_bZ.field_75098_d; }

    /**
     * tryHarvestBlock: BreakEvent (canceled: false, the block stays); creative just removes the
     * block; otherwise removedByPlayer, then, when removed and harvestable, the drops through
     * HarvestDropsEvent as item entities, then the tool's wear.
     */
    public boolean func_180237_b(BlockPos pos) {
        World world = world();
        IBlockState state = world.func_180495_p(pos);
        if (world.func_175623_d(pos)) return false;
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, player))) return false;
        Block block = state.func_177230_c();
        if (creative()) return block.removedByPlayer(state, world, pos, player, false);
        ItemStack tool = player.func_184614_ca();
        boolean canHarvest = block.canHarvestBlock(world, pos, player);
        boolean removed = block.removedByPlayer(state, world, pos, player, canHarvest);
        if (removed && canHarvest) {
            NonNullList<ItemStack> drops = NonNullList.create();
            if (silkTouch) drops.add(new ItemStack(block, 1, block.func_180651_a(state)));
            else block.getDrops(drops, world, pos, state, 0);
            BlockEvent.HarvestDropsEvent e = new BlockEvent.HarvestDropsEvent(world, pos, state, 0, 1.0F, drops, player, silkTouch);
            MinecraftForge.EVENT_BUS.post(e);
            for (ItemStack d : e.getDrops()) {
                if (d == null || d.func_190926_b() || world.field_73012_v.nextFloat() > e.getDropChance()) continue;
                world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, d));
            }
        }
        if (!tool.func_190926_b()) {
            tool.func_77973_b().func_179218_a(tool, world, state, pos, player);
            if (tool.func_190926_b()) player.setHeldItem(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        }
        return removed;
    }

    /**
     * Host: right click on a block face with the item in the hand. Item blocks place their block
     * (on the clicked block if replaceable, else next to it) when canPlaceBlockAt allows; other
     * items run onItemUse. In creative the stack's count and damage are kept.
     */
    public EnumActionResult useItemOnBlock(BlockPos pos, EnumFacing face, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b()) return EnumActionResult.PASS;
        int count = stack.func_190916_E(), meta = stack.func_77960_j();
        Item item = stack.func_77973_b();
        EnumActionResult r = item instanceof ItemBlock ? place((ItemBlock) item, stack, pos, face)
                : item.func_180614_a(player, world(), pos, hand, face, 0.5F, 0.5F, 0.5F);
        if (creative()) {
            stack.func_190920_e(count);
            stack.func_77964_b(meta);
        }
        if (stack.func_190926_b()) player.setHeldItem(hand, ItemStack.field_190927_a);
        return r;
    }

    private EnumActionResult place(ItemBlock item, ItemStack stack, BlockPos pos, EnumFacing face) {
        World world = world();
        BlockPos target = world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos) ? pos : pos.func_177972_a(face);
        Block block = item.getBlock();
        if (!player.func_175151_a(target, face, stack) || !world.func_180495_p(target).func_177230_c().func_176200_f(world, target)
                || !block.func_176196_c(world, target)) return EnumActionResult.FAIL;
        int meta = stack.func_77960_j();
        IBlockState state = meta == 0 ? block.func_176223_P() : block.func_176203_a(meta);
        world.func_180501_a(target, state, 3);
        stack.func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }
}
