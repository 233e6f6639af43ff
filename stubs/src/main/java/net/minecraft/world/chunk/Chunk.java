// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world.chunk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

/**
 * 16x256x16 block states of a world (null = air), with a height map (one above the highest
 * block that dims light), the light-giving blocks and the biome array.
 */
public class Chunk {
    private static final Map<IBlockState, int[]> LIGHT = new IdentityHashMap<>();

    /** Host: chunk coordinates. */
    public final int x;
    public final int z;
    /** Host: set once the world has populated this chunk. */
    public boolean populated;
    private final IBlockState[] states;
    private final int[] heightMap = new int[256];
    private final byte[] biomes = new byte[256];
    private final Set<Integer> emitters = new HashSet<>();

    public Chunk(World world, ChunkPrimer primer, int x, int z) {
        this.x = x;
        this.z = z;
        this.states = primer.states;
        Biome b = world.field_73011_w.getBiomeProvider().getBiome(new BlockPos(x * 16, 0, z * 16));
        Arrays.fill(biomes, (byte) Biome.func_185362_a(b));
        for (int i = 0; i < states.length; i++) {
            if (states[i] != null && light(states[i]) > 0) emitters.add(i);
        }
        func_76603_b();
    }

    /** Host: {light value, opacity} of a state, asked of its block once. */
    private static int[] props(IBlockState s) {
        int[] p = LIGHT.get(s);
        if (p == null) {
            p = new int[]{s.func_177230_c().getLightValue(s), s.func_177230_c().getLightOpacity(s)};
            LIGHT.put(s, p);
        }
        return p;
    }

    private static int light(IBlockState s) { return s == null ? 0 : props(s)[0]; }

    private static int opacity(IBlockState s) { return s == null ? 0 : props(s)[1]; }

    public byte[] func_76605_m() { return biomes; }

    /** Recomputes the height map. */
    public void func_76603_b() {
        for (int c = 0; c < 256; c++) {
            int y = 255;
            while (y >= 0 && opacity(states[(y << 8) | c]) == 0) y--;
            heightMap[c] = y + 1;
        }
    }

    /** Base y of the highest 16-high section holding a non-air block (0 if none). */
    public int func_76625_h() {
        for (int i = states.length - 1; i >= 0; i--) {
            if (states[i] != null && states[i].func_177230_c() != Blocks.field_150350_a) return (i >> 8) & ~15;
        }
        return 0;
    }

    /** Host: state at local x (0-15), y (0-255), z (0-15). */
    public IBlockState getBlockState(int lx, int y, int lz) {
        IBlockState s = states[(y << 8) | (lz << 4) | lx];
        return s == null ? Blocks.field_150350_a.func_176223_P() : s;
    }

    /** Host: sets a state at local coordinates; returns the old one. Keeps heights and lights. */
    public IBlockState setBlockState(int lx, int y, int lz, IBlockState state) {
        int idx = (y << 8) | (lz << 4) | lx, col = (lz << 4) | lx;
        IBlockState old = getBlockState(lx, y, lz);
        states[idx] = state.func_177230_c() == Blocks.field_150350_a ? null : state;
        if (light(states[idx]) > 0) emitters.add(idx); else emitters.remove(idx);
        if (opacity(states[idx]) > 0) {
            if (y + 1 > heightMap[col]) heightMap[col] = y + 1;
        } else if (y + 1 == heightMap[col]) {
            int h = y;
            while (h >= 0 && opacity(states[(h << 8) | col]) == 0) h--;
            heightMap[col] = h + 1;
        }
        return old;
    }

    /** Host: one above the highest light-dimming block of a column. */
    public int getHeightValue(int lx, int lz) { return heightMap[(lz << 4) | lx]; }

    /** Host: sky light at local coordinates: 15 minus the opacity of this block and those above. */
    public int getSkyLight(int lx, int y, int lz) {
        int col = (lz << 4) | lx, sum = 0;
        for (int h = y; h < heightMap[col] && sum < 15; h++) sum += opacity(states[(h << 8) | col]);
        return Math.max(0, 15 - sum);
    }

    /** Host: the brightest light at a world place from this chunk's light-giving blocks (minus distance). */
    public int getBlockLightAt(int wx, int wy, int wz) {
        int best = 0;
        for (int idx : emitters) {
            int d = Math.abs(x * 16 + (idx & 15) - wx) + Math.abs((idx >> 8) - wy) + Math.abs(z * 16 + ((idx >> 4) & 15) - wz);
            best = Math.max(best, light(states[idx]) - d);
        }
        return best;
    }
}
