/*
 * Builds and animates a client-side firefly model from boxes on a 64×32 texture. The head carries
 * two antennae, the abdomen carries a glowing bulb with a tip, and the thorax carries six legs,
 * while the elytra and wings stand on their own. Each render first poses every part through the
 * rotation-angle method, then draws the body parts. Only when the caller has left soloBrillo false
 * does it also draw the wings, between enabling and disabling alpha blending. The pose depends on
 * whether the entity is an EntityLumiernaga whose esPosada() is true: perched folds the wings
 * back, otherwise they flap on a sine of ageInTicks.
 */
package com.david.umbrial;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Lumiernaga: insecto luminoso con las alas como membranas translúcidas aplanadas. */
@SideOnly(Side.CLIENT)
public class ModelLumiernaga extends ModelBase
{
    /** Solo el brillo: se pintan cuerpo y élitros, sin las alas. */
    public boolean soloBrillo;

    private final ModelRenderer torax, cabeza, antenaI, antenaD;
    private final ModelRenderer abdomen, elitroI, elitroD, alaI, alaD;
    /**
     * Index 0 to 2 run front to back, because the constructor places each pair at z = -1.5, 0 and
     * 1.5 on the thorax.
     */
    private final ModelRenderer[] patasI = new ModelRenderer[3];
    private final ModelRenderer[] patasD = new ModelRenderer[3];

    public ModelLumiernaga()
    {
        // The texture is 64 wide by 32 high, so every texture offset passed to a part below must
        // fit inside it.
        field_78090_t = 64;
        field_78089_u = 32;

        torax = new ModelRenderer(this, 0, 0);
        torax.func_78789_a(-1.5F, -1.5F, -2F, 3, 3, 4);
        torax.func_78793_a(0F, 19F, -1F);

        cabeza = new ModelRenderer(this, 16, 0);
        cabeza.func_78789_a(-1.5F, -1.5F, -3F, 3, 3, 3);
        cabeza.func_78793_a(0F, 19F, -3F);
        // The antennae are children of the head, so they follow the head's yaw and pitch on top of
        // their own angles.
        antenaI = antena(1);
        antenaD = antena(-1);
        cabeza.func_78792_a(antenaI);
        cabeza.func_78792_a(antenaD);

        abdomen = new ModelRenderer(this, 30, 0);
        abdomen.func_78789_a(-1.5F, -1.5F, 0F, 3, 3, 3);
        abdomen.func_78793_a(0F, 19.2F, 1F);
        // bulbo luminoso con la punta
        ModelRenderer bulbo = new ModelRenderer(this, 0, 8);
        bulbo.func_78789_a(-2F, -2F, 0F, 4, 4, 4);
        bulbo.func_78793_a(0F, 0F, 3F);
        ModelRenderer punta = new ModelRenderer(this, 44, 0);
        punta.func_78789_a(-1F, -1F, 0F, 2, 2, 2);
        punta.func_78793_a(0F, 0F, 4F);
        bulbo.func_78792_a(punta);
        abdomen.func_78792_a(bulbo);

        // élitros: finos, por encima del abdomen
        elitroI = new ModelRenderer(this, 18, 8);
        elitroI.func_78789_a(0F, -1F, 0F, 2, 1, 6);
        elitroI.func_78793_a(0.3F, 17.6F, -2.4F);
        elitroD = new ModelRenderer(this, 18, 8);
        // The mirror flag flips the texture, and the box starting at -2 extends toward negative x,
        // so the right elytron mirrors the left one.
        elitroD.field_78809_i = true;
        elitroD.func_78789_a(-2F, -1F, 0F, 2, 1, 6);
        elitroD.func_78793_a(-0.3F, 17.6F, -2.4F);

        // alas: membranas aplanadas a los lados
        alaI = new ModelRenderer(this, 36, 8);
        alaI.func_78789_a(0F, -0.5F, 0F, 6, 1, 4);
        alaI.func_78793_a(0.6F, 17.7F, -2.2F);
        alaD = new ModelRenderer(this, 36, 8);
        alaD.field_78809_i = true;
        alaD.func_78789_a(-6F, -0.5F, 0F, 6, 1, 4);
        alaD.func_78793_a(-0.6F, 17.7F, -2.2F);

        for (int i = 0; i < 3; i++)
        {
            // For example, i = 0, 1, 2 gives z = -1.5, 0 and 1.5.
            float z = -1.5F + i * 1.5F;
            patasI[i] = pata(1F, z);
            patasD[i] = pata(-1F, z);
            torax.func_78792_a(patasI[i]);
            torax.func_78792_a(patasD[i]);
        }
    }

