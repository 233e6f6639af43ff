/*
 * Defines a boss built on EntityGuardianUmbrio that keeps a server-side boss bar in step with its
 * health and shows it to players tracking it. Each server AI tick updates the bar, switches to
 * phase two once health reaches half and, while a target exists, counts up to a pulse that hurts
 * and pushes every nearby player. Phase two raises speed and attack, shortens the pulse interval
 * and tries to place two minions nearby. The saved fase2 flag makes that switch happen at most
 * once per boss, and death drops a fixed set of crafting items.
 */
package com.david.umbrial;

import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Rey Crepuscular: jefe de Umbría.
 *
 * Fase 1: pulsos periódicos que dañan, empujan y aplican efectos a los
 * jugadores cercanos mientras tiene objetivo.
 * Fase 2 (al 50% de vida): se acelera, golpea más fuerte, acorta el intervalo
 * entre pulsos e invoca un centinela de luz y un acechador de sombra.
 *
 * La barra de jefe se gestiona a mano con los jugadores que lo rastrean.
 */
public class EntityReyCrepuscular extends EntityGuardianUmbrio {

    /**
     * Purple progress bar titled with the display name taken when the entity is built.
     */
    private final BossInfoServer barra = new BossInfoServer(
            func_145748_c_(), BossInfo.Color.PURPLE, BossInfo.Overlay.PROGRESS);
    private int cuentaPulso = 0;
    private boolean fase2 = false;

    public EntityReyCrepuscular(World world) {
        super(world);
        // Hitbox 1.1 by 3.6, 250 experience, fire immunity and persistence so it is not despawned.
        func_70105_a(1.1F, 3.6F);
        field_70728_aV = 250;
        field_70178_ae = true;
        func_110163_bv();
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // With health 220, phase two starts at 110 or less.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(220.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.27D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8.0D);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(6.0D);
        func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
    }

    @Override
    public String func_70005_c_() {
        if (func_145818_k_()) return func_95999_t();
        return "Rey Crepuscular";
    }

    @Override
    public float getEscalaRender() { return 1.9F; }

    @Override
    protected EnumParticleTypes particulaAmbiente() { return EnumParticleTypes.END_ROD; }

    @Override
    protected PotionEffect efectoAlGolpear() {
        return new PotionEffect(MobEffects.field_82731_v, 60);
    }

    @Override
    protected void func_70619_bc() {
        super.func_70619_bc();
        // The fraction of health left, from 0 to 1, sets the bar fill every AI tick.
        barra.func_186735_a(func_110143_aJ() / func_110138_aP());

        // Fase 2 al bajar de la mitad de vida.
        if (!fase2 && func_110143_aJ() <= func_110138_aP() / 2.0F) iniciarFase2();

        if (func_70638_az() != null) {
            cuentaPulso++;
            // Pulses come every 120 ticks in phase one and every 90 in phase two; losing the
            // target resets the count, so a new fight waits a full interval.
            int cooldown = fase2 ? 90 : 120;
            if (cuentaPulso >= cooldown) {
                cuentaPulso = 0;
                pulso();
            }
        } else {
            cuentaPulso = 0;
        }
    }

