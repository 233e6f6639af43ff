/*
 * Draws the crystal crawler with light or shadow textures chosen by isLuz(), a 0.8 ground shadow
 * and a 180-degree death turn, and adds a glow layer over the base model. The layer binds the
 * matching glow texture and draws the model again additively at a fixed lightmap value. The glow's
 * brightness depends on the entity's phase. Afterwards the layer restores lighting, colour, depth
 * writing, blending and alpha testing for whatever renders next.
 */
package com.david.umbrial;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Renderer del Reptacristal con el brillo correspondiente a su fase. */
@SideOnly(Side.CLIENT)
public class RenderReptacristal extends RenderLiving<EntityReptacristal> {

    /**
     * Builds a path under textures/entity in the umbrial domain: "reptacristal_luz" gives
     * textures/entity/reptacristal_luz.png.
     */
    private static ResourceLocation tex(String nombre) {
        return new ResourceLocation("umbrial", "textures/entity/" + nombre + ".png");
    }

    private static final ResourceLocation TEX_LUZ = tex("reptacristal_luz");
    private static final ResourceLocation TEX_SOMBRA = tex("reptacristal_sombra");
    private static final ResourceLocation BRILLO_LUZ = tex("reptacristal_luz_brillo");
    private static final ResourceLocation BRILLO_SOMBRA = tex("reptacristal_sombra_brillo");

    public RenderReptacristal(RenderManager manager) {
        super(manager, new ModelReptacristal(), 0.8F);
        this.func_177094_a(new CapaBrillo(this));
    }

    @Override
    protected ResourceLocation func_110775_a(EntityReptacristal entity) {
        // The glow layer uses the same isLuz() test, so body and glow textures always match.
        return entity.isLuz() ? TEX_LUZ : TEX_SOMBRA;
    }

    /** Al morir, el cuerpo gira hasta 180°. */
    @Override
    protected float func_77037_a(EntityReptacristal entity) {
        return 180.0F;
    }

    private static class CapaBrillo implements LayerRenderer<EntityReptacristal> {
        private final RenderReptacristal render;

        CapaBrillo(RenderReptacristal render) {
            this.render = render;
        }

        @Override
        public void func_177141_a(EntityReptacristal entity, float limbSwing, float limbSwingAmount,
                                  float partialTicks, float ageInTicks, float netHeadYaw,
                                  float headPitch, float scale) {
            this.render.func_110776_a(entity.isLuz() ? BRILLO_LUZ : BRILLO_SOMBRA);
            GlStateManager.func_179147_l();
            GlStateManager.func_179118_c();
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE,
                    GlStateManager.DestFactor.ONE);
            // Depth writes are off while the entity is invisible, so the glow does not hide what
            // lies behind it.
            GlStateManager.func_179132_a(!entity.func_82150_aj());

            // 61680 % 65536 is 61680 and 61680 / 65536 is 0; these two lightmap coordinates make
            // the glow independent of the light at the entity's position.
            int luz = 61680;
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, luz % 65536, luz / 65536);

            //El brillo sigue la fase: pulso rápido en la fase 1, casi apagado en la 2, pulso lento en el resto.
            int fase = entity.getFase();
            // Sine stays in [-1, 1], so phase 1 ranges from 0.6 to 1.0 and the slow pulse from
            // 0.35 to 0.75. At ageInTicks 0 they give 0.8 and 0.55. Phase 2 holds a constant 0.15.
            float factor;
            if (fase == 1) {
                factor = 0.8F + 0.2F * MathHelper.func_76126_a(ageInTicks * 1.5F);
            } else if (fase == 2) {
                factor = 0.15F;
            } else {
                factor = 0.55F + 0.2F * MathHelper.func_76126_a(ageInTicks * 0.12F);
            }
            // The factor scales RGB equally, and with ONE, ONE blending it sets how much glow is
            // added.
            GlStateManager.func_179131_c(factor, factor, factor, 1.0F);

            // The fog colour flag wraps only the glow draw and is lowered right after it.
            Minecraft.func_71410_x().field_71460_t.func_191514_d(true);
            this.render.func_177087_b().func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks,
                    netHeadYaw, headPitch, scale);
            Minecraft.func_71410_x().field_71460_t.func_191514_d(false);

            // Restoring the entity's packed brightness and a white colour keeps later layers and
            // entities from being lit or tinted by the glow pass.
            int normal = entity.func_70070_b();
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, normal % 65536, normal / 65536);
            this.render.func_177105_a(entity);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.func_179132_a(true);
            GlStateManager.func_179084_k();
            GlStateManager.func_179141_d();
        }

        @Override
        public boolean func_177142_b() {
            return false;
        }
    }
}
