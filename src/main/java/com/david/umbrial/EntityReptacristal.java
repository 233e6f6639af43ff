/*
 * Defines a hostile crystal reptile that climbs walls, and its behaviour hinges on three values
 * synced to clients: a light/shadow polarity, a climbing bit and a phase. On the server, each tick
 * refreshes the climbing bit from horizontal collision and counts down the wave cooldown and the
 * stun, while the client only reads phase and polarity to choose particles. The AIResonancia goal
 * moves the phase from 0 to 1, holds the mob still and, after CARGA_TICKS, fires soltarOnda and
 * returns to 0. A hit of at least 4 damage during phase 1 calls aturdir, which switches to phase 2
 * and ends the charge. Polarity is set at spawn from the world position and selects effects,
 * sounds, particles and loot.
 */
package com.david.umbrial;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateClimber;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Reptacristal: reptil de cristal de Umbría. Persigue a los jugadores, trepa
 * paredes (navegación de escalada + se pega a los bloques) y salta para
 * golpear. Cuando su objetivo está cerca se queda quieto cargando una onda de
 * resonancia que daña y empuja a todo lo que tiene alrededor. Un golpe fuerte
 * durante la carga lo deja aturdido un rato. El pico le hace más daño y los
 * proyectiles menos.
 */
public class EntityReptacristal extends EntityMob {

    /**
     * Polarity flag: it starts true, is replaced on first spawn and is restored from saved data;
     * it selects particles, wave effects, sounds and drops.
     */
    private static final DataParameter<Boolean> LUZ =
            EntityDataManager.<Boolean>func_187226_a(EntityReptacristal.class, DataSerializers.field_187198_h);
    /**
     * Bit field of which only bit 0, touching a wall, is used; setBesideClimbingBlock keeps the
     * other bits intact.
     */
    private static final DataParameter<Byte> TREPA =
            EntityDataManager.<Byte>func_187226_a(EntityReptacristal.class, DataSerializers.field_187191_a);
    /**
     * Phase value read on both sides; getFase lists the meaning of 0, 1 and 2.
     */
    private static final DataParameter<Integer> FASE =
            EntityDataManager.<Integer>func_187226_a(EntityReptacristal.class, DataSerializers.field_187192_b);

    /** Ticks que tarda en cargar la onda. */
    public static final int CARGA_TICKS = 32;
    /**
     * Horizontal reach of the wave; soltarOnda also uses its square, 49, as the largest squared
     * distance a victim may be at.
     */
    public static final double RADIO_ONDA = 7.0D;

    /** Enfriamiento entre ondas. */
    private int enfriamientoOnda = 60;
    /** Ticks que sigue aturdido tras un golpe fuerte durante la carga. */
    private int aturdidoTicks;

    /**
     * Sets a hitbox 1.2 wide by 0.9 high and 12 experience points on death.
     */
    public EntityReptacristal(World world) {
        super(world);
        func_70105_a(1.2F, 0.9F);
        field_70728_aV = 12;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Each data parameter is registered here with its default; the getters and setters below
        // rely on these keys existing.
        field_70180_af.func_187214_a(LUZ, true);
        field_70180_af.func_187214_a(TREPA, Byte.valueOf((byte) 0));
        field_70180_af.func_187214_a(FASE, Integer.valueOf(0));
    }

