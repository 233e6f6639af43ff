// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util;

/** Particle kinds the mod spawns (nothing is drawn). */
public enum EnumParticleTypes { CRIT, END_ROD, PORTAL, SUSPENDED_DEPTH, WATER_BUBBLE }
