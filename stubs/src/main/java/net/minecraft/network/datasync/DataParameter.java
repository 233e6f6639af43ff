// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.network.datasync;

/** A key into an entity's data manager; ids are unique along a class hierarchy. */
public class DataParameter<T> {
    private final int id;
    private final DataSerializer<T> serializer;

    public DataParameter(int id, DataSerializer<T> serializer) { this.id = id; this.serializer = serializer; }

    /** Host: the id. */
    public int getId() { return id; }
    /** Host: the value kind. */
    public DataSerializer<T> getSerializer() { return serializer; }

    @Override public boolean equals(Object o) { return o instanceof DataParameter && ((DataParameter<?>) o).id == id; }
    @Override public int hashCode() { return id; }
}
