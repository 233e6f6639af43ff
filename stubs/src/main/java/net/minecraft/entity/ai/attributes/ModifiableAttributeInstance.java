// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai.attributes;

/** An attribute value starting at the attribute's default. */
public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private double base;

    public ModifiableAttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
        this.base = attribute.getDefaultValue();
    }

    @Override public void func_111128_a(double value) { base = value; }
    @Override public double func_111126_e() { return attribute.clampValue(base); }
}
