/*
 * Spawns hostile Umbria creatures next to the shared Juego player and advances their world one
 * tick at a time. It checks their hits, status effects, phase changes and drops. The placement,
 * ticking, killing and drop-counting helpers are imported statically from CriaturasUmbriaTest.
 * esbirros counts nearby summons. Each test works at its own x (1000, 2000, 3000, 3100, 3200) or
 * in Umbria, so its creatures stand apart from the others.
 */
package com.david.umbrial;

import static com.david.umbrial.CriaturasUmbriaTest.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import org.junit.jupiter.api.Test;

/** J19: guardianes, el Rey Crepuscular y el reptacristal, en los ticks de su mundo. */
class CriaturasUmbriaHostilesTest {

    @Test
    void guardianesGolpeanConSuEfectoSueltanSuBotinYNoAparecenEnPacifico() {
        World w = Juego.mundo(0);
        EntityPlayerMP p = jugador(1000, 0);
        EntityCentinelaLuz c = criatura("centinela_luz", w, 1002, 0);
        EntityAcechadorSombra a = criatura("acechador_sombra", w, 998, 0);
        ticks(w, 1);
        assertTrue(c.func_70601_bi());
        // The PEACEFUL result is captured before difficulty is restored to NORMAL. That way a
        // failing assertion cannot leave the shared world peaceful for later tests.
        w.setDifficulty(EnumDifficulty.PEACEFUL);
        boolean enPacifico = c.func_70601_bi() || a.func_70601_bi();
        w.setDifficulty(EnumDifficulty.NORMAL);
        assertFalse(enPacifico);
        assertTrue(c.func_70652_k(p) && a.func_70652_k(p));
        // Both hits must succeed, and the player's value must then be 13, which is 20 minus 4 for
        // one guardian and minus 3 for the other.
        assertEquals(20F - 4F - 3F, p.func_110143_aJ(), 0.01F);
        assertTrue(p.isPotionActive(MobEffects.field_76440_q));
        // Amplifier 1 is the second level of that effect.
        assertEquals(1, p.getActivePotionEffect(MobEffects.field_76421_d).getAmplifier());
        matar(c, p);
        matar(a, p);
        assertTrue(suelto(w, c, ModItems.ESQUIRLA_LUZ) >= 1 && suelto(w, a, ModItems.ESQUIRLA_SOMBRA) >= 1);
        // Each guardian must drop its own shard. The sum of the wrong shards must be exactly zero.
        assertEquals(0, suelto(w, c, ModItems.ESQUIRLA_SOMBRA) + suelto(w, a, ModItems.ESQUIRLA_LUZ));
    }

