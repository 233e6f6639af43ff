// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

/** Hunger (0..20) and saturation of a player. */
public class FoodStats {
    private int foodLevel = 20;
    private float saturation = 5.0F;

    /** addStats: adds food and saturation (food * modifier * 2), saturation never above the food level. */
    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(foodLevel + food, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2.0F, foodLevel);
    }

    /** addStats for a food item: its heal amount and saturation modifier. */
    public void func_151686_a(ItemFood food, ItemStack stack) {
        func_75122_a(food.func_150905_g(stack), food.func_150906_h(stack));
    }

    /** needFood */
    public boolean func_75121_c() { return foodLevel < 20; }

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int level) { foodLevel = level; }
    public float getSaturationLevel() { return saturation; }
    public void setFoodSaturationLevel(float s) { saturation = s; }
}
