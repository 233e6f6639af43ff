// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/** Makes (once per class) and keeps the entity renderers from the RenderingRegistry factories. */
public class RenderManager {
    /** Host: where renderers bind textures. */
    public final TextureManager textureManager;
    private final Map<Class<?>, Render<?>> renderers = new HashMap<Class<?>, Render<?>>();

    /** Host constructor. */
    public RenderManager(TextureManager textureManager) { this.textureManager = textureManager; }

    /** Host: the renderer of the entity's class (or nearest registered superclass); null if none registered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Entity> Render<T> getEntityRenderObject(Entity entity) {
        for (Class<?> c = entity.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Render<?> r = renderers.get(c);
            if (r == null) {
                IRenderFactory f = RenderingRegistry.getFactory((Class) c);
                if (f == null) continue;
                renderers.put(c, r = f.createRenderFor(this));
            }
            return (Render<T>) r;
        }
        return null;
    }

    /** Host: doRender with the entity's renderer; false when it has none. */
    public boolean renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        Render<Entity> r = getEntityRenderObject(entity);
        if (r == null) return false;
        r.func_76986_a(entity, x, y, z, yaw, partialTicks);
        return true;
    }
}
