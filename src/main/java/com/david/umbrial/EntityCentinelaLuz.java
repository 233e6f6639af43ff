/*
 * Configures a concrete guardian on top of EntityGuardianUmbrio: it sets its size and stronger
 * base attributes, and fills the three abstract hooks with a 1.1 render scale, END_ROD particles
 * and a 60-tick effect on hit, while its drops come from the LOOT table.
 */
package com.david.umbrial;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

/**
 * Centinela de luz: guardián umbrío alto y resistente que suelta partículas de
 * luz y aplica un efecto al golpear.
 */
public class EntityCentinelaLuz extends EntityGuardianUmbrio {

    public static final ResourceLocation LOOT = new ResourceLocation("umbrial", "entities/centinela_luz");

    public EntityCentinelaLuz(World world) {
        super(world);
        this.func_70105_a(0.66F, 2.1F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // These run after super, so they replace any values set higher up; the five attributes get
        // 28, 0.25, 4, 4 and 0.4.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(28.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.4D);
    }

    @Override
    public String func_70005_c_() {
        if (this.func_145818_k_()) {
            return this.func_95999_t();
        }
        return "Centinela de Luz";
    }

    @Override
    public float getEscalaRender() {
        return 1.1F;
    }

    @Override
    protected EnumParticleTypes particulaAmbiente() {
        return EnumParticleTypes.END_ROD;
    }

    @Override
    protected PotionEffect efectoAlGolpear() {
        // A new PotionEffect is built on every landed hit, so each strike applies a fresh 60-tick,
        // three-second effect.
        return new PotionEffect(MobEffects.field_76440_q, 60);
    }

    @Override
    protected ResourceLocation func_184647_J() {
        // Drops are read from this table path in the umbrial namespace, not rolled in code.
        return LOOT;
    }

    @Override
    protected SoundEvent func_184639_G() {
        return SoundEvents.field_193807_ew;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187599_cE;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return SoundEvents.field_187602_cF;
    }

    @Override
    protected float func_70599_aP() {
        return 0.5F;
    }
}
