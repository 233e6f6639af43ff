// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world;

/** The overworld (dimension 0): the flat plain world of the stand-in. */
public class WorldProviderSurface extends WorldProvider {
    @Override
    public DimensionType func_186058_p() { return DimensionType.OVERWORLD; }
}
