// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

/** A recipe slot: the stacks that fit it (damage 32767 fits any damage). */
public class Ingredient {
    /** Host: the slot of an empty cell, fitted only by an empty stack. */
    public static final Ingredient EMPTY = new Ingredient();

    private final ItemStack[] stacks;

    protected Ingredient(ItemStack... stacks) { this.stacks = stacks; }

    /** getMatchingStacks */
    public ItemStack[] func_193365_a() { return stacks; }

    /** Host: whether the stack fits this slot. */
    public boolean apply(ItemStack given) {
        if (stacks.length == 0) return given.func_190926_b();
        for (ItemStack s : stacks)
            if (!given.func_190926_b() && s.func_77973_b() == given.func_77973_b()
                    && (s.func_77960_j() == 32767 || s.func_77960_j() == given.func_77960_j())) return true;
        return false;
    }
}
