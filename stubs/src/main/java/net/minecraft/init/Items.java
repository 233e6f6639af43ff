// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemPotion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla items the mod (and the host's bow) names, registered in ForgeRegistries.ITEMS under minecraft: ids. */
public class Items {
    public static final Item field_190931_a = reg("air", "air", new Item());
    public static final Item field_151054_z = reg("bowl", "bowl", new Item());
    public static final Item field_151069_bo = reg("glass_bottle", "glassBottle", new Item());
    public static final Item field_151068_bn = reg("potion", "potion", new ItemPotion("potion.effect.", true).func_77625_d(1));
    public static final Item field_185155_bH = reg("splash_potion", "splash_potion", new ItemPotion("splash_potion.effect.", false).func_77625_d(1));
    public static final Item field_185156_bI = reg("lingering_potion", "lingering_potion", new ItemPotion("lingering_potion.effect.", false).func_77625_d(1));
    public static final Item field_185167_i = reg("tipped_arrow", "tippedArrow", new ItemPotion("tipped_arrow.effect.", false));
    public static final Item field_151063_bx = reg("spawn_egg", "monsterPlacer", new ItemMonsterPlacer());
    /** Host: arrows, the bow's ammunition. */
    public static final Item ARROW = reg("arrow", "arrow", new Item());
    // Host: what the mod's JSON recipes name (the block ones as plain items: nothing places them).
    public static final Item GOLD_INGOT = reg("gold_ingot", "gold_ingot", new Item());
    public static final Item ENDER_PEARL = reg("ender_pearl", "ender_pearl", new Item());
    public static final Item STONEBRICK = reg("stonebrick", "stonebrick", new Item());
    public static final Item TORCH = reg("torch", "torch", new Item());

    private static Item reg(String id, String name, Item item) {
        item.func_77655_b(name);
        item.setRegistryName(new ResourceLocation("minecraft", id));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
