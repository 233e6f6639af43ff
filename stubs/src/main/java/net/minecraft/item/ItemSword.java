// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Sword: attack damage 3 + the material's; wears 1 per hit, 2 per block broken. */
public class ItemSword extends Item {
    private final Item.ToolMaterial material;
    private final float attackDamage;

    public ItemSword(Item.ToolMaterial material) {
        this.material = material;
        this.attackDamage = 3.0F + material.getAttackDamage();
        func_77625_d(1);
        func_77656_e(material.getMaxUses());
    }

    @Override
    public float getAttackDamage(ItemStack stack) { return attackDamage; }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        if (state.func_177230_c() == Blocks.field_150321_G) return 15.0F;
        Material m = state.func_185904_a();
        return m == Material.field_151585_k || m == Material.field_151584_j ? 1.5F : 1.0F;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) {
        if (!world.field_72995_K && state.func_185887_b(world, pos) != 0.0F) stack.func_77972_a(2, entity);
        return true;
    }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        ItemStack mat = material.getRepairItemStack();
        // Only the item is compared, so repair metadata plays no part, and a mismatch gives false
        // here, whereas Forge matches through OreDictionary.itemMatches and then falls back to
        // Item.getIsRepairable.
        return !mat.func_190926_b() && mat.func_77973_b() == repair.func_77973_b();
    }
}
