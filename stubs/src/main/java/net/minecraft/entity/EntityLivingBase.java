// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.BlockLadder;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** A living thing: attributes, health, potion effects, equipment, damage, falls, death and drops. */
public class EntityLivingBase extends Entity {
    private final AbstractAttributeMap attributes = new AbstractAttributeMap();
    private final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);
    private float health;
    private boolean dead;

    public float field_70721_aZ, field_70759_as, field_70761_aq;
    /** Host: ticks since death, ticks left of "recently hit by a player", the movement inputs. */
    public int deathTime, recentlyHit;
    public float moveStrafing, moveVertical, moveForward;

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        setHealth(func_110138_aP());
    }

    /** applyEntityAttributes */
    protected void func_110147_ax() {
        attributes.func_111150_b(SharedMonsterAttributes.field_111267_a);
        attributes.func_111150_b(SharedMonsterAttributes.field_111266_c);
        attributes.func_111150_b(SharedMonsterAttributes.field_111263_d);
        attributes.func_111150_b(SharedMonsterAttributes.field_188791_g);
    }

    public AbstractAttributeMap func_110140_aT() { return attributes; }
    public IAttributeInstance func_110148_a(IAttribute a) { return attributes.getAttributeInstance(a); }

    // ---- health

    public float func_110143_aJ() { return health; }
    public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }
    public void setHealth(float h) { health = Math.max(0F, Math.min(h, func_110138_aP())); }
    public void func_70691_i(float amount) { if (health > 0) setHealth(health + amount); }
    @Override public boolean func_70089_S() { return !field_70128_L && health > 0; }

    public EnumCreatureAttribute getCreatureAttribute() { return EnumCreatureAttribute.UNDEFINED; }
    public boolean func_70662_br() { return getCreatureAttribute() == EnumCreatureAttribute.UNDEAD; }
    public boolean func_70631_g_() { return false; }

    // ---- potion effects

    public void func_70690_d(PotionEffect e) {
        PotionEffect old = effects.get(e.getPotion());
        if (old == null) effects.put(e.getPotion(), e);
        else old.combine(e);
    }
    public boolean isPotionActive(Potion p) { return effects.containsKey(p); }
    public PotionEffect getActivePotionEffect(Potion p) { return effects.get(p); }
    public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }
    public PotionEffect removePotionEffect(Potion p) { return effects.remove(p); }

    protected void updatePotionEffects() {
        for (Iterator<PotionEffect> it = effects.values().iterator(); it.hasNext(); ) if (!it.next().tick()) it.remove();
    }

    @Override public boolean func_82150_aj() { return super.func_82150_aj() || isPotionActive(MobEffects.field_76441_p); }

    // ---- equipment

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        ItemStack s = equipment.get(slot);
        return s == null ? ItemStack.field_190927_a : s;
    }
    public void setItemStackToSlot(EntityEquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack == null ? ItemStack.field_190927_a : stack); }
    public ItemStack func_184586_b(EnumHand hand) { return func_184582_a(hand == EnumHand.OFF_HAND ? EntityEquipmentSlot.OFFHAND : EntityEquipmentSlot.MAINHAND); }
    public void setHeldItem(EnumHand hand, ItemStack stack) { setItemStackToSlot(hand == EnumHand.OFF_HAND ? EntityEquipmentSlot.OFFHAND : EntityEquipmentSlot.MAINHAND, stack); }
    public ItemStack func_184614_ca() { return func_184586_b(EnumHand.MAIN_HAND); }
    public ItemStack func_184592_cb() { return func_184586_b(EnumHand.OFF_HAND); }

    // ---- damage, falls, death

    /** attackEntityFrom: LivingHurtEvent decides the amount (canceled: nothing); knock-back; death at 0. */
    @Override
    public boolean func_70097_a(DamageSource src, float amount) {
        // Every accepted hit lands in full: there is no armor, enchantment or resistance cut, no
        // absorption, no shield, no short hurt-resistance window after a hit and no
        // LivingAttackEvent, all of which Minecraft and Forge apply.
        if (func_180431_b(src) || field_70170_p == null || field_70170_p.field_72995_K || health <= 0) return false;
        if (src.func_76347_k() && (field_70178_ae || isPotionActive(MobEffects.field_76426_n))) return false;
        Entity attacker = src.func_76346_g();
        if (attacker instanceof EntityPlayer) recentlyHit = 100;
        LivingHurtEvent ev = new LivingHurtEvent(this, src, amount);
        if (MinecraftForge.EVENT_BUS.post(ev)) return false;
        if (ev.getAmount() > 0) setHealth(health - ev.getAmount());
        if (attacker != null && attacker != this) {
            double dx = attacker.field_70165_t - field_70165_t, dz = attacker.field_70161_v - field_70161_v;
            if (dx * dx + dz * dz < 1.0E-4D) { dx = (Math.random() - Math.random()) * 0.01D; dz = (Math.random() - Math.random()) * 0.01D; }
            func_70653_a(attacker, 0.4F, dx, dz);
        }
        if (health <= 0) func_70645_a(src);
        return true;
    }

    /** knockBack, reduced by the knock-back resistance. */
    public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
        IAttributeInstance res = func_110148_a(SharedMonsterAttributes.field_111266_c);
        if (res != null && field_70146_Z.nextDouble() < res.func_111126_e()) return;
        double f = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
        if (f < 1.0E-8) return;
        field_70159_w = field_70159_w / 2 - xRatio / f * strength;
        field_70179_y = field_70179_y / 2 - zRatio / f * strength;
        if (field_70122_E) field_70181_x = Math.min(0.4D, field_70181_x / 2 + strength);
        field_70133_I = true;
    }

    /** fall: LivingFallEvent (canceled: nothing), then ceil((distance - 3 - jump boost) * multiplier) fall damage. */
    @Override
    public void func_180430_e(float distance, float multiplier) {
        LivingFallEvent ev = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        PotionEffect jump = getActivePotionEffect(MobEffects.field_76430_j);
        float boost = jump == null ? 0F : jump.getAmplifier() + 1;
        int dmg = (int) Math.ceil((ev.getDistance() - 3.0F - boost) * ev.getDamageMultiplier());
        if (dmg > 0) func_70097_a(DamageSource.FALL, dmg);
    }

    /** onDeath: drops (dropLoot) once, on the server. */
    public void func_70645_a(DamageSource cause) {
        // No LivingDeathEvent or LivingDropsEvent is posted and looting is always 0, whereas Forge
        // takes the looting level from the killer.
        if (dead) return;
        dead = true;
        if (field_70170_p != null && !field_70170_p.field_72995_K) dropLoot(recentlyHit > 0, 0, cause);
    }

    /** Host: dropLoot; EntityLiving uses its loot table, otherwise dropFewItems. */
    protected void dropLoot(boolean wasRecentlyHit, int looting, DamageSource source) { func_70628_a(wasRecentlyHit, looting); }

    protected void func_70628_a(boolean wasRecentlyHit, int looting) {}

    public boolean func_70652_k(Entity target) { return false; }

    // ---- sounds (nothing is heard)

    protected SoundEvent func_184601_bQ(DamageSource src) { return null; }
    protected SoundEvent func_184615_bR() { return null; }
    protected float func_70599_aP() { return 1.0F; }
    protected float func_70647_i() {
        return (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F + (func_70631_g_() ? 1.5F : 1.0F);
    }

    // ---- update

    public boolean func_70617_f_() {
        return field_70170_p != null && field_70170_p.func_180495_p(new BlockPos(this)).func_177230_c() instanceof BlockLadder;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        func_70636_d();
        double dx = field_70165_t - prevPosX, dz = field_70161_v - prevPosZ;
        field_70721_aZ += (Math.min(1.0F, (float) Math.sqrt(dx * dx + dz * dz) * 4.0F) - field_70721_aZ) * 0.4F;
        field_70761_aq = field_70177_z;
    }

    @Override
    public void onEntityUpdate() {
        super.onEntityUpdate();
        updatePotionEffects();
        if (recentlyHit > 0) recentlyHit--;
        // At 20 ticks the body is removed without the experience orbs and particles Minecraft
        // spawns at that point.
        if (health <= 0 && ++deathTime >= 20) func_70106_y();
    }

    /** onLivingUpdate: the AI (server, alive), then travel with the movement inputs. */
    public void func_70636_d() {
        if (field_70170_p != null && !field_70170_p.field_72995_K && health > 0) updateEntityActionState();
        func_191986_a(moveStrafing, moveVertical, moveForward);
    }

    /** Host: the AI step (EntityLiving runs its task lists here). */
    protected void updateEntityActionState() {}

    /** travel: gravity, move by the motion, drag (ladders climb when pushing against a wall). */
    public void func_191986_a(float strafe, float vertical, float forward) {
        // The strafe, vertical and forward inputs are ignored and ground drag is a fixed 0.546, so
        // only existing motion moves the entity, unlike Minecraft, which turns the inputs into
        // motion and takes drag from the block's slipperiness; lava has no case of its own.
        boolean water = func_70090_H();
        if (!hasNoGravity()) field_70181_x -= water ? 0.02D : 0.08D;
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        if (field_70123_F && func_70617_f_()) field_70181_x = 0.2D;
        double drag = water ? 0.8D : field_70122_E ? 0.546D : 0.91D;
        field_70159_w *= drag;
        field_70179_y *= drag;
        field_70181_x *= water ? 0.8D : 0.98D;
    }

    // ---- NBT

    @Override
    public void func_70014_b(NBTTagCompound n) {
        // Only health and death time are saved, unlike Minecraft, which also stores active
        // effects, attributes and absorption.
        n.setFloat("Health", health);
        n.func_74768_a("DeathTime", deathTime);
    }

    @Override
    public void func_70037_a(NBTTagCompound n) {
        if (n.func_74764_b("Health")) setHealth(n.getFloat("Health"));
        deathTime = n.func_74762_e("DeathTime");
    }
}
