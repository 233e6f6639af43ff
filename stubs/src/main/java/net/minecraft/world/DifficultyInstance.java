// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world;

/** The difficulty at a place and time; nothing reads what it is made from, so nothing is kept. */
public class DifficultyInstance {
    public DifficultyInstance(EnumDifficulty difficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor) { }
}
