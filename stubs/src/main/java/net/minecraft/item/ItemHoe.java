// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Hoe: tills dirt and grass with air above into farmland, wearing 1. */
public class ItemHoe extends Item {
    protected final Item.ToolMaterial toolMaterial;

    public ItemHoe(Item.ToolMaterial material) {
        this.toolMaterial = material;
        func_77625_d(1);
        func_77656_e(material.getMaxUses());
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
                                          EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        if (!player.func_175151_a(pos.func_177972_a(facing), facing, stack)) return EnumActionResult.FAIL;
        Block block = world.func_180495_p(pos).func_177230_c();
        // Minecraft also tills grass path, turns coarse dirt into plain dirt rather than farmland,
        // and plays a sound; this stub tills only grass and dirt of any variant, silently.
        if (facing == EnumFacing.DOWN || !world.func_175623_d(pos.func_177984_a())
                || (block != Blocks.GRASS && block != Blocks.DIRT)) return EnumActionResult.PASS;
        if (!world.field_72995_K) {
            world.func_180501_a(pos, Blocks.FARMLAND.func_176223_P(), 11);
            stack.func_77972_a(1, player);
        }
        return EnumActionResult.SUCCESS;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        ItemStack mat = toolMaterial.getRepairItemStack();
        return !mat.func_190926_b() && mat.func_77973_b() == repair.func_77973_b();
    }
}
