/*
 * Defines a breedable animal that is tempted and bred with the item form of ModBlocks.FLOR_LUZ. It
 * may spawn only on HIERBA_UMBRIA with a light value above 8, and its position score favours that
 * grass. Its drops are rolled in code rather than taken from a loot table: light shards plus raw
 * or cooked meat depending on func_70027_ad. On the client it emits END_ROD particles near the
 * head and, while moving, at ground level, with the head offsets halved for young animals.
 */
package com.david.umbrial;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIFollowParent;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMate;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Lumiciervo: animal pacífico de la hierba umbría. Se atrae y se cría con la
 * flor de luz, y al morir suelta esquirlas de luz y carne.
 */
public class EntityLumiciervo extends EntityAnimal {

    public static final ResourceLocation LOOT = new ResourceLocation("umbrial", "entities/lumiciervo");

    public EntityLumiciervo(World world) {
        super(world);
        this.func_70105_a(0.8F, 1.4F);
    }

    @Override
    protected void func_184651_r() {
        // The same item is checked in func_70877_b, so tempting and breeding accept exactly this
        // one item.
        Item flor = Item.func_150898_a(ModBlocks.FLOR_LUZ);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        // Panic (1) outranks mating (2) and tempting (3), so a hurt animal flees before it reacts
        // to the flower.
        this.field_70714_bg.func_75776_a(1, new EntityAIPanic(this, 1.6D));
        this.field_70714_bg.func_75776_a(2, new EntityAIMate(this, 1.0D));
        this.field_70714_bg.func_75776_a(3, new EntityAITempt(this, 1.2D, flor, false));
        this.field_70714_bg.func_75776_a(4, new EntityAIFollowParent(this, 1.1D));
        this.field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(12.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    }

    @Override
    public String func_70005_c_() {
        if (this.func_145818_k_()) {
            return this.func_95999_t();
        }
        return "Lumiciervo";
    }

    @Override
    public boolean func_70877_b(ItemStack stack) {
        // Compares only the item itself; the stack count is ignored.
        return stack.func_77973_b() == Item.func_150898_a(ModBlocks.FLOR_LUZ);
    }

    /**
     * func_90011_a routes here; the child gets only the world and nothing from either parent.
     */
    public EntityLumiciervo createChild(EntityAgeable otro) {
        return new EntityLumiciervo(this.field_70170_p);
    }

    @Override
    public boolean func_70601_bi() {
        BlockPos pos = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b, this.field_70161_v);
        // Both conditions must hold: the block below is HIERBA_UMBRIA, and func_175699_k at the
        // feet is strictly over 8, so a value of exactly 8 fails.
        return this.field_70170_p.func_180495_p(pos.func_177977_b()).func_177230_c() == ModBlocks.HIERBA_UMBRIA
                && this.field_70170_p.func_175699_k(pos) > 8;
    }

    @Override
    public float func_180484_a(BlockPos pos) {
        // On the grass the score is a flat 10; anywhere else it is func_175724_o minus 0.5, so
        // spots off the grass are ranked by that value.
        return this.field_70170_p.func_180495_p(pos.func_177977_b()).func_177230_c() == ModBlocks.HIERBA_UMBRIA
                ? 10.0F : this.field_70170_p.func_175724_o(pos) - 0.5F;
    }

    @Override
    protected ResourceLocation func_184647_J() {
        // Sin tabla de botín: lo que suelta se decide en func_70628_a.
        return null;
    }

    @Override
    protected void func_70628_a(boolean golpeadoPorJugador, int saqueo) {
        // With saqueo 0 the roll gives 0 or 1 shards and 1 to 3 meat; with saqueo 2 each count
        // gains 0 to 2 more, for at most 3 shards and 5 meat.
        int esquirlas = this.field_70146_Z.nextInt(2);
        int carne = 1 + this.field_70146_Z.nextInt(3);
        if (saqueo > 0) {
            esquirlas += this.field_70146_Z.nextInt(saqueo + 1);
            carne += this.field_70146_Z.nextInt(saqueo + 1);
        }
        // A zero shard roll drops nothing instead of an empty stack, while the meat count is
        // always at least 1.
        if (esquirlas > 0) {
            this.func_70099_a(new ItemStack(ModItems.ESQUIRLA_LUZ, esquirlas), 0.0F);
        }
        // When func_70027_ad is true the meat drops already cooked.
        Item tipoCarne = this.func_70027_ad()
                ? ModItems.CARNE_LUMICIERVO_COCINADA : ModItems.CARNE_LUMICIERVO;
        this.func_70099_a(new ItemStack(tipoCarne, carne), 0.0F);
    }

    @Override
    protected SoundEvent func_184639_G() {
        return SoundEvents.field_193808_ex;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187820_el;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return SoundEvents.field_187822_em;
    }

    @Override
    protected float func_70599_aP() {
        return 0.6F;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        if (this.field_70170_p.field_72995_K) {
            // Halves every head offset for young animals so the particles follow the smaller body.
            double escala = this.func_70631_g_() ? 0.5D : 1.0D;

            // Destellos cerca de la cabeza, en la dirección en que mira.
            if (this.field_70146_Z.nextInt(6) == 0) {
                // Sine and cosine turn the head yaw into a forward offset of 0.55: yaw 0 places it
                // 0.55 along +z, and yaw 90 places it 0.55 along -x.
                double yaw = Math.toRadians(this.field_70759_as);
                double x = this.field_70165_t - Math.sin(yaw) * 0.55D * escala
                        + (this.field_70146_Z.nextDouble() - 0.5D) * 0.5D * escala;
                double y = this.field_70163_u + 1.45D * escala + this.field_70146_Z.nextDouble() * 0.3D * escala;
                double z = this.field_70161_v + Math.cos(yaw) * 0.55D * escala
                        + (this.field_70146_Z.nextDouble() - 0.5D) * 0.5D * escala;
                this.field_70170_p.func_175688_a(EnumParticleTypes.END_ROD, x, y, z, 0.0D, 0.01D, 0.0D);
            }

            // Al andar suelta brillo a ras de suelo.
            if (this.field_70721_aZ > 0.1F && this.field_70146_Z.nextInt(3) == 0) {
                // Fires only while field_70721_aZ exceeds 0.1, on about one tick in three, with no
                // scaling for young animals.
                this.field_70170_p.func_175688_a(EnumParticleTypes.END_ROD,
                        this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * 0.5D, this.field_70163_u + 0.1D,
                        this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * 0.5D, 0.0D, 0.005D, 0.0D);
            }
        }
    }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable ageable) {
        // Delegates to createChild, so any change to the offspring belongs there.
        return this.createChild(ageable);
    }
}
