// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.tileentity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.item.ItemStack;

/** A chest: 27 slots and maybe a loot table. */
public class TileEntityChest extends TileEntityLockableLoot {
    /** Host: the chest's slots (ItemStack.EMPTY when empty). */
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(27, ItemStack.field_190927_a));
}
