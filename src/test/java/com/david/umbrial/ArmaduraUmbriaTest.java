/*
 * Checks what the umbral armour sets do once worn and how the crepuscular helmet reports the
 * day/night turn. Each test builds a player through `jugador`, which equips the given pieces and
 * sets the world clock. `renovar` then steps the game to the next 20-tick refresh, so effects are
 * checked only after they are reapplied. Effect levels are read with `nivel` from ArmasUmbriaTest,
 * where 0 is the first level and -1 means absent. Health is compared against the 20 a new player
 * starts with, or against `perdida`.
 */
package com.david.umbrial;

import static com.david.umbrial.ArmasUmbria.Ciclo.esNoche;
import static com.david.umbrial.ArmasUmbriaTest.*;
import static com.david.umbrial.ModItems.*;
import static net.minecraft.init.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.*;
import org.junit.jupiter.api.Test;

/** J13: las armaduras umbrías puestas. J14: el casco crepuscular avisa del turno. */
class ArmaduraUmbriaTest {

    /** Un jugador en el Overworld en (x, 0) con las piezas puestas, a la hora t. */
    static EntityPlayerMP jugador(int x, long t, Item... piezas) {
        // Reuses the weapon-test player with empty hands, so it stands on the surface at (x + 0.5,
        // ground, 0.5).
        EntityPlayerMP j = ArmasUmbriaTest.jugador(x);
        // Each piece goes into the slot its own armorType names. The cast means every argument
        // must be an ItemArmor, or this throws ClassCastException.
        for (Item p : piezas) j.setItemStackToSlot(((ItemArmor) p).armorType, new ItemStack(p));
        j.field_70170_p.setWorldTime(t);
        return j;
    }

    /** Deja pasar una renovación de los efectos (cada 20 ticks del jugador). */
    static void renovar(EntityPlayerMP j) {
        // Steps exactly to the next multiple of 20 of the player's age. At age 33, 33 % 20 = 13,
        // so it runs 7 ticks and reaches 40. At age 40 it runs a full 20 rather than 0.
        Juego.ticks(20 - j.field_70173_aa % 20);
    }

    /**
     * The full crepuscular set, for the tests that need all four pieces worn.
     */
    static final Item[] CREP = {CASCO_CREP, PETO_CREP, PANTALONES_CREP, BOTAS_CREP};

    @Test
    void conjuntoDeLuzDaVelocidadYVisionNocturna() {
        EntityPlayerMP j = jugador(100, 1000, CASCO_LUZ, PETO_LUZ, PANTALONES_LUZ, BOTAS_LUZ);
        EntityPlayerMP tres = jugador(110, 1000, CASCO_LUZ, PETO_LUZ, PANTALONES_LUZ);
        // Only j's age is used, but `tres` was created in the same tick, so both reach the refresh
        // together.
        renovar(j); // y a tres, que entró en el mismo tick
        assertTrue(nivel(j, field_76424_c) == 0 && nivel(j, field_76439_r) == 0);
        // With three light pieces `tres` gets no effect, so the set bonus needs all four.
        assertTrue(tres.getActivePotionEffects().isEmpty());
    }

    @Test
    void conjuntoDeSombraResisteYElFuegoLeHiereMas() {
        EntityPlayerMP j = jugador(200, 1000, CASCO_SOMBRA, PETO_SOMBRA, PANTALONES_SOMBRA, BOTAS_SOMBRA);
        EntityPlayerMP tres = jugador(210, 1000, CASCO_SOMBRA, PETO_SOMBRA, PANTALONES_SOMBRA);
        renovar(j);
        assertTrue(nivel(j, field_76429_m) == 0);
        // Both players are set on fire for one second. The full shadow set should then lose 1.5
        // health where three pieces lose 1.
        j.func_70015_d(1);
        tres.func_70015_d(1);
        Juego.ticks(20);
        assertEquals(20 - 1.5f, j.func_110143_aJ());
        assertEquals(19, tres.func_110143_aJ());
        EntityMob m = monstruo(j, 0, 2, false);
        m.func_70652_k(j);
        m.func_70652_k(tres);
        // The monster's hit must cost both players the same amount, measured from each one's
        // health after the fire.
        assertEquals(19 - tres.func_110143_aJ(), 20 - 1.5f - j.func_110143_aJ());
        assertTrue(tres.getActivePotionEffects().isEmpty());
    }

    @Test
    void cadaPiezaCrepuscularDeDiaYDeNoche() {
        // Three crepuscular pieces plus light boots, at a day hour (3000).
        EntityPlayerMP j = jugador(300, 3000, CASCO_CREP, PETO_CREP, PANTALONES_CREP, BOTAS_LUZ);
        renovar(j);
        assertTrue(nivel(j, field_76427_o) == 0 && nivel(j, field_76426_n) == 0 && nivel(j, field_76424_c) == 0);
        // Without crepuscular boots the set is incomplete, so the full-set day effect checked here
        // stays off.
        assertFalse(j.isPotionActive(field_76428_l));
        // Effects are cleared so the night checks below see only what the night refresh adds.
        j.getActivePotionEffects().clear();
        j.field_70170_p.setWorldTime(18000);
        renovar(j);
        assertTrue(nivel(j, field_76439_r) == 0 && nivel(j, field_76429_m) == 0 && nivel(j, field_76430_j) == 1);
        // Exactly the three night effects remain, so none of the day effects came back.
        assertEquals(3, j.getActivePotionEffects().size());
    }

