// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** A biped: head, body, arms, legs; angles follow head yaw/pitch and the limb swing. */
public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c, bipedBody, field_178723_h, field_178724_i, bipedRightLeg, bipedLeftLeg;

    /**
     * modelSize is ignored and no headwear part is made, unlike Minecraft, which grows every box
     * by it and adds a headwear layer.
     */
    public ModelBiped(float modelSize, float yOffset, int textureWidth, int textureHeight) {
        field_78090_t = textureWidth;
        field_78089_u = textureHeight;
        field_78116_c = part(0, 0, -4, -8, -4, 8, 8, 8, 0, yOffset);
        bipedBody = part(16, 16, -4, 0, -2, 8, 12, 4, 0, yOffset);
        field_178723_h = part(40, 16, -3, -2, -2, 4, 12, 4, -5, 2 + yOffset);
        field_178724_i = part(40, 16, -1, -2, -2, 4, 12, 4, 5, 2 + yOffset);
        field_178724_i.field_78809_i = true;
        bipedRightLeg = part(0, 16, -2, 0, -2, 4, 12, 4, -1.9F, 12 + yOffset);
        bipedLeftLeg = part(0, 16, -2, 0, -2, 4, 12, 4, 1.9F, 12 + yOffset);
        bipedLeftLeg.field_78809_i = true;
    }

    private ModelRenderer part(int u, int v, float x, float y, float z, int dx, int dy, int dz, float px, float py) {
        ModelRenderer r = new ModelRenderer(this, u, v);
        r.func_78789_a(x, y, z, dx, dy, dz);
        r.func_78793_a(px, py, 0);
        return r;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch, float scale) {
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        field_78116_c.func_78785_a(scale);
        bipedBody.func_78785_a(scale);
        field_178723_h.func_78785_a(scale);
        field_178724_i.func_78785_a(scale);
        bipedRightLeg.func_78785_a(scale);
        bipedLeftLeg.func_78785_a(scale);
    }

    /**
     * Only head angles and limb swing are set here; Minecraft also sets arm bobbing, sneaking and
     * riding poses.
     */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        final float rad = (float) Math.PI / 180F;
        field_78116_c.field_78796_g = netHeadYaw * rad;
        field_78116_c.field_78795_f = headPitch * rad;
        float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        field_178723_h.field_78795_f = -swing;
        field_178724_i.field_78795_f = swing;
        bipedRightLeg.field_78795_f = 1.4F * swing;
        bipedLeftLeg.field_78795_f = -1.4F * swing;
    }
}
