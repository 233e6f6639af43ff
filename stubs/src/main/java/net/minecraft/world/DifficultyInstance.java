// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world;

/** The difficulty at a place and time; keeps what it is made from. */
public class DifficultyInstance {
    private final EnumDifficulty difficulty;
    private final long worldTime;

    public DifficultyInstance(EnumDifficulty difficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.difficulty = difficulty;
        this.worldTime = worldTime;
    }

    /** Host: the world difficulty it was made with. */
    public EnumDifficulty getDifficulty() { return difficulty; }

    /** Host: the world time it was made at. */
    public long getWorldTime() { return worldTime; }
}
