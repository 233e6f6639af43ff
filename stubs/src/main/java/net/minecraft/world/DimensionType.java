// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world;

/** A kind of dimension: name, id and the provider class its worlds are made with. */
public class DimensionType {
    public static final DimensionType OVERWORLD = register("overworld", "", 0, WorldProviderSurface.class, true);

    private final String name;
    private final int id;
    private final Class<? extends WorldProvider> providerClass;

    private DimensionType(String name, int id, Class<? extends WorldProvider> providerClass) {
        this.name = name;
        this.id = id;
        this.providerClass = providerClass;
    }

    /** Forge: a new dimension type. */
    public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        return new DimensionType(name, id, provider);
    }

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

    @Override
    public String toString() { return name + "(" + id + ")"; }
}
