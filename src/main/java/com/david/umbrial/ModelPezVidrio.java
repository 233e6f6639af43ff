/*
 * Builds and animates a client-side translucent fish model on a 64×32 texture. It has a body, a
 * snout, a tail with a tail-fin child, a dorsal fin, two pectoral fins, and a small core and a
 * larger halo both centred on the body. Rendering first poses the parts. With soloBrillo set it
 * draws only the core and the halo, without blending. Otherwise it draws the core and then every
 * body part under separate alpha blending, and disables blending afterward. The animation reads
 * only ageInTicks, and ignores the other angles, the swing values and the entity.
 */
package com.david.umbrial;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Pez de vidrio: translúcido asimétrico con un corazón luminoso diminuto. */
@SideOnly(Side.CLIENT)
public class ModelPezVidrio extends ModelBase
{
    /** Solo la luz interior (sin el cuerpo translúcido). */
    public boolean soloBrillo;

    private final ModelRenderer cuerpo, hocico, cola, aletaCola, dorsal;
    private final ModelRenderer pectoralI, pectoralD, nucleo, halo;

    public ModelPezVidrio()
    {
        field_78090_t = 64;
        field_78089_u = 32;

        // cuerpo: largo y alto
        cuerpo = new ModelRenderer(this, 0, 0);
        cuerpo.func_78789_a(-2F, -2.5F, -4F, 4, 5, 8);
        cuerpo.func_78793_a(0F, 21F, 0F);

        hocico = new ModelRenderer(this, 0, 14);
        hocico.func_78789_a(-1.5F, -1.5F, -3F, 3, 3, 3);
        hocico.func_78793_a(0F, 21F, -4F);

        cola = new ModelRenderer(this, 24, 14);
        cola.func_78789_a(-1F, -1.5F, 0F, 2, 3, 3);
        cola.func_78793_a(0F, 21F, 4F);
        aletaCola = new ModelRenderer(this, 24, 0);
        aletaCola.func_78789_a(-0.5F, -3F, 0F, 1, 6, 4);
        aletaCola.func_78793_a(0F, 0F, 3F);
        cola.func_78792_a(aletaCola);

        dorsal = new ModelRenderer(this, 36, 0);
        dorsal.func_78789_a(-0.5F, -3F, 0F, 1, 3, 4);
        dorsal.func_78793_a(0F, 18.5F, -1F);

        pectoralI = new ModelRenderer(this, 46, 0);
        pectoralI.func_78789_a(0F, -0.5F, 0F, 3, 1, 3);
        pectoralI.func_78793_a(2F, 22F, -2F);
        pectoralD = new ModelRenderer(this, 46, 0);
        pectoralD.field_78809_i = true;
        pectoralD.func_78789_a(-3F, -0.5F, 0F, 3, 1, 3);
        pectoralD.func_78793_a(-2F, 22F, -2F);

        // corazón luminoso pequeño + halo suave
        nucleo = new ModelRenderer(this, 0, 22);
        nucleo.func_78789_a(-1F, -1F, -1F, 2, 2, 2);
        nucleo.func_78793_a(0F, 21F, 0F);
        // The halo is a 3-unit cube around the same point as the 2-unit core, so it encloses it.
        // It is drawn only in the soloBrillo branch.
        halo = new ModelRenderer(this, 10, 22);
        halo.func_78789_a(-1.5F, -1.5F, -1.5F, 3, 3, 3);
        halo.func_78793_a(0F, 21F, 0F);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                       float netHeadYaw, float headPitch, float scale)
    {
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        if (soloBrillo)
        {
            // modo brillo: núcleo y halo
            nucleo.func_78785_a(scale);
            halo.func_78785_a(scale);
            // Returning here skips the blending setup, so the glow pass never changes blend state.
            return;
        }
        // cuerpo translúcido asimétrico + corazón luminoso
        GlStateManager.func_179147_l();
        // Colour blends by source alpha over what is already drawn. The alpha channel is written
        // as the source alpha alone, through ONE and ZERO.
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        // The core is drawn first, so the translucent body is blended over it.
        nucleo.func_78785_a(scale);
        cuerpo.func_78785_a(scale);
        hocico.func_78785_a(scale);
        cola.func_78785_a(scale);
        dorsal.func_78785_a(scale);
        pectoralI.func_78785_a(scale);
        pectoralD.func_78785_a(scale);
        GlStateManager.func_179084_k();
    }

    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks,
                                  float netHeadYaw, float headPitch, float scaleFactor, Entity entity)
    {
        // coleteo y aleteo de las pectorales
        float colea = MathHelper.func_76126_a(ageInTicks * 0.35F);
        cola.field_78796_g = colea * 0.35F;
        aletaCola.field_78796_g = colea * 0.25F;
        hocico.field_78796_g = -colea * 0.12F;
        // Shifted by 1 rad from the tail, the left pectoral rolls between 0.05 and 0.65, and the
        // right one mirrors it with negative values.
        float aleteo = MathHelper.func_76126_a(ageInTicks * 0.2F + 1F);
        pectoralI.field_78808_h = 0.35F + aleteo * 0.3F;
        pectoralD.field_78808_h = -0.35F - aleteo * 0.3F;
        pectoralI.field_78796_g = -0.5F;
        pectoralD.field_78796_g = 0.5F;
    }
}
