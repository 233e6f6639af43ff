// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util;

/** The six directions with their unit offsets. */
public enum EnumFacing implements IStringSerializable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int dx, dy, dz;

    EnumFacing(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }

    public EnumFacing func_176734_d() { return values()[ordinal() ^ 1]; }
    public Axis func_176740_k() { return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z; }
    /** Host: unit offsets. */
    public int getXOffset() { return dx; }
    public int getYOffset() { return dy; }
    public int getZOffset() { return dz; }
    @Override public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
    @Override public String toString() { return getName(); }

    public enum Axis implements IStringSerializable {
        X, Y, Z;
        @Override public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
        @Override public String toString() { return getName(); }
    }
}
