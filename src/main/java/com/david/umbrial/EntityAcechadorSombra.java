/*
 * Gives the shadow-dungeon guardian its own values for the hooks of `EntityGuardianUmbrio`:
 * hitbox, base attributes, display name, ambient particle, render scale, on-hit effect, loot table
 * and sounds.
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
 * Acechador de sombra: guardián de las mazmorras de sombra.
 */
public class EntityAcechadorSombra extends EntityGuardianUmbrio
{
    public static final ResourceLocation LOOT = new ResourceLocation("umbrial", "entities/acechador_sombra");

    public EntityAcechadorSombra(World world)
    {
        super(world);
        // Hitbox 0.6 wide and 1.85 tall.
        func_70105_a(0.6F, 1.85F);
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // These are set after `super`, so they replace the parent's base values: max health 18,
        // movement speed 0.32, attack damage 3.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(18.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.32D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }

    @Override
    public String func_70005_c_()
    {
        // A custom name tag takes precedence over the fixed display name.
        return func_145818_k_() ? func_95999_t() : "Acechador de Sombra";
    }

    @Override
    protected EnumParticleTypes particulaAmbiente()
    {
        return EnumParticleTypes.PORTAL;
    }

    @Override
    public float getEscalaRender()
    {
        return 0.95F;
    }

    @Override
    protected PotionEffect efectoAlGolpear()
    {
        // A new effect is built on each call: 60 ticks is three seconds, and amplifier 1 is level
        // II.
        return new PotionEffect(MobEffects.field_76421_d, 60, 1); // lentitud breve
    }

    @Override
    protected ResourceLocation func_184647_J()
    {
        return LOOT;
    }

    @Override
    protected SoundEvent func_184639_G()
    {
        return SoundEvents.field_187529_aS;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source)
    {
        return SoundEvents.field_187531_aU;
    }

    @Override
    protected SoundEvent func_184615_bR()
    {
        return SoundEvents.field_187530_aT;
    }

    @Override
    protected float func_70599_aP()
    {
        // Half the default volume for this mob's sounds.
        return 0.5F;
    }
}
