// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** A creative inventory tab; each new tab joins TABS. */
public abstract class CreativeTabs {
    /** Host: every tab made, in order. */
    public static final List<CreativeTabs> TABS = new ArrayList<>();
    private final String label;
    private final int index;

    public CreativeTabs(String label) {
        this.label = label;
        this.index = TABS.size();
        TABS.add(this);
    }

    /** Host: place in TABS. */
    public int getTabIndex() { return index; }

    /** getTabLabel */
    public String func_78013_b() { return label; }

    /** getTranslatedTabLabel: the key "itemGroup." + label. */
    public String func_78024_c() { return "itemGroup." + label; }

    /** getTabIconItem */
    public abstract ItemStack func_78016_d();

    /** displayAllRelevantItems: every registered item's getSubItems for this tab. */
    public void func_78018_a(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS) item.func_150895_a(this, items);
    }
}
