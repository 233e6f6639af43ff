// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

/** A living entity's renderer: rotations, preRenderCallback, texture, model, then the layers. */
public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
    protected ModelBase mainModel;
    /** Host: the layers added with addLayer, in order. */
    public final List<LayerRenderer<T>> layerRenderers = new ArrayList<LayerRenderer<T>>();

    public RenderLivingBase(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager);
        this.mainModel = model;
    }

    public ModelBase func_177087_b() { return mainModel; }

    public boolean func_177094_a(LayerRenderer<T> layer) { return layerRenderers.add(layer); }

    /**
     * limbSwing is fixed at 0 and yaws are not blended with partialTicks, unlike Minecraft, which
     * interpolates them.
     */
    @Override
    public void func_76986_a(T e, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.func_179094_E();
        mainModel.field_78095_p = 0.0F;
        mainModel.field_78091_s = e.func_70631_g_();
        float bodyYaw = e.field_70761_aq;
        float netHeadYaw = e.field_70759_as - bodyYaw;
        float headPitch = e.field_70127_C + (e.field_70125_A - e.field_70127_C) * partialTicks;
        float age = e.field_70173_aa + partialTicks;
        float scale = 0.0625F, limbSwing = 0.0F, limbAmount = Math.min(1.0F, e.field_70721_aZ);
        GlStateManager.func_179109_b((float) x, (float) y, (float) z);
        func_77043_a(e, age, bodyYaw, partialTicks);
        func_77041_b(e, partialTicks);
        mainModel.func_78087_a(limbSwing, limbAmount, age, netHeadYaw, headPitch, scale, e);
        if (!e.func_82150_aj() && bindEntityTexture(e))
            mainModel.func_78088_a(e, limbSwing, limbAmount, age, netHeadYaw, headPitch, scale);
        for (LayerRenderer<T> layer : layerRenderers)
            layer.func_177141_a(e, limbSwing, limbAmount, partialTicks, age, netHeadYaw, headPitch, scale);
        GlStateManager.func_179121_F();
    }

    protected void func_77041_b(T entity, float partialTickTime) {}

    /** Turns the body; a dead entity (health 0) also tips over by getDeathMaxRotation. */
    protected void func_77043_a(T entity, float ageInTicks, float rotationYaw, float partialTicks) {
        GlStateManager.func_179114_b(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
        // The tilt is applied in full once health is 0 or less, unlike Minecraft, which eases it
        // in over deathTime.
        if (entity.func_110143_aJ() <= 0.0F) GlStateManager.func_179114_b(func_77037_a(entity), 0.0F, 0.0F, 1.0F);
    }

    protected float func_77037_a(T entity) { return 90.0F; }
}
