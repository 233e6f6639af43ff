// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.network.datasync;

/** A key into an entity's data manager; ids are unique along a class hierarchy. */
public class DataParameter<T> {
    private final int id;

    public DataParameter(int id, DataSerializer<T> serializer) { this.id = id; }

    /** Host: the id. */
    public int getId() { return id; }

    @Override public boolean equals(Object o) { return o instanceof DataParameter && ((DataParameter<?>) o).id == id; }
    @Override public int hashCode() { return id; }
}