    private ModelRenderer antena(int lado)
    {
        ModelRenderer a = new ModelRenderer(this, 54, 0);
        a.func_78789_a(-0.5F, -4F, -0.5F, 1, 4, 1);
        // With lado = 1 the antenna sits at x 0.8 with roll 0.45. With lado = -1 it sits at -0.8
        // with roll -0.45, so the pair splays symmetrically.
        a.func_78793_a(0.8F * lado, -1.2F, -2.5F);
        a.field_78795_f = 0.75F;
        a.field_78808_h = 0.45F * lado;
        return a;
    }

    private ModelRenderer pata(float x, float z)
    {
        ModelRenderer p = new ModelRenderer(this, 58, 0);
        p.func_78789_a(-0.5F, 0F, -0.5F, 1, 3, 1);
        p.func_78793_a(x, 1.4F, z);
        return p;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                       float netHeadYaw, float headPitch, float scale)
    {
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        torax.func_78785_a(scale);
        cabeza.func_78785_a(scale);
        abdomen.func_78785_a(scale);
        elitroI.func_78785_a(scale);
        elitroD.func_78785_a(scale);

        // Blending is disabled again right after the wings, so later rendering does not inherit
        // it.
        if (!soloBrillo)
        {
            // alas translúcidas
            GlStateManager.func_179147_l();
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA,
                    GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            alaI.func_78785_a(scale);
            alaD.func_78785_a(scale);
            GlStateManager.func_179084_k();
        }
    }

    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks,
                                  float netHeadYaw, float headPitch, float scaleFactor, Entity entity)
    {
        final float RAD = 0.017453292F;
        // Any other entity, including null (for which instanceof is false), gets the flying pose.
        boolean posada = entity instanceof EntityLumiernaga && ((EntityLumiernaga) entity).esPosada();

        // Yaw is clamped to ±40 degrees, converted to radians and scaled by 0.6, so the head turns
        // at most about 0.42 rad.
        cabeza.field_78796_g = MathHelper.func_76131_a(netHeadYaw, -40F, 40F) * RAD * 0.6F;
        cabeza.field_78795_f = MathHelper.func_76131_a(headPitch, -30F, 30F) * RAD * 0.6F;

        float tic = MathHelper.func_76126_a(ageInTicks * 0.13F) * 0.12F;
        antenaI.field_78795_f = 0.75F + tic;
        antenaD.field_78795_f = 0.75F - tic;

        if (posada)
        {
            // Posada: élitros y alas aplastadas/recogidas hacia atrás
            alaI.field_78796_g = -1.45F;
            alaD.field_78796_g = 1.45F;
            alaI.field_78808_h = 0F;
            alaD.field_78808_h = 0F;
            elitroI.field_78808_h = 0F;
            elitroD.field_78808_h = 0F;
            abdomen.field_78795_f = -0.05F + MathHelper.func_76126_a(ageInTicks * 0.06F) * 0.04F;
            for (int i = 0; i < 3; i++)
            {
                patasI[i].field_78795_f = 0F;
                patasD[i].field_78795_f = 0F;
                patasI[i].field_78808_h = -0.85F;
                patasD[i].field_78808_h = 0.85F;
            }
        }
        else
        {
            // Vuelo: batido rápido de las membranas
            float aleteo = MathHelper.func_76126_a(ageInTicks * 1.9F);
            alaI.field_78808_h = aleteo * 0.85F;
            alaD.field_78808_h = -aleteo * 0.85F;
            alaI.field_78796_g = -0.2F;
            alaD.field_78796_g = 0.2F;

            elitroI.field_78808_h = -0.55F;
            elitroD.field_78808_h = 0.55F;

            abdomen.field_78795_f = -0.35F + MathHelper.func_76126_a(ageInTicks * 0.12F) * 0.06F;
            for (int i = 0; i < 3; i++)
            {
                // Each leg lags the previous one by 1.3 rad, with an amplitude of 0.25 rad, and
                // the right leg swings opposite to the left.
                float v = MathHelper.func_76126_a(ageInTicks * 0.2F + i * 1.3F) * 0.25F;
                patasI[i].field_78795_f = v;
                patasD[i].field_78795_f = -v;
                patasI[i].field_78808_h = -0.35F;
                patasD[i].field_78808_h = 0.35F;
            }
        }
    }
}
