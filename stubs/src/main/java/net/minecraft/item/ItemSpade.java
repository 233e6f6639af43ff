// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import net.minecraft.block.material.Material;

/** Shovel: class "shovel", fast on ground and grass. */
public class ItemSpade extends ItemTool {
    public ItemSpade(Item.ToolMaterial material) {
        super(1.5F, -3.0F, material, "shovel", Material.field_151578_c, Material.field_151577_b);
    }
}
