// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

/** A recipe slot: the stacks that fit it (damage 32767 fits any damage). */
public class Ingredient {
    private final ItemStack[] stacks;

    protected Ingredient(ItemStack... stacks) { this.stacks = stacks; }

    /** getMatchingStacks */
    public ItemStack[] func_193365_a() { return stacks; }
}
