// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block.properties;

import java.util.Collection;
import com.google.common.collect.ImmutableList;

/** Host base of the property kinds: keeps the name, value class and allowed values. */
public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final String name;
    private final Class<T> valueClass;
    private final ImmutableList<T> allowed;

    protected PropertyHelper(String name, Class<T> valueClass, Collection<T> allowed) {
        if (allowed.isEmpty()) throw new IllegalArgumentException("Property " + name + " has no values");
        this.name = name;
        this.valueClass = valueClass;
        this.allowed = ImmutableList.copyOf(allowed);
    }

    @Override public String getName() { return name; }
    @Override public Collection<T> getAllowedValues() { return allowed; }
    @Override public Class<T> getValueClass() { return valueClass; }
    @Override public String getName(T value) { return value.toString(); }
    @Override public String toString() { return getClass().getSimpleName() + "{name=" + name + ", values=" + allowed + "}"; }
}
