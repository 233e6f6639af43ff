/*
 * Defines a six-variant shore crab animal that keeps two data-manager entries, the shell variant
 * and an angry flag, and clamps the variant on every read and write, saves it under the "Variante"
 * NBT key and rolls it at random in func_180482_a. The static checks esAgua, aguaCerca, esHueco
 * and esOrilla decide where it may stand, and they feed both func_70601_bi and the position score
 * in func_180484_a. func_70619_bc sets the angry flag from the state of the current target, and
 * func_70636_d then eases the tilt toward 0 when angry or ±90 otherwise.
 */
package com.david.umbrial;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

/**
 * Cangrejo prisma: animal de las orillas junto al agua cristalina. Camina de
 * lado, huye de los jugadores que no van agachados y se defiende si le atacan.
 * No se cría.
 */
public class EntityCangrejoPrisma extends EntityAnimal {

    /** Número de variantes de concha. */
    public static final int VARIANTES = 6;

    /**
     * Shell variant stored as a byte; getVariante and setVariante clamp it to 0..VARIANTES-1, so a
     * stored 9 reads as 5.
     */
    private static final DataParameter<Byte> VARIANTE =
            EntityDataManager.func_187226_a(EntityCangrejoPrisma.class, DataSerializers.field_187191_a);
    /**
     * Angry flag, written by func_70619_bc and read by func_70636_d to pick the tilt target.
     */
    private static final DataParameter<Boolean> ENFADADO =
            EntityDataManager.func_187226_a(EntityCangrejoPrisma.class, DataSerializers.field_187198_h);

    /** Ladeo en grados: ±90 según la paridad del id, 0 cuando está enfadado. giroAnterior guarda el valor del tick previo. */
    public float giro;
    public float giroAnterior;

