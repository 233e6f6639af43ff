// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Names of the registered loot tables, and a plain reader that rolls them. */
public class LootTableList {
    private static final Set<ResourceLocation> TABLES = new LinkedHashSet<>();

    public static ResourceLocation func_186375_a(ResourceLocation id) {
        // A name added twice is kept once and returned, whereas Minecraft's register throws
        // IllegalArgumentException on a duplicate.
        TABLES.add(id);
        return id;
    }

    /** Host: every registered loot table, in registration order. */
    public static Set<ResourceLocation> getAll() { return Collections.unmodifiableSet(TABLES); }

    /**
     * Host: rolls the table read from the classpath at assets/DOMAIN/loot_tables/PATH.json:
     * pools with "rolls" (number or {min,max}), weighted "item"/"empty" entries, "set_count"
     * functions and "random_chance" conditions (any other condition is refused). Empty if no such file.
     */
    public static List<ItemStack> generateLoot(ResourceLocation table, World world, Random rand) {
        List<ItemStack> out = new ArrayList<>();
        String file = "/assets/" + table.func_110624_b() + "/loot_tables/" + table.getPath() + ".json";
        JsonObject root;
        try (InputStream in = LootTableList.class.getResourceAsStream(file)) {
            if (in == null) return out;
            root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Bad loot table " + table, e);
        }
        if (!root.has("pools")) return out;
        for (JsonElement pe : root.getAsJsonArray("pools")) {
            JsonObject pool = pe.getAsJsonObject();
            if (!conditionsMet(pool, rand) || !pool.has("entries")) continue;
            // A pool's bonus_rolls is ignored, whereas Minecraft adds it scaled by luck.
            int rolls = range(pool.get("rolls"), rand);
            JsonArray entries = pool.getAsJsonArray("entries");
            for (int r = 0; r < rolls; r++) {
                List<JsonObject> live = new ArrayList<>();
                int total = 0;
                for (JsonElement ee : entries) {
                    JsonObject e = ee.getAsJsonObject();
                    if (conditionsMet(e, rand)) {
                        live.add(e);
                        // Quality is ignored, whereas Minecraft adjusts weight by quality times
                        // luck.
                        total += e.has("weight") ? e.get("weight").getAsInt() : 1;
                    }
                }
                if (total <= 0) continue;
                int pick = rand.nextInt(total);
                for (JsonObject e : live) {
                    pick -= e.has("weight") ? e.get("weight").getAsInt() : 1;
                    if (pick < 0) {
                        ItemStack s = roll(e, rand);
                        if (s != null) out.add(s);
                        break;
                    }
                }
            }
        }
        return out;
    }

    private static ItemStack roll(JsonObject e, Random rand) {
        // Types other than item give nothing, including loot_table entries, which Minecraft
        // expands by rolling that table.
        if (!"item".equals(e.has("type") ? e.get("type").getAsString() : "item") || !e.has("name")) return null;
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(e.get("name").getAsString()));
        if (item == null) return null;
        int count = 1;
        if (e.has("functions")) {
            for (JsonElement fe : e.getAsJsonArray("functions")) {
                JsonObject f = fe.getAsJsonObject();
                // Other functions are skipped, whereas Minecraft applies them.
                if (conditionsMet(f, rand) && f.get("function").getAsString().replace("minecraft:", "").equals("set_count"))
                    count = range(f.get("count"), rand);
            }
        }
        // Gives one stack whatever the count, whereas Minecraft splits counts beyond the stack
        // limit.
        return count > 0 ? new ItemStack(item, count) : null;
    }

    private static int range(JsonElement v, Random rand) {
        if (v == null) return 1;
        if (v.isJsonPrimitive()) return v.getAsInt();
        JsonObject o = v.getAsJsonObject();
        int min = (int) Math.floor(o.get("min").getAsDouble()), max = (int) Math.floor(o.get("max").getAsDouble());
        return max <= min ? min : min + rand.nextInt(max - min + 1);
    }

    private static boolean conditionsMet(JsonObject o, Random rand) {
        if (!o.has("conditions")) return true;
        for (JsonElement ce : o.getAsJsonArray("conditions")) {
            JsonObject c = ce.getAsJsonObject();
            if (!c.get("condition").getAsString().replace("minecraft:", "").equals("random_chance"))
                throw new IllegalStateException("Unknown loot condition " + c.get("condition"));
            if (rand.nextFloat() >= c.get("chance").getAsFloat()) return false;
        }
        return true;
    }
}
