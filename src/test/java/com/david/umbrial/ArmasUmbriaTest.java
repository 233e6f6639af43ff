/*
 * Checks each umbral sword and bow in combat and how crepuscular gear follows the day/night turn.
 * The static helpers are shared with ArmaduraUmbriaTest. `jugador` places a player on the surface
 * with items in hand, and `poner` and `monstruo` place creatures beside it. `perdida` and `nivel`
 * read lost health and effect levels. `turno` lines the clock up with the equipment sync, and
 * `disparo` fires a fully drawn bow and leaves the arrow in the static `flecha` and its launch
 * speed in `velocidad`. Damage is compared between targets that differ in one respect, such as
 * undead or not, behind or in front.
 */
package com.david.umbrial;

import static com.david.umbrial.ArmasUmbria.Ciclo.esNoche;
import static com.david.umbrial.ModItems.*;
import static net.minecraft.init.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.Collectors;

import net.minecraft.entity.*;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.potion.Potion;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

/** J12: espadas y arcos umbríos. J14: el turno día/noche del equipo crepuscular. */
class ArmasUmbriaTest {

    /** Un jugador en el suelo en (x, 0), mirando a +z, con un ítem en cada mano. */
    static EntityPlayerMP jugador(int x, Item... manos) {
        // Each call gets a fresh player from Juego; the tests place players at different x so they
        // do not crowd each other.
        EntityPlayerMP j = Juego.jugador();
        j.func_70012_b(x + 0.5, suelo(j.field_70170_p, x), 0.5, 0, 0);
        // Items are matched to hands in EnumHand order, first the main hand and then the off hand.
        // A third item would run past the array of hands.
        for (int i = 0; i < manos.length; i++) j.setHeldItem(EnumHand.values()[i], new ItemStack(manos[i]));
        return j;
    }

    /**
     * The y of the top block the world reports for column (x, 0), used as the height to stand on.
     */
    static int suelo(World w, int x) { return w.func_175672_r(new BlockPos(x, 0, 0)).func_177956_o(); }

    /** Pone la criatura junto al jugador, mirando a +z. */
    static <T extends EntityLivingBase> T poner(EntityPlayerMP j, T e, double dx, double dz) {
        // Same height as the player, with yaw and pitch 0, so it faces +z like the player.
        e.func_70012_b(j.field_70165_t + dx, j.field_70163_u, j.field_70161_v + dz, 0, 0);
        j.field_70170_p.func_72838_d(e);
        return e;
    }

    /**
     * An anonymous EntityMob whose only change is its creature attribute: UNDEAD when `noMuerto`
     * is true, otherwise UNDEFINED.
     */
    static EntityMob monstruo(EntityPlayerMP j, double dx, double dz, boolean noMuerto) {
        return poner(j, new EntityMob(j.field_70170_p) {
            @Override public EnumCreatureAttribute getCreatureAttribute() {
                return noMuerto ? EnumCreatureAttribute.UNDEAD : EnumCreatureAttribute.UNDEFINED;
            }
        }, dx, dz);
    }

    /**
     * Max health minus current health, so 0 means untouched.
     */
    static float perdida(EntityLivingBase e) { return e.func_110138_aP() - e.func_110143_aJ(); }

    static int nivel(EntityLivingBase e, Potion p) {
        // Returns -1 when the effect is absent and the amplifier otherwise, so a first-level
        // effect gives 0.
        return e.isPotionActive(p) ? e.getActivePotionEffect(p).getAmplifier() : -1;
    }

    /** Avanza hasta el tick en que el equipo se sincroniza, a la hora t. */
    static void turno(EntityPlayerMP j, long t) {
        while (j.field_70173_aa % 10 != 9) Juego.ticks(1);
        // The clock is set one below t and advanced one tick, so on the sync tick (age going from
        // 9 to 0 mod 10) it reads t.
        j.field_70170_p.setWorldTime(t - 1);
        Juego.ticks(1);
    }

    /**
     * Static and overwritten by every `disparo`, so it always holds the arrow from the latest
     * shot.
     */
    static EntityArrow flecha;
    /**
     * The arrow's z motion, read before it moves.
     */
    static double velocidad; // al salir

    /** Dispara (tensado del todo) a un monstruo a 4 bloques y deja volar la flecha. */
    static EntityMob disparo(EntityPlayerMP j, boolean noMuerto) {
        EntityMob m = monstruo(j, 0, 4, noMuerto);
        j.field_71075_bZ.field_75098_d = true;
        // Uses the main hand if it holds a bow, otherwise the off hand; the case of an arrow in
        // the main hand relies on this.
        j.useItem(j.func_184614_ca().func_77973_b() instanceof ItemBow ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND);
        // A release after 20 ticks of use is a full draw.
        j.releaseUsingItem(20);
        // Keeps the last arrow in the world's entity list as the one just fired.
        for (Entity e : j.field_70170_p.field_72996_f) if (e instanceof EntityArrow) flecha = (EntityArrow) e;
        // The player faces +z, so the z motion is the launch speed.
        velocidad = flecha.field_70179_y;
        // Five ticks are enough for the arrow to travel the 4 blocks to the target.
        Juego.ticks(5);
        return m;
    }

