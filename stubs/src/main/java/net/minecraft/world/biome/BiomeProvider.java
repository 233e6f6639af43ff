// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;

/** Says which biome is where. */
public abstract class BiomeProvider {
    /** Host: the biome at a place. */
    public abstract Biome getBiome(BlockPos pos);
}
