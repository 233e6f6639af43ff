// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.player;

import java.util.List;
import java.util.Objects;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * The player's inventory: 36 main slots (0-8 the hotbar), 4 armour slots (0 feet .. 3 head) and the
 * off hand. Slot numbers of getStackInSlot: 0-35 main, 36-39 armour, 40 off hand.
 */
public class InventoryPlayer {
    public final NonNullList<ItemStack> mainInventory = NonNullList.withSize(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> armorInventory = NonNullList.withSize(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> offHandInventory = NonNullList.withSize(1, ItemStack.field_190927_a);
    /** Selected hotbar slot (0-8). */
    public int currentItem;

    public InventoryPlayer(EntityPlayer player) { }

    public ItemStack getCurrentItem() {
        return currentItem >= 0 && currentItem < 9 ? mainInventory.get(currentItem) : ItemStack.field_190927_a;
    }

    public int getSizeInventory() { return 41; }

    private List<ItemStack> listOf(int slot) {
        return slot < 36 ? mainInventory : slot < 40 ? armorInventory : offHandInventory;
    }

    private static int indexOf(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }

    public ItemStack getStackInSlot(int slot) { return listOf(slot).get(indexOf(slot)); }

    /** Host: total count of the given item over all slots. */
    public int count(net.minecraft.item.Item item) {
        int n = 0;
        for (int i = 0; i < 41; i++) {
            ItemStack s = getStackInSlot(i);
            if (!s.func_190926_b() && s.func_77973_b() == item) n += s.func_190916_E();
        }
        return n;
    }

    private static boolean canMerge(ItemStack into, ItemStack stack) {
        return !into.func_190926_b() && into.func_77973_b() == stack.func_77973_b()
                && into.func_77960_j() == stack.func_77960_j()
                && Objects.equals(into.func_77978_p(), stack.func_77978_p())
                && into.func_190916_E() < into.getMaxStackSize();
    }

    private static void merge(ItemStack into, ItemStack stack) {
        int move = Math.min(stack.func_190916_E(), into.getMaxStackSize() - into.func_190916_E());
        into.func_190920_e(into.func_190916_E() + move);
        stack.func_190918_g(move);
    }

    /**
     * addItemStackToInventory: merges the stack into matching stacks (selected slot, off hand, then
     * main slots in order), then puts the rest in the first empty main slots. The given stack
     * shrinks by what was stored; returns false when nothing could be stored.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return false;
        int before = stack.func_190916_E();
        if (canMerge(getCurrentItem(), stack)) merge(getCurrentItem(), stack);
        if (!stack.func_190926_b() && canMerge(offHandInventory.get(0), stack)) merge(offHandInventory.get(0), stack);
        for (int i = 0; i < 36 && !stack.func_190926_b(); i++) {
            if (canMerge(mainInventory.get(i), stack)) merge(mainInventory.get(i), stack);
        }
        for (int i = 0; i < 36 && !stack.func_190926_b(); i++) {
            if (mainInventory.get(i).func_190926_b()) {
                ItemStack put = stack.func_77946_l();
                int n = Math.min(stack.func_190916_E(), Math.max(1, stack.getMaxStackSize()));
                put.func_190920_e(n);
                mainInventory.set(i, put);
                stack.func_190918_g(n);
            }
        }
        return stack.func_190916_E() < before;
    }
}
