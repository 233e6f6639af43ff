// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.ActionResult;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/** A player: inventory, game-mode flags, food, cooldowns, messages and the use of items. */
public class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    /** inventory */
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** capabilities */
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    protected FoodStats foodStats = new FoodStats();
    private final CooldownTracker cooldowns = new CooldownTracker();
    private final String name;
    /** Host: chat messages the player got (sendMessage). */
    public final List<ITextComponent> chatMessages = new ArrayList<>();
    /** Host: status (action bar or not) messages the player got (sendStatusMessage). */
    public final List<ITextComponent> statusMessages = new ArrayList<>();
    /** Host: operator level used by canUseCommand. */
    public int permissionLevel = 4;
    /** Host: the hand whose item is being used (eaten, drunk, drawn), or null. */
    public EnumHand activeHand;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        func_70105_a(0.6F, 1.8F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        if (func_110148_a(SharedMonsterAttributes.field_111264_e) == null) {
            func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
        }
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
    }

    @Override
    public String func_70005_c_() { return name; }

    @Override
    public float func_70047_e() { return func_70093_af() ? 1.54F : 1.62F; }

    @Override
    public int func_82147_ab() { return 10; }

    // ---- messages and commands

    @Override
    public void func_145747_a(ITextComponent message) { chatMessages.add(message); }

    /** sendStatusMessage */
    public void func_146105_b(ITextComponent message, boolean actionBar) { statusMessages.add(message); }

    @Override
    public Entity getCommandSenderEntity() { return this; }

    @Override
    public boolean canUseCommand(int level, String commandName) { return permissionLevel >= level; }

    /** addStat: statistics are not kept. */
    public void func_71029_a(StatBase stat) {}

    // ---- state

    /** getCooldownTracker */
    public CooldownTracker func_184811_cZ() { return cooldowns; }

    /** getFoodStats */
    public FoodStats func_71024_bL() { return foodStats; }

    /** canEat: when hungry (or ignoring hunger) and not invulnerable. */
    public boolean func_71043_e(boolean ignoreHunger) {
        return (ignoreHunger || foodStats.func_75121_c()) && !field_71075_bZ.disableDamage;
    }

    /** canPlayerEdit */
    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) { return field_71075_bZ.allowEdit; }

    // ---- equipment: hands map to the selected main slot and the off hand, armour to the armour list

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        if (field_71071_by == null) return ItemStack.field_190927_a;
        switch (slot) {
            case MAINHAND: return field_71071_by.getCurrentItem();
            case OFFHAND: return field_71071_by.offHandInventory.get(0);
            default: return field_71071_by.armorInventory.get(armorIndex(slot));
        }
    }

    private static int armorIndex(EntityEquipmentSlot slot) {
        switch (slot) {
            case FEET: return 0;
            case LEGS: return 1;
            case CHEST: return 2;
            default: return 3;
        }
    }

    public void setItemStackToSlot(EntityEquipmentSlot slot, ItemStack stack) {
        if (stack == null) stack = ItemStack.field_190927_a;
        switch (slot) {
            case MAINHAND: field_71071_by.mainInventory.set(field_71071_by.currentItem, stack); break;
            case OFFHAND: field_71071_by.offHandInventory.set(0, stack); break;
            default: field_71071_by.armorInventory.set(armorIndex(slot), stack);
        }
    }

    @Override
    public ItemStack func_184586_b(EnumHand hand) {
        return func_184582_a(hand == EnumHand.OFF_HAND ? EntityEquipmentSlot.OFFHAND : EntityEquipmentSlot.MAINHAND);
    }

    @Override
    public ItemStack func_184614_ca() { return func_184582_a(EntityEquipmentSlot.MAINHAND); }

    @Override
    public ItemStack func_184592_cb() { return func_184582_a(EntityEquipmentSlot.OFFHAND); }

    public void setHeldItem(EnumHand hand, ItemStack stack) {
        setItemStackToSlot(hand == EnumHand.OFF_HAND ? EntityEquipmentSlot.OFFHAND : EntityEquipmentSlot.MAINHAND, stack);
    }

    /** dropItem: the stack as an item entity at the player's eyes, spawned in the world. */
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack == null || stack.func_190926_b()) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    // ---- ticking

    /** onUpdate: PlayerTickEvent START, the living update, cooldowns, every inventory stack's onUpdate, END. */
    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        cooldowns.tick();
        tickStacks(field_71071_by.mainInventory, true);
        tickStacks(field_71071_by.armorInventory, false);
        tickStacks(field_71071_by.offHandInventory, false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    private void tickStacks(List<ItemStack> list, boolean main) {
        for (int i = 0; i < list.size(); i++) {
            ItemStack s = list.get(i);
            if (!s.func_190926_b()) s.func_77973_b().func_77663_a(s, field_70170_p, this, i, main && i == field_71071_by.currentItem);
        }
    }

    /** Forge changeDimension; fires PlayerChangedDimensionEvent after the move. */
    @Override
    public Entity changeDimension(int dimension, ITeleporter teleporter) {
        int from = field_71093_bK;
        Entity moved = super.changeDimension(dimension, teleporter);
        if (moved != null && from != dimension) {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, dimension));
        }
        return moved;
    }

    // ---- host actions: right click, eating, bows, hitting

    /** Host: right click with the item in the hand (onItemRightClick); eat/drink/bow items start being used. */
    public ActionResult<ItemStack> useItem(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b() || cooldowns.hasCooldown(stack.func_77973_b())) {
            return new ActionResult<>(EnumActionResult.PASS, stack);
        }
        ActionResult<ItemStack> r = stack.func_77973_b().func_77659_a(field_70170_p, this, hand);
        ItemStack result = r.getResult();
        setHeldItem(hand, result == null || result.func_190926_b() ? ItemStack.field_190927_a : result);
        if (r.getType() == EnumActionResult.SUCCESS && result != null && !result.func_190926_b()
                && result.func_77973_b().func_77661_b(result) != EnumAction.NONE) {
            activeHand = hand;
        }
        return r;
    }

    /** Host: finishes using the active item (onItemUseFinish); the hand gets what it returns. */
    public void finishUsingItem() {
        if (activeHand == null) return;
        EnumHand hand = activeHand;
        activeHand = null;
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b()) return;
        ItemStack rest = stack.func_77973_b().func_77654_b(stack, field_70170_p, this);
        setHeldItem(hand, rest == null ? ItemStack.field_190927_a : rest);
    }

    /** Host: releases the active item after ticksUsed ticks (bows shoot: onPlayerStoppedUsing). */
    public void releaseUsingItem(int ticksUsed) {
        if (activeHand == null) return;
        EnumHand hand = activeHand;
        activeHand = null;
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b()) stack.func_77973_b().func_77615_a(stack, field_70170_p, this, 72000 - ticksUsed);
        if (stack.func_190926_b()) setHeldItem(hand, ItemStack.field_190927_a);
    }

    /** Host: hits the target with the main-hand item: hitEntity, then attackEntityFrom with the attack damage. */
    public boolean attack(Entity target) {
        ItemStack held = func_184614_ca();
        IAttributeInstance a = func_110148_a(SharedMonsterAttributes.field_111264_e);
        float damage = (float) (a == null ? 1.0D : a.func_111126_e());
        if (!held.func_190926_b()) damage += held.func_77973_b().getAttackDamage(held);
        if (!held.func_190926_b() && target instanceof EntityLivingBase) {
            held.func_77973_b().func_77644_a(held, (EntityLivingBase) target, this);
            if (held.func_190926_b()) setHeldItem(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        }
        return target.func_70097_a(DamageSource.func_76358_a(this), damage);
    }
}
