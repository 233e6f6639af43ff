// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A shaped crafting recipe: a width x height pattern of ingredients (row by row) giving a stack. */
public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IShapedRecipe {
    private final int width, height;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack output;

    public ShapedRecipes(int width, int height, NonNullList<Ingredient> ingredients, ItemStack output) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.output = output;
    }

    @Override public ItemStack func_77571_b() { return output; }
    @Override public NonNullList<Ingredient> func_192400_c() { return ingredients; }
    @Override public int getRecipeWidth() { return width; }

    /** Host: a "minecraft:crafting_shaped" recipe read from its JSON (pattern, key, result). */
    public static ShapedRecipes fromJson(JsonObject json) {
        String type = json.get("type").getAsString();
        if (!type.equals("minecraft:crafting_shaped")) throw new JsonSyntaxException("only shaped recipes here, not " + type);
        JsonArray pattern = json.getAsJsonArray("pattern");
        JsonObject key = json.getAsJsonObject("key");
        int h = pattern.size(), w = pattern.get(0).getAsString().length();
        NonNullList<Ingredient> ings = NonNullList.withSize(w * h, Ingredient.EMPTY);
        for (int r = 0; r < h; r++) {
            String row = pattern.get(r).getAsString();
            if (row.length() != w) throw new JsonSyntaxException("pattern rows of different widths");
            for (int c = 0; c < w; c++) {
                String k = String.valueOf(row.charAt(c));
                if (k.equals(" ")) continue;
                if (!key.has(k)) throw new JsonSyntaxException("pattern symbol '" + k + "' is not in the key");
                ings.set(r * w + c, new Ingredient(stack(key.getAsJsonObject(k))));
            }
        }
        return new ShapedRecipes(w, h, ings, stack(json.getAsJsonObject("result")));
    }

    /** {"item": id, "count": n (1), "data": metadata (0)}. */
    private static ItemStack stack(JsonObject o) {
        String id = o.get("item").getAsString();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return new ItemStack(item, o.has("count") ? o.get("count").getAsInt() : 1, o.has("data") ? o.get("data").getAsInt() : 0);
    }

    /** Host: whether the 3x3 grid (row by row) holds the pattern, plain or mirrored, somewhere, every other cell empty. */
    public boolean matches(ItemStack[] grid) {
        for (int dy = 0; dy + height <= 3; dy++)
            for (int dx = 0; dx + width <= 3; dx++)
                if (matches(grid, dx, dy, false) || matches(grid, dx, dy, true)) return true;
        return false;
    }

    private boolean matches(ItemStack[] grid, int dx, int dy, boolean mirrored) {
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 3; x++) {
                int c = x - dx, r = y - dy;
                Ingredient in = c < 0 || c >= width || r < 0 || r >= height ? Ingredient.EMPTY
                        : ingredients.get(r * width + (mirrored ? width - 1 - c : c));
                if (!in.apply(grid[y * 3 + x])) return false;
            }
        return true;
    }

    /**
     * Host: what a crafting table gives for a 3x3 grid (9 stacks, row by row, EMPTY for an empty
     * cell): a copy of the output of the first registered recipe that matches, else EMPTY.
     */
    public static ItemStack craft(ItemStack[] grid) {
        for (IRecipe r : ForgeRegistries.RECIPES)
            if (r instanceof ShapedRecipes && ((ShapedRecipes) r).matches(grid)) return r.func_77571_b().func_77946_l();
        return ItemStack.field_190927_a;
    }
}
