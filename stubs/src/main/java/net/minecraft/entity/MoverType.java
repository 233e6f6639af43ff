// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity;

/** Why an entity moves (Entity.move). */
public enum MoverType { SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER }
