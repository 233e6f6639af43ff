package com.david.umbrial;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Helpers Exclusivos de Cliente para el agua cristalina
 */
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "umbrial")
public class AguaCristalinaCliente {

    /* =======================================================
       NIEBLA dentro del agua cristalina
       ======================================================= */

    /**
     * El color de la niebla bajo el agua cristalina: azul-verde mineral.
     */
    @SubscribeEvent
    public static void colorNiebla(EntityViewRenderEvent.FogColors e) {
        if (BlockAguaCristalina.esAgua(e.getState().func_177230_c())) {
            e.setRed(0.06F);
            e.setGreen(0.56F);
            e.setBlue(0.56F);
        }
    }

    /**
     * Bajo el agua cristalina la niebla usa una densidad fija y baja,
     * para que se vea lejos.
     */
    @SubscribeEvent
    public static void densidadNiebla(EntityViewRenderEvent.FogDensity e) {
        if (BlockAguaCristalina.esAgua(e.getState().func_177230_c())) {
            e.setDensity(0.035F);
            e.setCanceled(true);
        }
    }

    /* =======================================================
       CAPA DE AGUA EN PANTALLA propia
       ======================================================= */

    /**
     * Sustituye la capa de agua de vanilla por un velo translúcido
     * azul-verde cuando los ojos están dentro del agua cristalina.
     */
    @SubscribeEvent
    public static void capaDePantalla(RenderBlockOverlayEvent e) {
        if (e.getOverlayType() != RenderBlockOverlayEvent.OverlayType.WATER) return;
        EntityPlayer jugador = e.getPlayer();
        BlockPos ojos = new BlockPos(jugador.field_70165_t,
                jugador.field_70163_u + (double) jugador.func_70047_e(),
                jugador.field_70161_v);
        if (!BlockAguaCristalina.esAgua(jugador.field_70170_p.func_180495_p(ojos).func_177230_c()))
            return;

        e.setCanceled(true);
        // El velo se oscurece según el brillo en la posición del jugador
        float luz = 0.45F + 0.55F * jugador.func_70013_c();
        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buf = tess.func_178180_c();

        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        // Blending alfa normal: el velo se mezcla con la escena según su alfa
        GlStateManager.func_187428_a(
                GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);

        buf.func_181668_a(7, DefaultVertexFormats.field_181706_f);
        float r = 0.16F * luz, g = 0.86F * luz, b = 0.80F * luz;
        buf.func_181662_b(-1.0D, -1.0D, -0.5D).func_181666_a(r, g, b, 0.28F).func_181675_d();
        buf.func_181662_b( 1.0D, -1.0D, -0.5D).func_181666_a(r, g, b, 0.28F).func_181675_d();
        buf.func_181662_b( 1.0D,  1.0D, -0.5D).func_181666_a(r, g, b, 0.28F).func_181675_d();
        buf.func_181662_b(-1.0D,  1.0D, -0.5D).func_181666_a(r, g, b, 0.28F).func_181675_d();
        tess.func_78381_a();

        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        GlStateManager.func_179084_k();
        GlStateManager.func_179098_w();
    }
}
