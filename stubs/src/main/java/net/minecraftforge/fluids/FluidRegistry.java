// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.fluids;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/** Fluids by name; water and lava are there from the start. */
public class FluidRegistry {
    private static final Map<String, Fluid> FLUIDS = new LinkedHashMap<>();
    public static final Fluid WATER = new Fluid("water", new ResourceLocation("blocks/water_still"), new ResourceLocation("blocks/water_flow"));
    public static final Fluid LAVA = new Fluid("lava", new ResourceLocation("blocks/lava_still"), new ResourceLocation("blocks/lava_flow")).setLuminosity(15);

    static {
        registerFluid(WATER);
        registerFluid(LAVA);
    }

    /** Registers the fluid under its name; false (and the first one kept) if the name is taken. */
    public static boolean registerFluid(Fluid fluid) {
        if (FLUIDS.containsKey(fluid.getName())) return false;
        FLUIDS.put(fluid.getName(), fluid);
        return true;
    }

    public static Fluid getFluid(String name) { return FLUIDS.get(name); }

    public static boolean isFluidRegistered(String name) { return FLUIDS.containsKey(name); }
}
