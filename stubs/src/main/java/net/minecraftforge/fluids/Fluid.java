// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.fluids;

import java.util.Locale;
import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

/** A fluid kind: name, textures and light level as the mod sets them (nothing reads its other physical values). */
public class Fluid {
    private final String fluidName;
    private final ResourceLocation still, flowing;
    private int luminosity = 0;
    private Block block;

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
        this.fluidName = fluidName.toLowerCase(Locale.ENGLISH);
        this.still = still;
        this.flowing = flowing;
    }

    public Fluid setLuminosity(int luminosity) { this.luminosity = luminosity; return this; }
    public Fluid setDensity(int density) { return this; }
    public Fluid setTemperature(int temperature) { return this; }
    public Fluid setViscosity(int viscosity) { return this; }

    /** Forge: the fluid's block (set by BlockFluidClassic's constructor if not set yet). */
    public Fluid setBlock(Block block) { if (this.block == null) this.block = block; return this; }

    public String getName() { return fluidName; }
    public ResourceLocation getStill() { return still; }
    public ResourceLocation getFlowing() { return flowing; }
    public int getLuminosity() { return luminosity; }

    @Override public String toString() { return "Fluid{" + fluidName + "}"; }
}
