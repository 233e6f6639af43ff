// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import net.minecraft.block.material.Material;

/** Pickaxe: class "pickaxe", fast on rock. */
public class ItemPickaxe extends ItemTool {
    public ItemPickaxe(Item.ToolMaterial material) {
        super(1.0F, -2.8F, material, "pickaxe", Material.field_151576_e);
    }
}
