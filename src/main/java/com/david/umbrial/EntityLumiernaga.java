/*
 * Drives a small flying ambient creature with two variants, stored as a synced byte, that
 * alternates between flying and perched. Each func_70619_bc call may nudge its synced phase toward
 * same-variant neighbours, then runs either reposar or the volar state machine, whose modes
 * (wander, flower, orbit, flee) pick a target point that aplicarMovimiento steers velocity toward.
 * Reaching a flower calls posar, and despegar returns it to flight with a flower cooldown.
 * Brightness is computed from world time modulo CICLO_MUNDO plus the phase, so pulso, getBrillo
 * and the particle code in func_70636_d agree without syncing anything but the phase.
 */
package com.david.umbrial;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityAmbientCreature;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

/**
 * Lumi{e}rnaga: luciernaga que vagabundea cerca de su hogar, busca las flores
 * (o setas) de su variante para posarse y, las de luz, orbitan alrededor de los
 * lumi{e}ciervos. Las vecinas de la misma variante van sincronizando su
 * parpadeo. Se atrapan con un frasco de cristal.
 */
public class EntityLumiernaga extends EntityAmbientCreature {

    /**
     * Variant byte: esSombra only tests for 1, so 0 and any other value count as the light
     * variant.
     */
    private static final DataParameter<Byte> VARIANTE =
            EntityDataManager.func_187226_a(EntityLumiernaga.class, DataSerializers.field_187191_a);
    /** Fase del "latido" de luz (distinta para cada una; se contagia entre las de la misma variante). */
    private static final DataParameter<Integer> FASE =
            EntityDataManager.func_187226_a(EntityLumiernaga.class, DataSerializers.field_187192_b);
    /** Posada (inmovil) en una flor/hongo. */
    private static final DataParameter<Boolean> POSADA =
            EntityDataManager.func_187226_a(EntityLumiernaga.class, DataSerializers.field_187198_h);

    /**
     * Flight modes used by volar; modo only matters while not perched.
     */
    private static final int VAGAR = 0, FLOR = 1, ORBITA = 2, HUIDA = 3;

    /** Ciclo del mundo (en ticks) para la forma del latido; derivar fase de esto permite sincronizar. */
    static final long CICLO_MUNDO = 5600L;

    private int modo = VAGAR;
    /**
     * Current target point; when null, aplicarMovimiento returns at once and skips all steering,
     * bobbing and turning that tick.
     */
    private Vec3d meta;
    /**
     * Countdown until a new target is picked; in FLOR mode it is the 400-tick limit for reaching
     * the flower.
     */
    private int cambiarMeta;
    private BlockPos flor;
    /**
     * Remaining perched ticks, set by posar and counted down in reposar.
     */
    private int reposo;
    /**
     * Flee ticks, decremented once per func_70619_bc call; any positive value makes volar switch
     * to HUIDA.
     */
    private int panico;
    /**
     * Ticks before a flower may be sought again; set to 300 on take-off and counted down only
     * while flying.
     */
    private int cooldownFlor;
    /**
     * Creature being orbited; orbita holds the remaining orbit ticks and only counts down while
     * this host is valid.
     */
    private EntityLumiciervo anfitrion;
    private int orbita;
    private float angOrbita;
    /**
     * Position sampled every 20 atascada calls; the first sample compares against this origin
     * value.
     */
    private Vec3d ultimaPos = Vec3d.field_186680_a;
    private int comprobarAtasco;
    /**
     * Home block; wandering is pulled back toward it beyond 12 blocks horizontally, and it is
     * filled in lazily if never set.
     */
    private BlockPos hogar;

    public EntityLumiernaga(World world) {
        super(world);
        func_70105_a(0.6F, 0.5F);
        func_189654_d(true);
        // Random phase 0..99 so newly created ones blink out of step; func_180482_a rolls it again
        // for natural spawns.
        field_70180_af.func_187227_b(FASE, field_70146_Z.nextInt(100));
    }

