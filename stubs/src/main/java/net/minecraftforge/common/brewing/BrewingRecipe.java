// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.common.brewing;

import net.minecraft.item.ItemStack;

/**
 * A brew: input bottle + ingredient gives output. Stacks fit when item and damage (32767 = any)
 * match; NBT, and so the potion type, is not compared.
 */
public class BrewingRecipe {
    private final ItemStack input, ingredient, output;

    public BrewingRecipe(ItemStack input, ItemStack ingredient, ItemStack output) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }

    public ItemStack getInput() { return input; }
    public ItemStack getIngredient() { return ingredient; }
    public ItemStack getOutput() { return output; }

    static boolean fits(ItemStack wanted, ItemStack given) {
        return !given.func_190926_b() && wanted.func_77973_b() == given.func_77973_b()
                && (wanted.func_77960_j() == 32767 || wanted.func_77960_j() == given.func_77960_j());
    }

    public boolean isInput(ItemStack stack) { return fits(input, stack); }
    public boolean isIngredient(ItemStack stack) { return fits(ingredient, stack); }

    /** A copy of the output when both fit, else EMPTY. */
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        return isInput(input) && isIngredient(ingredient) ? output.func_77946_l() : ItemStack.field_190927_a;
    }
}
