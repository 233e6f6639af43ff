// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Host: a shaped recipe (width x height grid of ingredients, row by row) for ForgeRegistries.RECIPES. */
public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IShapedRecipe {
    private final String group;
    private final int width, height;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack output;

    public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack output) {
        this.group = group;
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.output = output;
    }

    public String getGroup() { return group; }
    @Override public ItemStack func_77571_b() { return output; }
    @Override public NonNullList<Ingredient> func_192400_c() { return ingredients; }
    @Override public int getRecipeWidth() { return width; }
    @Override public int getRecipeHeight() { return height; }
}
