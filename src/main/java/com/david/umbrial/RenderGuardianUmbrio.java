/*
 * Draws the guardians with a biped model, a texture pair chosen by the name passed to the
 * constructor, a uniform scale read from the entity before drawing, and a glow layer. The glow
 * layer redraws the whole model with the glow texture using additive blending at full brightness,
 * so black texels add nothing and only the lit areas glow. Its strength pulses with the entity's
 * age, and the layer restores each render setting it changed once it has drawn.
 */
package com.david.umbrial;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Render de los guardianes: modelo bípedo con la textura indicada por
 * nombre, escalado según la entidad y con una capa de brillo.
 */
@SideOnly(Side.CLIENT)
public class RenderGuardianUmbrio extends RenderBiped<EntityGuardianUmbrio> {

    private final ResourceLocation textura;
    private final ResourceLocation brillo;

    public RenderGuardianUmbrio(RenderManager manager, String nombre) {
        super(manager, new ModelGuardianUmbrio(), 0.5F);
        // Each renderer instance fixes its own textures, e.g. the name "guardian" gives
        // textures/entity/guardian.png and guardian_brillo.png.
        this.textura = new ResourceLocation("umbrial", "textures/entity/" + nombre + ".png");
        this.brillo = new ResourceLocation("umbrial", "textures/entity/" + nombre + "_brillo.png");
        func_177094_a(new CapaBrillo(this));
    }

    @Override
    protected ResourceLocation func_110775_a(EntityGuardianUmbrio entity) {
        return textura;
    }

    @Override
    protected void func_77041_b(EntityGuardianUmbrio entity, float partialTickTime) {
        float escala = entity.getEscalaRender();
        // A uniform factor, so 1.0 keeps the model size; the glow layer draws inside the same
        // transform and is scaled along with the body.
        GlStateManager.func_179152_a(escala, escala, escala);
    }

    /**
     * Capa de emisión: el mismo modelo con la textura de brillo, a luz
     * máxima y con una intensidad que palpita con el tiempo.
     */
    private static class CapaBrillo implements LayerRenderer<EntityGuardianUmbrio> {

        private final RenderGuardianUmbrio render;

        CapaBrillo(RenderGuardianUmbrio render) {
            this.render = render;
        }

        @Override
        public void func_177141_a(EntityGuardianUmbrio entity, float limbSwing, float limbSwingAmount,
                float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
            render.func_110776_a(render.brillo);

            GlStateManager.func_179147_l();
            GlStateManager.func_179118_c();
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
            // Invisible guardians write no depth during the glow pass.
            GlStateManager.func_179132_a(!entity.func_82150_aj());

            int luz = 0xF0F0;
            // 0xF0F0 splits into 61680 and 0, the full-brightness lightmap coordinates.
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, luz % 65536, luz / 65536);

            // palpita despacio entre 0.6 y 1.0
            float pulso = 0.8F + 0.2F * MathHelper.func_76126_a(ageInTicks * 0.1F);
            // The sine has a period of 2π/0.1, about 63 ticks; at ageInTicks of about 15.7 the
            // sine is 1 and the colour reaches 1.0.
            GlStateManager.func_179131_c(pulso, pulso, pulso, 1.0F);

            Minecraft.func_71410_x().field_71460_t.func_191514_d(true);
            render.func_177087_b().func_78088_a(entity, limbSwing, limbSwingAmount,
                    ageInTicks, netHeadYaw, headPitch, scale);
            Minecraft.func_71410_x().field_71460_t.func_191514_d(false);

            int normal = entity.func_70070_b();
            // Restores the entity's own lightmap, then the white colour, depth writes, no blending
            // and the alpha test, so the next entity draws unaffected.
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, normal % 65536, normal / 65536);

            render.func_177105_a(entity);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.func_179132_a(true);
            GlStateManager.func_179084_k();
            GlStateManager.func_179141_d();
        }

        @Override
        public boolean func_177142_b() {
            // False keeps the base renderer from applying its hurt tint to this layer.
            return false;
        }
    }
}
