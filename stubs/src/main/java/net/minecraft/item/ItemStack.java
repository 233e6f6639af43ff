// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;

/** A count of an item with its damage (metadata) and an optional NBT tag. */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, 0); }
    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = Math.max(0, damage);
    }
    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int count) { this(block, count, 0); }
    public ItemStack(Block block, int count, int damage) { this(Item.func_150898_a(block), count, damage); }

    /** isEmpty: no item, AIR, or a count of 0 or less. */
    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    /** getItem: AIR when empty. */
    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int n) { count = n; }
    public void func_190918_g(int n) { count -= n; }
    /** Host: max stack size of the item (1 for damageable items). */
    public int getMaxStackSize() { return func_190926_b() ? 64 : item.getItemStackLimit(); }

    // ---- damage
    public int func_77960_j() { return damage; }
    public void func_77964_b(int d) { damage = Math.max(0, d); }
    public int getMaxDamage() { return func_190926_b() ? 0 : item.getMaxDamage(); }
    public boolean isItemStackDamageable() {
        return !func_190926_b() && item.isDamageable() && !(tag != null && tag.func_74767_n("Unbreakable"));
    }

    /**
     * damageItem: adds the damage unless the entity is a creative player or the stack can't be
     * damaged; past the max damage the stack breaks (count -1, damage back to 0).
     */
    public void func_77972_a(int amount, @Nullable EntityLivingBase entity) {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) return;
        if (!isItemStackDamageable() || amount <= 0) return;
        damage += amount;
        if (damage > getMaxDamage()) {
            func_190918_g(1);
            damage = 0;
        }
    }

    // ---- NBT
    @Nullable public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(@Nullable NBTTagCompound t) { tag = t; }
    public boolean func_77942_o() { return !func_190926_b() && tag != null; }
    /** Host: the tag, made when missing. */
    public NBTTagCompound getOrCreateTag() {
        if (tag == null) tag = new NBTTagCompound();
        return tag;
    }

    /** copy: same item, count, damage and a copy of the tag. */
    public ItemStack func_77946_l() {
        if (this == field_190927_a) return field_190927_a;
        ItemStack s = new ItemStack(item, count, damage);
        if (tag != null) s.tag = tag.copy();
        return s;
    }

    // ---- names, tooltip, speed
    /** getDisplayName: the item's getItemStackDisplayName. */
    public String func_82833_r() { return func_77973_b().func_77653_i(this); }

    /** Host: the tooltip lines: display name, then the item's addInformation. */
    public List<String> getTooltip(@Nullable EntityPlayer player, ITooltipFlag flag) {
        List<String> lines = new ArrayList<>();
        lines.add(func_82833_r());
        func_77973_b().func_77624_a(this, player == null ? null : player.field_70170_p, lines, flag);
        return lines;
    }

    /** getDestroySpeed: the item's speed against the state. */
    public float func_150997_a(IBlockState state) { return func_77973_b().func_150893_a(this, state); }

    @Override
    public String toString() {
        return func_190916_E() + "x" + func_77973_b().getRegistryName() + "@" + damage + (tag == null ? "" : tag.toString());
    }
}
