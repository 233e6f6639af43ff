// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity;

/** The kinds of natural spawns. */
public enum EnumCreatureType {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE;
}
