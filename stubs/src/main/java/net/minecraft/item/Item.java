// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** An item type: stack size, durability, names, tab, property overrides, tool classes and the use hooks. */
public class Item extends IForgeRegistryEntry.Impl<Item> {
    protected static final Random field_77697_d = new Random();
    private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<>();
    private final Map<String, Integer> toolClasses = new LinkedHashMap<>();
    private int maxStackSize = 64;
    private int maxDamage;
    private String unlocalizedName;
    private CreativeTabs tab;

    public Item func_77625_d(int size) { maxStackSize = size; return this; }
    public Item func_77656_e(int damage) { maxDamage = damage; return this; }
    public Item func_77655_b(String name) { unlocalizedName = name; return this; }
    public Item func_77637_a(CreativeTabs tab) { this.tab = tab; return this; }

    /** Host: max stack size. */
    public int getItemStackLimit() { return maxStackSize; }
    /** Host: max damage (0: not damageable). */
    public int getMaxDamage() { return maxDamage; }
    public boolean isDamageable() { return maxDamage > 0; }
    /** Host: "item." + the unlocalized name. */
    public String getUnlocalizedName() { return "item." + unlocalizedName; }
    @Nullable public CreativeTabs getCreativeTab() { return tab; }

    /** getItemFromBlock: the item block registered for the block, or AIR. */
    public static Item func_150898_a(Block block) { return Block.func_149634_a(block); }

    // ---- property overrides
    public final void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) { properties.put(key, getter); }
    /** Host: the getter added under key, or null. */
    @Nullable public IItemPropertyGetter getPropertyGetter(ResourceLocation key) { return properties.get(key); }

    // ---- tools (Forge)
    /** Forge: this item is a tool of the class at the level. */
    public void setHarvestLevel(String toolClass, int level) {
        if (level < 0) toolClasses.remove(toolClass); else toolClasses.put(toolClass, level);
    }
    public Set<String> getToolClasses(ItemStack stack) { return toolClasses.keySet(); }
    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState state) {
        Integer l = toolClasses.get(toolClass);
        return l == null ? -1 : l;
    }
    /** getDestroySpeed: 1 for plain items. */
    public float func_150893_a(ItemStack stack, IBlockState state) { return 1.0F; }
    /** Host: damage added to the wielder's base attack (swords and tools). */
    public float getAttackDamage(ItemStack stack) { return 0.0F; }

    // ---- names and tooltip
    public String func_77653_i(ItemStack stack) { return translate(getUnlocalizedName() + ".name").trim(); }
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) { }

    // ---- creative tab
    /** getSubItems: this item's stack when it belongs to the tab. */
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (tab != null && tab == getCreativeTab()) items.add(new ItemStack(this));
    }

    // ---- use hooks
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
                                          EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) { return stack; }
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }
    /** Host: ticks an item takes to use (eat, drink, draw). */
    public int getMaxItemUseDuration(ItemStack stack) { return 0; }
    /** onPlayerStoppedUsing: the user let go after (max duration - timeLeft) ticks. */
    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) { }
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) { }
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }
    /** onBlockDestroyed: a block was broken with the stack. */
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) { return false; }
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) { return false; }

    // ---- Forge hooks the mod overrides
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return slotChanged || !oldStack.equals(newStack);
    }
    public boolean shouldCauseBlockBreakReset(ItemStack oldStack, ItemStack newStack) { return true; }
    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) { return null; }

    // ---- host: language files
    private static final Map<String, Map<String, String>> LANG = new HashMap<>();

    /**
     * Host: the text for a translation key from assets/&lt;domain&gt;/lang/en_us.lang (then es_es.lang)
     * of "minecraft" and every domain with registered items; the key itself when none has it.
     */
    public static String translate(String key) {
        Set<String> domains = new LinkedHashSet<>();
        domains.add("minecraft");
        for (ResourceLocation r : ForgeRegistries.ITEMS.getKeys()) domains.add(r.func_110624_b());
        for (String d : domains) {
            Map<String, String> m = LANG.computeIfAbsent(d, Item::loadLang);
            String v = m.get(key);
            if (v != null) return v;
        }
        return key;
    }

    private static Map<String, String> loadLang(String domain) {
        Map<String, String> m = new HashMap<>();
        for (String file : new String[] {"es_es", "en_us"}) {
            InputStream in = Item.class.getClassLoader().getResourceAsStream("assets/" + domain + "/lang/" + file + ".lang");
            if (in == null) continue;
            try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) {
                    int i = line.indexOf('=');
                    if (!line.startsWith("#") && i > 0) m.put(line.substring(0, i).trim(), line.substring(i + 1));
                }
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
        return m;
    }

    /** Material of tools and swords (EnumHelper.addToolMaterial makes them). */
    public static class ToolMaterial {
        private final String name;
        private final int harvestLevel, maxUses;
        private final float efficiency, attackDamage;
        private ItemStack repairMaterial = ItemStack.field_190927_a;

        public ToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.name = name;
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.attackDamage = attackDamage;
        }

        public int getHarvestLevel() { return harvestLevel; }
        public int getMaxUses() { return maxUses; }
        public float getEfficiency() { return efficiency; }
        public float getAttackDamage() { return attackDamage; }
        public ItemStack getRepairItemStack() { return repairMaterial; }
        /** Forge: the stack that repairs tools of this material. */
        public ToolMaterial setRepairItem(ItemStack stack) { repairMaterial = stack; return this; }
        @Override public String toString() { return name; }
    }
}
