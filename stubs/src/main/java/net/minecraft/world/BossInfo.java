// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

/** A boss bar: name, colour, overlay and fill. */
public abstract class BossInfo {
    public enum Color { PURPLE }
    public enum Overlay { PROGRESS }

    protected ITextComponent name;
    protected Color color;
    protected Overlay overlay;
    protected float percent = 1.0F;

    public BossInfo(ITextComponent name, Color color, Overlay overlay) {
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    public void func_186735_a(float percent) { this.percent = percent; }

    /** Host: the fill set last (1 at start). */
    public float getPercent() { return percent; }

    /** Host: the bar's name. */
    public ITextComponent getName() { return name; }

    /** Host: colour and overlay. */
    public Color getColor() { return color; }

    public Overlay getOverlay() { return overlay; }
}
