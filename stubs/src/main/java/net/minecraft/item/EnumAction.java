// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

/** What using an item looks like. */
public enum EnumAction { NONE, EAT, DRINK, BLOCK, BOW }
