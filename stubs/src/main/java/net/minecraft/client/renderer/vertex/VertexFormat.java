// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer.vertex;

/** A vertex layout (only identity matters). */
public class VertexFormat {
}
