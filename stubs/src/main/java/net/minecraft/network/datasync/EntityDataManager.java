// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.Entity;

/** The values of an entity's data parameters. */
public class EntityDataManager {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final Entity owner;
    private final Map<Integer, Object> values = new HashMap<>();

    public EntityDataManager(Entity owner) { this.owner = owner; }

    /** A new key for the class: one more than the last id given to the class or its nearest superclass. */
    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
        synchronized (LAST_ID) {
            int id = 0;
            for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
                Integer last = LAST_ID.get(c);
                if (last != null) { id = last + 1; break; }
            }
            LAST_ID.put(clazz, id);
            return new DataParameter<>(id, serializer);
        }
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.containsKey(key.getId()))
            throw new IllegalArgumentException("Duplicate id " + key.getId() + " for " + owner);
        values.put(key.getId(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key.getId())) throw new IllegalArgumentException("Unknown data parameter " + key.getId());
        return (T) values.get(key.getId());
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        if (!values.containsKey(key.getId())) throw new IllegalArgumentException("Unknown data parameter " + key.getId());
        values.put(key.getId(), value);
    }
}
