// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world.biome;

import net.minecraft.entity.EntityLiving;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A biome: an id (its name is not kept: nothing reads it). */
public class Biome extends IForgeRegistryEntry.Impl<Biome> {
    private final int id;

    /** Host: a biome with its numeric id and name. */
    public Biome(int id, String name) {
        this.id = id;
    }

    public static int func_185362_a(Biome biome) { return biome.id; }

    /** A creature that may spawn: class, weight and group size. */
    public static class SpawnListEntry {
        public final Class<? extends EntityLiving> entityClass;
        public final int itemWeight;
        public final int minGroupCount;
        public final int maxGroupCount;

        public SpawnListEntry(Class<? extends EntityLiving> entityClass, int weight, int min, int max) {
            this.entityClass = entityClass;
            this.itemWeight = weight;
            this.minGroupCount = min;
            this.maxGroupCount = max;
        }

        @Override
        public String toString() {
            return entityClass.getSimpleName() + "*(" + minGroupCount + "-" + maxGroupCount + "):" + itemWeight;
        }
    }
}
