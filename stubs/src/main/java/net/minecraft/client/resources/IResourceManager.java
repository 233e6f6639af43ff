// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.resources;

import java.io.IOException;
import net.minecraft.util.ResourceLocation;

/** Finds resources; a missing one is a FileNotFoundException. */
public interface IResourceManager {
    IResource func_110536_a(ResourceLocation location) throws IOException;
}
