// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.audio;

/** A sound to play. */
public interface ISound {
}
