// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.network.datasync;

/** The kind of value a data parameter holds (nothing is sent anywhere). */
public interface DataSerializer<T> {
}
