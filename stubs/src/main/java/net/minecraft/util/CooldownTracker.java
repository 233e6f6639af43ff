// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import net.minecraft.item.Item;

/** Per-item cooldowns of a player, counted down by the host's {@link #tick()}. */
public class CooldownTracker {
    private final Map<Item, Integer> remaining = new HashMap<>();

    public void func_185145_a(Item item, int ticks) {
        if (ticks > 0) remaining.put(item, ticks); else remaining.remove(item);
    }

    /** Host: true while the item is cooling down. */
    public boolean hasCooldown(Item item) { return getCooldown(item) > 0; }

    /** Host: ticks left for the item (0 when none). */
    public int getCooldown(Item item) {
        Integer t = remaining.get(item);
        return t == null ? 0 : t;
    }

    /** Host: one tick passes (the player's tick calls this). */
    public void tick() {
        for (Iterator<Map.Entry<Item, Integer>> it = remaining.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Item, Integer> e = it.next();
            if (e.getValue() <= 1) it.remove(); else e.setValue(e.getValue() - 1);
        }
    }
}
