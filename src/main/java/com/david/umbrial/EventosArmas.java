/*
 * Gives the special bows and swords their hit effects in two steps. alAparecer tags each arrow
 * fired by a living shooter with a string naming the bow in hand, and adjusts Crepuscular arrows
 * by day. alHerir later reads that tag from the arrow behind the damage. Melee hits are handled in
 * the same handler from the attacker's main-hand item, with porLaEspalda deciding the Crepuscular
 * sword's night bonus.
 */
package com.david.umbrial;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** Efectos de los arcos (marcan las flechas al aparecer) y de los impactos. */
@Mod.EventBusSubscriber(modid = "umbrial")
public class EventosArmas {

    /**
     * These tags are the only link between alAparecer and alHerir, so both must use the same
     * strings.
     */
    private static final String ETIQUETA_LUZ = "umbrial_flecha_luz";
    private static final String ETIQUETA_SOMBRA = "umbrial_flecha_sombra";
    private static final String ETIQUETA_CREP_DIA = "umbrial_flecha_crep_dia";
    private static final String ETIQUETA_CREP_NOCHE = "umbrial_flecha_crep_noche";

    /** Al aparecer una flecha disparada por un ser vivo con un arco ESPECIAL,
     *  se etiqueta según el arco (las flechas normales no se tocan). */
    @SubscribeEvent
    public static void alAparecer(EntityJoinWorldEvent event) {
        if (event.getWorld().field_72995_K) return;
        if (!(event.getEntity() instanceof EntityArrow)) return;
        EntityArrow flecha = (EntityArrow) event.getEntity();
        // Arrows whose field_70250_c is null or not a living entity stay untagged.
        if (!(flecha.field_70250_c instanceof EntityLivingBase)) return;

        EntityLivingBase tirador = (EntityLivingBase) flecha.field_70250_c;
        Item mano = tirador.func_184614_ca().func_77973_b();
        Item otra = tirador.func_184592_cb().func_77973_b();

        // The main hand wins: an off-hand special bow counts only when the main-hand item is not
        // an ItemBow. So a plain ItemBow in the main hand with ARCO_LUZ in the off hand gives no
        // tag. The else-if chain adds at most one tag.
        if (mano == ModItems.ARCO_LUZ
                || (otra == ModItems.ARCO_LUZ && !(mano instanceof ItemBow))) {
            flecha.func_184211_a(ETIQUETA_LUZ);
        } else if (mano == ModItems.ARCO_SOMBRA
                || (otra == ModItems.ARCO_SOMBRA && !(mano instanceof ItemBow))) {
            flecha.func_184211_a(ETIQUETA_SOMBRA);
        } else if (mano == ModItems.ARCO_CREP
                || (otra == ModItems.ARCO_CREP && !(mano instanceof ItemBow))) {
            // Uses the stack from whichever hand matched, because Ciclo.esNoche reads the bow
            // stack itself.
            ItemStack arco = mano == ModItems.ARCO_CREP
                    ? tirador.func_184614_ca()
                    : tirador.func_184592_cb();
            if (ArmasUmbria.Ciclo.esNoche(arco)) {
                // Noche: solo se marca.
                flecha.func_184211_a(ETIQUETA_CREP_NOCHE);
            } else {
                // Día: incendiaria y un 25% más rápida.
                flecha.func_184211_a(ETIQUETA_CREP_DIA);
                flecha.func_70015_d(100);
                // Scales each motion component by 1.25, so 2.0 becomes 2.5 and the direction is
                // unchanged.
                flecha.field_70159_w *= 1.25D;
                flecha.field_70181_x *= 1.25D;
                flecha.field_70179_y *= 1.25D;
            }
        }
    }

    /** Efectos de impacto según las etiquetas de las flechas especiales. */
    @SubscribeEvent
    public static void alHerir(LivingHurtEvent event) {
        EntityLivingBase victima = event.getEntityLiving();
        if (victima.field_70170_p.field_72995_K) return;

        Entity directo = event.getSource().func_76364_f();
        Entity autor = event.getSource().func_76346_g();

        // Tags are tested in the order they are set, and only the first one present applies.
        if (directo instanceof EntityArrow) {
            if (directo.func_184216_O().contains(ETIQUETA_LUZ)) {
                // Effects on arrow hits use the three-argument PotionEffect: duration in ticks,
                // then amplifier.
                victima.func_70690_d(new PotionEffect(MobEffects.field_188423_x, 200, 0));
            } else if (directo.func_184216_O().contains(ETIQUETA_SOMBRA)) {
                victima.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 1));
            } else if (directo.func_184216_O().contains(ETIQUETA_CREP_DIA)) {
                // Marcada y +3 de daño contra muertos vivientes.
                victima.func_70690_d(new PotionEffect(MobEffects.field_188423_x, 200, 0));
                // Example: 5 damage to a victim with func_70662_br() true becomes 8.
                if (victima.func_70662_br()) {
                    event.setAmount(event.getAmount() + 3f);
                }
            } else if (directo.func_184216_O().contains(ETIQUETA_CREP_NOCHE)) {
                // Marchitamiento y lentitud durante 4 s.
                victima.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 80, 0));
                victima.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 80, 0));
            }
        } else if (autor instanceof EntityLivingBase && directo == autor
                && !event.getSource().func_82725_o()) {
            EntityLivingBase atacante = (EntityLivingBase) autor;
            ItemStack pila = atacante.func_184614_ca();
            Item arma = pila.func_77973_b();

            // Espada de Luz: +3 de daño contra muertos vivientes (zombis, squelettos…)
            if (arma == ModItems.ESPADA_LUZ && victima.func_70662_br()) {
                event.setAmount(event.getAmount() + 3f);
            } else if (arma == ModItems.ESPADA_CREP) {
                // De noche la hoja es la ASESINA: daño x1,5 por la espalda.
                if (ArmasUmbria.Ciclo.esNoche(pila)) {
                    // Night is read from the sword stack's esNoche. From behind, 6 damage becomes
                    // 9; from the front it stays 6.
                    if (porLaEspalda(atacante, victima)) event.setAmount(event.getAmount() * 1.5f);
                } else {
                    // De día: +4 de daño contra muertos vivientes.
                    if (victima.func_70662_br()) event.setAmount(event.getAmount() + 4f);
                }
            }
        }
    }

    /** ¿Está el atacante por la espalda de la victima? La dirección hacia el
     *  atacante debe oponerse a la mirada de la victima (producto escalar negativo). */
    private static boolean porLaEspalda(EntityLivingBase atacante,
                                         EntityLivingBase victima) {
        Vec3d mira = victima.func_70040_Z();
        Vec3d hacia = atacante.func_174791_d()
                .func_178788_d(victima.func_174791_d());
        // Both vectors lose their y component before func_72432_b, so a difference in height plays
        // no part.
        Vec3d miraPlano = new Vec3d(
                mira.field_72450_a, 0, mira.field_72449_c).func_72432_b();
        Vec3d haciaPlano = new Vec3d(
                hacia.field_72450_a, 0, hacia.field_72449_c).func_72432_b();
        // The bound is -0.3, not 0, so a value between -0.3 and 0 does not count as behind.
        return miraPlano.func_72430_b(haciaPlano) < -0.3D;
    }
}
