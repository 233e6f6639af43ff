/*
 * Draws the prism crab in two passes: first the base model with the texture picked by the entity's
 * variant index, then a glow layer that redraws only the glowing parts at full brightness with
 * additive blending. The rotation step adds an extra spin about the vertical axis on top of the
 * usual body rotation, blended between the previous and current tick values. The renderer and its
 * layer share one model instance, so the layer sets a flag on that model for the glow pass only
 * and clears it afterwards.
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
 * Render del cangrejo prisma: el modelo con la textura de su variante,
 * un giro extra sobre el eje vertical interpolado entre ticks y una capa
 * de brillo.
 */
@SideOnly(Side.CLIENT)
public class RenderCangrejoPrisma extends RenderLiving<EntityCangrejoPrisma> {

    /** Una textura por variante */
    private static final ResourceLocation[] TEXTURAS = new ResourceLocation[EntityCangrejoPrisma.VARIANTES];

    /** Las texturas de brillo de cada variante */
    private static final ResourceLocation[] BRILLOS = new ResourceLocation[EntityCangrejoPrisma.VARIANTES];

    static {
        // Paths are built from the index, e.g. variant 2 gives textures/entity/cangrejo_2.png and
        // cangrejo_2_brillo.png, so both arrays line up with the entity's variant numbers.
        for (int i = 0; i < EntityCangrejoPrisma.VARIANTES; i++) {
            TEXTURAS[i] = new ResourceLocation("umbrial",
                    "textures/entity/cangrejo_" + i + ".png");
            BRILLOS[i] = new ResourceLocation("umbrial",
                    "textures/entity/cangrejo_" + i + "_brillo.png");
        }
    }

    public RenderCangrejoPrisma(RenderManager manager) {
        // 0.3F is the shadow radius; the glow layer is registered once here and runs after the
        // base model on every frame.
        super(manager, new ModelCangrejoPrisma(), 0.3F);
        func_177094_a(new CapaBrillo(this));
    }

    @Override
    protected ResourceLocation func_110775_a(EntityCangrejoPrisma entity) {
        // getVariante must return a value from 0 to VARIANTES-1, otherwise the array lookup
        // throws.
        return TEXTURAS[entity.getVariante()];
    }

    @Override
    protected void func_77043_a(EntityCangrejoPrisma entity, float ageInTicks, float rotationYaw,
            float partialTicks) {
        super.func_77043_a(entity, ageInTicks, rotationYaw, partialTicks);

        // Linear interpolation of the spin, e.g. previous 10, current 20 and partialTicks 0.25
        // give 12.5 degrees; it runs after super so it composes with the body yaw already applied.
        float giro = entity.giroAnterior
                + (entity.giro - entity.giroAnterior) * partialTicks;
        GlStateManager.func_179114_b(giro, 0.0F, 1.0F, 0.0F);
    }

    /**
     * Capa de emisión: las partes de brillo del modelo, a luz máxima y con
     * la intensidad que da la entidad.
     */
    private static class CapaBrillo implements LayerRenderer<EntityCangrejoPrisma> {

        private final RenderCangrejoPrisma render;

        CapaBrillo(RenderCangrejoPrisma render) {
            this.render = render;
        }

        @Override
        public void func_177141_a(EntityCangrejoPrisma entity, float limbSwing, float limbSwingAmount,
                float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
            float brillo = entity.getBrillo(partialTicks);
            ModelCangrejoPrisma modelo = (ModelCangrejoPrisma) render.func_177087_b();

            render.func_110776_a(BRILLOS[entity.getVariante()]);

            GlStateManager.func_179147_l();
            GlStateManager.func_179118_c();
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
            // Invisible crabs leave the depth buffer untouched, so their glow does not hide what
            // is behind them.
            GlStateManager.func_179132_a(!entity.func_82150_aj());

            int luz = 0xF0F0;
            // 61680 % 65536 = 61680 and 61680 / 65536 = 0: the two lightmap coordinates for full
            // brightness, whatever the surrounding light.
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, luz % 65536, luz / 65536);

            GlStateManager.func_179131_c(brillo, brillo, brillo, 1.0F);

            Minecraft.func_71410_x().field_71460_t.func_191514_d(true);
            // The flag must be cleared right after drawing, because the same model object draws
            // the base pass of every crab.
            modelo.soloBrillo = true;
            modelo.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            modelo.soloBrillo = false;
            Minecraft.func_71410_x().field_71460_t.func_191514_d(false);

            // The lightmap goes back to the entity's own brightness before the colour, depth,
            // blend and alpha settings are restored for later draws.
            int normal = entity.func_70070_b();
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, normal % 65536, normal / 65536);

            render.func_177105_a(entity);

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
