/*
 * Draws the lumiérnagas with a light or a shadow texture set chosen by the entity's esSombra flag,
 * a fixed 0.85 scale and a glow layer. The layer reads the entity's glow intensity on each frame,
 * binds the matching glow texture and redraws only the glow parts of the shared model, chosen
 * through soloBrillo, with additive blending at full brightness. It then restores the lightmap and
 * render state so the next entity draws normally.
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
 * Render de las lumiérnagas: la textura de luz o de sombra según la
 * entidad, el modelo algo reducido y una capa de emisión con la
 * intensidad que da la entidad.
 */
@SideOnly(Side.CLIENT)
public class RenderLumiernaga extends RenderLiving<EntityLumiernaga> {

    private static final ResourceLocation TEX_LUZ =
            new ResourceLocation("umbrial", "textures/entity/lumiernaga_luz.png");
    private static final ResourceLocation TEX_SOMBRA =
            new ResourceLocation("umbrial", "textures/entity/lumiernaga_sombra.png");
    private static final ResourceLocation BRILLO_LUZ =
            new ResourceLocation("umbrial", "textures/entity/lumiernaga_luz_brillo.png");
    private static final ResourceLocation BRILLO_SOMBRA =
            new ResourceLocation("umbrial", "textures/entity/lumiernaga_sombra_brillo.png");

    public RenderLumiernaga(RenderManager manager) {
        super(manager, new ModelLumiernaga(), 0.2F);
        func_177094_a(new CapaBrillo(this));
    }

    @Override
    protected ResourceLocation func_110775_a(EntityLumiernaga entity) {
        // The same flag picks the glow texture in the layer, so the two passes always match.
        return entity.esSombra() ? TEX_SOMBRA : TEX_LUZ;
    }

    @Override
    protected void func_77041_b(EntityLumiernaga entity, float partialTickTime) {
        // A fixed 85% scale on every axis; the glow pass draws inside the same transform and
        // shrinks with the body.
        GlStateManager.func_179152_a(0.85F, 0.85F, 0.85F);
    }

    private static class CapaBrillo implements LayerRenderer<EntityLumiernaga> {

        private final RenderLumiernaga render;

        CapaBrillo(RenderLumiernaga render) {
            this.render = render;
        }

        @Override
        public void func_177141_a(EntityLumiernaga entity, float limbSwing, float limbSwingAmount,
                float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
            // Used below as the grey level of the additive colour, so 0 adds nothing and 1 adds
            // the full glow texture.
            float brillo = entity.getBrillo(partialTicks);
            ModelLumiernaga modelo = (ModelLumiernaga) render.func_177087_b();

            render.func_110776_a(entity.esSombra() ? BRILLO_SOMBRA : BRILLO_LUZ);

            GlStateManager.func_179147_l();
            GlStateManager.func_179118_c();
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
            // Invisible entities write no depth here.
            GlStateManager.func_179132_a(!entity.func_82150_aj());

            int luz = 0xF0F0;
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, luz % 65536, luz / 65536);

            GlStateManager.func_179131_c(brillo, brillo, brillo, 1.0F);

            Minecraft.func_71410_x().field_71460_t.func_191514_d(true);
            // Cleared right after drawing, because the same model object draws the base pass of
            // every lumiérnaga.
            modelo.soloBrillo = true;
            modelo.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            modelo.soloBrillo = false;
            Minecraft.func_71410_x().field_71460_t.func_191514_d(false);

            int normal = entity.func_70070_b();
            // Back to the entity's own lightmap after the full-bright draw; the colour, depth,
            // blend and alpha settings then return to their defaults.
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, normal % 65536, normal / 65536);

            render.func_177105_a(entity);

            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.func_179132_a(true);
            GlStateManager.func_179084_k();
            GlStateManager.func_179141_d();
        }

        @Override
        public boolean func_177142_b() {
            // False keeps the hurt tint off this layer.
            return false;
        }
    }
}