    @Test
    void botasCrepuscularesSinCaidasDeDiaEInvisiblesAgachadoDeNoche() {
        EntityPlayerMP j = jugador(400, 3000, BOTAS_CREP);
        // Lifts the player 10 blocks; 40 ticks is enough for the fall to finish before health is
        // read.
        j.func_70634_a(j.field_70165_t, j.field_70163_u + 10, j.field_70161_v);
        Juego.ticks(40);
        assertEquals(20, j.func_110143_aJ());
        j.field_70170_p.setWorldTime(18000);
        j.func_70634_a(j.field_70165_t, j.field_70163_u + 10, j.field_70161_v);
        Juego.ticks(40);
        assertTrue(j.func_110143_aJ() < 20);
        // Night alone is not enough; the invisibility only comes after sneaking and a refresh.
        assertFalse(j.isPotionActive(field_76441_p));
        j.setSneaking(true);
        renovar(j);
        assertTrue(j.isPotionActive(field_76441_p));
    }

    @Test
    void conjuntoCrepuscularDeDiaRegeneraYQuemaALosNoMuertos() {
        // The undead monster stands 3 blocks to one side and the living one 3 blocks to the other,
        // both 2 blocks ahead.
        EntityPlayerMP j = jugador(500, 3000, CREP);
        EntityMob muerto = monstruo(j, 3, 2, true), vivo = monstruo(j, -3, 2, false);
        renovar(j);
        assertTrue(nivel(j, field_76428_l) == 0 && !j.isPotionActive(field_76420_g));
        assertTrue(muerto.func_70027_ad());
        assertFalse(vivo.func_70027_ad());
        vivo.func_70652_k(j);
        // In daytime a hit from the living monster gets nothing back.
        assertEquals(0, perdida(vivo));
    }

    @Test
    void conjuntoCrepuscularDeNocheDaFuerzaYDevuelveTresSinRebotarEspinas() {
        // Both players wear the full set at night, so each would return damage to the other.
        EntityPlayerMP j = jugador(600, 18000, CREP), otro = jugador(601, 18000, CREP);
        EntityMob m = monstruo(j, 0, 2, false);
        renovar(j);
        assertTrue(nivel(j, field_76420_g) == 0 && !j.isPotionActive(field_76428_l));
        m.func_70652_k(j);
        // At night the monster that hits the wearer loses exactly 3.
        assertEquals(3, perdida(m));
        float antes = j.func_110143_aJ();
        j.attack(otro);
        assertTrue(otro.func_110143_aJ() < 20);
        // j hits `otro` and gets 3 back exactly once, so the returned damage does not bounce again
        // between the two wearers.
        assertEquals(antes - 3, j.func_110143_aJ());
    }

    /** El nombre de la textura de la pieza puesta, cuyo PNG debe existir. */
    static String textura(ItemStack pieza, EntityEquipmentSlot ranura) {
        // Asks the piece itself for its texture, passing no entity or type.
        String t = ((ItemArmor) pieza.func_77973_b()).getArmorTexture(pieza, null, ranura, null);
        // Drops the first eight characters, the length of the `umbrial:` prefix, to find the PNG
        // under /assets/umbrial/ on the test classpath.
        assertNotNull(ArmaduraUmbriaTest.class.getResource("/assets/umbrial/" + t.substring(8)), t);
        // Keeps only the file name after the last slash.
        return t.substring(t.lastIndexOf('/') + 1);
    }

    @Test
    void elCascoPuestoAvisaDelTurnoYLaTexturaLoSigue() {
        EntityPlayerMP j = jugador(700, 3000, CASCO_CREP, PANTALONES_CREP, BOTAS_CREP);
        ItemStack casco = j.func_184582_a(EntityEquipmentSlot.HEAD), pantalones = j.func_184582_a(EntityEquipmentSlot.LEGS);
        // This helmet sits in inventory slot 4 and is not worn; it still has to switch to night,
        // like the worn pieces.
        ItemStack otroCasco = new ItemStack(CASCO_CREP); // guardado, no puesto
        j.field_71071_by.mainInventory.set(4, otroCasco);
        assertEquals("armadura_crepuscular_dia_layer_2.png", textura(pantalones, EntityEquipmentSlot.LEGS));
        j.field_70170_p.setWorldTime(18000);
        // Ten ticks always cover one equipment sync, which happens on every tenth player tick.
        Juego.ticks(10);
        assertTrue(esNoche(otroCasco) && esNoche(pantalones));
        // Several crepuscular stacks change, yet only one status message is sent.
        assertEquals(1, j.statusMessages.size());
        assertEquals("armadura_crepuscular_noche_layer_1.png", textura(casco, EntityEquipmentSlot.HEAD));
        assertEquals("armadura_crepuscular_noche_layer_2.png", textura(pantalones, EntityEquipmentSlot.LEGS));
    }
}
