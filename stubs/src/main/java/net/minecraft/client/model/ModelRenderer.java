// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** A model part: boxes, rotation point and angles, children; render counts itself (host renderCount). */
public class ModelRenderer {
    public final int textureOffsetX, textureOffsetY;
    public float field_78800_c, field_78797_d;
    public float field_78795_f, field_78796_g, field_78808_h;
    public boolean field_78809_i;
    public boolean showModel = true;
    /** Host: boxes as {x, y, z, dx, dy, dz, u, v, mirror 0/1}. */
    public final List<float[]> boxes = new ArrayList<float[]>();
    public final List<ModelRenderer> childModels = new ArrayList<ModelRenderer>();
    /** Host: how many times this part was rendered. */
    public int renderCount;

    public ModelRenderer(ModelBase model, int u, int v) {
        this.textureOffsetX = u;
        this.textureOffsetY = v;
        model.boxList.add(this);
    }

    public ModelRenderer func_78789_a(float x, float y, float z, int dx, int dy, int dz) {
        boxes.add(new float[] {x, y, z, dx, dy, dz, textureOffsetX, textureOffsetY, field_78809_i ? 1 : 0});
        return this;
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x; field_78797_d = y;
    }

    public void func_78792_a(ModelRenderer child) { childModels.add(child); }

    public void func_78785_a(float scale) {
        if (!showModel) return;
        renderCount++;
        for (ModelRenderer c : childModels) c.func_78785_a(scale);
    }
}
