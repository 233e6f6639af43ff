/*
 * Builds and animates a four-legged deer model with antlers. The head carries the snout, ears, and
 * two antler stalks with two branches each as children, so head yaw and pitch move all of them.
 * render poses the parts through setRotationAngles, then draws the eight top-level parts. When the
 * model is flagged as a child, it draws them inside a pushed matrix, lowered and shrunk. The head
 * follows the look angles, the legs trot in diagonal pairs, and the ears and tail sway with age
 * ticks.
 */
package com.david.umbrial;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModelLumiciervo extends ModelBase {

    private final ModelRenderer body;
    private final ModelRenderer neck;
    private final ModelRenderer head;
    private final ModelRenderer earL;
    private final ModelRenderer earR;
    private final ModelRenderer legFL;
    private final ModelRenderer legFR;
    private final ModelRenderer legBL;
    private final ModelRenderer legBR;
    private final ModelRenderer tail;

    public ModelLumiciervo() {
        field_78090_t = 64;
        field_78089_u = 32;

        // cuerpo
        body = new ModelRenderer(this, 0, 0);
        body.func_78789_a(-3F, -3F, -5F, 6, 6, 10);
        body.func_78793_a(0F, 13F, 0F);

        neck = new ModelRenderer(this, 0, 16);
        neck.func_78789_a(-1.5F, -7F, -1.5F, 3, 7, 3);
        // The neck keeps this fixed 0.45 rad pitch. The head is a separate top-level part rather
        // than the neck's child, so turning the head leaves the neck still.
        neck.func_78793_a(0F, 11.5F, -4F);
        neck.field_78795_f = 0.45F;

        head = new ModelRenderer(this, 32, 0);
        head.func_78789_a(-2.5F, -2.5F, -4.5F, 5, 5, 5);
        head.func_78793_a(0F, 5F, -6.5F);
        ModelRenderer snout = new ModelRenderer(this, 52, 0);
        snout.func_78789_a(-1.5F, -0.5F, -7.5F, 3, 3, 3);
        head.func_78792_a(snout);

        // orejas planas
        earL = new ModelRenderer(this, 20, 16);
        earL.func_78789_a(-0.5F, -4F, -1F, 1, 4, 2);
        // The ears pivot at the head's side edges, x ±2.5; their roll is set each frame in
        // setRotationAngles.
        earL.func_78793_a(2.5F, -2F, -1F);
        earR = new ModelRenderer(this, 20, 16);
        earR.func_78789_a(-0.5F, -4F, -1F, 1, 4, 2);
        earR.func_78793_a(-2.5F, -2F, -1F);
        head.func_78792_a(earL);
        head.func_78792_a(earR);

        // cornamenta: tallo + dos bifurcaciones por lado
        for (int side = -1; side <= 1; side += 2) {
            ModelRenderer tallo = new ModelRenderer(this, 26, 16);
            tallo.func_78789_a(-0.5F, -6F, -0.5F, 1, 6, 1);
            tallo.func_78793_a(1.2F * side, -2.3F, -1F);
            tallo.field_78808_h = 0.3F * side;
            tallo.field_78795_f = -0.25F;
            ModelRenderer ramaA = new ModelRenderer(this, 30, 16);
            ramaA.func_78789_a(-0.5F, -3F, -0.5F, 1, 3, 1);
            // ramaA sits halfway up the 6-unit stalk and ramaB near its tip; their opposite-signed
            // rolls splay them apart.
            ramaA.func_78793_a(0F, -3F, 0F);
            ramaA.field_78808_h = 0.8F * side;
            ramaA.field_78795_f = 0.5F;
            ModelRenderer ramaB = new ModelRenderer(this, 30, 16);
            ramaB.func_78789_a(-0.5F, -3F, -0.5F, 1, 3, 1);
            ramaB.func_78793_a(0F, -5.5F, 0F);
            ramaB.field_78808_h = -0.6F * side;
            tallo.func_78792_a(ramaA);
            tallo.func_78792_a(ramaB);
            head.func_78792_a(tallo);
        }

        legFL = pata(2F, -3.5F);
        legFR = pata(-2F, -3.5F);
        legBL = pata(2F, 3.5F);
        legBR = pata(-2F, 3.5F);

        tail = new ModelRenderer(this, 34, 16);
        tail.func_78789_a(-1F, -1F, 0F, 2, 2, 3);
        tail.func_78793_a(0F, 11F, 5F);
        tail.field_78795_f = 0.6F;
    }

    /**
     * Each leg pivots at y 16, the body's underside (pivot 13 plus half-height 3), and runs 8
     * units down to y 24.
     */
    private ModelRenderer pata(float ox, float oz) {
        ModelRenderer p = new ModelRenderer(this, 12, 16);
        p.func_78789_a(-1F, 0F, -1F, 2, 8, 2);
        p.func_78793_a(ox, 16F, oz);
        return p;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch, float scale) {
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // For the child variant, the model is lowered by 0.6 and scaled to 0.6 inside a pushed
        // matrix. The same isChild check pops the matrix afterwards so the GL state is restored.
        if (field_78091_s) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b(0F, 0.6F, 0F);
            GlStateManager.func_179152_a(0.6F, 0.6F, 0.6F);
        }
        body.func_78785_a(scale);
        neck.func_78785_a(scale);
        head.func_78785_a(scale);
        legFL.func_78785_a(scale);
        legFR.func_78785_a(scale);
        legBL.func_78785_a(scale);
        legBR.func_78785_a(scale);
        tail.func_78785_a(scale);
        if (field_78091_s) {
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scaleFactor, Entity entity) {
        // This converts degrees to radians (pi/180).
        float rad = 0.017453292F;
        head.field_78796_g = netHeadYaw * rad;
        head.field_78795_f = headPitch * rad + 0.2F;   // la cabeza va algo inclinada hacia abajo

        // trote en pares diagonales
        float swingA = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        // Adding pi negates the cosine, so swingB always equals -swingA: FR and BL swing one way
        // while FL and BR swing the other, up to 1.2 rad times limbSwingAmount.
        float swingB = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;
        legFR.field_78795_f = swingA;
        legBL.field_78795_f = swingA;
        legFL.field_78795_f = swingB;
        legBR.field_78795_f = swingB;

        // orejas: aleteo, más amplio al moverse
        float flick = 0.1F + limbSwingAmount * 0.25F;
        earL.field_78808_h = 0.7F + MathHelper.func_76126_a(ageInTicks * 0.21F) * flick;
        // The different rates, 0.21 and 0.17, let the ears drift out of sync, while the ±0.7
        // resting rolls hold them out flat.
        earR.field_78808_h = -0.7F - MathHelper.func_76126_a(ageInTicks * 0.17F + 1F) * flick;
        // The tail yaw sways ±0.3 rad around its fixed 0.6 rad pitch.
        tail.field_78796_g = MathHelper.func_76126_a(ageInTicks * 0.25F) * 0.3F;
    }
}
