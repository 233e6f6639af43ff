// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A kind of dimension: name, suffix, id and the provider class its worlds are made with. */
public class DimensionType {
    private static final List<DimensionType> ALL = new ArrayList<>();
    public static final DimensionType OVERWORLD = register("overworld", "", 0, WorldProviderSurface.class, true);

    private final String name;
    private final String suffix;
    private final int id;
    private final Class<? extends WorldProvider> providerClass;
    private final boolean keepLoaded;

    private DimensionType(String name, String suffix, int id, Class<? extends WorldProvider> providerClass, boolean keepLoaded) {
        this.name = name;
        this.suffix = suffix;
        this.id = id;
        this.providerClass = providerClass;
        this.keepLoaded = keepLoaded;
    }

    /** Forge: a new dimension type. */
    public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        DimensionType t = new DimensionType(name, suffix, id, provider, keepLoaded);
        ALL.add(t);
        return t;
    }

    /** Host: every type made so far. */
    public static List<DimensionType> getAll() { return Collections.unmodifiableList(ALL); }

    /** Host: a new provider of this type. */
    public WorldProvider createDimension() {
        try {
            return providerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make the provider of " + name, e);
        }
    }

    /** Host accessors. */
    public int getId() { return id; }

    public String getName() { return name; }

    public String getSuffix() { return suffix; }

    public Class<? extends WorldProvider> getProviderClass() { return providerClass; }

    public boolean shouldLoadSpawn() { return keepLoaded; }

    @Override
    public String toString() { return name + "(" + id + ")"; }
}
