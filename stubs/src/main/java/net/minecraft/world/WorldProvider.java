// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world;

import java.util.Collections;
import java.util.List;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;

/** What a dimension is like: its chunk generator, biomes, sky light, sun angle and colours. */
public abstract class WorldProvider {
    protected World field_76579_a;
    protected BiomeProvider field_76578_c;
    protected boolean field_191067_f;
    private int dimension;

    /** Host: gives the provider its world and runs its init. */
    public final void setWorld(World world) {
        this.field_76579_a = world;
        func_76572_b();
    }

    /** Sets up the biome provider (plains everywhere) and sky light. */
    protected void func_76572_b() {
        this.field_191067_f = true;
        this.field_76578_c = new BiomeProviderSingle(Biomes.PLAINS);
    }

    public abstract DimensionType func_186058_p();

    /** The stand-in's flat overworld generator: bedrock at 0, stone to 59, dirt 60-62, grass at 63. */
    public IChunkGenerator func_186060_c() { return new FlatGenerator(field_76579_a); }

    /** Sun angle: 0 at noon (time 6000), 0.5 at midnight, one turn per 24000 ticks. */
    public float func_76563_a(long worldTime, float partialTicks) {
        float f = ((worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
        return f < 0 ? f + 1.0F : f;
    }

    /** Day brightness from the sun angle, 0-1. */
    private float daylight(float angle) {
        return Math.max(0.0F, Math.min(1.0F, (float) Math.cos(angle * Math.PI * 2.0) * 2.0F + 0.5F));
    }

    public Vec3d func_76562_b(float celestialAngle, float partialTicks) {
        float b = daylight(celestialAngle) * 0.94F + 0.06F;
        return new Vec3d(0.75 * b, 0.85 * b, 1.0 * b);
    }

    public Vec3d getSkyColor(Entity cameraEntity, float partialTicks) {
        float b = daylight(func_76563_a(field_76579_a.func_72820_D(), partialTicks));
        return new Vec3d(0.47 * b, 0.65 * b, 1.0 * b);
    }

    public int getDimension() { return dimension; }

    public void setDimension(int dimension) { this.dimension = dimension; }

    /** Host: the biome provider set by init. */
    public BiomeProvider getBiomeProvider() { return field_76578_c; }

    /** Host: whether the dimension has sky light. */
    public boolean hasSkyLight() { return field_191067_f; }

    private static final class FlatGenerator implements IChunkGenerator {
        private final World world;

        FlatGenerator(World world) { this.world = world; }

        @Override
        public Chunk func_185932_a(int x, int z) {
            ChunkPrimer p = new ChunkPrimer();
            IBlockState bedrock = Blocks.field_150357_h.func_176223_P(), stone = Blocks.STONE.func_176223_P();
            IBlockState dirt = Blocks.DIRT.func_176223_P(), grass = Blocks.GRASS.func_176223_P();
            for (int lx = 0; lx < 16; lx++)
                for (int lz = 0; lz < 16; lz++)
                    for (int y = 0; y <= 63; y++)
                        p.func_177855_a(lx, y, lz, y == 0 ? bedrock : y < 60 ? stone : y < 63 ? dirt : grass);
            return new Chunk(world, p, x, z);
        }

        @Override
        public void func_185931_b(int x, int z) { }

        @Override
        public boolean func_185933_a(Chunk chunk, int x, int z) { return false; }

        @Override
        public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType type, BlockPos pos) { return Collections.emptyList(); }

        @Override
        public BlockPos func_180513_a(World w, String name, BlockPos pos, boolean findUnexplored) { return null; }

        @Override
        public void func_180514_a(Chunk chunk, int x, int z) { }

        @Override
        public boolean func_193414_a(World w, String name, BlockPos pos) { return false; }
    }
}
