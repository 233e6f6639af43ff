// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block.state;

/** Shape of a block face, as seen by neighbours. */
public enum BlockFaceShape { SOLID, BOWL, CENTER_SMALL, MIDDLE_POLE_THIN, CENTER, MIDDLE_POLE, CENTER_BIG, MIDDLE_POLE_THICK, UNDEFINED }
