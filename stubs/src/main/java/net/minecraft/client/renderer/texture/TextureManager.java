// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** Binds nothing; remembers the last texture bound (host lastBound) and how many binds there were. */
public class TextureManager {
    public ResourceLocation lastBound;
    public int bindCount;

    public void func_110577_a(ResourceLocation texture) { lastBound = texture; bindCount++; }
}