    @Override
    protected void func_70088_a() {
        // The three synced values must be registered before any get or set; the constructor's FASE
        // write relies on this running inside the superclass constructor.
        super.func_70088_a();
        field_70180_af.func_187214_a(VARIANTE, (byte) 0);
        field_70180_af.func_187214_a(FASE, 0);
        field_70180_af.func_187214_a(POSADA, false);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4.0);
    }

    public boolean esSombra() { return field_70180_af.func_187225_a(VARIANTE) == 1; }
    public void setVariante(int v) { field_70180_af.func_187227_b(VARIANTE, (byte) v); }
    public boolean esPosada() { return field_70180_af.func_187225_a(POSADA); }
    public int getFase() { return field_70180_af.func_187225_a(FASE); }
    private void setFase(int f) { field_70180_af.func_187227_b(FASE, f); }

    @Override
    public String func_70005_c_() {
        if (func_145818_k_()) return func_95999_t();
        return Txt.t(esSombra() ? "Lumi{e}rnaga de Sombra" : "Lumi{e}rnaga");
    }

    @Nullable
    @Override
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
        IEntityLivingData datos = super.func_180482_a(difficulty, livingdata);
        boolean luz;
        // In the DimensionUmbria dimension the variant follows whether the spawn column is a light
        // zone; elsewhere it is a coin flip.
        if (field_70170_p.field_73011_w.getDimension() == DimensionUmbria.DIM_ID) {
            luz = DimensionUmbria.esZonaDeLuz(field_70170_p, MathHelper.func_76128_c(field_70165_t),
                    MathHelper.func_76128_c(field_70161_v));
        } else {
            luz = field_70146_Z.nextBoolean();
        }
        setVariante(luz ? 0 : 1);
        setFase(field_70146_Z.nextInt(100));
        hogar = new BlockPos(this);
        return datos;
    }

    // ---------- Luz pulsante y comportamiento ----------

    /** Periodo del "aleteo" de vuelo (ticks). Las de sombra aletean mas despacio. */
    public static int periodoVuelo(boolean sombra) { return sombra ? 100 : 70; }

    /**
     * Curva de iluminaci{o}n 0..1: posada oscila suavemente; volando da un pulso
     * corto (seno al cuadrado) y queda casi apagada el resto del periodo.
     */
    public static float pulso(float tiempo, int fase, boolean sombra, boolean posada) {
        // Perched curve: the factor gives one cycle every 160 ticks, so brightness stays between
        // 0.08 and 0.52.
        if (posada) {
            return 0.30F + 0.22F * MathHelper.func_76126_a((tiempo + fase) * 0.03926991F);
        }
        int periodo = periodoVuelo(sombra);
        float dur = sombra ? 44F : 28F;
        // Double modulo keeps t in 0..periodo-1 even when tiempo + fase is negative, which happens
        // because sincronizar can push the phase below zero.
        float t = ((tiempo + fase) % periodo + periodo) % periodo;
        float f = 0F;
        // Example for the light variant (period 70, dur 28): t = 14 gives sin(pi/2) squared = 1
        // and a result of 1.0; t = 40 is past dur, so f stays 0 and the result is 0.12.
        if (t < dur) {
            f = MathHelper.func_76126_a(3.1415927F * t / dur);
            f *= f;
        }
        return 0.12F + 0.88F * f;
    }

    /** Brillo actual (0..1). */
    public float getBrillo(float partialTicks) {
        // 5600 is a whole multiple of 70, 100 and 160, so neither flight pulse nor perched wave
        // jumps when the time wraps.
        float tiempo = (field_70170_p.func_82737_E() % CICLO_MUNDO) + partialTicks;
        return pulso(tiempo, getFase(), esSombra(), esPosada());
    }

    // ---------- IA ----------

    @Override
    protected void func_70619_bc() {
        super.func_70619_bc();
        // Covers entities that were neither spawned through func_180482_a nor loaded with HogarX.
        if (hogar == null) hogar = new BlockPos(this);
        if (panico > 0) panico--;

        // Adding the entity id spreads neighbours' checks over different ticks; each one runs once
        // every 6 ticks.
        if ((field_70173_aa + func_145782_y()) % 6 == 0) sincronizar();

        if (esPosada()) reposar(); else volar();
    }

    /**
     * Sincroniza el parpadeo con las vecinas de la misma variante que vuelan:
     * calcula el desfase medio (mod el periodo) y acerca la fase un tick hacia
     * el, hasta que parpadean a la vez.
     */
    private void sincronizar() {
        if (esPosada()) return;
        int periodo = periodoVuelo(esSombra());
        List<EntityLumiernaga> vecinas = field_70170_p.func_72872_a(EntityLumiernaga.class,
                func_174813_aQ().func_72314_b(12D, 8D, 12D));
        // Example with period 70: mine 5, neighbour 68 gives d = 63, above 35, so it wraps to -7
        // and pulls the phase down by one.
        int mia = Math.floorMod(getFase(), periodo);
        int suma = 0, n = 0;
        for (EntityLumiernaga o : vecinas) {
            // Only flying, same-variant neighbours without field_70128_L set take part.
            if (o == this || o.esSombra() != esSombra() || o.esPosada() || o.field_70128_L) continue;
            int d = Math.floorMod(o.getFase(), periodo) - mia;
            if (d > periodo / 2) d -= periodo;                   // lo mas cercano: -periodo/2..periodo/2
            else if (d < -periodo / 2) d += periodo;
            suma += d;
            n++;
        }
        if (n > 0) {
            float media = (float) suma / n;
            // Moves at most one tick per call, and only when the mean offset is at least 1, so
            // phases converge gradually and stop once nearly aligned.
            if (Math.abs(media) >= 1.0F) setFase(getFase() + (media > 0 ? 1 : -1));
        }
    }

    private Block florObjetivo() {
        // Used both by the search and by the checks that the chosen flower is still there.
        return esSombra() ? ModBlocks.SETA_SOMBRA : ModBlocks.FLOR_LUZ;
    }

    private void volar() {
        if (cooldownFlor > 0) cooldownFlor--;

        // P{a}nico: huir mientras dure.
        if (panico > 0 && modo != HUIDA) { modo = HUIDA; meta = null; }
        else if (panico <= 0 && modo == HUIDA) { modo = VAGAR; meta = null; }

        // Asustarse si un jugador se acerca corriendo.
        if (modo != HUIDA && (field_70173_aa % 10) == 0) {
            EntityPlayer p = field_70170_p.func_72890_a(this, 2.0D);
            if (p != null && p.func_70051_ag()) panico = 40;
        }

        // Default speed cap; orbit raises it to 0.13, flower approach lowers it to 0.06, fleeing
        // raises it to 0.20.
        double vmax = 0.075D;

        if (modo == ORBITA) {
            // Short-circuiting means --orbita runs only while the host exists and lacks
            // field_70128_L.
            if (anfitrion == null || anfitrion.field_70128_L || --orbita <= 0) {
                elegirMeta();
            } else {
                actualizarOrbita();
                vmax = 0.13D;
            }
        } else if (modo == FLOR) {
            // The flower is abandoned if its block changed or the 400-tick approach budget runs
            // out.
            if (flor == null || field_70170_p.func_180495_p(flor).func_177230_c() != florObjetivo() || --cambiarMeta <= 0) {
                elegirMeta();
            } else {
                vmax = 0.06D;
            }
        } else if (modo == HUIDA) {
            vmax = 0.20D;
            // Post-decrement here, unlike the pre-decrement in the other modes, so a flee target
            // lasts one tick longer than its countdown.
            if (meta == null || cambiarMeta-- <= 0 || meta.func_186679_c(field_70165_t, field_70163_u, field_70161_v) < 1.0D) {
                elegirMetaHuida();
            }
        } else {
            if (meta == null || --cambiarMeta <= 0 || meta.func_186679_c(field_70165_t, field_70163_u, field_70161_v) < 0.6D) {
                elegirMeta();
            }
        }

        // Called every tick but decides only every 20th call; a stuck creature gets a fresh target
        // of its current kind.
        if (atascada()) { if (modo == HUIDA) elegirMetaHuida(); else elegirMeta(); }

        // Llegar a la flor: aterrizar y posarse.
        if (modo == FLOR && meta != null && meta.func_186679_c(field_70165_t, field_70163_u, field_70161_v) < 0.12D) {
            posar();
            return;
        }

        aplicarMovimiento(vmax);
    }

    private void aplicarMovimiento(double vmax) {
        if (meta == null) return;
        double dx = meta.field_72450_a - field_70165_t;
        double dy = meta.field_72448_b - field_70163_u;
        double dz = meta.field_72449_c - field_70161_v;
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d > 1.0E-4D) {
            // Speed tapers near the target: with vmax 0.075 it slows once closer than 0.3 blocks,
            // and velocity eases 12% of the way toward the desired value each tick.
            double v = Math.min(vmax, d * 0.25D);
            field_70159_w += (dx / d * v - field_70159_w) * 0.12D;
            field_70181_x += (dy / d * v - field_70181_x) * 0.12D;
            field_70179_y += (dz / d * v - field_70179_y) * 0.12D;
        }
        // Small vertical bob offset by the phase so neighbours do not bob in unison.
        field_70181_x += MathHelper.func_76126_a((field_70173_aa + getFase()) * 0.17F) * 0.0025D;

        // Esquivar el suelo: si vas a pinchar, sube (salvo yendo a la flor, donde aterriza).
        if (modo != FLOR && !field_70170_p.func_175623_d(new BlockPos(field_70165_t, field_70163_u - 0.5D, field_70161_v))) {
            field_70181_x += 0.03D;
        }

        // Turns toward horizontal velocity by at most 12 degrees per tick, and only when
        // horizontal speed is not negligible.
        if (field_70159_w * field_70159_w + field_70179_y * field_70179_y > 1.0E-4D) {
            float yaw = (float) (MathHelper.func_181159_b(field_70179_y, field_70159_w) * 180D / Math.PI) - 90F;
            float dif = MathHelper.func_76142_g(yaw - field_70177_z);
            field_70177_z += MathHelper.func_76131_a(dif, -12F, 12F);
        }
    }

    private boolean atascada() {
        if (++comprobarAtasco < 20) return false;
        comprobarAtasco = 0;
        boolean quieta = ultimaPos.func_186679_c(field_70165_t, field_70163_u, field_70161_v) < 0.04D;
        ultimaPos = new Vec3d(field_70165_t, field_70163_u, field_70161_v);
        return quieta;
    }

    private void elegirMeta() {
        // Resets to VAGAR with no host or flower first, so any branch that fails falls back to
        // wandering.
        cambiarMeta = 50 + field_70146_Z.nextInt(60);
        anfitrion = null;
        flor = null;
        modo = VAGAR;
        float azar = field_70146_Z.nextFloat();

        // 1) Buscar una flor luminosa (nectar), con enfriamiento.
        if (azar < 0.30F && cooldownFlor <= 0) {
            BlockPos f = buscarFlor();
            if (f != null) {
                flor = f;
                modo = FLOR;
                // Target sits centred 0.4 above the base of the flower block, the height posar
                // snaps to.
                meta = new Vec3d(f.func_177958_n() + 0.5D, f.func_177956_o() + 0.4D, f.func_177952_p() + 0.5D);
                cambiarMeta = 400;
                return;
            }
        }

        // 2) Las de luz orbitan alrededor de un lumi{e}ciervo cercano.
        if (azar >= 0.30F && azar < 0.55F && !esSombra()) {
            EntityLumiciervo c = buscarCiervo();
            if (c != null) {
                anfitrion = c;
                modo = ORBITA;
                orbita = 160 + field_70146_Z.nextInt(200);
                angOrbita = field_70146_Z.nextFloat() * (float) (Math.PI * 2D);
                actualizarOrbita();
                return;
            }
        }

        // 3) Vagar cerca de su hogar.
        double dxh = hogar.func_177958_n() + 0.5D - field_70165_t;
        double dzh = hogar.func_177952_p() + 0.5D - field_70161_v;
        boolean lejos = Math.sqrt(dxh * dxh + dzh * dzh) > 12.0D;
        Vec3d destino = null;
        for (int i = 0; i < 6 && destino == null; i++) {
            double ang = lejos ? Math.atan2(dzh, dxh) + (field_70146_Z.nextDouble() - 0.5D)
                               : field_70146_Z.nextDouble() * Math.PI * 2D;
            // Up to 6 tries at 3 to 8 blocks away, each only in columns passing func_175667_e.
            double r = 3.0D + field_70146_Z.nextDouble() * 5.0D;
            double tx = field_70165_t + Math.cos(ang) * r;
            double tz = field_70161_v + Math.sin(ang) * r;
            if (field_70170_p.func_175667_e(new BlockPos(tx, field_70163_u, tz))) {
                // Height is 1.3 to 3.8 above the func_189649_b column height, then clamped to
                // within 3 of the current height.
                double ty = field_70170_p.func_189649_b(MathHelper.func_76128_c(tx), MathHelper.func_76128_c(tz))
                        + 1.3D + field_70146_Z.nextDouble() * 2.5D;
                ty = MathHelper.func_151237_a(ty, field_70163_u - 3.0D, field_70163_u + 3.0D);
                Vec3d v = new Vec3d(tx, ty, tz);
                // Accepted only if the ray trace from just above its own position returns null,
                // i.e. hits nothing.
                if (field_70170_p.func_147447_a(new Vec3d(field_70165_t, field_70163_u + 0.25D, field_70161_v), v, false, true, false) == null) {
                    destino = v;
                }
            }
        }
        // With no clear destination it hovers up 0.8 in place.
        meta = destino != null ? destino : new Vec3d(field_70165_t, field_70163_u + 0.8D, field_70161_v);
    }

    /** Huida: vuela a un punto opuesto al jugador cercano (o al azar si no hay). */
    private void elegirMetaHuida() {
        // Flee targets are renewed every 20 to 39 ticks, or sooner on arrival.
        cambiarMeta = 20 + field_70146_Z.nextInt(20);
        EntityPlayer p = field_70170_p.func_72890_a(this, 12.0D);
        double ax, az;
        if (p != null) { ax = field_70165_t - p.field_70165_t; az = field_70161_v - p.field_70161_v; }
        else { double a = field_70146_Z.nextDouble() * Math.PI * 2D; ax = Math.cos(a); az = Math.sin(a); }
        double len = Math.sqrt(ax * ax + az * az);
        // A player straight above gives zero length, so it defaults to +x rather than dividing by
        // zero.
        if (len < 1.0E-4D) { ax = 1.0D; az = 0.0D; len = 1.0D; }
        // Target is 6 blocks away horizontally and 1 to 3 blocks up.
        meta = new Vec3d(field_70165_t + ax / len * 6.0D,
                field_70163_u + 1.0D + field_70146_Z.nextDouble() * 2.0D,
                field_70161_v + az / len * 6.0D);
    }

    private void actualizarOrbita() {
        // 0.07 rad per call completes a circle in about 90 ticks; radius 1.1 and height 1.55 plus
        // or minus 0.35, scaled by 0.6 when func_70631_g_() is true for the host.
        angOrbita += 0.07F;
        double esc = anfitrion.func_70631_g_() ? 0.6D : 1.0D;
        meta = new Vec3d(
                anfitrion.field_70165_t + MathHelper.func_76134_b(angOrbita) * 1.1D * esc,
                anfitrion.field_70163_u + (1.55D + 0.35D * MathHelper.func_76126_a(angOrbita * 1.7F)) * esc,
                anfitrion.field_70161_v + MathHelper.func_76126_a(angOrbita) * 1.1D * esc);
    }

    @Nullable
    private BlockPos buscarFlor() {
        Block objetivo = florObjetivo();
        // Samples 40 random columns within 8 blocks and checks only the block at the func_189649_b
        // height, returning the first match.
        for (int i = 0; i < 40; i++) {
            int x = MathHelper.func_76128_c(field_70165_t) + field_70146_Z.nextInt(17) - 8;
            int z = MathHelper.func_76128_c(field_70161_v) + field_70146_Z.nextInt(17) - 8;
            if (field_70170_p.func_175667_e(new BlockPos(x, field_70163_u, z))) {
                BlockPos p = new BlockPos(x, field_70170_p.func_189649_b(x, z), z);
                if (field_70170_p.func_180495_p(p).func_177230_c() == objetivo) return p;
            }
        }
        return null;
    }

    @Nullable
    private EntityLumiciervo buscarCiervo() {
        List<EntityLumiciervo> l = field_70170_p.func_72872_a(EntityLumiciervo.class,
                func_174813_aQ().func_72314_b(14D, 6D, 14D));
        // Picks uniformly among all matches in the box rather than the nearest.
        return l.isEmpty() ? null : l.get(field_70146_Z.nextInt(l.size()));
    }

    private void posar() {
        // Setting POSADA switches func_70619_bc to reposar and pulso to its perched curve.
        field_70180_af.func_187227_b(POSADA, true);
        // Stays 300 to 699 ticks unless disturbed.
        reposo = 300 + field_70146_Z.nextInt(400);
        field_70159_w = field_70181_x = field_70179_y = 0.0D;
        if (meta != null) func_70107_b(meta.field_72450_a, meta.field_72448_b, meta.field_72449_c);
        field_70177_z = field_70146_Z.nextFloat() * 360F;
    }

    private void reposar() {
        // Velocity is zeroed every tick so it stays on the flower.
        field_70159_w = field_70181_x = field_70179_y = 0.0D;

        boolean molesta = false;
        if ((field_70173_aa % 10) == 0) {
            EntityPlayer p = field_70170_p.func_72890_a(this, 3.5D);
            // Checked every 10 ticks: a player within 3.5 disturbs it unless func_70093_af() is
            // true and func_70068_e stays at or above 1.44.
            molesta = p != null && (!p.func_70093_af() || func_70068_e(p) < 1.44D);
        }
        boolean florPerdida = (field_70173_aa % 20) == 0
                && (flor == null || field_70170_p.func_180495_p(flor).func_177230_c() != florObjetivo());

        if (--reposo <= 0 || molesta || florPerdida) {
            // Being disturbed adds 30 flee ticks; timeout or a lost flower leaves without fleeing.
            despegar(molesta ? 30 : 0);
        }
    }

    private void despegar(int susto) {
        field_70180_af.func_187227_b(POSADA, false);
        // The 300-tick cooldown stops it from landing again right away.
        cooldownFlor = 300;
        flor = null;
        anfitrion = null;
        // With susto above zero, volar switches this VAGAR to HUIDA on the next flying tick.
        modo = VAGAR;
        panico = susto;
        meta = new Vec3d(field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * 2D,
                field_70163_u + 1.5D,
                field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * 2D);
        cambiarMeta = 30;
        field_70181_x = 0.08D;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source)) return false;
        boolean herida = super.func_70097_a(source, amount);
        if (herida && !field_70170_p.field_72995_K) {
            // Hits to a perched one take it off with 80 flee ticks; clearing meta makes HUIDA
            // choose a target from scratch.
            if (esPosada()) despegar(80);
            panico = 80;
            meta = null;
        }
        return herida;
    }

    // ---------- Interaccion ----------

    @Override
    public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        ItemStack mano = player.func_184586_b(hand);
        // Only applies while holding Items.field_151069_bo and while func_70089_S() is true.
        if (mano.func_77973_b() == Items.field_151069_bo && func_70089_S()) {
            if (!field_70170_p.field_72995_K) {
                ItemStack frasco = new ItemStack(esSombra() ? ModBlocks.FRASCO_SOMBRA : ModBlocks.FRASCO_LUZ);
                // The held stack shrinks only when field_75098_d is false; the filled jar drops at
                // the player when the inventory cannot take it.
                if (!player.field_71075_bZ.field_75098_d) mano.func_190918_g(1);
                if (!player.field_71071_by.func_70441_a(frasco)) player.func_71019_a(frasco, false);
                field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v,
                        SoundEvents.field_187615_H, SoundCategory.NEUTRAL, 0.8F, 1.6F);
                func_70106_y();
            }
            // Returns true on both sides so the client also treats the interaction as handled.
            return true;
        }
        return super.func_184645_a(player, hand);
    }

    // ---------- Vuela: sin daño por caida ni pisadas ----------
    public void func_180430_e(float distance, float damageMultiplier) {}
    protected void func_184231_a(double y, boolean onGroundIn, IBlockState state, BlockPos pos) {}
    protected boolean func_70041_e_() { return false; }

    /**
     * Clears the flag the constructor set, once the creature dies.
     */
    @Override public void func_70645_a(DamageSource cause) { super.func_70645_a(cause); func_189654_d(false); }
    @Override public boolean func_70601_bi() {
        // Spawning needs HIERBA_UMBRIA directly below and an empty block at its feet.
        BlockPos pos = new BlockPos(field_70165_t, func_174813_aQ().field_72338_b, field_70161_v);
        return field_70170_p.func_180495_p(pos.func_177977_b()).func_177230_c() == ModBlocks.HIERBA_UMBRIA
                && field_70170_p.func_175623_d(pos);
    }

    /** Suelta "polvo" de su variante. */
    @Override
    protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier) {
        int n = field_70146_Z.nextInt(2);
        // Example: looting 2 gives 0 to 1 plus 0 to 2, so 0 to 3 items; nothing drops on 0.
        if (lootingModifier > 0) n += field_70146_Z.nextInt(lootingModifier + 1);
        if (n > 0) func_70099_a(new ItemStack(esSombra() ? ModItems.POLVO_SOMBRA : ModItems.POLVO_LUZ, n), 0.0F);
    }

    @Override protected SoundEvent func_184639_G() { return SoundEvents.field_187637_bq; }
    @Override protected SoundEvent func_184601_bQ(DamageSource source) { return SoundEvents.field_187743_y; }
    @Override protected SoundEvent func_184615_bR() { return SoundEvents.field_187742_x; }
    @Override protected float func_70599_aP() { return 0.25F; }
    /**
     * Shadow ones sound lower (0.8 to 1.1) than light ones (1.7 to 2.0).
     */
    @Override protected float func_70647_i() { return (esSombra() ? 0.8F : 1.7F) + field_70146_Z.nextFloat() * 0.3F; }
    @Override public int func_70627_aG() { return 120; }

    // ---------- Guardado ----------

    @Override
    public void func_70014_b(NBTTagCompound c) {
        super.func_70014_b(c);
        c.func_74774_a("Variante", field_70180_af.func_187225_a(VARIANTE));
        c.func_74768_a("Fase", getFase());
        // Home is stored only once known; reading restores it only when HogarX is present.
        if (hogar != null) { c.func_74768_a("HogarX", hogar.func_177958_n()); c.func_74768_a("HogarY", hogar.func_177956_o()); c.func_74768_a("HogarZ", hogar.func_177952_p()); }
    }

    @Override
    public void func_70037_a(NBTTagCompound c) {
        super.func_70037_a(c);
        // Each key is read only if present, so missing keys keep the registered defaults.
        if (c.func_74764_b("Variante")) setVariante(c.func_74771_c("Variante"));
        if (c.func_74764_b("Fase")) setFase(c.func_74762_e("Fase"));
        if (c.func_74764_b("HogarX")) hogar = new BlockPos(c.func_74762_e("HogarX"), c.func_74762_e("HogarY"), c.func_74762_e("HogarZ"));
    }

    // ---------- Luz + aleteo + parpadeos a destiempo ----------

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Everything below is particle work, done only when field_72995_K is true.
        if (!field_70170_p.field_72995_K) return;
        boolean sombra = esSombra(), posada = esPosada();

        // Particles start 0.32 out along the body yaw and 0.2 up.
        double yaw = Math.toRadians(field_70761_aq);
        double bx = field_70165_t + Math.sin(yaw) * 0.32D;
        double bz = field_70161_v - Math.cos(yaw) * 0.32D;
        double by = field_70163_u + 0.2D;

        // Aleteo: un golpecito de luz en el pico de cada pulso.
        if (!posada) {
            int periodo = periodoVuelo(sombra);
            // Middle of the pulse duration (14 or 22), where pulso's sine squared peaks, so the
            // burst matches peak brightness on the same time base.
            int pico = (sombra ? 44 : 28) / 2;
            // Example: light variant, world time modulo 5600 = 1000, phase 4 gives 1004 mod 70 =
            // 24, so no burst that tick.
            int t = Math.floorMod((int) (field_70170_p.func_82737_E() % CICLO_MUNDO) + getFase(), periodo);
            if (t == pico) {
                for (int i = 0; i < 3; i++) {
                    field_70170_p.func_175688_a(sombra ? EnumParticleTypes.PORTAL : EnumParticleTypes.END_ROD,
                            bx + (field_70146_Z.nextDouble() - 0.5D) * 0.3D,
                            by + (field_70146_Z.nextDouble() - 0.5D) * 0.2D,
                            bz + (field_70146_Z.nextDouble() - 0.5D) * 0.3D,
                            (field_70146_Z.nextDouble() - 0.5D) * 0.03D, 0.02D,
                            (field_70146_Z.nextDouble() - 0.5D) * 0.03D, new int[0]);
                }
            }
        }

        // Alguna particula suelta mientras brilla con fuerza
        if (getBrillo(0F) > 0.55F && field_70146_Z.nextInt(5) == 0) {
            field_70170_p.func_175688_a(sombra ? EnumParticleTypes.PORTAL : EnumParticleTypes.END_ROD,
                    bx, by, bz, 0D, 0.005D, 0D, new int[0]);
        }
    }
}
