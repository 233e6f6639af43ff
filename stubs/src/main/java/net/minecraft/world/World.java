// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * A dimension's world: chunks made by the provider's chunk generator (and populated once the
 * chunks at +x, +z and +x+z exist), tile entities, entities, time, difficulty and light.
 */
public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final Random field_73012_v;
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<Entity> field_72996_f = new ArrayList<>();

    private final long seed;
    private long worldTime;
    private long totalTime;
    private EnumDifficulty difficulty = EnumDifficulty.NORMAL;
    private final IChunkGenerator generator;
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private final Set<Long> generating = new HashSet<>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<>();
    private Chunk lastChunk;

    /**
     * Host: the world of a dimension: its provider is made from the registered DimensionType,
     * given the dimension id and this world (which runs its init), then asked for the chunk generator.
     */
    public World(int dimension, long seed, boolean remote) {
        this.seed = seed;
        this.field_72995_K = remote;
        this.field_73012_v = new Random(seed);
        DimensionType type = DimensionManager.getProviderType(dimension);
        if (type == null) throw new IllegalArgumentException("No dimension type registered for " + dimension);
        this.field_73011_w = type.createDimension();
        field_73011_w.setDimension(dimension);
        field_73011_w.setWorld(this);
        this.generator = field_73011_w.func_186060_c();
    }

    private static long key(int cx, int cz) { return ((long) cx << 32) ^ (cz & 0xffffffffL); }

    // ---- chunks ----

    /** Host: the chunk, generated (and populations it completes run) if it does not exist yet;
     *  null only while that very chunk is being generated. */
    @Nullable
    public Chunk getChunk(int cx, int cz) {
        Chunk c = lastChunk;
        if (c != null && c.x == cx && c.z == cz) return c;
        long k = key(cx, cz);
        c = chunks.get(k);
        if (c != null) return lastChunk = c;
        if (!generating.add(k)) return null;
        try {
            c = generator.func_185932_a(cx, cz);
        } finally {
            generating.remove(k);
        }
        chunks.put(k, c);
        for (int dx = -1; dx <= 0; dx++)
            for (int dz = -1; dz <= 0; dz++) tryPopulate(cx + dx, cz + dz);
        return c;
    }

    private void tryPopulate(int cx, int cz) {
        Chunk c = chunks.get(key(cx, cz));
        if (c == null || c.populated || !chunks.containsKey(key(cx + 1, cz))
                || !chunks.containsKey(key(cx, cz + 1)) || !chunks.containsKey(key(cx + 1, cz + 1))) return;
        c.populated = true;
        generator.func_185931_b(cx, cz);
    }

    /** Host: whether the chunk exists (without making it). */
    public boolean isChunkLoaded(int cx, int cz) { return chunks.containsKey(key(cx, cz)); }

    /** Host: makes the chunks within 4 chunks of the entity. */
    public void loadChunksAround(Entity e) {
        int cx = (int) Math.floor(e.field_70165_t) >> 4, cz = (int) Math.floor(e.field_70161_v) >> 4;
        for (int dx = -4; dx <= 4; dx++)
            for (int dz = -4; dz <= 4; dz++) getChunk(cx + dx, cz + dz);
    }

    public Chunk func_175726_f(BlockPos pos) { return getChunk(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4); }

    public boolean func_175667_e(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && isChunkLoaded(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    // ---- blocks ----

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        int y = pos.func_177956_o();
        Chunk c = y < 0 || y >= 256 ? null : func_175726_f(pos);
        return c == null ? Blocks.field_150350_a.func_176223_P() : c.getBlockState(pos.func_177958_n() & 15, y, pos.func_177952_p() & 15);
    }

    @Override
    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a; }

    /** Sets a state; flag 1 tells the six (loaded) neighbours. Keeps tile entities in step. */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        int y = pos.func_177956_o();
        Chunk c = y < 0 || y >= 256 ? null : func_175726_f(pos);
        if (c == null) return false;
        IBlockState old = c.getBlockState(pos.func_177958_n() & 15, y, pos.func_177952_p() & 15);
        if (old == state) return false;
        c.setBlockState(pos.func_177958_n() & 15, y, pos.func_177952_p() & 15, state);
        Block block = state.func_177230_c();
        if (old.func_177230_c() != block) tileEntities.remove(pos.func_177986_g());
        func_175625_s(pos);
        if ((flags & 1) != 0) {
            for (EnumFacing f : EnumFacing.values()) {
                BlockPos n = pos.func_177972_a(f);
                if (!func_175667_e(n)) continue;
                IBlockState ns = func_180495_p(n);
                ns.func_177230_c().func_189540_a(ns, this, n, block, pos);
            }
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) { return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3); }

    /** The tile entity at a place; made (kept, given world and place) if the block there has one. */
    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        long k = pos.func_177986_g();
        TileEntity te = tileEntities.get(k);
        if (te == null && func_175667_e(pos)) {
            IBlockState s = func_180495_p(pos);
            if (s.func_177230_c().hasTileEntity(s)) {
                te = s.func_177230_c().createTileEntity(this, s);
                if (te != null) tileEntities.put(k, te);
            }
        }
        return te;
    }

    /** One above the highest light-dimming block of the column. */
    public int func_189649_b(int x, int z) {
        Chunk c = getChunk(x >> 4, z >> 4);
        return c == null ? 0 : c.getHeightValue(x & 15, z & 15);
    }

    public BlockPos func_175645_m(BlockPos pos) {
        return new BlockPos(pos.func_177958_n(), func_189649_b(pos.func_177958_n(), pos.func_177952_p()), pos.func_177952_p());
    }

    /** The place above the highest block that blocks movement (leaves skipped; liquids do not block movement). */
    public BlockPos func_175672_r(BlockPos pos) {
        int x = pos.func_177958_n(), z = pos.func_177952_p();
        for (int y = 255; y >= 0; y--) {
            IBlockState s = func_180495_p(new BlockPos(x, y, z));
            net.minecraft.block.material.Material m = s.func_185904_a();
            if (m.func_76230_c() && m != net.minecraft.block.material.Material.field_151584_j)
                return new BlockPos(x, y + 1, z);
        }
        return new BlockPos(x, 0, z);
    }

    public int func_72940_L() { return 256; }

    // ---- light ----

    /** Host: 15 where the sky is seen, less the opacity of the blocks above (0 without sky light). */
    public int getSkyLight(BlockPos pos) {
        int y = pos.func_177956_o();
        if (!field_73011_w.hasSkyLight()) return 0;
        if (y >= 256) return 15;
        if (y < 0) return 0;
        Chunk c = func_175726_f(pos);
        return c == null ? 15 : c.getSkyLight(pos.func_177958_n() & 15, y, pos.func_177952_p() & 15);
    }

    /** Host: the brightest light-giving block around (its light minus the distance), from loaded chunks. */
    public int getBlockLight(BlockPos pos) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p(), best = 0;
        for (int cx = (x - 14) >> 4; cx <= (x + 14) >> 4; cx++)
            for (int cz = (z - 14) >> 4; cz <= (z + 14) >> 4; cz++) {
                Chunk c = chunks.get(key(cx, cz));
                if (c != null) best = Math.max(best, c.getBlockLightAt(x, y, z));
            }
        return best;
    }

    public int func_175699_k(BlockPos pos) {
        if (pos.func_177956_o() < 0) return 0;
        return Math.max(getSkyLight(pos), getBlockLight(pos));
    }

    public float func_175724_o(BlockPos pos) {
        float f = 1.0F - func_175699_k(pos) / 15.0F;
        return (1.0F - f) / (f * 3.0F + 1.0F);
    }

    // ---- time, difficulty, seed ----

    public long func_72905_C() { return seed; }

    public long func_72820_D() { return worldTime; }

    public long func_82737_E() { return totalTime; }

    /** Host: sets the time of day. */
    public void setWorldTime(long t) { worldTime = t; }

    public EnumDifficulty func_175659_aa() { return difficulty; }

    /** Host: sets the difficulty. */
    public void setDifficulty(EnumDifficulty d) { difficulty = d; }

    public DifficultyInstance func_175649_E(BlockPos pos) { return new DifficultyInstance(difficulty, worldTime, 0L, 0.0F); }

    // ---- entities ----

    /** Posts EntityJoinWorldEvent; unless canceled adds the entity (players also load their chunks). */
    public boolean func_72838_d(Entity e) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(e, this))) return false;
        if (field_72996_f.contains(e)) return false;
        field_72996_f.add(e);
        if (e instanceof EntityPlayer) {
            field_73010_i.add((EntityPlayer) e);
            loadChunksAround(e);
        }
        return true;
    }

    /** Host: takes the entity out of this world's lists (without killing it). */
    public void removeEntity(Entity e) {
        field_72996_f.remove(e);
        field_73010_i.remove(e);
    }

    /** Host: one tick: times +1, players' chunks loaded, every entity updated, dead ones removed. */
    public void tick() {
        worldTime++;
        totalTime++;
        for (EntityPlayer p : new ArrayList<>(field_73010_i)) loadChunksAround(p);
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (!e.field_70128_L && e.field_70170_p == this) e.func_70071_h_();
        }
        field_72996_f.removeIf(e -> e.field_70128_L);
        field_73010_i.removeIf(e -> e.field_70128_L);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> cls, AxisAlignedBB box) {
        List<T> out = new ArrayList<>();
        for (Entity e : field_72996_f) {
            if (cls.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box)) out.add((T) e);
        }
        return out;
    }

    /** The nearest living player within dist of the entity (any distance if dist < 0), or null. */
    @Nullable
    public EntityPlayer func_72890_a(Entity from, double dist) {
        EntityPlayer best = null;
        double bestD = dist < 0 ? Double.MAX_VALUE : dist * dist;
        for (EntityPlayer p : field_73010_i) {
            if (p == from || p.field_70128_L) continue;
            double dx = p.field_70165_t - from.field_70165_t, dy = p.field_70163_u - from.field_70163_u, dz = p.field_70161_v - from.field_70161_v;
            double d = dx * dx + dy * dy + dz * dz;
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    /** Collision boxes of the blocks that meet the box. */
    public List<AxisAlignedBB> func_184144_a(@Nullable Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> out = new ArrayList<>();
        int x0 = (int) Math.floor(box.minX), x1 = (int) Math.floor(box.maxX);
        int y0 = Math.max(0, (int) Math.floor(box.minY) - 1), y1 = Math.min(255, (int) Math.floor(box.maxY));
        int z0 = (int) Math.floor(box.minZ), z1 = (int) Math.floor(box.maxZ);
        for (int x = x0; x <= x1; x++)
            for (int z = z0; z <= z1; z++)
                for (int y = y0; y <= y1; y++) {
                    BlockPos p = new BlockPos(x, y, z);
                    IBlockState s = func_180495_p(p);
                    AxisAlignedBB bb = s.func_177230_c().func_180646_a(s, this, p);
                    if (bb == null || bb == Block.field_185506_k) continue;
                    bb = bb.func_186670_a(p);
                    if (bb.func_72326_a(box)) out.add(bb);
                }
        return out;
    }

    /**
     * First block hit on the segment (sampled every 1/16 block): blocks whose collision box (any
     * box if ignoreNoBox is false) holds the sample; liquids only if stopOnLiquid. Null if none.
     */
    @Nullable
    public RayTraceResult func_147447_a(Vec3d from, Vec3d to, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLast) {
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 16) + 1;
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            double x = from.field_72450_a + dx * t, y = from.field_72448_b + dy * t, z = from.field_72449_c + dz * t;
            BlockPos p = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
            IBlockState s = func_180495_p(p);
            boolean hit;
            if (s.func_185904_a().func_76224_d()) {
                hit = stopOnLiquid;
            } else if (s.func_185904_a() == net.minecraft.block.material.Material.AIR) {
                hit = false; // air is never hit (vanilla canCollideCheck)
            } else {
                AxisAlignedBB bb = ignoreNoBox ? s.func_177230_c().func_180646_a(s, this, p) : s.func_177230_c().func_185496_a(s, this, p);
                hit = bb != null && bb != Block.field_185506_k && bb.func_186670_a(p)
                        .func_72326_a(new AxisAlignedBB(x - 1e-3, y - 1e-3, z - 1e-3, x + 1e-3, y + 1e-3, z + 1e-3));
            }
            if (hit) {
                EnumFacing side = dy > 0 ? EnumFacing.DOWN : EnumFacing.UP;
                if (last != null && !last.equals(p)) {
                    if (p.func_177958_n() != last.func_177958_n()) side = dx > 0 ? EnumFacing.WEST : EnumFacing.EAST;
                    else if (p.func_177952_p() != last.func_177952_p()) side = dz > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH;
                }
                return new RayTraceResult(new Vec3d(x, y, z), side, p);
            }
            last = p;
        }
        return null;
    }

    // ---- no-ops (nothing drawn or heard) ----

    /** Host: how many particles were asked for (nothing is drawn). */
    public int particleCount;

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... args) {
        particleCount++;
    }

    public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
    }

    public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }
}
