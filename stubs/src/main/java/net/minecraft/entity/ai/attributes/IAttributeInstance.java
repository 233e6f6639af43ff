// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai.attributes;

/** An entity's value of one attribute. */
public interface IAttributeInstance {
    /** setBaseValue */
    void func_111128_a(double value);
    /** Host: the value in use (the base value, clamped). */
    double func_111126_e();
}
