// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.util.ITeleporter;

/** Any thing in a world: position, motion, box, fire, tags, NBT, the base tick and dimension change. */
public class Entity {
    private static int nextEntityID;
    private final int entityId = nextEntityID++;

    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70127_C;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public boolean field_70122_E, field_70123_F, field_70133_I, field_70128_L, field_70178_ae;
    public float field_70143_R;
    public int field_70173_aa, field_71088_bW, field_71093_bK;
    public Random field_70146_Z = new Random();
    protected EntityDataManager field_70180_af;

    /** Host: collided vertically in the last move; position at the start of the tick. */
    public boolean collidedVertically;
    public double prevPosX, prevPosZ;
    private AxisAlignedBB box;
    private int fire;
    private String customName = "";
    private final Set<String> tags = new LinkedHashSet<>();
    private NBTTagCompound customEntityData;
    private boolean noGravity, sneaking, sprinting;
    private final Set<EntityPlayerMP> trackingPlayers = new HashSet<>();

    public Entity(World world) {
        field_70170_p = world;
        if (world != null && world.field_73011_w != null) field_71093_bK = world.field_73011_w.getDimension();
        func_70107_b(0, 0, 0);
        field_70180_af = new EntityDataManager(this);
        func_70088_a();
    }

    /** entityInit: subclasses register their data parameters. */
    protected void func_70088_a() {}

    public int func_145782_y() { return entityId; }

    // ---- position, size, box

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        double w = field_70130_N / 2.0D;
        box = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    public void func_70105_a(float width, float height) {
        if (width != field_70130_N || height != field_70131_O) {
            field_70130_N = width;
            field_70131_O = height;
            func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        }
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        prevPosX = x; prevPosZ = z;
        field_70177_z = yaw;
        field_70125_A = field_70127_C = pitch;
        func_70107_b(x, y, z);
    }

    /** setPositionAndUpdate */
    public void func_70634_a(double x, double y, double z) { func_70012_b(x, y, z, field_70177_z, field_70125_A); }

    public AxisAlignedBB func_174813_aQ() { return box; }

