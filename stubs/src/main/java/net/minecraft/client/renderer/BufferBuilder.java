// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Vertices are counted, not kept (host vertexCount, reset by begin). */
public class BufferBuilder {
    public int vertexCount;

    public void func_181668_a(int mode, VertexFormat format) { vertexCount = 0; }

    public BufferBuilder func_181662_b(double x, double y, double z) { return this; }

    public BufferBuilder func_181666_a(float r, float g, float b, float a) { return this; }

    public void func_181675_d() { vertexCount++; }
}