    /** Pulso: daña, empuja y aplica efectos a todo jugador cercano. */
    private void pulso() {
        // Only the expanded box is used, with no spherical trim, so it reaches players 7 blocks
        // horizontally and 3 vertically beyond the hitbox.
        AxisAlignedBB zona = func_174813_aQ().func_72314_b(7, 3, 7);
        List<EntityPlayer> jugadores = field_70170_p.func_72872_a(EntityPlayer.class, zona);
        for (EntityPlayer p : jugadores) {
            p.func_70097_a(DamageSource.func_76358_a(this), fase2 ? 8.0F : 5.0F);
            // The direction is given as boss minus player, which pushes the player away from the
            // boss. Vertical speed is then forced to 0.5 and marked as changed so the client
            // applies it.
            p.func_70653_a(this, 1.4F, field_70165_t - p.field_70165_t, field_70161_v - p.field_70161_v);
            p.field_70181_x = 0.5;
            p.field_70133_I = true;
            // In both phases every pulse blinds for 50 ticks and slows for 60.
            p.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 50));
            p.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 60));
        }
        func_184185_a(SoundEvents.field_187539_bB, 1.0F, 0.6F);
        if (field_70170_p instanceof WorldServer) {
            WorldServer ws = (WorldServer) field_70170_p;
            ws.func_175739_a(EnumParticleTypes.END_ROD, field_70165_t, field_70163_u + 1, field_70161_v, 60, 3, 0.5, 3, 0.05);
            ws.func_175739_a(EnumParticleTypes.PORTAL, field_70165_t, field_70163_u + 1, field_70161_v, 60, 3, 0.5, 3, 0.3);
        }
    }

    /** Fase 2: se acelera, golpea más fuerte e invoca esbirros. Una sola vez. */
    private void iniciarFase2() {
        fase2 = true;
        // Base values are replaced rather than added to: speed goes from 0.27 to 0.34 and attack
        // from 8 to 11.
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.34D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(11.0D);
        func_184185_a(SoundEvents.field_187525_aO, 1.5F, 0.8F);
        invocar(new EntityCentinelaLuz(field_70170_p));
        invocar(new EntityAcechadorSombra(field_70170_p));
    }

    private void invocar(EntityLiving esbirro) {
        // Tries up to six random spots within 2 blocks horizontally at the boss's height, moving
        // the same minion each try. It spawns at the first collision-free spot and is not spawned
        // if all six collide.
        for (int i = 0; i < 6; i++) {
            esbirro.func_70012_b(
                    field_70165_t + (field_70146_Z.nextDouble() - 0.5) * 4, field_70163_u,
                    field_70161_v + (field_70146_Z.nextDouble() - 0.5) * 4, field_70146_Z.nextFloat() * 360, 0);
            if (field_70170_p.func_184144_a(esbirro, esbirro.func_174813_aQ()).isEmpty()) {
                field_70170_p.func_72838_d(esbirro);
                return;
            }
        }
    }

    @Override
    public void func_70645_a(DamageSource causa) {
        super.func_70645_a(causa);
        // Server-only drops: 4–8 of each shard and 10–14 essence.
        if (!field_70170_p.field_72995_K) {
            // Botín de jefe.
            func_70099_a(new ItemStack(ModItems.ESQUIRLA_LUZ, 4 + field_70146_Z.nextInt(5)), 0.5F);
            func_70099_a(new ItemStack(ModItems.ESQUIRLA_SOMBRA, 4 + field_70146_Z.nextInt(5)), 0.5F);
            func_70099_a(new ItemStack(ModItems.ESENCIA_CREP, 10 + field_70146_Z.nextInt(5)), 0.5F);
        }
    }

    @Override
    public void func_184178_b(EntityPlayerMP jugador) {
        super.func_184178_b(jugador);
        // The bar is shown to a player when they start tracking the boss and hidden when they
        // stop, so only nearby players see it.
        barra.func_186760_a(jugador);
    }

    @Override
    public void func_184203_c(EntityPlayerMP jugador) {
        super.func_184203_c(jugador);
        barra.func_186761_b(jugador);
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74757_a("Fase2", fase2);
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        // Restoring the flag stops a reloaded boss from running iniciarFase2 again and summoning a
        // second pair.
        fase2 = nbt.func_74767_n("Fase2");
    }

    @Override
    protected SoundEvent func_184639_G() { return SoundEvents.field_187925_gy; }
    @Override
    protected SoundEvent func_184601_bQ(DamageSource fuente) { return SoundEvents.field_187851_gB; }
    @Override
    protected SoundEvent func_184615_bR() { return SoundEvents.field_187849_gA; }
    /**
     * Plays all its sounds at 0.8 volume.
     */
    @Override
    protected float func_70599_aP() { return 0.8F; }
}
