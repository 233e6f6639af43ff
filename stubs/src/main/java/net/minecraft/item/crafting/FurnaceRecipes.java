// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** The smelting recipes: input stack (damage 32767 = any) to result and experience. */
public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    private final Map<ItemStack, ItemStack> smeltingList = new LinkedHashMap<>();
    private final Map<ItemStack, Float> experienceList = new LinkedHashMap<>();

    /** instance */
    public static FurnaceRecipes func_77602_a() { return INSTANCE; }

    /** Host: input item (any damage) to result. */
    public void addSmelting(Item input, ItemStack result, float xp) { addSmeltingRecipe(new ItemStack(input, 1, 32767), result, xp); }
    /** Host: input stack to result. */
    public void addSmeltingRecipe(ItemStack input, ItemStack result, float xp) { func_151394_a(input, result, xp); }

    /** addSmeltingRecipe */
    public void func_151394_a(ItemStack input, ItemStack result, float xp) {
        smeltingList.put(input, result);
        experienceList.put(result, xp);
    }

    /** getSmeltingResult: the result for the stack (same item, same damage or any), else EMPTY. */
    public ItemStack func_151395_a(ItemStack stack) {
        for (Map.Entry<ItemStack, ItemStack> e : smeltingList.entrySet()) {
            ItemStack in = e.getKey();
            if (!stack.func_190926_b() && in.func_77973_b() == stack.func_77973_b()
                    && (in.func_77960_j() == 32767 || in.func_77960_j() == stack.func_77960_j())) return e.getValue();
        }
        return ItemStack.field_190927_a;
    }
}
