// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity;

import java.util.List;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootTableList;

/** A mob: AI task lists, attack target, navigation, look helper, persistence, loot table. */
public class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks();
    public final EntityAITasks field_70715_bh = new EntityAITasks();
    public int field_70728_aV;
    protected EntityLookHelper lookHelper;
    protected EntitySenses senses;
    protected PathNavigate navigator;
    private EntityLivingBase attackTarget;
    private boolean persistenceRequired, noAI;

    public EntityLiving(World world) {
        super(world);
        lookHelper = new EntityLookHelper(this);
        senses = new EntitySenses(this);
        navigator = func_175447_b(world);
        if (world != null && !world.field_72995_K) func_184651_r();
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    /** initEntityAI: subclasses add their tasks. */
    protected void func_184651_r() {}
    /** updateAITasks: called each AI step after the task lists. */
    protected void func_70619_bc() {}

    protected PathNavigate func_175447_b(World world) { return new PathNavigate(this, world); }
    public PathNavigate func_70661_as() { return navigator; }
    public EntityLookHelper func_70671_ap() { return lookHelper; }
    public EntitySenses func_70635_at() { return senses; }

    public void func_184644_a(PathNodeType type, float priority) { }

    public EntityLivingBase func_70638_az() { return attackTarget; }
    public void setAttackTarget(EntityLivingBase target) { attackTarget = target; }

    public void func_110163_bv() { persistenceRequired = true; }

    /**
     * Returns the data unchanged, whereas Minecraft's mob adds a random follow-range bonus here
     * and may make the mob left-handed.
     */
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData data) { return data; }
    /**
     * Always true here, without the check Minecraft makes on the block below the mob.
     */
    public boolean func_70601_bi() { return true; }

    /** isNotColliding: no block collision box and no liquid inside the box. */
    public boolean func_70058_J() {
        if (field_70170_p == null) return true;
        AxisAlignedBB b = func_174813_aQ();
        if (!field_70170_p.func_184144_a(this, b).isEmpty()) return false;
        for (int x = MathHelper.func_76128_c(b.minX); x <= MathHelper.func_76128_c(b.maxX); x++)
            for (int y = MathHelper.func_76128_c(b.minY); y <= MathHelper.func_76128_c(b.maxY); y++)
                for (int z = MathHelper.func_76128_c(b.minZ); z <= MathHelper.func_76128_c(b.maxZ); z++) {
                    IBlockState s = field_70170_p.func_180495_p(new BlockPos(x, y, z));
                    if (s.func_185904_a().func_76224_d()) return false;
                }
        return true;
    }

    protected ResourceLocation func_184647_J() { return null; }
    protected SoundEvent func_184639_G() { return null; }
    public int func_70627_aG() { return 80; }

    /** processInteract: a player right-clicks this mob with the item in hand. */
    public boolean func_184645_a(EntityPlayer player, EnumHand hand) { return false; }
    @Override public boolean processInitialInteract(EntityPlayer player, EnumHand hand) { return func_184645_a(player, hand); }

    /** dropLoot: the loot table named by getLootTable, else dropFewItems. */
    @Override
    protected void dropLoot(boolean wasRecentlyHit, int looting, DamageSource source) {
        ResourceLocation table = func_184647_J();
        if (table == null) {
            super.dropLoot(wasRecentlyHit, looting, source);
            return;
        }
        List<ItemStack> loot = LootTableList.generateLoot(table, field_70170_p, field_70146_Z);
        for (ItemStack s : loot) func_70099_a(s, 0.0F);
    }

    @Override
    protected void updateEntityActionState() {
        if (noAI) return;
        // This step runs no despawn check, no sensing-cache clear and no navigation step, all of
        // which Minecraft's AI step does.
        lookHelper.reset();
        field_70715_bh.onUpdateTasks();
        field_70714_bg.onUpdateTasks();
        func_70619_bc();
        if (!lookHelper.isLooking()) field_70759_as = field_70177_z;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70173_aa % 10 == 1 && !field_70128_L) updateTrackingPlayers();
    }

    @Override
    public void func_70014_b(NBTTagCompound n) {
        super.func_70014_b(n);
        n.func_74757_a("PersistenceRequired", persistenceRequired);
        n.func_74757_a("NoAI", noAI);
    }

    @Override
    public void func_70037_a(NBTTagCompound n) {
        super.func_70037_a(n);
        persistenceRequired = n.func_74767_n("PersistenceRequired");
        noAI = n.func_74767_n("NoAI");
    }

    /** Where a mob of a class may spawn (EntitySpawnPlacementRegistry). */
    public enum SpawnPlacementType { ON_GROUND, IN_AIR, IN_WATER }
}