    public EntityCangrejoPrisma(World world) {
        super(world);
        this.func_70105_a(0.75F, 0.4F);
        this.func_184644_a(PathNodeType.WATER, -1.0F);
        // The initial tilt uses the same parity rule as func_70636_d, so a new crab starts at its
        // resting angle instead of swinging on its first tick; an even func_145782_y() gives 90,
        // an odd one gives -90.
        this.giro = (this.func_145782_y() & 1) == 0 ? 90.0F : -90.0F;
        this.giroAnterior = this.giro;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Both entries start at their defaults, variant 0 and not angry, until NBT or spawn data
        // overwrites the variant.
        this.field_70180_af.func_187214_a(VARIANTE, (byte) 0);
        this.field_70180_af.func_187214_a(ENFADADO, false);
    }

    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        // Lower numbers take precedence, so attacking (1) beats fleeing players (2) while it has a
        // target, and wandering (3) and idle looking (4) run only when nothing above claims
        // control.
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.3D, true));
        this.field_70714_bg.func_75776_a(2, new EntityAIAvoidEntity<>(this, EntityPlayer.class,
                new Predicate<EntityPlayer>() {
                    @Override
                    public boolean apply(@Nullable EntityPlayer jugador) {
                        // Only players for whom func_70093_af is false trigger the avoid task; a
                        // null entry never matches.
                        return jugador != null && !jugador.func_70093_af();
                    }
                }, 5.0F, 1.0D, 1.5D));
        this.field_70714_bg.func_75776_a(3, new EntityAIWanderAvoidWater(this, 0.8D));
        this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
        // Its one targeting task is retaliation, so it fights back only after being hurt.
        this.field_70715_bh.func_75776_a(0, new EntityAIHurtByTarget(this, false));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(8.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        // Los animales no traen daño de ataque registrado.
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0D);
    }

    /** Pellizca con el daño de ataque registrado: los animales no golpean por sí solos. */
    @Override
    public boolean func_70652_k(Entity objetivo) {
        // The damage is the attack attribute added in func_110147_ax, 2.0 unless changed; the
        // result is whatever the target's func_70097_a returns.
        return objetivo.func_70097_a(DamageSource.func_76358_a(this),
                (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
    }

    @Override
    public String func_70005_c_() {
        // A custom name, when present, replaces the fixed display name.
        if (this.func_145818_k_()) {
            return this.func_95999_t();
        }
        return "Cangrejo Prisma";
    }

    public int getVariante() {
        // Clamps on read as well as on write, so any byte in the data manager still maps to a
        // valid shell; for example, -3 reads as 0.
        return MathHelper.func_76125_a(this.field_70180_af.func_187225_a(VARIANTE), 0, VARIANTES - 1);
    }

    public void setVariante(int variante) {
        // The value is clamped before the byte cast, so setVariante(8) stores 5 instead of
        // wrapping.
        this.field_70180_af.func_187227_b(VARIANTE, (byte) MathHelper.func_76125_a(variante, 0, VARIANTES - 1));
    }

    public boolean isEnfadado() {
        return this.field_70180_af.func_187225_a(ENFADADO);
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74774_a("Variante", (byte) this.getVariante());
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        // A missing key leaves the current variant as it is, whether that is the default 0 or a
        // rolled one.
        if (nbt.func_74764_b("Variante")) {
            this.setVariante(nbt.func_74771_c("Variante"));
        }
    }

    @Override
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance dificultad, @Nullable IEntityLivingData datos) {
        datos = super.func_180482_a(dificultad, datos);
        // nextInt(VARIANTES) yields 0..5, already inside the clamp range.
        this.setVariante(this.field_70146_Z.nextInt(VARIANTES));
        return datos;
    }

    // --- Hábitat: orillas junto al agua cristalina.

    private static boolean esAgua(World world, BlockPos pos) {
        return BlockAguaCristalina.esAgua(world.func_180495_p(pos).func_177230_c());
    }

    /** ¿Hay agua cristalina a dos casillas o menos, al nivel del bloque bajo los pies? */
    public static boolean aguaCerca(World world, BlockPos pies) {
        // Scans a 5x5 square one level below the feet and skips the centre directly under the
        // crab, so it checks 24 blocks; the first water hit returns at once.
        BlockPos suelo = pies.func_177977_b();
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                if ((dx != 0 || dz != 0) && esAgua(world, suelo.func_177982_a(dx, 0, dz))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean esHueco(World world, BlockPos pos) {
        if (world.func_175623_d(pos)) {
            return true;
        }
        Block b = world.func_180495_p(pos).func_177230_c();
        // Moss flora counts as open space, so the crab may stand inside it; other BlockFloraCueva
        // types do not.
        return b instanceof BlockFloraCueva && ((BlockFloraCueva) b).getTipo() == BlockFloraCueva.Tipo.MUSGO;
    }

    /** Orilla apta: hueco (aire o musgo) en los pies y aire encima, suelo sólido y entero debajo y agua cristalina cerca. */
    public static boolean esOrilla(World world, BlockPos pies) {
        // The cheap checks on the feet block and the block above run first and fail fast, before
        // the 24-block water scan.
        if (!esHueco(world, pies) || !world.func_175623_d(pies.func_177984_a())) {
            return false;
        }
        IBlockState suelo = world.func_180495_p(pies.func_177977_b());
        // The block below must pass both the material test and func_185917_h, and then water must
        // lie within two blocks.
        return suelo.func_185904_a().func_76230_c() && suelo.func_185917_h() && aguaCerca(world, pies);
    }

    @Override
    public boolean func_70601_bi() {
        // The feet height comes from the bottom of the bounding box, so the check looks at the
        // block the crab stands in.
        return esOrilla(this.field_70170_p, new BlockPos(this.field_70165_t,
                this.func_174813_aQ().field_72338_b, this.field_70161_v));
    }

    /** Prefiere las posiciones con agua cerca. */
    @Override
    public float func_180484_a(BlockPos pos) {
        // Scores 10 with water near and 0 otherwise, a flat preference with no gradient by
        // distance.
        return aguaCerca(this.field_70170_p, pos) ? 10.0F : 0.0F;
    }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable otro) {
        // No offspring, which matches func_70877_b refusing every item.
        return null;
    }

    /** No se cría con nada. */
    @Override
    public boolean func_70877_b(ItemStack stack) {
        return false;
    }

    @Override
    protected void func_70619_bc() {
        super.func_70619_bc();
        // Angry while a target exists and passes func_70089_S; losing the target, or the target
        // failing that check, clears the flag.
        boolean enfadado = this.func_70638_az() != null && this.func_70638_az().func_70089_S();
        // Writes only on change, which avoids a data-manager write every tick.
        if (enfadado != this.isEnfadado()) {
            this.field_70180_af.func_187227_b(ENFADADO, enfadado);
        }
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // Stored before the step, so giroAnterior and giro bracket exactly one tick of motion.
        this.giroAnterior = this.giro;
        float objetivo = this.isEnfadado() ? 0.0F
                : ((this.func_145782_y() & 1) == 0 ? 90.0F : -90.0F);
        // Moves at most 12 degrees per tick: going from 90 to 0 on turning angry takes 8 ticks (7
        // steps reach 6, the 8th reaches 0), and going from 0 back to -90 takes 8 more.
        this.giro += MathHelper.func_76131_a(objetivo - this.giro, -12.0F, 12.0F);

        // Partícula de brillo ocasional, sólo en el cliente.
        if (this.field_70170_p.field_72995_K && this.field_70146_Z.nextInt(28) == 0) {
            // Fires on about one tick in 28, with the particle placed within ±0.3 horizontally and
            // 0.3 to 0.45 above the position, drifting up at 0.012.
            this.field_70170_p.func_175688_a(EnumParticleTypes.END_ROD,
                    this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * 0.6D,
                    this.field_70163_u + 0.3D + this.field_70146_Z.nextDouble() * 0.15D,
                    this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * 0.6D,
                    0.0D, 0.012D, 0.0D);
        }
    }

    /** Brillo oscilante según el tiempo de vida y el id. */
    public float getBrillo(float partialTicks) {
        // Offsetting t by 7 times func_145782_y() puts individual crabs out of phase; the
        // sine-cosine product stays in -1..1, so the result ranges from 0.5 to 1.0.
        float t = this.field_70173_aa + partialTicks + this.func_145782_y() * 7.0F;
        return 0.75F + 0.25F * MathHelper.func_76126_a(t * 0.13F) * MathHelper.func_76134_b(t * 0.047F + 1.0F);
    }

    @Override
    protected void func_70628_a(boolean golpeadoPorJugador, int saqueo) {
        // Inside DimensionUmbria the shard type follows esZonaDeLuz at the floored x and z; in any
        // other dimension it is a coin flip.
        boolean luz = this.field_70170_p.field_73011_w.getDimension() == DimensionUmbria.DIM_ID
                ? DimensionUmbria.esZonaDeLuz(this.field_70170_p,
                MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70161_v))
                : this.field_70146_Z.nextBoolean();
        // The count is 1 plus 0..saqueo, so with saqueo 2 the drop is 1 to 3 shards.
        this.func_145779_a(luz ? ModItems.ESQUIRLA_LUZ : ModItems.ESQUIRLA_SOMBRA,
                1 + this.field_70146_Z.nextInt(saqueo + 1));
    }

    @Override
    protected void func_180429_a(BlockPos pos, Block bloque) {
        this.func_184185_a(SoundEvents.field_187852_fb, 0.12F, 1.5F);
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187561_bM;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return SoundEvents.field_187565_bO;
    }

    @Override
    protected float func_70647_i() {
        // Raises the pitch from super by 30%.
        return super.func_70647_i() * 1.3F;
    }
}
