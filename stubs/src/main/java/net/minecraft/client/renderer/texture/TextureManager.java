// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

/** Binds nothing; remembers how many binds there were and the binds in order (host bound, cleared by the host). */
public class TextureManager {
    public int bindCount;
    public final List<ResourceLocation> bound = new ArrayList<ResourceLocation>();

    public void func_110577_a(ResourceLocation texture) { bindCount++; bound.add(texture); }
}
