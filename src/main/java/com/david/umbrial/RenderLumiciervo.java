/*
 * Draws the lumiciervo with one fixed texture and a glow layer that redraws the whole model with
 * the glow texture, added onto the image at full brightness and at a constant white intensity. The
 * layer sets up blending, depth writes and the lightmap, draws the model, and then restores each
 * setting it changed so later entities render normally.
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

/**
 * Render del lumiciervo: el modelo con su textura y una capa de emisión
 * con la textura de brillo a luz máxima.
 */
@SideOnly(Side.CLIENT)
public class RenderLumiciervo extends RenderLiving<EntityLumiciervo> {

    private static final ResourceLocation TEXTURA =
            new ResourceLocation("umbrial", "textures/entity/lumiciervo.png");

    private static final ResourceLocation BRILLO =
            new ResourceLocation("umbrial", "textures/entity/lumiciervo_brillo.png");

    public RenderLumiciervo(RenderManager manager) {
        // 0.45F is the shadow radius; the glow layer is added once here.
        super(manager, new ModelLumiciervo(), 0.45F);
        func_177094_a(new CapaBrillo(this));
    }

    @Override
    protected ResourceLocation func_110775_a(EntityLumiciervo entity) {
        return TEXTURA;
    }

    private static class CapaBrillo implements LayerRenderer<EntityLumiciervo> {

        private final RenderLumiciervo render;

        CapaBrillo(RenderLumiciervo render) {
            this.render = render;
        }

        @Override
        public void func_177141_a(EntityLumiciervo entity, float limbSwing, float limbSwingAmount,
                float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
            render.func_110776_a(BRILLO);

            GlStateManager.func_179147_l();
            GlStateManager.func_179118_c();
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
            // Invisible entities leave depth writes off during the glow pass.
            GlStateManager.func_179132_a(!entity.func_82150_aj());

            int luz = 0xF0F0;
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, luz % 65536, luz / 65536);
            // The intensity is fixed at white here, which is why no colour reset follows the draw.
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

            Minecraft.func_71410_x().field_71460_t.func_191514_d(true);
            render.func_177087_b().func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            Minecraft.func_71410_x().field_71460_t.func_191514_d(false);

            // After the full-bright draw (61680 split into 61680 and 0), the lightmap returns to
            // the entity's own brightness.
            int normal = entity.func_70070_b();
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, normal % 65536, normal / 65536);

            render.func_177105_a(entity);
            GlStateManager.func_179132_a(true);
            GlStateManager.func_179084_k();
            GlStateManager.func_179141_d();
        }

        @Override
        public boolean func_177142_b() {
            // False keeps the hurt tint from being applied to this layer.
            return false;
        }
    }
}
