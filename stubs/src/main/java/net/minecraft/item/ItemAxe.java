// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import net.minecraft.block.material.Material;

/** Axe: class "axe", fast on wood and plants; attack damage as given. */
public class ItemAxe extends ItemTool {
    public ItemAxe(Item.ToolMaterial material, float damage, float speed) {
        super(0.0F, speed, material, "axe", Material.field_151575_d, Material.field_151585_k);
        this.attackDamage = damage;
    }
}
