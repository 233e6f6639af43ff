// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.fml.common.registry;

import java.lang.reflect.InvocationTargetException;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** An entity type: its class, name, spawn egg colours and a factory. */
public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry> {
    private final Class<? extends Entity> cls;
    private final String name;
    int[] egg;

    public EntityEntry(Class<? extends Entity> cls, String name) {
        this.cls = cls;
        this.name = name;
    }

    public Class<? extends Entity> getEntityClass() { return cls; }

    public String getName() { return name; }

    /** Host: spawn egg colours {primary, secondary}, or null without an egg. */
    public int[] getEgg() { return egg; }

    /** Makes a new entity through the class's (World) constructor. */
    public Entity newInstance(World world) {
        try {
            return cls.getConstructor(World.class).newInstance(world);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new RuntimeException(t);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't make " + cls.getName(), e);
        }
    }
}
