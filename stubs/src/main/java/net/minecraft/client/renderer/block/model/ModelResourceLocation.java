// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

/** A model location: domain:path plus a variant ("inventory", "normal", "k=v,..."). */
public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    /**
     * A null variant throws here and an empty one stays empty, unlike Minecraft, which makes both
     * "normal".
     */
    public ModelResourceLocation(String location, String variant) {
        super(location);
        this.variant = variant.toLowerCase(java.util.Locale.ROOT);
    }

    public ModelResourceLocation(ResourceLocation location, String variant) {
        this(location.toString(), variant);
    }

    public String getVariant() { return variant; }

    @Override public String toString() { return super.toString() + "#" + variant; }

    @Override public boolean equals(Object o) {
        return o instanceof ModelResourceLocation && super.equals(o) && variant.equals(((ModelResourceLocation) o).variant);
    }

    @Override public int hashCode() { return 31 * super.hashCode() + variant.hashCode(); }
}
