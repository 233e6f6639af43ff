// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.Entity;

/** Keeps the render factory of each entity class (host readers). */
public class RenderingRegistry {
    private static final Map<Class<? extends Entity>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<Class<? extends Entity>, IRenderFactory<?>>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> factory) {
        FACTORIES.put(entityClass, factory);
    }

    /** Host: the factory registered for exactly this class, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> IRenderFactory<? super T> getFactory(Class<T> entityClass) {
        return (IRenderFactory<? super T>) FACTORIES.get(entityClass);
    }

    /** Host: every registered factory, in registration order. */
    public static Map<Class<? extends Entity>, IRenderFactory<?>> getFactories() { return FACTORIES; }
}
