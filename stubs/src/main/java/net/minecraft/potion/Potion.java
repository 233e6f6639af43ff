// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.potion;

import net.minecraftforge.registries.IForgeRegistryEntry;

/** A status effect kind: its translation name. */
public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private String name = "";

    public Potion(boolean isBadEffect, int liquidColor) { }

    public Potion setPotionName(String name) { this.name = name; return this; }
    /** Host: translation key, e.g. "effect.nightVision". */
    public String getName() { return name; }
    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
