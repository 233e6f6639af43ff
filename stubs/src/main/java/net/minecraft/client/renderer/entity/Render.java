// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Draws an entity: only its texture binding and the subclasses' model passes run. */
public abstract class Render<T extends Entity> {
    /** Host: the manager this renderer was made with. */
    protected final RenderManager renderManager;

    protected Render(RenderManager renderManager) { this.renderManager = renderManager; }

    protected abstract ResourceLocation func_110775_a(T entity);

    /** doRender: here the texture is bound; subclasses run their models. */
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        bindEntityTexture(entity);
    }

    public void func_110776_a(ResourceLocation texture) { renderManager.textureManager.func_110577_a(texture); }

    /** Host: binds the entity's texture; false when it has none. */
    protected boolean bindEntityTexture(T entity) {
        ResourceLocation r = func_110775_a(entity);
        if (r == null) return false;
        func_110776_a(r);
        return true;
    }
}
