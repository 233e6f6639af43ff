/*
 * Applies the armour sets' passive effects through Forge handlers registered for modid "umbrial".
 * A player tick handler re-sends PotionEffect instances every 20 ticks for the full Luz and Sombra
 * sets and for each Crepuscular piece. For the Crepuscular pieces it chooses an effect by
 * ArmasUmbria.Ciclo.esDeDia at the player's position. Three event handlers change events in
 * flight: falls with Crepuscular boots, melee reflection for the Crepuscular set at night, and
 * fire damage for Sombra. Every full-set test goes through conjunto.
 */
package com.david.umbrial;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/** Efectos pasivos de las armaduras. */
@Mod.EventBusSubscriber(modid = "umbrial")
public class EventosArmadura {

    /** Multiplicador del daño de fuego que recibe quien lleva el conjunto de Sombra. */
    public static final float FUEGO_SOMBRA = 1.5f;

    /** Cada segundo renueva los efectos de los conjuntos puestos. */
    @SubscribeEvent
    public static void cadaTick(TickEvent.PlayerTickEvent event) {
        EntityPlayer jugador = event.player;
        // Handles only the END phase and returns when the world's field_72995_K is true, so each
        // tick is processed once.
        if (event.phase != TickEvent.Phase.END || jugador.field_70170_p.field_72995_K) return;
        // Runs one pass every 20 ticks, so a 60-tick effect is re-sent while 40 of its ticks are
        // still left to run.
        if (jugador.field_70173_aa % 20 != 0) return;

        if (conjunto(jugador, ModItems.CASCO_LUZ, ModItems.PETO_LUZ,
                ModItems.PANTALONES_LUZ, ModItems.BOTAS_LUZ)) {
            jugador.func_70690_d(new PotionEffect(
                    MobEffects.field_76424_c, 60, 0, true, false));
            jugador.func_70690_d(new PotionEffect(
                    MobEffects.field_76439_r, 320, 0, true, false));
        }
        if (conjunto(jugador, ModItems.CASCO_SOMBRA, ModItems.PETO_SOMBRA,
                ModItems.PANTALONES_SOMBRA, ModItems.BOTAS_SOMBRA)) {
            jugador.func_70690_d(new PotionEffect(
                    MobEffects.field_76429_m, 60, 0, true, false));
        }
        // Runs on every pass, because Crepuscular pieces may be worn mixed with other armour.
        efectosCrepusculares(jugador);
    }

    private static boolean conjuntoCrep(EntityLivingBase e) {
        return conjunto(e, ModItems.CASCO_CREP, ModItems.PETO_CREP,
                ModItems.PANTALONES_CREP, ModItems.BOTAS_CREP);
    }