    @Test
    void espadaDeLuzCiegaYHiereMasALosNoMuertos() {
        EntityPlayerMP j = jugador(100, ESPADA_LUZ);
        EntityMob vivo = monstruo(j, 0, 2, false), muerto = monstruo(j, 8, 2, true);
        j.attack(vivo);
        j.attack(muerto);
        // The living target's blindness lasts 60 ticks.
        assertEquals(60, vivo.getActivePotionEffect(field_76440_q).getDuration());
        // The undead target loses 3 more than the living one from the same sword.
        assertEquals(perdida(vivo) + 3, perdida(muerto));
    }

    @Test
    void espadaDeSombraCuraYRalentizaSoloConLuz() {
        EntityPlayerMP j = jugador(200, ESPADA_SOMBRA);
        // From 10 health, one hit must bring the player to exactly 11.
        j.setHealth(10);
        j.attack(monstruo(j, 0, 2, false));
        assertEquals(11, j.func_110143_aJ());
        Juego.ticks(20);
        assertTrue(j.isPotionActive(field_76421_d));
        j.removePotionEffect(field_76421_d);
        // Stone two blocks above the player's head cuts off the light, and then the slowness does
        // not come back.
        j.field_70170_p.func_180501_a(new BlockPos(j).func_177981_b(2), Blocks.STONE.func_176223_P(), 3);
        Juego.ticks(20);
        assertFalse(j.isPotionActive(field_76421_d));
    }

    @Test
    void espadaCrepuscularDeDiaQuemaYDestellaALosMonstruosCercanos() {
        EntityPlayerMP j = jugador(300, ESPADA_CREP);
        // `blanco` is the target. `cerca` is undead and close to it; `muerto` is undead but 20
        // blocks away, out of reach of the burst.
        EntityMob blanco = monstruo(j, 0, 2, false), cerca = monstruo(j, 2, 3, true), muerto = monstruo(j, -20, 0, true);
        // The deer are not monsters. `ciervo` stands near the target and must take nothing; `solo`
        // is far away and gives the plain sword damage as a baseline.
        EntityLumiciervo ciervo = poner(j, new EntityLumiciervo(j.field_70170_p), -1, 3),
                solo = poner(j, new EntityLumiciervo(j.field_70170_p), 20, 0);
        j.attack(blanco);
        j.attack(solo);
        j.attack(muerto);
        assertTrue(blanco.func_70027_ad() && cerca.func_70027_ad());
        // The target loses the same as the plain baseline, so the burst does not add to its
        // damage.
        assertEquals(perdida(solo), perdida(blanco));
        assertEquals(ArmasUmbria.DANO_DESTELLO, perdida(cerca));
        assertEquals(0, perdida(ciervo));
        // The far undead gets only the undead bonus of 4, not the burst.
        assertEquals(perdida(solo) + 4, perdida(muerto));
    }

    @Test
    void espadaCrepuscularDeNocheCuraDebilitaYApunalaPorLaEspalda() {
        EntityPlayerMP j = jugador(400, ESPADA_CREP);
        // Night starts on a sync tick, so the sword is already in its night turn before the first
        // hit.
        turno(j, 18000);
        j.setHealth(10);
        // Both face +z. The monster at dz=2 is ahead of the player, so the player is at its back;
        // the one at (4, -2) is not behind.
        EntityMob detras = monstruo(j, 0, 2, false), delante = monstruo(j, 4, -2, false);
        j.attack(detras);
        j.attack(delante);
        // Two hits take the player from 10 to 14.
        assertEquals(14, j.func_110143_aJ());
        assertEquals(80, detras.getActivePotionEffect(field_76437_t).getDuration());
        // The hit from behind does 1.5 times the damage of the hit from the front.
        assertEquals(perdida(delante) * 1.5f, perdida(detras));
    }

    @Test
    void cadaArcoMarcaSuFlechaConLaManoPrincipalPrimero() {
        // A lone light bow marks its target with a first-level effect.
        assertEquals(0, nivel(disparo(jugador(500, ARCO_LUZ), false), field_188423_x));
        // The shadow bow in the main hand wins over the light bow in the off hand: level-2
        // slowness and no light mark.
        EntityMob m = disparo(jugador(520, ARCO_SOMBRA, ARCO_LUZ), false);
        assertEquals(1, nivel(m, field_76421_d));
        assertEquals(-1, nivel(m, field_188423_x));
        // sin un arco en la mano principal cuenta el de la otra
        assertEquals(0, nivel(disparo(jugador(540, Items.ARROW, ARCO_LUZ), false), field_188423_x));
    }

