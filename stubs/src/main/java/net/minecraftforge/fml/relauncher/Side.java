// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER;
}
