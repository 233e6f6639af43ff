// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;

/** A model: its parts (boxList), texture size and the per-frame state the renderer sets. */
public class ModelBase {
    public float field_78095_p;
    public boolean field_78091_s;
    public int field_78090_t = 64;
    public int field_78089_u = 32;
    /** Host: every ModelRenderer made for this model. */
    public final List<ModelRenderer> boxList = new ArrayList<ModelRenderer>();

    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch, float scale) {}

    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {}
}
