// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

/** A boss bar: only its fill is kept. */
public abstract class BossInfo {
    public enum Color { PURPLE }
    public enum Overlay { PROGRESS }

    protected float percent = 1.0F;

    public BossInfo(ITextComponent name, Color color, Overlay overlay) { }

    public void func_186735_a(float percent) { this.percent = percent; }

    /** Host: the fill set last (1 at start). */
    public float getPercent() { return percent; }
}
