// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

/** Names for groups of stacks ("oreIron", "logWood"...); each name gets an id in order of first use. */
public class OreDictionary {
    public static final int WILDCARD_VALUE = 32767;
    private static final List<String> NAMES = new ArrayList<>();
    private static final Map<String, Integer> IDS = new HashMap<>();
    private static final List<List<ItemStack>> ORES = new ArrayList<>();

    public static int getOreID(String name) {
        Integer id = IDS.get(name);
        if (id == null) {
            id = NAMES.size();
            NAMES.add(name);
            IDS.put(name, id);
            ORES.add(new ArrayList<>());
        }
        return id;
    }

    public static String getOreName(int id) { return id >= 0 && id < NAMES.size() ? NAMES.get(id) : "Unknown"; }

    public static void registerOre(String name, Block block) { registerOre(name, new ItemStack(block, 1, WILDCARD_VALUE)); }
    public static void registerOre(String name, ItemStack stack) {
        if (stack.func_190926_b()) throw new IllegalArgumentException("Can't register an empty stack as " + name);
        ORES.get(getOreID(name)).add(stack.func_77946_l());
    }

    /** The ids of every name the stack is registered under (same item, same damage or any). */
    public static int[] getOreIDs(ItemStack stack) {
        if (stack.func_190926_b()) throw new IllegalArgumentException("Stack can not be empty!");
        List<Integer> found = new ArrayList<>();
        for (int id = 0; id < ORES.size(); id++)
            for (ItemStack s : ORES.get(id))
                if (itemMatches(s, stack, false)) { found.add(id); break; }
        int[] r = new int[found.size()];
        for (int i = 0; i < r.length; i++) r[i] = found.get(i);
        return r;
    }

    /** Same item and, unless target's damage is the wildcard (and not strict), same damage. */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (target.func_190926_b() || input.func_190926_b()) return target.func_190926_b() && input.func_190926_b();
        return target.func_77973_b() == input.func_77973_b()
                && ((target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j());
    }
}