    /** Efectos de cada pieza Crepuscular según sea de día o de noche y,
     *  con el conjunto completo, efectos extra. */
    private static void efectosCrepusculares(EntityPlayer jugador) {
        Item casco = jugador.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b();
        Item peto = jugador.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b();
        Item pant = jugador.func_184582_a(EntityEquipmentSlot.LEGS).func_77973_b();
        Item bota = jugador.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b();
        // One matching Crepuscular piece is enough to continue past this check.
        if (casco != ModItems.CASCO_CREP && peto != ModItems.PETO_CREP
                && pant != ModItems.PANTALONES_CREP && bota != ModItems.BOTAS_CREP)
            return;

        // Day is read once per pass, at the player's block position, and every branch below uses
        // it.
        boolean noche = !ArmasUmbria.Ciclo.esDeDia(jugador.field_70170_p, jugador.func_180425_c());
        if (casco == ModItems.CASCO_CREP) {
            jugador.func_70690_d(noche
                    ? new PotionEffect(MobEffects.field_76439_r, 320, 0, true, false)
                    : new PotionEffect(MobEffects.field_76427_o, 60, 0, true, false));
        }
        if (peto == ModItems.PETO_CREP) {
            jugador.func_70690_d(noche
                    ? new PotionEffect(MobEffects.field_76429_m, 60, 0, true, false)
                    : new PotionEffect(MobEffects.field_76426_n, 60, 0, true, false));
        }
        if (pant == ModItems.PANTALONES_CREP) {
            jugador.func_70690_d(noche
                    ? new PotionEffect(MobEffects.field_76430_j, 60, 1, true, false)
                    : new PotionEffect(MobEffects.field_76424_c, 60, 0, true, false));
        }
        // By day the boots add nothing here; their daytime effect is in alCaer. By night they also
        // need func_70093_af() to be true.
        if (bota == ModItems.BOTAS_CREP && noche && jugador.func_70093_af()) {
            // De noche, agachado: invisibilidad.
            jugador.func_70690_d(new PotionEffect(MobEffects.field_76441_p, 40, 0, true, false));
        }

        // The full-set extras come on top of the per-piece effects already sent in this pass.
        if (conjuntoCrep(jugador)) {
            if (noche) {
                jugador.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 60, 0, true, false));
            } else {
                jugador.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 60, 0, true, false));
                // Scans living entities inside the player's func_174813_aQ box widened by 5.0
                // through func_186662_g. It skips the player, entities with func_70662_br() false,
                // and entities with func_70027_ad() already true. Each entity left gets
                // func_70015_d(3) once per pass.
                for (EntityLivingBase e : jugador.field_70170_p.func_72872_a(
                        EntityLivingBase.class, jugador.func_174813_aQ().func_186662_g(5.0))) {
                    if (e != jugador && e.func_70662_br() && !e.func_70027_ad()) {
                        e.func_70015_d(3);
                    }
                }
            }
        }
    }

    /** Bota Crepuscular de día: caídas inofensivas. */
    @SubscribeEvent
    public static void alCaer(LivingFallEvent event) {
        EntityLivingBase e = event.getEntityLiving();
        // Any living entity qualifies, and it needs only the boots plus daytime at its position. A
        // distance of zero leaves no height to turn into fall damage.
        if (!e.field_70170_p.field_72995_K
                && e.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b() == ModItems.BOTAS_CREP
                && ArmasUmbria.Ciclo.esDeDia(e.field_70170_p, e.func_180425_c())) {
            event.setDistance(0f);
        }
    }

    /** Conjunto Crepuscular de noche: espinas — el golpe cuerpo a cuerpo
     *  rebota al atacante. */
    @SubscribeEvent
    public static void alHerirCrep(LivingHurtEvent event) {
        EntityLivingBase victima = event.getEntityLiving();
        // Returns when field_72995_K is true, when the victim is not a player, when it lacks the
        // full Crepuscular set, or when it is day at its position.
        if (victima.field_70170_p.field_72995_K
                || !(victima instanceof EntityPlayer) || !conjuntoCrep(victima)
                || ArmasUmbria.Ciclo.esDeDia(victima.field_70170_p, victima.func_180425_c())) return;
        Entity directo = event.getSource().func_76364_f();
        Entity autor = event.getSource().func_76346_g();
        // Reflects a flat 3, whatever the amount of the hit. This happens only when directo and
        // autor are the same living entity and the source type is not "thorns".
        if (autor instanceof EntityLivingBase && directo == autor
                && !"thorns".equals(event.getSource().func_76355_l())) {
            autor.func_70097_a(
                    DamageSource.func_92087_a(victima), 3f);
        }
    }

    /** Conjunto de Sombra: el daño de fuego recibido se multiplica por FUEGO_SOMBRA. */
    @SubscribeEvent
    public static void alHerir(LivingHurtEvent event) {
        EntityLivingBase victima = event.getEntityLiving();
        if (victima.field_70170_p.field_72995_K) return;
        if (!event.getSource().func_76347_k()) return;
        if (!conjunto(victima, ModItems.CASCO_SOMBRA, ModItems.PETO_SOMBRA,
                ModItems.PANTALONES_SOMBRA, ModItems.BOTAS_SOMBRA)) return;
        // Example: a fire hit of 4 reaches the wearer as 4 × 1.5 = 6.
        event.setAmount(event.getAmount() * FUEGO_SOMBRA);
    }

    /** ¿Lleva esta entidad las cuatro piezas exactas del conjunto? */
    public static boolean conjunto(EntityLivingBase entidad, Item casco, Item peto,
                                   Item pantalones, Item botas) {
        // Compares Item identity slot by slot, so stack size, damage and NBT are ignored, and all
        // four slots must match.
        return entidad.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == casco
                && entidad.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b() == peto
                && entidad.func_184582_a(EntityEquipmentSlot.LEGS).func_77973_b() == pantalones
                && entidad.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b() == botas;
    }
}
