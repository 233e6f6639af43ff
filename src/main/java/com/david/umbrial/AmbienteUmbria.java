package com.david.umbrial;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * AMBIENTE: la Umbría VIVE.
 *
 * <p>En la dimensión de la Umbría crea cada tick un puñado de partículas
 * (destellos y polvo de portal) alrededor del jugador, y de vez en cuando
 * reproduce sonidos ambiente por probabilidad baja. Todo client-side.
 */
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "umbrial")
public class AmbienteUmbria {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null || mc.field_71439_g == null) return;
        if (mc.func_147113_T()) return; // menú pausa: el mundo está congelado
        if (mc.field_71441_e.field_73011_w.getDimension() != DimensionUmbria.DIM_ID) return;

        EntityPlayerSP p = mc.field_71439_g;
        Random r = mc.field_71441_e.field_73012_v;

        // Polvo y destellos junto al jugador: una lluvia fina que se mueve contigo
        for (int i = 0; i < 3; i++) {
            double x = p.field_70165_t + (r.nextDouble() - 0.5D) * 28.0D;
            double y = p.field_70163_u + r.nextDouble() * 9.0D - 2.0D;
            double z = p.field_70161_v + (r.nextDouble() - 0.5D) * 28.0D;
            double dx = (r.nextDouble() - 0.5D) * 0.01D;
            double dz = (r.nextDouble() - 0.5D) * 0.01D;
            if (r.nextBoolean()) {
                mc.field_71441_e.func_175688_a(EnumParticleTypes.END_ROD, x, y, z, dx, 0.006D, dz);
            } else {
                mc.field_71441_e.func_175688_a(EnumParticleTypes.PORTAL, x, y, z, dx, 0.01D, dz);
            }
        }

        // Sonido ambiente muy de vez en cuando, aleatorio en cada cliente
        if (r.nextInt(500) == 0) {
            mc.field_71441_e.func_184134_a(p.field_70165_t, p.field_70163_u, p.field_70161_v,
                    SoundEvents.field_187674_a, SoundCategory.AMBIENT, 0.5F, 0.6F + r.nextFloat() * 0.3F, false);
        }
        if (r.nextInt(300) == 0) {
            mc.field_71441_e.func_184134_a(p.field_70165_t + (r.nextDouble() - 0.5D) * 20.0D,
                    p.field_70163_u + 2.0D, p.field_70161_v + (r.nextDouble() - 0.5D) * 20.0D,
                    SoundEvents.field_193808_ex, SoundCategory.AMBIENT, 0.25F, 1.5F + r.nextFloat() * 0.5F, false);
        }
    }
}
