/*
 * Abstract base for melee monsters that installs the chase-and-attack AI, adds a 24.0 attribute on
 * top of the parent's, and lets each subclass supply its render scale, ambient particle and on-hit
 * effect through three abstract hooks. func_70652_k applies the subclass effect only after a hit
 * lands on a living target, and func_70636_d spawns the subclass particle around the body.
 * Spawning is refused on peaceful difficulty.
 */
package com.david.umbrial;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

/**
 * Base de los guardianes umbríos: monstruos cuerpo a cuerpo que persiguen al
 * jugador, aplican un efecto al golpear y sueltan partículas de ambiente.
 */
public abstract class EntityGuardianUmbrio extends EntityMob {

    public EntityGuardianUmbrio(World world) {
        super(world);
        // Set to 10 for every subclass unless one changes it after calling super.
        this.field_70728_aV = 10;
    }

    /** Escala con la que se pinta el modelo. */
    public abstract float getEscalaRender();

    /** Partícula de ambiente que suelta en el cliente. */
    protected abstract EnumParticleTypes particulaAmbiente();

    /** Efecto que aplica al objetivo al golpearlo. */
    protected abstract PotionEffect efectoAlGolpear();

    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false));
        this.field_70714_bg.func_75776_a(5, new EntityAIMoveTowardsRestriction(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWanderAvoidWater(this, 0.8D));
        this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        // Two tasks share priority 8; lower numbers take precedence, so attacking (2) beats
        // returning to the restriction (5) and wandering (7).
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));

        // Retaliation (1) ranks above choosing the nearest player (2), so being hurt decides the
        // target before proximity does.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(24.0D);
    }

    /** Sólo aparecen fuera de la dificultad pacífica. */
    @Override
    public boolean func_70601_bi() {
        return this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL;
    }

    @Override
    public boolean func_70652_k(Entity objetivo) {
        boolean golpe = super.func_70652_k(objetivo);
        // The effect needs both a landed hit and an EntityLivingBase target, and efectoAlGolpear
        // is called on each hit, so subclasses can hand out a new instance every time.
        if (golpe && objetivo instanceof EntityLivingBase) {
            ((EntityLivingBase) objetivo).func_70690_d(this.efectoAlGolpear());
        }
        return golpe;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // Partículas de ambiente alrededor del cuerpo, sólo en el cliente.
        if (this.field_70170_p.field_72995_K && this.field_70146_Z.nextInt(4) == 0) {
            // Fires on one tick in four; x and z are offset by up to half of field_70130_N either
            // way and y by up to field_70131_O, so the spread follows those two fields of each
            // subclass.
            this.field_70170_p.func_175688_a(this.particulaAmbiente(),
                    this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N,
                    this.field_70163_u + this.field_70146_Z.nextDouble() * this.field_70131_O,
                    this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N,
                    0.0D, 0.02D, 0.0D);
        }
    }
}
