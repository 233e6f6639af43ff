// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer;

/** The world renderer: only the fog colour switch is called; a no-op. */
public class EntityRenderer {
    public void func_191514_d(boolean black) {}
}
