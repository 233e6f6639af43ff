// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;

public class StatList {
    private static final Map<Item, StatBase> USE_ITEM = new HashMap<>();

    /** The "item used" statistic of the item (one object per item). */
    public static synchronized StatBase func_188057_b(Item item) {
        StatBase s = USE_ITEM.get(item);
        if (s == null) USE_ITEM.put(item, s = new StatBase("stat.useItem." + item.getRegistryName()));
        return s;
    }
}
