// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.stats;

/** A statistic, named by its id. */
public class StatBase {
    /** Host: the statistic's id. */
    public final String statId;

    public StatBase(String statId) { this.statId = statId; }

    @Override public String toString() { return statId; }
}
