// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A crafting recipe kept in ForgeRegistries.RECIPES. */
public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
    /** getRecipeOutput */
    ItemStack func_77571_b();

    /** getIngredients: the grid, row by row. */
    NonNullList<Ingredient> func_192400_c();
}
