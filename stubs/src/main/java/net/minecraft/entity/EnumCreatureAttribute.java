// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity;

/** What a living entity is (undead ones take the mod's extra damage). */
public enum EnumCreatureAttribute { UNDEFINED, UNDEAD, ARTHROPOD, ILLAGER }
