// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.init;

import net.minecraft.potion.PotionType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla potion types used, registered in ForgeRegistries.POTION_TYPES under minecraft: ids. */
public class PotionTypes {
    /** Host: no potion. */
    public static final PotionType EMPTY = reg("empty", new PotionType());
    /** Host: water bottle. */
    public static final PotionType WATER = reg("water", new PotionType());
    public static final PotionType field_185233_e = reg("awkward", new PotionType("awkward"));

    private static PotionType reg(String id, PotionType t) {
        t.setRegistryName(new ResourceLocation("minecraft", id));
        ForgeRegistries.POTION_TYPES.register(t);
        return t;
    }
}
