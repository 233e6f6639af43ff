// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai.attributes;

/** A kind of attribute: name, default value, allowed range. */
public interface IAttribute {
    String getName();
    double getDefaultValue();
    double clampValue(double value);
}
