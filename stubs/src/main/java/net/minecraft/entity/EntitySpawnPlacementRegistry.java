// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

/** Where each entity class spawns (ground, air, water); null when not given. */
public class EntitySpawnPlacementRegistry {
    private static final Map<Class<?>, EntityLiving.SpawnPlacementType> PLACEMENTS = new HashMap<>();

    public static void setPlacementType(Class<? extends Entity> cls, EntityLiving.SpawnPlacementType type) { PLACEMENTS.put(cls, type); }
}