    @Test
    void reyCrepuscularPulsaYPasaAFaseDosUnaSolaVez() {
        World w = Juego.mundo(0);
        EntityPlayerMP p = jugador(2000, 4);
        EntityReyCrepuscular rey = criatura("rey_crepuscular", w, 2000, 0);
        // After two ticks, the player standing 4 blocks away in z must be tracking exactly one
        // boss bar.
        ticks(w, 2);
        assertTrue(p.bossBars.size() == 1);
        rey.func_70097_a(DamageSource.causePlayerDamage(p), 55F);
        rey.setAttackTarget(p);
        // Through 119 ticks the player stays at 20. The 120th tick is when the pulse lands for 5,
        // so the pulse timing is checked to the exact tick.
        ticks(w, 119);
        assertEquals(0.75F, p.bossBars.get(0).getPercent(), 0.001F);
        assertEquals(20F, p.func_110143_aJ(), 0.01F);
        ticks(w, 1);
        assertEquals(15F, p.func_110143_aJ(), 0.01F);
        assertTrue(p.isPotionActive(MobEffects.field_76440_q) && p.isPotionActive(MobEffects.field_76421_d));
        assertTrue(p.field_70179_y > 1 && p.field_70181_x == 0.5);

        // A further 60 damage, 115 in total, pushes the king into phase two. The checked attribute
        // must then read 11.0, and one guardian of each kind must be within 6 blocks.
        rey.func_70097_a(DamageSource.causePlayerDamage(p), 60F);
        ticks(w, 1);
        assertEquals(11.0D, rey.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
        assertEquals(1, esbirros(rey, EntityCentinelaLuz.class));
        assertEquals(1, esbirros(rey, EntityAcechadorSombra.class));
        // Another 10 damage must not summon again. There is still only one sentinel nearby, so
        // phase two triggers once.
        rey.func_70097_a(DamageSource.causePlayerDamage(p), 10F);
        ticks(w, 1);
        assertEquals(1, esbirros(rey, EntityCentinelaLuz.class));

        // Guardado y recargado: la fase dos no vuelve a invocar.
        NBTTagCompound nbt = rey.func_189511_e(new NBTTagCompound());
        rey.func_70106_y();
        // A fresh king is built from the same registry key and loaded from the saved NBT. Two
        // ticks later the nearby sentinel count is still 1, so the saved state keeps it from
        // summoning again.
        EntityReyCrepuscular otro = (EntityReyCrepuscular) EntityList.func_188429_b(EntityList.getKey(rey), w);
        otro.func_70020_e(nbt);
        w.func_72838_d(otro);
        ticks(w, 2);
        assertEquals(1, esbirros(otro, EntityCentinelaLuz.class));
        matar(otro, p);
        // Killing the reloaded king must drop at least ten essence.
        assertTrue(suelto(w, otro, ModItems.ESENCIA_CREP) >= 10);
    }

    @Test
    void reptacristalCargaLaOndaYUnGolpeFuerteLoAturde() {
        World w = Juego.mundo(0);
        EntityPlayerMP p = jugador(3000, 3);
        EntityReptacristal r = criatura("reptacristal", w, 3000, 0);
        r.setAttackTarget(p);
        // Waits up to 80 ticks for phase 1 and stops as soon as it appears. The tick counts that
        // follow therefore start at the first tick of the charge.
        for (int t = 0; t < 80 && r.getFase() != 1; t++) ticks(w, 1);
        assertEquals(1, r.getFase());
        // Thirty ticks into the charge the player is unhurt. The 31st tick releases the wave for 5
        // damage and resets the phase to 0.
        ticks(w, 30);
        assertEquals(20F, p.func_110143_aJ(), 0.01F);
        ticks(w, 1);
        assertEquals(0, r.getFase());
        assertEquals(15F, p.func_110143_aJ(), 0.01F);
        // The expected effect depends on this creature's own light or shadow polarity.
        assertTrue(p.isPotionActive(r.isLuz() ? MobEffects.field_76440_q : MobEffects.field_76437_t));

        EntityPlayerMP q = jugador(3100, 3);
        EntityReptacristal s = criatura("reptacristal", w, 3100, 0);
        s.setAttackTarget(q);
        for (int t = 0; t < 80 && s.getFase() != 1; t++) ticks(w, 1);
        // A 3-point hit during the charge leaves phase 1, while a 4-point hit moves it to phase 2.
        // The interrupt threshold is therefore above 3 and no more than 4.
        s.func_70097_a(DamageSource.causePlayerDamage(q), 3F);
        assertEquals(1, s.getFase());
        s.func_70097_a(DamageSource.causePlayerDamage(q), 4F);
        assertEquals(2, s.getFase());
        // Phase 2 lasts exactly 50 ticks, and the cancelled wave leaves q at full 20.
        ticks(w, 49);
        assertEquals(2, s.getFase());
        ticks(w, 1);
        assertEquals(0, s.getFase());
        assertEquals(20F, q.func_110143_aJ(), 0.01F);
    }

    @Test
    void reptacristalTomaLaPolaridadDeSuZonaYTrepaParedes() {
        WorldServer u = Juego.mundo(77);
        EntityPlayerMP p = jugador(0, 0);
        // The light creature is placed on the first light-zone x that zona finds along row z = 0.
        EntityReptacristal claro = criatura("reptacristal", u, zona(u, true) + 0.5, 0.5);
        // El de sombra nace de un huevo usado sobre su suelo.
        ItemStack huevo = new ItemStack(Items.field_151063_bx);
        ItemMonsterPlacer.func_185078_a(huevo, new ResourceLocation("umbrial", "reptacristal"));
        p.setHeldItem(EnumHand.MAIN_HAND, huevo);
        // The egg is used on the top block of the first shadow-zone column. The new creature is
        // then looked up in a 1×3×1 box shifted onto that block.
        BlockPos suelo = u.func_175672_r(new BlockPos(zona(u, false), 0, 0)).func_177977_b();
        Items.field_151063_bx.func_180614_a(p, u, suelo, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        EntityReptacristal oscuro = u.func_72872_a(EntityReptacristal.class, new AxisAlignedBB(0, 0, 0, 1, 3, 1).func_186670_a(suelo)).get(0);
        assertTrue(claro.isLuz() && !oscuro.isLuz());
        matar(oscuro, p);
        assertTrue(suelto(u, oscuro, ModItems.ESQUIRLA_SOMBRA) >= 1);
        assertEquals(0, suelto(u, oscuro, ModItems.ESQUIRLA_LUZ));

        World w = Juego.mundo(0);
        EntityReptacristal r = criatura("reptacristal", w, 3200.5, 0.5);
        double y0 = r.field_70163_u;
        // Builds a four-block column of PIEDRA_UMBRIA two blocks east of the creature, from its
        // feet upward.
        for (int y = 0; y < 4; y++) w.func_180501_a(new BlockPos(3202.5, y0 + y, 0.5), ModBlocks.PIEDRA_UMBRIA.func_176223_P(), 2);
        // Forcing an x motion of 0.2 on every tick keeps pushing it at the column. After 20 ticks
        // it must be beside a climbing block and more than 1.5 above where it started.
        for (int t = 0; t < 20; t++) {
            r.field_70159_w = 0.2;
            ticks(w, 1);
        }
        assertTrue(r.isBesideClimbingBlock() && r.field_70163_u > y0 + 1.5);
    }

    /**
     * Counts entities of class c in the king's box grown by 6 blocks on every side.
     */
    static int esbirros(Entity rey, Class<? extends Entity> c) {
        return rey.field_70170_p.func_72872_a(c, rey.func_174813_aQ().func_186662_g(6)).size();
    }
}
