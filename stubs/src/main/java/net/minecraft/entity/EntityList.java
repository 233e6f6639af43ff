// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Entities by id, from the Forge entity registry. */
public class EntityList {
    /** createEntityByIDFromName: a new entity of the registered id, or null. */
    public static Entity func_188429_b(ResourceLocation id, World world) {
        EntityEntry e = ForgeRegistries.ENTITIES.getValue(id);
        return e == null ? null : e.newInstance(world);
    }

    /** Host: the registry id of the entity's class, or null. */
    public static ResourceLocation getKey(Entity e) { return getKey(e.getClass()); }

    public static ResourceLocation getKey(Class<? extends Entity> cls) {
        for (EntityEntry e : ForgeRegistries.ENTITIES.getValuesCollection())
            if (e.getEntityClass() == cls) return ForgeRegistries.ENTITIES.getKey(e);
        return null;
    }
}
