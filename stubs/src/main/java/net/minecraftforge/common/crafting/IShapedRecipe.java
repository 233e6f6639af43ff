// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.common.crafting;

import net.minecraft.item.crafting.IRecipe;

/** A recipe whose ingredients sit in a grid of this size. */
public interface IShapedRecipe extends IRecipe {
    int getRecipeWidth();
}
