// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.fluids;

import java.util.Locale;
import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

/** A fluid kind: name, textures and physical values as the mod sets them. */
public class Fluid {
    private final String fluidName;
    private final ResourceLocation still, flowing;
    private int luminosity = 0, density = 1000, temperature = 300, viscosity = 1000;
    private Block block;

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
        this.fluidName = fluidName.toLowerCase(Locale.ENGLISH);
        this.still = still;
        this.flowing = flowing;
    }

    public Fluid setLuminosity(int luminosity) { this.luminosity = luminosity; return this; }
    public Fluid setDensity(int density) { this.density = density; return this; }
    public Fluid setTemperature(int temperature) { this.temperature = temperature; return this; }
    public Fluid setViscosity(int viscosity) { this.viscosity = viscosity; return this; }

    /** Forge: the fluid's block (set by BlockFluidClassic's constructor if not set yet). */
    public Fluid setBlock(Block block) { if (this.block == null) this.block = block; return this; }
    public Block getBlock() { return block; }

    public String getName() { return fluidName; }
    public ResourceLocation getStill() { return still; }
    public ResourceLocation getFlowing() { return flowing; }
    public int getLuminosity() { return luminosity; }
    public int getDensity() { return density; }
    public int getTemperature() { return temperature; }
    public int getViscosity() { return viscosity; }

    /** Forge: "fluid." + name, the language key. */
    public String getUnlocalizedName() { return "fluid." + fluidName; }

    @Override public String toString() { return "Fluid{" + fluidName + "}"; }
}
