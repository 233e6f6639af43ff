// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** A creative inventory tab. */
public abstract class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    /** getTranslatedTabLabel: the key "itemGroup." + label. */
    public String func_78024_c() { return "itemGroup." + label; }

    /** getTabIconItem */
    public abstract ItemStack func_78016_d();

    /** displayAllRelevantItems: every registered item's getSubItems for this tab. */
    public void func_78018_a(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS) item.func_150895_a(this, items);
    }
}