    @Test
    void arcoCrepuscularDeDiaArdeYCorreYDeNocheMarchita() {
        // Daytime shot from the crepuscular bow.
        EntityPlayerMP j = jugador(600, ARCO_CREP);
        EntityMob vivo = disparo(j, false);
        assertTrue(flecha.func_70027_ad() && vivo.func_70027_ad());
        // Fully drawn, the arrow leaves at 3; the day bonus raises it by a quarter, to 3.75.
        assertEquals(3 * 1.25, velocidad, 1e-3); // tensado del todo sale a 3
        assertEquals(0, nivel(vivo, field_188423_x));
        // A second player shoots an undead target, which loses 3 more than the living one.
        assertEquals(perdida(vivo) + 3, perdida(disparo(jugador(620, ARCO_CREP), true)));
        turno(j, 18000);
        EntityMob otro = disparo(j, false);
        assertFalse(flecha.func_70027_ad());
        // At night the arrow carries two first-level effects instead of fire and the mark.
        assertTrue(nivel(otro, field_82731_v) == 0 && nivel(otro, field_76421_d) == 0);
        assertEquals(-1, nivel(otro, field_188423_x));
    }

    @Test
    void cadaArmaSeReparaSoloConSuLingote() {
        // The weapons come in pairs in the order of the ingots.
        Item[] l = {LINGOTE_LUZ, LINGOTE_SOMBRA, LINGOTE_CREP}, a = {ESPADA_LUZ, ARCO_LUZ, ESPADA_SOMBRA, ARCO_SOMBRA, ESPADA_CREP, ARCO_CREP};
        // `i / 2` maps each weapon pair to its ingot: 0 and 1 to light, 2 and 3 to shadow, 4 and 5
        // to crepuscular. Every other pairing must be refused.
        for (int i = 0; i < 6; i++)
            for (int k = 0; k < 3; k++)
                assertEquals(i / 2 == k, a[i].func_82789_a(new ItemStack(a[i]), new ItemStack(l[k])), a[i] + " " + k);
    }

    @Test
    void elEquipoCrepuscularSigueAlRelojYAvisaSoloPorElDeLaMano() {
        EntityPlayerMP j = jugador(700, ARCO_CREP);
        ItemStack arco = j.func_184614_ca(), espada = new ItemStack(ESPADA_CREP);
        // A sword in inventory slot 5, not held, which must still switch turn.
        j.field_71071_by.mainInventory.set(5, espada);
        IItemPropertyGetter noche = ESPADA_CREP.getPropertyGetter(new ResourceLocation("umbrial", "noche"));
        // 12499 and 12500 bracket the start of night, and 23499 and 23500 bracket its end.
        turno(j, 12499);
        assertFalse(esNoche(espada) || esNoche(arco));
        turno(j, 12500);
        assertTrue(espada.func_77978_p().func_74767_n("umbrial_noche") && esNoche(arco));
        assertEquals(1f, noche.func_185085_a(espada, null, null));
        assertTrue(espada.getTooltip(j, null).get(3).startsWith("\u00a7b\u00a7lNoche: "));
        turno(j, 23499);
        assertTrue(esNoche(espada));
        turno(j, 23500);
        assertFalse(esNoche(espada) || esNoche(arco));
        assertEquals(0f, noche.func_185085_a(espada, null, null));
        // Only two messages are sent, one per turn change, even though two crepuscular items
        // change.
        assertEquals("[Cae la noche: tu equipo despierta su poder de sombra, Amanece: tu equipo despierta su poder de luz]",
                j.statusMessages.stream().map(MinecraftServer::plainText).collect(Collectors.toList()).toString());
    }

    @Test
    void enUmbriaEsDeDiaEnLasZonasDeLuz() {
        EntityPlayerMP j = jugador(0, ESPADA_CREP);
        // Runs the mod's command to move the player into Umbria.
        Juego.servidor().executeCommand(j, "/umbria tp");
        World w = j.field_70170_p;
        int luz = 0, sombra = 0;
        while (!DimensionUmbria.esZonaDeLuz(w, luz, 0)) luz++;
        while (DimensionUmbria.esZonaDeLuz(w, sombra, 0)) sombra++;
        j.func_70634_a(sombra + 0.5, suelo(w, sombra), 0.5);
        // 6000 is a day hour, yet in a shadow zone the gear reports night.
        turno(j, 6000);
        assertTrue(esNoche(j.func_184614_ca()));
        j.func_70634_a(luz + 0.5, suelo(w, luz), 0.5);
        // 18000 is a night hour, yet in a light zone the gear reports day.
        turno(j, 18000);
        assertFalse(esNoche(j.func_184614_ca()));
    }
}
