// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.potion;

import net.minecraftforge.registries.IForgeRegistryEntry;

/** A status effect kind: its translation name, whether it is harmful, and its liquid colour. */
public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private final boolean isBadEffect;
    private final int liquidColor;
    private String name = "";

    public Potion(boolean isBadEffect, int liquidColor) {
        this.isBadEffect = isBadEffect;
        this.liquidColor = liquidColor;
    }

    public Potion setPotionName(String name) { this.name = name; return this; }
    /** Host: translation key, e.g. "effect.nightVision". */
    public String getName() { return name; }
    public boolean isBadEffect() { return isBadEffect; }
    public int getLiquidColor() { return liquidColor; }
    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
