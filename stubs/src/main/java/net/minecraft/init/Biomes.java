// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla biomes the stand-in has, registered under minecraft: ids. */
public class Biomes {
    /** Host: the biome of the stand-in's flat overworld. */
    public static final Biome PLAINS = make(1, "plains", "Plains");
    public static final Biome field_185440_P = make(127, "the_void", "The Void");

    private static Biome make(int id, String key, String name) {
        Biome b = new Biome(id, name);
        b.setRegistryName(new ResourceLocation("minecraft", key));
        ForgeRegistries.BIOMES.register(b);
        return b;
    }
}
