// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.pathfinding;

/** Kinds of path nodes a mob can weigh (setPathPriority). */
public enum PathNodeType { BLOCKED, OPEN, WALKABLE, WATER, LAVA }
