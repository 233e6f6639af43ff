// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.resources;

import java.io.Closeable;
import java.io.InputStream;

/** A resource file. */
public interface IResource extends Closeable {
    InputStream func_110527_b();
}
