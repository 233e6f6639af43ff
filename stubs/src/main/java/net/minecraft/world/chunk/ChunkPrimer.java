// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

/** The 16x256x16 block states of a chunk being generated (null = air). */
public class ChunkPrimer {
    /** Host: the states, index (y << 8) | (z << 4) | x; null is air. */
    final IBlockState[] states = new IBlockState[65536];

    public IBlockState func_177856_a(int x, int y, int z) {
        IBlockState s = states[(y << 8) | (z << 4) | x];
        return s == null ? Blocks.field_150350_a.func_176223_P() : s;
    }

    public void func_177855_a(int x, int y, int z, IBlockState state) {
        states[(y << 8) | (z << 4) | x] = state;
    }
}
