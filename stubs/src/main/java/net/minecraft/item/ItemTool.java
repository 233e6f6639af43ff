// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A tool of one tool class: destroy speed is the material's efficiency on blocks whose harvest
 * tool is that class or whose material is one of the effective ones, else 1.
 */
public class ItemTool extends Item {
    protected final Item.ToolMaterial toolMaterial;
    protected final Material[] effectiveOn;
    protected float efficiency, attackDamage;

    protected ItemTool(float attackDamage, float attackSpeed, Item.ToolMaterial material, String toolClass, Material... effectiveOn) {
        this.toolMaterial = material;
        this.effectiveOn = effectiveOn;
        this.efficiency = material.getEfficiency();
        this.attackDamage = attackDamage + material.getAttackDamage();
        func_77625_d(1);
        func_77656_e(material.getMaxUses());
        setHarvestLevel(toolClass, material.getHarvestLevel());
    }

    protected boolean isEffective(IBlockState state) {
        for (String c : getToolClasses(null)) if (state.func_177230_c().isToolEffective(c, state)) return true;
        Material m = state.func_185904_a();
        // This matches block materials, whereas the real ItemTool checks a set of effective
        // blocks.
        for (Material e : effectiveOn) if (m == e) return true;
        return false;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) { return isEffective(state) ? efficiency : 1.0F; }

    @Override
    public float getAttackDamage(ItemStack stack) { return attackDamage; }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(2, attacker);
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) {
        if (!world.field_72995_K && state.func_185887_b(world, pos) != 0.0F) stack.func_77972_a(1, entity);
        return true;
    }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        // A mismatch gives false here, whereas Forge falls back to Item.getIsRepairable after
        // OreDictionary.itemMatches.
        ItemStack mat = toolMaterial.getRepairItemStack();
        return !mat.func_190926_b() && mat.func_77973_b() == repair.func_77973_b();
    }
}