    public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v); }
    public Vec3d func_174791_d() { return new Vec3d(field_70165_t, field_70163_u, field_70161_v); }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double func_70068_e(Entity e) { return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v); }

    public float func_70047_e() { return field_70131_O * 0.85F; }

    /** getLookVec, from rotationYaw and rotationPitch. */
    public Vec3d func_70040_Z() {
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    // ---- flags and simple state

    public void func_189654_d(boolean b) { noGravity = b; }
    public boolean hasNoGravity() { return noGravity; }
    public boolean func_70093_af() { return sneaking; }
    public void setSneaking(boolean b) { sneaking = b; }
    public boolean func_70051_ag() { return sprinting; }
    public void setSprinting(boolean b) { sprinting = b; }
    public boolean func_82150_aj() { return false; }
    public boolean func_184207_aI() { return false; }
    public boolean func_184218_aH() { return false; }
    public boolean func_184222_aU() { return true; }
    public boolean func_96092_aw() { return true; }
    protected boolean func_70041_e_() { return true; }
    public int func_82147_ab() { return 300; }
    public boolean func_70089_S() { return !field_70128_L; }
    public boolean func_180431_b(DamageSource src) { return false; }

    /**
     * In this stub, living entities get no fire-protection cut to the burn time, unlike Minecraft,
     * where that enchantment shortens it.
     */
    public void func_70015_d(int seconds) {
        int t = seconds * 20;
        if (fire < t) fire = t;
    }
    public boolean func_70027_ad() { return !field_70178_ae && fire > 0; }

    public boolean func_145818_k_() { return !customName.isEmpty(); }
    public String func_95999_t() { return customName; }
    /**
     * Without a custom name this gives the Java class name, unlike Minecraft, which gives a
     * translated name looked up from the entity's registered string.
     */
    public String func_70005_c_() { return func_145818_k_() ? customName : getClass().getSimpleName(); }
    public ITextComponent func_145748_c_() { return new TextComponentString(func_70005_c_()); }
    public void func_145747_a(ITextComponent message) {}

    public boolean func_184211_a(String tag) { return tags.size() < 1024 && (tags.add(tag) || true); }
    public Set<String> func_184216_O() { return tags; }

    /** Forge: persistent custom data. */
    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public float func_70013_c() {
        return field_70170_p == null ? 0F : field_70170_p.func_175724_o(new BlockPos(field_70165_t, field_70163_u + func_70047_e(), field_70161_v));
    }
    public int func_70070_b() {
        int l = field_70170_p == null ? 0 : field_70170_p.func_175699_k(new BlockPos(field_70165_t, field_70163_u + func_70047_e(), field_70161_v));
        return l << 20 | l << 4;
    }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {}
    protected void func_180429_a(BlockPos pos, Block block) {}

    public boolean func_70097_a(DamageSource src, float amount) { return false; }

    /** Host: right click by a player; living entities pass it to processInteract. */
    public boolean processInitialInteract(EntityPlayer player, EnumHand hand) { return false; }

    public void func_70106_y() {
        field_70128_L = true;
        untrackAll();
    }

    // ---- ticking

    public void func_70071_h_() { onEntityUpdate(); }

    /** Host: the base tick: ticks, portal cooldown, water, fire, touched blocks. */
    public void onEntityUpdate() {
        field_70173_aa++;
        prevPosX = field_70165_t; prevPosZ = field_70161_v;
        field_70127_C = field_70125_A;
        if (field_71088_bW > 0) field_71088_bW--;
        // Lava never sets the entity alight in this stub, and nothing happens below the world's
        // floor, while Minecraft's base tick burns entities in lava and kills those below y -64.
        if (func_70090_H()) { field_70143_R = 0; fire = 0; }
        if (fire > 0) {
            if (field_70178_ae) fire = Math.max(0, fire - 4);
            else {
                if (fire % 20 == 0 && field_70170_p != null && !field_70170_p.field_72995_K) func_70097_a(DamageSource.ON_FIRE, 1.0F);
                fire--;
            }
        }
        // Touched blocks are handled once per base tick here, whereas Minecraft handles them at
        // the end of every move call.
        doBlockCollisions();
    }

    /** Host: every block the box touches gets onEntityCollidedWithBlock. */
    protected void doBlockCollisions() {
        World w = field_70170_p;
        if (w == null || field_70128_L) return;
        AxisAlignedBB b = box;
        for (int x = MathHelper.func_76128_c(b.minX + 0.001); x <= MathHelper.func_76128_c(b.maxX - 0.001); x++)
            for (int y = MathHelper.func_76128_c(b.minY + 0.001); y <= MathHelper.func_76128_c(b.maxY - 0.001); y++)
                for (int z = MathHelper.func_76128_c(b.minZ + 0.001); z <= MathHelper.func_76128_c(b.maxZ - 0.001); z++) {
                    if (y < 0 || y > 255) continue;
                    BlockPos p = new BlockPos(x, y, z);
                    IBlockState s = w.func_180495_p(p);
                    s.func_177230_c().func_180634_a(w, p, s, this);
                    if (field_70170_p != w || field_70128_L) return;
                }
    }

    /** isInWater: a water block meets the box (shrunk by 0.4 in y: below 0.8 high, min and max swap). */
    public boolean func_70090_H() {
        World w = field_70170_p;
        if (w == null) return false;
        AxisAlignedBB b = box;
        double y0 = Math.min(b.minY + 0.4, b.maxY - 0.4), y1 = Math.max(b.minY + 0.4, b.maxY - 0.4);
        for (int x = MathHelper.func_76128_c(b.minX + 0.001); x <= MathHelper.func_76128_c(b.maxX - 0.001); x++)
            for (int y = MathHelper.func_76128_c(y0); y <= MathHelper.func_76128_c(y1); y++)
                for (int z = MathHelper.func_76128_c(b.minZ + 0.001); z <= MathHelper.func_76128_c(b.maxZ - 0.001); z++)
                    if (y >= 0 && y <= 255 && w.func_180495_p(new BlockPos(x, y, z)).func_185904_a() == Material.field_151586_h) return true;
        return false;
    }

    /** move: clipped against the world's collision boxes (y, then x, then z); sets onGround and the fall state. */
    public void func_70091_d(MoverType type, double dx, double dy, double dz) {
        // The mover type is ignored and there is no step-up, so a low ledge stops the box here
        // instead of being climbed by the step height as in Minecraft.
        double ox = dx, oy = dy, oz = dz;
        AxisAlignedBB b = box;
        if (field_70170_p != null) {
            List<AxisAlignedBB> boxes = field_70170_p.func_184144_a(this, new AxisAlignedBB(
                    Math.min(b.minX, b.minX + dx), Math.min(b.minY, b.minY + dy), Math.min(b.minZ, b.minZ + dz),
                    Math.max(b.maxX, b.maxX + dx), Math.max(b.maxY, b.maxY + dy), Math.max(b.maxZ, b.maxZ + dz)));
            for (AxisAlignedBB c : boxes) dy = clip(1, b, c, dy);
            b = b.offset(0, dy, 0);
            for (AxisAlignedBB c : boxes) dx = clip(0, b, c, dx);
            b = b.offset(dx, 0, 0);
            for (AxisAlignedBB c : boxes) dz = clip(2, b, c, dz);
            b = b.offset(0, 0, dz);
        } else {
            b = b.offset(dx, dy, dz);
        }
        box = b;
        field_70165_t = (b.minX + b.maxX) / 2.0D;
        field_70163_u = b.minY;
        field_70161_v = (b.minZ + b.maxZ) / 2.0D;
        field_70123_F = ox != dx || oz != dz;
        collidedVertically = oy != dy;
        field_70122_E = collidedVertically && oy < 0;
        if (ox != dx) field_70159_w = 0;
        if (oy != dy) field_70181_x = 0;
        if (oz != dz) field_70179_y = 0;
        BlockPos below = new BlockPos(field_70165_t, field_70163_u - 0.2D, field_70161_v);
        func_184231_a(dy, field_70122_E, field_70170_p == null ? null : field_70170_p.func_180495_p(below), below);
    }

    private static double clip(int axis, AxisAlignedBB me, AxisAlignedBB o, double d) {
        double[] a = {me.minX, me.minY, me.minZ, me.maxX, me.maxY, me.maxZ}, c = {o.minX, o.minY, o.minZ, o.maxX, o.maxY, o.maxZ};
        for (int i = 0; i < 3; i++) if (i != axis && (a[i + 3] <= c[i] + 1e-7 || a[i] >= c[i + 3] - 1e-7)) return d;
        if (d > 0 && a[axis + 3] <= c[axis] + 1e-7) d = Math.min(d, c[axis] - a[axis + 3]);
        else if (d < 0 && a[axis] >= c[axis + 3] - 1e-7) d = Math.max(d, c[axis + 3] - a[axis]);
        return d;
    }

    /** updateFallState: landing turns the fall distance into fall(). */
    protected void func_184231_a(double y, boolean onGround, IBlockState state, BlockPos pos) {
        // Landing calls fall directly and skips the block's fallen-upon hook, so blocks that
        // soften or change a fall in Minecraft make no difference here.
        if (onGround) {
            if (field_70143_R > 0) {
                func_180430_e(field_70143_R, 1.0F);
                field_70143_R = 0;
            }
        } else if (y < 0) {
            field_70143_R -= y;
        }
    }

    public void func_180430_e(float distance, float damageMultiplier) {}

    // ---- drops

    public EntityItem func_145779_a(Item item, int count) { return func_70099_a(new ItemStack(item, count), 0.0F); }

    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack == null || stack.func_190926_b() || field_70170_p == null) return null;
        EntityItem e = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        field_70170_p.func_72838_d(e);
        return e;
    }

    // ---- NBT

    public NBTTagCompound func_189511_e(NBTTagCompound n) {
        // Position and motion go to separate double keys and no UUID is written, unlike
        // Minecraft's Pos, Motion and Rotation lists and its UUID keys.
        n.setDouble("PosX", field_70165_t); n.setDouble("PosY", field_70163_u); n.setDouble("PosZ", field_70161_v);
        n.setDouble("MotionX", field_70159_w); n.setDouble("MotionY", field_70181_x); n.setDouble("MotionZ", field_70179_y);
        n.setFloat("Yaw", field_70177_z); n.setFloat("Pitch", field_70125_A); n.setFloat("FallDistance", field_70143_R);
        n.func_74768_a("Fire", fire);
        n.func_74768_a("Dimension", field_71093_bK);
        n.func_74768_a("PortalCooldown", field_71088_bW);
        n.func_74757_a("NoGravity", noGravity);
        if (!customName.isEmpty()) n.setString("CustomName", customName);
        // Tags are saved as one newline-joined string, not as a list of strings as in Minecraft,
        // so a tag that holds a newline comes back as two tags.
        if (!tags.isEmpty()) n.setString("Tags", String.join("\n", tags));
        if (customEntityData != null) n.func_74782_a("ForgeData", customEntityData);
        func_70014_b(n);
        return n;
    }

    public void func_70020_e(NBTTagCompound n) {
        field_70159_w = n.getDouble("MotionX"); field_70181_x = n.getDouble("MotionY"); field_70179_y = n.getDouble("MotionZ");
        field_70143_R = n.getFloat("FallDistance");
        fire = n.func_74762_e("Fire");
        field_71093_bK = n.func_74762_e("Dimension");
        field_71088_bW = n.func_74762_e("PortalCooldown");
        noGravity = n.func_74767_n("NoGravity");
        customName = n.getString("CustomName");
        tags.clear();
        String t = n.getString("Tags");
        if (!t.isEmpty()) tags.addAll(Arrays.asList(t.split("\n")));
        if (n.func_74764_b("ForgeData")) customEntityData = n.func_74775_l("ForgeData");
        func_70012_b(n.getDouble("PosX"), n.getDouble("PosY"), n.getDouble("PosZ"), n.getFloat("Yaw"), n.getFloat("Pitch"));
        func_70037_a(n);
    }

    public void func_70014_b(NBTTagCompound n) {}
    public void func_70037_a(NBTTagCompound n) {}

    // ---- dimensions and tracking

    /** Forge: moves this entity to the world of dim (made if absent) and lets the teleporter place it. */
    public Entity changeDimension(int dim, ITeleporter teleporter) {
        // No travel event is posted, and the same object is moved and returned, whereas Forge
        // spawns a fresh copy in the target world, marks this one dead and returns the copy.
        if (field_70170_p == null || field_70170_p.field_72995_K || field_70128_L) return null;
        WorldServer to = DimensionManager.getWorld(dim);
        if (to == null) {
            DimensionManager.initDimension(dim);
            to = DimensionManager.getWorld(dim);
        }
        if (to == null) return null;
        untrackAll();
        field_70170_p.removeEntity(this);
        field_71093_bK = dim;
        field_70170_p = to;
        teleporter.placeEntity(to, this, field_70177_z);
        to.func_72838_d(this);
        return this;
    }

    /** addTrackingPlayer / removeTrackingPlayer: a player comes into or leaves tracking range. */
    public void func_184178_b(EntityPlayerMP player) {}
    public void func_184203_c(EntityPlayerMP player) {}

    /** Host: server players within 64 blocks are tracked (addTrackingPlayer), those gone are untracked. */
    protected void updateTrackingPlayers() {
        if (field_70170_p == null || field_70170_p.field_72995_K) return;
        // Tracking uses a fixed 64-block box checked from the entity's own tick, while Minecraft's
        // entity tracker uses a range set per entity type.
        List<EntityPlayerMP> near = field_70170_p.func_72872_a(EntityPlayerMP.class, box.func_186662_g(64.0D));
        for (Iterator<EntityPlayerMP> it = trackingPlayers.iterator(); it.hasNext(); ) {
            EntityPlayerMP p = it.next();
            if (!near.contains(p)) { it.remove(); func_184203_c(p); }
        }
        for (EntityPlayerMP p : near) if (p != this && trackingPlayers.add(p)) func_184178_b(p);
    }

    private void untrackAll() {
        for (EntityPlayerMP p : new HashSet<>(trackingPlayers)) { trackingPlayers.remove(p); func_184203_c(p); }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[#" + entityId + " " + field_70165_t + ", " + field_70163_u + ", " + field_70161_v + "]";
    }
}
