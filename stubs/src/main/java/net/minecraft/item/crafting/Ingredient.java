// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item.crafting;

import javax.annotation.Nullable;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** A recipe slot: the stacks that fit it (damage 32767 fits any damage). */
public class Ingredient {
    public static final Ingredient EMPTY = new Ingredient();
    private final ItemStack[] stacks;

    protected Ingredient(ItemStack... stacks) { this.stacks = stacks; }

    public static Ingredient fromStacks(ItemStack... stacks) { return stacks.length == 0 ? EMPTY : new Ingredient(stacks); }

    public static Ingredient fromItems(Item... items) {
        ItemStack[] s = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) s[i] = new ItemStack(items[i], 1, 32767);
        return fromStacks(s);
    }

    /** getMatchingStacks */
    public ItemStack[] func_193365_a() { return stacks; }

    /** Host: the stack fits this slot (EMPTY fits only empty stacks). */
    public boolean apply(@Nullable ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return stacks.length == 0;
        for (ItemStack s : stacks)
            if (s.func_77973_b() == stack.func_77973_b() && (s.func_77960_j() == 32767 || s.func_77960_j() == stack.func_77960_j())) return true;
        return false;
    }
}
