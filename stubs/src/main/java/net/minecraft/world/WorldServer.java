// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world;

import net.minecraft.util.EnumParticleTypes;

/** The server's world of a dimension. */
public class WorldServer extends World {
    /** Host: the server world of a dimension (see World(int, long, boolean)). */
    public WorldServer(int dimension, long seed) {
        super(dimension, seed, false);
    }

    /** Particles are not drawn. */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count,
                              double dx, double dy, double dz, double speed, int... args) {
    }
}