    @Override
    protected void func_184651_r() {
        // Lower numbers win, so the resonance goal at priority 1 can interrupt leaping and melee,
        // while swimming at 0 stays above it.
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(1, new AIResonancia(this));
        field_70714_bg.func_75776_a(3, new EntityAILeapAtTarget(this, 0.45F));
        field_70714_bg.func_75776_a(4, new EntityAIAttackMelee(this, 1.1D, false));
        field_70714_bg.func_75776_a(6, new EntityAIWanderAvoidWater(this, 0.8D));
        field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        // Retaliating against whoever hurt it is preferred over picking the nearest visible
        // player.
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<EntityPlayer>(this, EntityPlayer.class, true));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Max health 34, movement speed 0.3, follow range 22, attack 5, armor 6 and knockback
        // resistance 0.4.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(34.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(22.0D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0D);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(6.0D);
        func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.4D);
    }

    @Override
    public String func_70005_c_() {
        // A custom name tag takes precedence over the fixed name.
        if (func_145818_k_()) return func_95999_t();
        return "Reptacristal";
    }

    public boolean isLuz() {
        return field_70180_af.<Boolean>func_187225_a(LUZ);
    }

    public void setLuz(boolean luz) {
        field_70180_af.func_187227_b(LUZ, Boolean.valueOf(luz));
    }

    /** 0 = normal · 1 = resonando · 2 = aturdido. Sincronizada con el cliente. */
    public int getFase() {
        return field_70180_af.<Integer>func_187225_a(FASE).intValue();
    }

    private void setFase(int fase) {
        field_70180_af.func_187227_b(FASE, Integer.valueOf(fase));
    }

    /** ¿Está pegado a un bloque? (sincronizado desde el servidor). */
    public boolean isBesideClimbingBlock() {
        // Masks bit 0, so the other bits in the byte do not affect the answer.
        return (field_70180_af.func_187225_a(TREPA).byteValue() & 1) != 0;
    }

    private void setBesideClimbingBlock(boolean trepa) {
        byte b = field_70180_af.func_187225_a(TREPA).byteValue();
        // Sets or clears only bit 0. For example, byte 0b10 becomes 0b11 when trepa is true and
        // stays 0b10 when it is false.
        b = (byte) (trepa ? (b | 1) : (b & ~1));
        field_70180_af.func_187227_b(TREPA, Byte.valueOf(b));
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        // Only the polarity is stored; the phase, cooldown and stun counters are not written here.
        nbt.func_74757_a("Luz", isLuz());
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        // Checking for the key keeps the default polarity when the tag has no entry.
        if (nbt.func_74764_b("Luz")) setLuz(nbt.func_74767_n("Luz"));
    }

    @Override
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance dificultad, @Nullable IEntityLivingData datos) {
        datos = super.func_180482_a(dificultad, datos);
        // Polarity is decided only on the server, from the floored block X and Z, and then reaches
        // clients through the synced parameter.
        if (!field_70170_p.field_72995_K) {
            setLuz(DimensionUmbria.esZonaDeLuz(field_70170_p, MathHelper.func_76128_c(field_70165_t),
                    MathHelper.func_76128_c(field_70161_v)));
        }
        return datos;
    }

    @Override
    public boolean func_70601_bi() {
        // Spawning is refused on peaceful difficulty, too close to the column's height-map top, on
        // a non-solid floor, or when func_70058_J rejects the spot.
        if (field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL) return false;
        BlockPos pos = new BlockPos(field_70165_t, func_174813_aQ().field_72338_b, field_70161_v);
        // For example, with the top at 70, y 64 passes and y 65 is rejected, so the mob only
        // appears at least six blocks under that height.
        if (pos.func_177956_o() > field_70170_p.func_175645_m(pos).func_177956_o() - 6) return false;
        return field_70170_p.func_180495_p(pos.func_177977_b()).func_185904_a().func_76230_c() && func_70058_J();
    }

    // --- Navegación de escalada (trepa como una araña) ---

    @Override
    protected PathNavigate func_175447_b(World mundo) {
        // Climber navigation lets paths run up walls; the mob then counts as on a ladder while the
        // synced bit is set.
        return new PathNavigateClimber(this, mundo);
    }

    @Override
    public boolean func_70617_f_() {
        // Reading the synced bit rather than collision lets the client agree with the server on
        // climbing.
        return isBesideClimbingBlock();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K) {
            // Horizontal collision after the parent tick decides the bit, so the mob climbs
            // whenever it is pressed against a block.
            setBesideClimbingBlock(field_70123_F);
        }
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        if (!field_70170_p.field_72995_K) {
            // Counts down every server tick, including while charging or stunned.
            if (enfriamientoOnda > 0) enfriamientoOnda--;

            // Aturdido: no se mueve.
            if (aturdidoTicks > 0) {
                aturdidoTicks--;
                // Zeroing horizontal motion and clearing the path on every tick keeps the stunned
                // mob in place even if another goal tries to move it.
                field_70159_w = 0;
                field_70179_y = 0;
                func_70661_as().func_75499_g();
                // Phase returns to 0 only on the tick the counter reaches zero, which is 50 ticks
                // after aturdir, about 2.5 seconds.
                if (aturdidoTicks == 0 && getFase() == 2) setFase(0);
            }
        } else {
            particulasCliente();
        }
    }

    private void particulasCliente() {
        // Light polarity shows end-rod particles and shadow shows portal particles.
        EnumParticleTypes tipo = isLuz() ? EnumParticleTypes.END_ROD : EnumParticleTypes.PORTAL;
        int fase = getFase();

        if (fase == 1) {
            // Resonando: partículas que se contraen hacia el cuerpo mientras carga.
            for (int i = 0; i < 3; i++) {
                // Each particle starts 2.2 to 3.2 blocks out at a random angle and up to 1.4 high.
                // Its velocity points against its offset and pulls its height toward 0.4, so the
                // ring collapses inward; for example, dx 2.5 gives an x velocity of -0.3.
                double ang = field_70146_Z.nextDouble() * Math.PI * 2;
                double r = 2.2 + field_70146_Z.nextDouble();
                double dx = Math.cos(ang) * r, dz = Math.sin(ang) * r;
                double dy = field_70146_Z.nextDouble() * 1.4;
                field_70170_p.func_175688_a(tipo, field_70165_t + dx, field_70163_u + dy, field_70161_v + dz,
                        -dx * 0.12, (0.4 - dy) * 0.1, -dz * 0.12);
            }
        } else if (fase == 2) {
            // While stunned, crit sparks rise above the body on about every other tick.
            if (field_70146_Z.nextInt(2) == 0) {
                field_70170_p.func_175688_a(EnumParticleTypes.CRIT,
                        field_70165_t + (field_70146_Z.nextDouble() - 0.5), field_70163_u + 0.8,
                        field_70161_v + (field_70146_Z.nextDouble() - 0.5), 0, 0.1, 0);
            }
        } else if (field_70146_Z.nextInt(10) == 0) {
            // Idle glow: roughly one particle every ten ticks, spread across the hitbox width.
            field_70170_p.func_175688_a(tipo,
                    field_70165_t + (field_70146_Z.nextDouble() - 0.5) * field_70130_N,
                    field_70163_u + 0.5 + field_70146_Z.nextDouble() * 0.6,
                    field_70161_v + (field_70146_Z.nextDouble() - 0.5) * field_70130_N, 0, 0.02, 0);
        }
    }

    @Override
    public boolean func_70097_a(DamageSource fuente, float cantidad) {
        // Projectile damage is cut to a quarter. Otherwise, a living attacker holding a pickaxe in
        // the main hand deals 1.5 times as much, so 6 becomes 9.
        if (fuente.func_76352_a()) {
            cantidad *= 0.25F;
        } else if (fuente.func_76346_g() instanceof EntityLivingBase) {
            // El pico hace más daño.
            ItemStack mano = ((EntityLivingBase) fuente.func_76346_g()).func_184614_ca();
            // The empty stack is checked first, so the tool-class lookup only runs on a real item.
            if (!mano.func_190926_b() && mano.func_77973_b().getToolClasses(mano).contains("pickaxe")) {
                cantidad *= 1.5F;
            }
        }
        boolean herido = super.func_70097_a(fuente, cantidad);
        // Un golpe fuerte durante la carga de la onda lo aturde.
        if (herido && !field_70170_p.field_72995_K && getFase() == 1 && cantidad >= 4.0F) {
            aturdir();
        }
        return herido;
    }

    private void aturdir() {
        // Leaving phase 1 makes the goal's continue check fail, so the charge is abandoned without
        // a wave. The 110-tick cooldown keeps blocking a new charge well after the 50-tick stun
        // ends.
        setFase(2);
        aturdidoTicks = 50;
        enfriamientoOnda = 110;
        func_184185_a(SoundEvents.field_187561_bM, 0.8F, 1.6F);
    }

    /**
     * Onda de resonancia: daña y empuja a los entes dentro de {@link #RADIO_ONDA}
     * y les aplica efectos según la polaridad del reptacristal.
     */
    private void soltarOnda() {
        boolean luz = isLuz();
        // The box grows by 7 horizontally and 3 vertically to gather candidates; the distance
        // check below trims its corners to a 7-block sphere.
        AxisAlignedBB zona = func_174813_aQ().func_72314_b(RADIO_ONDA, 3.0D, RADIO_ONDA);
        List<EntityLivingBase> victimas = field_70170_p.func_72872_a(EntityLivingBase.class, zona);
        for (EntityLivingBase v : victimas) {
            // Other reptacristals are skipped, so a group never hits itself with its own waves.
            if (v == this || v instanceof EntityReptacristal) continue;
            if (func_70068_e(v) > RADIO_ONDA * RADIO_ONDA) continue;
            v.func_70097_a(DamageSource.func_76354_b(this, this), 5.0F);
            double dx = v.field_70165_t - field_70165_t, dz = v.field_70161_v - field_70161_v;
            // The 0.1 floor avoids dividing by zero for a victim straight above. Offsets of 3 and
            // 4, for example, give d 5 and horizontal pushes of 0.54 and 0.72.
            double d = Math.max(0.1, Math.sqrt(dx * dx + dz * dz));
            v.field_70159_w += (dx / d) * 0.9;
            v.field_70179_y += (dz / d) * 0.9;
            v.field_70181_x += 0.35;
            // Marks the velocity as changed so the push is sent to the victim's client.
            v.field_70133_I = true;
            if (luz) {
                // Light polarity blinds for 70 ticks; shadow applies level-two slowness for 100
                // ticks and weakness for 120.
                v.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 70));
            } else {
                v.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 1));
                v.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 120));
            }
        }
        field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, SoundEvents.field_187561_bM,
                SoundCategory.HOSTILE, 1.4F, 0.6F);
        field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v,
                luz ? SoundEvents.field_193808_ex : SoundEvents.field_187679_dF,
                SoundCategory.HOSTILE, 2.0F, luz ? 2.0F : 0.5F);
        // Onda expansiva: tres anillos de partículas.
        if (field_70170_p instanceof WorldServer) {
            WorldServer ws = (WorldServer) field_70170_p;
            EnumParticleTypes tipo = luz ? EnumParticleTypes.END_ROD : EnumParticleTypes.PORTAL;
            for (int anillo = 0; anillo < 3; anillo++) {
                for (int i = 0; i < 36; i++) {
                    // Steps of π/18 place 36 particles around the circle at 10-degree spacing.
                    // With a count of 0, the cosine and sine act as the direction and the last
                    // argument as the speed, so the three rings spread at 0.45, 0.6 and 0.75, each
                    // 0.3 higher than the last.
                    double ang = i * Math.PI / 18.0;
                    ws.func_175739_a(tipo, field_70165_t, field_70163_u + 0.2 + anillo * 0.3, field_70161_v,
                            0, Math.cos(ang), 0, Math.sin(ang), 0.45 + anillo * 0.15);
                }
            }
        }
    }

    @Override
    public void func_70645_a(DamageSource causa) {
        super.func_70645_a(causa);
        // The 40-particle burst and the sound come only from the server world, which sends them to
        // nearby clients.
        if (!field_70170_p.field_72995_K && field_70170_p instanceof WorldServer) {
            ((WorldServer) field_70170_p).func_175739_a(
                    isLuz() ? EnumParticleTypes.END_ROD : EnumParticleTypes.PORTAL,
                    field_70165_t, field_70163_u + 0.5, field_70161_v, 40, 0.5, 0.3, 0.5, 0.15);
            field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, SoundEvents.field_187561_bM,
                    SoundCategory.HOSTILE, 1.0F, 0.8F);
        }
    }

    // --- Botín ---

    @Override
    protected void func_70628_a(boolean golpeadoPorJugador, int saqueo) {
        boolean luz = isLuz();
        // Shards match the polarity; the count is 1 plus nextInt(2 + looting), so 1–2 without
        // looting and 1–5 with looting 3.
        func_145779_a(luz ? ModItems.ESQUIRLA_LUZ : ModItems.ESQUIRLA_SOMBRA, 1 + field_70146_Z.nextInt(2 + saqueo));
        // One chance in three adds 1–2 crystal blocks of the same polarity.
        if (field_70146_Z.nextInt(3) == 0) {
            func_70099_a(new ItemStack(Item.func_150898_a(luz ? ModBlocks.CRISTAL_LUZ : ModBlocks.CRISTAL_SOMBRA),
                    1 + field_70146_Z.nextInt(2)), 0.0F);
        }
        // The pearl needs a player kill. Odds are 1 in max(4, 14 − 3·looting): 1/14, 1/11, 1/8 and
        // 1/5 for looting 0 to 3, then capped at 1/4.
        if (golpeadoPorJugador && field_70146_Z.nextInt(Math.max(4, 14 - saqueo * 3)) == 0) {
            func_70099_a(new ItemStack(ModItems.PERLA_SOMBRA), 0.0F);
        }
    }

    // --- Sonidos ---

    @Override
    protected SoundEvent func_184639_G() { return SoundEvents.field_187793_eY; }
    @Override
    protected SoundEvent func_184601_bQ(DamageSource fuente) { return SoundEvents.field_187565_bO; }
    @Override
    protected SoundEvent func_184615_bR() { return SoundEvents.field_187795_eZ; }

    @Override
    protected void func_180429_a(BlockPos pos, Block bloque) {
        // A quiet, low-pitched sound replaces the block's own step sound.
        func_184185_a(SoundEvents.field_187823_fN, 0.15F, 0.7F);
    }

    @Override
    protected float func_70647_i() {
        // Scales the parent's pitch by 0.7 for a deeper voice.
        return super.func_70647_i() * 0.7F;
    }

    /**
     * Goal that charges and fires the resonance wave. It drives the phase parameter from 0 to 1
     * and back and holds the mob still while active.
     */
    private static class AIResonancia extends EntityAIBase {
        private final EntityReptacristal mob;
        private int ticks;

        AIResonancia(EntityReptacristal mob) {
            this.mob = mob;
            // Mutex 3 sets the movement and look bits, so goals sharing either bit cannot run
            // during the charge.
            func_75248_a(3);
        }

        @Override
        public boolean func_75250_a() {
            EntityLivingBase objetivo = mob.func_70638_az();
            // Requires a live target within 6 blocks (36 is 6 squared) and in line of sight, the
            // mob on the ground, phase 0, no stun and an expired cooldown.
            return objetivo != null
                    && objetivo.func_70089_S()
                    && mob.enfriamientoOnda <= 0
                    && mob.getFase() == 0
                    && mob.aturdidoTicks <= 0
                    && mob.field_70122_E
                    && mob.func_70068_e(objetivo) <= 36.0
                    && mob.func_70635_at().func_75522_a(objetivo);
        }

        @Override
        public void func_75249_e() {
            ticks = 0;
            mob.setFase(1);
            // Stopping the path here keeps the mob still from the first tick of the charge.
            mob.func_70661_as().func_75499_g();
        }

        @Override
        public boolean func_75253_b() {
            EntityLivingBase objetivo = mob.func_70638_az();
            // Ends as soon as the phase leaves 1, either after firing or when aturdir sets it to
            // 2, or when the target dies or is lost.
            return mob.getFase() == 1 && objetivo != null && objetivo.func_70089_S();
        }

        @Override
        public void func_75246_d() {
            EntityLivingBase objetivo = mob.func_70638_az();
            mob.func_70661_as().func_75499_g();
            // Clearing the path and horizontal motion again each tick keeps the mob planted for
            // the whole charge.
            mob.field_70159_w = 0; mob.field_70179_y = 0;
            if (objetivo != null) {
                mob.func_70671_ap().func_75651_a(objetivo, 30.0F, 30.0F);
            }
            ticks++;
            // El tono sube mientras carga.
            if (ticks % 6 == 0) {
                // Pitch climbs linearly with progress: at tick 6 it is 0.6 + 1.4·6/32 ≈ 0.86, and
                // at tick 30 about 1.91. Shadow plays at 0.6 times that, and the sound fires at
                // ticks 6, 12, 18, 24 and 30.
                float tono = 0.6F + 1.4F * ticks / (float) CARGA_TICKS;
                mob.func_184185_a(mob.isLuz() ? SoundEvents.field_193808_ex
                        : SoundEvents.field_187679_dF,
                        1.0F, mob.isLuz() ? tono : tono * 0.6F);
            }
            if (ticks >= CARGA_TICKS) {
                // At tick 32 the wave fires. Resetting the phase to 0 ends the goal through its
                // continue check, and the next charge waits 140 to 199 ticks.
                mob.soltarOnda();
                mob.setFase(0);
                mob.enfriamientoOnda = 140 + mob.field_70146_Z.nextInt(60);
            }
        }

        @Override
        public void func_75251_c() {
            // Only a charge in progress is reset; a phase-2 stun is left for the server tick
            // countdown to clear.
            if (mob.getFase() == 1) mob.setFase(0);
        }
    }
}
