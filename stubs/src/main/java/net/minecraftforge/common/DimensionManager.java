// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.common;

import java.util.Map;
import java.util.TreeMap;
import javax.annotation.Nullable;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldServer;

/** Registered dimensions and their worlds. Dimension 0 (the overworld) is always registered. */
public class DimensionManager {
    private static final Map<Integer, DimensionType> TYPES = new TreeMap<>();
    private static final Map<Integer, WorldServer> WORLDS = new TreeMap<>();
    /** Host: the seed new worlds get when there is no overworld to take it from. */
    public static long seed = 8675309L;

    static {
        reset();
    }

    public static void registerDimension(int id, DimensionType type) {
        if (TYPES.containsKey(id)) throw new IllegalArgumentException("Dimension " + id + " is already registered");
        TYPES.put(id, type);
    }

    @Nullable
    public static DimensionType getProviderType(int id) { return TYPES.get(id); }

    @Nullable
    public static WorldServer getWorld(int id) { return WORLDS.get(id); }

    /** Makes the world of a registered dimension (with the overworld's seed) unless it exists. */
    public static void initDimension(int id) {
        if (WORLDS.containsKey(id)) return;
        if (!TYPES.containsKey(id)) throw new IllegalArgumentException("Dimension " + id + " is not registered");
        WorldServer overworld = WORLDS.get(0);
        WORLDS.put(id, new WorldServer(id, overworld != null ? overworld.func_72905_C() : seed));
    }

    /** Host: the worlds made so far, by dimension id. */
    public static WorldServer[] getWorlds() { return WORLDS.values().toArray(new WorldServer[0]); }

    /** Host: forgets every world and every registration but dimension 0. */
    public static void reset() {
        WORLDS.clear();
        TYPES.clear();
        TYPES.put(0, DimensionType.OVERWORLD);
    }
}
