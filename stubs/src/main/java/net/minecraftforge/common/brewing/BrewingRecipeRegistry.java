// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.item.ItemStack;

/** The brewing recipes added by mods. */
public class BrewingRecipeRegistry {
    private static final List<BrewingRecipe> RECIPES = new ArrayList<>();

    public static boolean addRecipe(ItemStack input, ItemStack ingredient, ItemStack output) {
        return addRecipe(new BrewingRecipe(input, ingredient, output));
    }

    public static boolean addRecipe(BrewingRecipe recipe) {
        if (recipe.getInput().func_190926_b() || recipe.getIngredient().func_190926_b() || recipe.getOutput().func_190926_b()) return false;
        return RECIPES.add(recipe);
    }

    /** The output of brewing the input with the ingredient (first recipe that fits), else EMPTY. */
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (input.func_190926_b() || ingredient.func_190926_b()) return ItemStack.field_190927_a;
        for (BrewingRecipe r : RECIPES) {
            ItemStack out = r.getOutput(input, ingredient);
            if (!out.func_190926_b()) return out;
        }
        return ItemStack.field_190927_a;
    }

    public static List<BrewingRecipe> getRecipes() { return Collections.unmodifiableList(RECIPES); }
}
