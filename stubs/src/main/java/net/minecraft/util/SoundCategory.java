// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util;

public enum SoundCategory { AMBIENT, BLOCKS, HOSTILE, NEUTRAL, PLAYERS }
