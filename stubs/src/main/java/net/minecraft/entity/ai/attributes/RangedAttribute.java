// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai.attributes;

/** An attribute whose values are kept within [min, max]. */
public class RangedAttribute implements IAttribute {
    private final String name;
    private final double defaultValue, minimum, maximum;

    public RangedAttribute(IAttribute parent, String name, double defaultValue, double minimum, double maximum) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override public String getName() { return name; }
    @Override public double getDefaultValue() { return defaultValue; }
    @Override public double clampValue(double v) { return Math.max(minimum, Math.min(maximum, v)); }
    @Override public String toString() { return name; }
}
