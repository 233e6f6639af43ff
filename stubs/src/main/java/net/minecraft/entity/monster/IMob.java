// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.monster;

/** Marks hostile mobs. */
public interface IMob {}
