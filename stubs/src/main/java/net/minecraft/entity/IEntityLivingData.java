// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity;

/** Data shared by the mobs of one spawn group (onInitialSpawn). */
public interface IEntityLivingData {}
