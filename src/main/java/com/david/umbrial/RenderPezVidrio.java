/*
 * Draws the glass fish at 0.6 scale, with a base texture chosen by its shadow state, tilts it by
 * its interpolated pitch, and adds a glow layer. The layer runs after the base model. It binds the
 * matching glow texture and switches to additive blending at a fixed lightmap value. It then draws
 * the same model again with its soloBrillo flag raised, and afterwards puts back lighting, colour,
 * depth writing, blending and alpha testing for whatever renders next.
 */
package com.david.umbrial;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Renderer del Pez de vidrio con su brillo correspondiente. */
@SideOnly(Side.CLIENT)
public class RenderPezVidrio extends RenderLiving<EntityPezVidrio> {

    /**
     * Textures come in light and shadow pairs, and esSombra() picks from both pairs, so a fish's
     * body and glow always match.
     */
    private static final ResourceLocation TEX_LUZ =
            new ResourceLocation("umbrial", "textures/entity/pez_vidrio_luz.png");
    private static final ResourceLocation TEX_SOMBRA =
            new ResourceLocation("umbrial", "textures/entity/pez_vidrio_sombra.png");
    private static final ResourceLocation BRILLO_LUZ =
            new ResourceLocation("umbrial", "textures/entity/pez_vidrio_luz_brillo.png");
    private static final ResourceLocation BRILLO_SOMBRA =
            new ResourceLocation("umbrial", "textures/entity/pez_vidrio_sombra_brillo.png");

    public RenderPezVidrio(RenderManager manager) {
        // A shadow size of 0.0F means no ground shadow is drawn under the fish.
        super(manager, new ModelPezVidrio(), 0.0F);
        this.func_177094_a(new CapaBrillo(this));
    }

    @Override
    protected ResourceLocation func_110775_a(EntityPezVidrio entity) {
        return entity.esSombra() ? TEX_SOMBRA : TEX_LUZ;
    }

    @Override
    protected void func_77041_b(EntityPezVidrio entity, float partialTickTime) {
        // The uniform scale applies before the model is drawn, so the body and the glow layer
        // shrink alike.
        GlStateManager.func_179152_a(0.6F, 0.6F, 0.6F);
    }

    /** Inclina el pez según su cabeceo... */
    @Override
    protected void func_77043_a(EntityPezVidrio entity, float ageInTicks, float rotationYaw,
                                float partialTicks) {
        super.func_77043_a(entity, ageInTicks, rotationYaw, partialTicks);
        // Pitch is interpolated between the previous and current tick: previous 10, current 20 and
        // partialTicks 0.5 give 15, which the rotation below turns into -9 degrees about X.
        float cabeceo = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
        //.. pivotando un poco por encima del origen del modelo.
        GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
        GlStateManager.func_179114_b(-cabeceo * 0.6F, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179109_b(0.0F, -0.2F, 0.0F);
    }

    private static class CapaBrillo implements LayerRenderer<EntityPezVidrio> {
        private final RenderPezVidrio render;

        CapaBrillo(RenderPezVidrio render) {
            this.render = render;
        }

        @Override
        public void func_177141_a(EntityPezVidrio entity, float limbSwing, float limbSwingAmount,
                                  float partialTicks, float ageInTicks, float netHeadYaw,
                                  float headPitch, float scale) {
            float brillo = entity.getBrillo(partialTicks);
            // The cast holds because the constructor gives this renderer a ModelPezVidrio.
            ModelPezVidrio modelo = (ModelPezVidrio) this.render.func_177087_b();

            this.render.func_110776_a(entity.esSombra() ? BRILLO_SOMBRA : BRILLO_LUZ);
            GlStateManager.func_179147_l();
            GlStateManager.func_179118_c();
            // With ONE, ONE blending the glow is added to what is already drawn, so black texels
            // leave the body unchanged.
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE,
                    GlStateManager.DestFactor.ONE);
            // Depth writes stay off while the fish is invisible.
            GlStateManager.func_179132_a(!entity.func_82150_aj());

            // luz % 65536 is 61680 and luz / 65536 is 0; these two lightmap coordinates replace
            // the fish's own light for the glow pass.
            int luz = 61680;
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, luz % 65536, luz / 65536);
            // getBrillo scales RGB equally, so 0 adds nothing and 1 adds the full glow texture.
            GlStateManager.func_179131_c(brillo, brillo, brillo, 1.0F);

            Minecraft.func_71410_x().field_71460_t.func_191514_d(true);
            // The flag is raised only around this draw and cleared right after, because the base
            // pass reuses this same model instance.
            modelo.soloBrillo = true;
            modelo.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            modelo.soloBrillo = false;
            Minecraft.func_71410_x().field_71460_t.func_191514_d(false);

            // Restoring the entity's packed brightness and a white colour undoes this layer's
            // state.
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
