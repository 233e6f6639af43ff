/*
 * Swimming water creature whose behaviour splits into a synced look, a schooling brain and loot.
 * VARIANTE and FASE live in the entity data manager, are saved to and read back from NBT, and are
 * read by the brightness pulse, the spark effect and the drop choice. Each tick in water,
 * func_70619_bc gathers nearby EntityPezVidrio, periodically nudges FASE toward the neighbours,
 * picks the lowest-id fish as guide, and builds an acceleration from the target, cohesion,
 * alignment and separation. It then keeps the fish in water, caps speed and turns the model.
 * func_191986_a turns that velocity into movement with damping, and panic comes from a sprinting
 * player or from damage.
 */
package com.david.umbrial;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

/**
 * Criatura de Umbría: nada en las aguas cristalinas y brilla con un pulso.
 *
 * Dos variantes según la zona donde aparecen:
 *  - VIDRIO   → zonas de luz → suelta {@link ModItems#ESQUIRLA_LUZ}.
 *  - SOMBRA   → el resto → suelta {@link ModItems#ESQUIRLA_SOMBRA}.
 *
 * Se sincronizan: los peces cercanos de la misma variante acaban brillando con el mismo pulso. Para ello
 * usan un reloj global del mundo más un desfase de fase propio de cada pez, que se va acercando al de
 * sus vecinos.
 */
public class EntityPezVidrio extends EntityWaterMob {

    /**
     * Byte variant flag: only the value 1 counts as SOMBRA in esSombra; any other value behaves as
     * VIDRIO.
     */
    private static final DataParameter<Byte> VARIANTE =
            EntityDataManager.func_187226_a(EntityPezVidrio.class, DataSerializers.field_187191_a);
    /**
     * Raw phase offset in ticks; sincronizar steps it by ±1 without wrapping, so it can leave
     * 0..PERIODO-1 and every reader normalizes it with a double modulo.
     */
    private static final DataParameter<Integer> FASE =
            EntityDataManager.func_187226_a(EntityPezVidrio.class, DataSerializers.field_187192_b);

    /** Periodo del pulso, en ticks. */
    public static final int PERIODO = 40;
    /** Periodo del reloj global del mundo, en ticks. */
    private static final long CICLO_MUNDO = 5600L;

    // --- cerebro de cardumen ---
    private Vec3d meta;       // punto de agua libre al que nada ahora
    /**
     * Counted down only inside elegirRumboSiHaceFalta, so only a guide or a lone fish spends it;
     * it is refilled to 60..139.
     */
    private int cambiarMeta;  // ticks hasta buscar otro destino
    /**
     * Set by asustar to 40 for a sprinting player, 60 for the hurt fish and 50 for its neighbours;
     * it drops by one per AI tick only while in water.
     */
    private int panico;       // ticks restantes de huida (0 = calmado)
    /**
     * Counts AI ticks in water; at 20 it resets and triggers the stuck check.
     */
    private int comprobarAtasco; // chequeo periódico para no quedarse encajado contra el fondo/pared
    /**
     * Position stored at the previous stuck check; the next check compares against it.
     */
    private Vec3d ultimaPos = Vec3d.field_186680_a;
    /**
     * Threat point for huir; it can be null, in which case huir measures from the fish's own
     * position.
     */
    private Vec3d huidaDe;    // desde dónde huye del jugador/agresor

    /**
     * The constructor draws a random phase in 0..39, so fish start out of step until sincronizar
     * pulls groups together.
     */
    public EntityPezVidrio(World world) {
        super(world);
        func_70105_a(0.45F, 0.35F); // pez planito y pequeño
        this.field_70728_aV = 1; // experiencia base 1
        // Nacen sin sincronizar: fase aleatoria al crearse.
        this.field_70180_af.func_187227_b(FASE, this.field_70146_Z.nextInt(PERIODO));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // A starting value of 0 means VIDRIO until func_180482_a or NBT sets the variant.
        this.field_70180_af.func_187214_a(VARIANTE, (byte) 0);
        this.field_70180_af.func_187214_a(FASE, 0);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Vida máxima: 4.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4.0D);
    }

    @Override
    public String func_70005_c_() {
        if (func_145818_k_()) {
            return func_95999_t();
        }
        return "Pez Vidrio";
    }

    // ---------------------------------------------------------------------
    // Variante / fase
    // ---------------------------------------------------------------------

    public boolean esSombra() {
        // Compares against exactly 1, so a byte such as 2 read from NBT still gives VIDRIO
        // behaviour.
        return this.field_70180_af.func_187225_a(VARIANTE).byteValue() == 1;
    }

    public void setVariante(int variante) {
        // The int is cast to byte, so values outside -128..127 wrap.
        this.field_70180_af.func_187227_b(VARIANTE, (byte) variante);
    }

    public int getFase() {
        // Returns the raw stored value, possibly negative or above 39; pulso and sincronizar
        // normalize it themselves.
        return this.field_70180_af.func_187225_a(FASE).intValue();
    }

    private void setFase(int fase) {
        this.field_70180_af.func_187227_b(FASE, fase);
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        // Writes the variant as a clean 0 or 1 from esSombra, not the raw stored byte.
        nbt.func_74774_a("Variante", (byte) (esSombra() ? 1 : 0));
        nbt.func_74768_a("Fase", getFase());
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        // A missing key leaves the current value, so a fish without "Fase" keeps the random phase
        // from the constructor.
        if (nbt.func_74764_b("Variante")) {
            setVariante(nbt.func_74771_c("Variante"));
        }
        if (nbt.func_74764_b("Fase")) {
            setFase(nbt.func_74762_e("Fase"));
        }
    }

    // ---------------------------------------------------------------------
    // Aparición: VIDRIO en luz, SOMBRA en sombra
    // ---------------------------------------------------------------------

    @Override
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance dificultad, @Nullable IEntityLivingData datos) {
        datos = super.func_180482_a(dificultad, datos);
        boolean luz;
        // In the dimension with id 77 the variant depends on DimensionUmbria.esZonaDeLuz at the
        // floored x and z; in any other dimension it is a coin flip.
        if (this.field_70170_p.field_73011_w.getDimension() == DimensionUmbria.DIM_ID) {
            luz = DimensionUmbria.esZonaDeLuz(this.field_70170_p,
                    MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70161_v));
        } else {
            luz = this.field_70146_Z.nextBoolean();
        }
        // A light zone gives 0 (VIDRIO) and shadow gives 1 (SOMBRA).
        setVariante(luz ? 0 : 1);
        return datos;
    }

    // ---------------------------------------------------------------------
    // Sincronización del pulso
    // ---------------------------------------------------------------------

    /**
     * Campana suave centrada en {@code centro}: 1 en el centro y 0 a partir de {@code ancho} de distancia.
     */
    private static float campana(float t, float centro, float ancho) {
        // Raised cosine on the distance: with centro 6 and ancho 6, t=6 gives 1, t=9 gives d=3 and
        // cos(π/2)=0, so 0.5, and t=12 gives 0.
        float d = Math.abs(t - centro);
        if (d >= ancho) return 0f;
        return 0.5f + 0.5f * MathHelper.func_76134_b((float) Math.PI * d / ancho);
    }

    public static float pulso(float tiempo, int fase) {
        // The double modulo keeps t in [0,40) even for a negative sum: tiempo 5 and fase -12 give
        // -7, then 33.
        float t = ((tiempo + fase) % PERIODO + PERIODO) % PERIODO;
        // dos destellos por periodo: fuerte en t=6 y más suave en t=17; valle mínimo de 0.22
        float f = Math.max(campana(t, 6f, 6f), 0.7f * campana(t, 17f, 6f));
        // Maps f in 0..1 to brightness 0.22..1: at t=6 this gives 1.0, at t=17
        // 0.22+0.78·0.7=0.766, and in the dark stretch 0.22.
        return 0.22f + 0.78f * f;
    }

    /** Brillo actual (0.22..1); comparten reloj y se traban dentro del mismo grupo. */
    public float getBrillo(float partialTicks) {
        // partialTicks: fracción de tick para suavizar el render.
        float tiempo = (float) (this.field_70170_p.func_82737_E() % CICLO_MUNDO) + partialTicks;
        return pulso(tiempo, getFase());
    }

    /** Cada pez empuja la fase hacia la de sus vecinos de la misma variante. Converge en grupo. */
    private void sincronizar(List<EntityPezVidrio> vecinos) {
        // Own phase normalized to 0..39, so the differences below are taken between values in the
        // same range.
        int mia = ((getFase() % PERIODO) + PERIODO) % PERIODO;
        int suma = 0;
        int n = 0;
        for (EntityPezVidrio o : vecinos) {
            if (o == this || o.esSombra() != esSombra() || o.field_70128_L) continue;
            // Signed difference folded to the shortest way round the cycle: mine 38, other 2 gives
            // -36, which becomes +4.
            int d = (((o.getFase() % PERIODO) + PERIODO) % PERIODO) - mia;
            if (d > PERIODO / 2) d -= PERIODO;
            else if (d < -PERIODO / 2) d += PERIODO;
            suma += d;
            n++;
        }
        // With no living neighbour of the same variant the phase stays unchanged.
        if (n <= 0) return;
        float media = (float) suma / (float) n;
        // Moves only when the average gap is at least one tick: gaps of +4 and -1 average 1.5, so
        // the phase gains 1, while gaps of +1 and -1 average 0 and leave it alone.
        if (Math.abs(media) >= 1f) {
            // paso de 1 en 1 hacia la fase media de los vecinos
            setFase(getFase() + (media > 0 ? 1 : -1));
        }
    }

    // ---------------------------------------------------------------------
    // Cardumen y movimiento por el agua
    // ---------------------------------------------------------------------

    /** Solo aparecen con agua en su bloque y en el de encima, y sin colisiones. */
    @Override
    public boolean func_70601_bi() {
        // Checks the block at the feet and the one above it for water, and requires that the
        // hitbox collides with nothing.
        BlockPos pos = new BlockPos(this.field_70165_t, func_174813_aQ().field_72338_b, this.field_70161_v);
        return esAgua(pos) && esAgua(pos.func_177984_a()) && this.field_70170_p.func_184144_a(this, func_174813_aQ()).isEmpty();
    }

    private boolean esAgua(BlockPos pos) {
        // What counts as water is whatever BlockAguaCristalina.esAgua accepts for the block found
        // at pos.
        return BlockAguaCristalina.esAgua(this.field_70170_p.func_180495_p(pos).func_177230_c());
    }

    /** La corriente del agua no los arrastra. */
    @Override
    public boolean func_96092_aw() {
        return false;
    }

    /**
     * En el agua se mueve con su propia inercia y un rozamiento suave. En tierra cae y da saltitos.
     */
    @Override
    public void func_191986_a(float strafe, float vertical, float forward) {
        // Incoming strafe, vertical and forward are ignored; in water it moves by its own velocity
        // and then keeps 92% of it, so speed halves in about 8 ticks (0.92^8≈0.51).
        if (func_70090_H()) {
            func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.92D;
            this.field_70181_x *= 0.92D;
            this.field_70179_y *= 0.92D;
        } else {
            // On land gravity is applied before moving, and horizontal speed drops to 60% every
            // tick.
            this.field_70181_x -= 0.08D;       // gravedad
            this.field_70181_x *= 0.98D;
            this.field_70159_w *= 0.6D;
            this.field_70179_y *= 0.6D;
            func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            // Standing on the ground there is a 1-in-10 chance per tick of a hop of 0.25 up with a
            // random horizontal push of up to ±0.1 on each axis.
            if (this.field_70122_E && this.field_70146_Z.nextInt(10) == 0) {
                this.field_70181_x = 0.25D; // coletazo contra el suelo
                this.field_70159_w += (this.field_70146_Z.nextFloat() - 0.5F) * 0.2F;
                this.field_70179_y += (this.field_70146_Z.nextFloat() - 0.5F) * 0.2F;
            }
        }
    }

    /** Sin gravedad dentro del agua; en el cliente suelta chispas. */
    @Override
    public void func_70636_d() {
        // The flag is refreshed from the in-water test before the parent update runs, so that
        // update already sees the correct state.
        func_189654_d(func_70090_H()); // sin gravedad mientras esté en el agua
        super.func_70636_d();
        // Sparks are only a visual effect, so they run only on the client side of the world.
        if (this.field_70170_p.field_72995_K) {
            chispas();
        }
    }

    /**
     * Cerebro de cardumen en el agua: cada pez mira a sus vecinos de la misma variante y combina
     * cohesión al centro de masas, alineación con la velocidad media, separación si está demasiado
     * cerca y el seguimiento de un pez-guía (el de menor id), que elige el destino común.
     * Fuera del agua no hace nada.
     */
    @Override
    protected void func_70619_bc() {
        // The parent AI runs first; everything below runs only in water.
        super.func_70619_bc();
        if (!func_70090_H()) {
            return; // en tierra solo actúa el movimiento básico
        }
        if (panico > 0) {
            panico--;
        }
        // Un jugador cercano (a menos de 2 bloques) que corre lo asusta
        if (this.panico <= 0 && this.field_70173_aa % 10 == 0) {
            EntityPlayer p = this.field_70170_p.func_72890_a(this, 2.0D);
            if (p != null && p.func_70051_ag()) { // solo si corre (andar junto no los espanta)
                asustar(p.field_70165_t, p.field_70163_u, p.field_70161_v, 40);
            }
        }

        // 1) Estudiar vecinos, sincronizarse y elegir pez-guía.
        List<EntityPezVidrio> banco = this.field_70170_p.func_72872_a(EntityPezVidrio.class,
                func_174813_aQ().func_72314_b(7.0D, 4.0D, 7.0D));
        // The entity id is added to the tick counter so fish in the same group sync on different
        // ticks, each one every 6 ticks.
        if ((this.field_70173_aa + func_145782_y()) % 6 == 0) {
            sincronizar(banco);
        }
        // The guide is the fish with the lowest id among the living same-variant fish in the box,
        // including itself; each fish computes this with its own box, so nearby groups can
        // disagree on the guide.
        EntityPezVidrio guia = this;
        for (EntityPezVidrio o : banco) {
            if (o.field_70128_L || o.esSombra() != esSombra()) continue;
            if (o.func_145782_y() < guia.func_145782_y()) {
                guia = o;
            }
        }
        boolean soyGuia = guia == this;

        // 2) El guía (o un pez solo) elige/renueva el destino; el resto sigue al guía.
        if (this.panico > 0) {
            huir();
        } else if (soyGuia || banco.size() <= 1) {
            elegirRumboSiHaceFalta();
        }

        // 3) Empuje hacia el destino, más rápido en fuga que en crucero
        double vmax = this.panico > 0 ? 0.22D : 0.085D;
        double ax = 0;
        double ay = 0;
        double az = 0;
        // Followers aim at the guide's current position; during panic every fish aims at its own
        // flee target instead.
        Vec3d objetivo = soyGuia ? this.meta : new Vec3d(guia.field_70165_t, guia.field_70163_u, guia.field_70161_v);
        if (this.panico > 0) objetivo = this.meta;
        // A null meta, for example after a failed search, means no push toward a target this tick.
        if (objetivo != null) {
            double dx = objetivo.field_72450_a - this.field_70165_t;
            double dy = objetivo.field_72448_b - this.field_70163_u;
            double dz = objetivo.field_72449_c - this.field_70161_v;
            double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (d > 0.001D) {
                // El guía avanza con resolución; el resto modera su empuje al irse acercando.
                double w = (!soyGuia && this.panico <= 0) ? Math.min(1.0D, d / 3.0D) * 0.8D : 1.0D;
                ax += (dx / d) * vmax * w;
                ay += (dy / d) * vmax * w;
                az += (dz / d) * vmax * w;
            }
        }

        // 4) Reglas suaves de cardumen (solo en calma y con más de un pez): cohesión, alineación y separación
        if (this.panico <= 0 && banco.size() > 1) {
            double cx = 0, cy = 0, cz = 0;
            double vx = 0, vy = 0, vz = 0;
            double sx = 0, sy = 0, sz = 0;
            int n = 0;
            for (EntityPezVidrio o : banco) {
                if (o == this || o.field_70128_L || o.esSombra() != esSombra()) continue;
                n++;
                cx += o.field_70165_t; cy += o.field_70163_u; cz += o.field_70161_v;
                vx += o.field_70159_w; vy += o.field_70181_x; vz += o.field_70179_y;
                // Separación solo a menos de 1 bloque.
                double ddx = this.field_70165_t - o.field_70165_t;
                double ddy = this.field_70163_u - o.field_70163_u;
                double ddz = this.field_70161_v - o.field_70161_v;
                double dd = ddx * ddx + ddy * ddy + ddz * ddz;
                // Squared distance under 1 means closer than 1 block; the lower bound avoids
                // dividing by a near-zero root when two fish overlap.
                if (dd < 1.0D && dd > 0.0001D) {
                    // The push is the unit vector times (1-dd): at 0.5 blocks dd=0.25 and
                    // inv=0.75/0.5=1.5, giving a push of length 0.75.
                    double inv = (1.0D - dd) / Math.sqrt(dd);
                    sx += ddx * inv; sy += ddy * inv; sz += ddz * inv;
                }
            }
            if (n > 0) {
                double coh = 0.004D;
                double ali = 0.06D;
                // Cohesion gives 0.004 per block toward the centre of mass, alignment 6% of the
                // gap to the mean velocity, and separation 0.012 times the summed push.
                ax += (cx / n - this.field_70165_t) * coh + (vx / n - this.field_70159_w) * ali + sx * 0.012D;
                ay += (cy / n - this.field_70163_u) * coh + (vy / n - this.field_70181_x) * ali + sy * 0.012D;
                az += (cz / n - this.field_70161_v) * coh + (vz / n - this.field_70179_y) * ali + sz * 0.012D;
            }
        }

        // The whole acceleration is scaled to 18% before it is added to the velocity, which keeps
        // each change small.
        this.field_70159_w += ax * 0.18D;
        this.field_70181_x += ay * 0.18D;
        this.field_70179_y += az * 0.18D;
        // Oleaje sutil (que no se queden tiesos cuando nadan despacio)
        this.field_70181_x += MathHelper.func_76126_a((this.field_70173_aa + getFase() * 3) * 0.13F) * 0.0016D;

        // Contención en el agua + techo de velocidad
        contenerEnElAgua();
        double v2 = this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y;
        // The cap is 1.3·vmax, that is 0.1105 calm and 0.286 in panic; the vector is scaled as a
        // whole, so its direction is kept.
        double tope = vmax * 1.3D;
        if (v2 > tope * tope) {
            double k = tope / Math.sqrt(v2);
            this.field_70159_w *= k;
            this.field_70181_x *= k;
            this.field_70179_y *= k;
        }

        // Orientar el modelo hacia donde nada
        double horiz = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        // Very low horizontal speed gives an unstable angle, so the model is only turned above
        // 0.004.
        if (horiz > 0.004D) {
            // The atan2 of z and x is turned into degrees and shifted by 90 to get the yaw.
            float yaw = (float) (MathHelper.func_181159_b(this.field_70179_y, this.field_70159_w) * 180.0D / Math.PI) - 90.0F;
            float dif = MathHelper.func_76142_g(yaw - this.field_70177_z); // camino angular más corto
            // Turning is limited to 14° per tick for yaw and, below, to 6° for pitch, so changes
            // of direction look smooth.
            this.field_70177_z += MathHelper.func_76131_a(dif, -14.0F, 14.0F);
            this.field_70761_aq = this.field_70177_z;
            this.field_70759_as = this.field_70177_z;
            float cabeceo = (float) -(MathHelper.func_181159_b(this.field_70181_x, horiz) * 180.0D / Math.PI);
            this.field_70125_A += MathHelper.func_76131_a(cabeceo - this.field_70125_A, -6.0F, 6.0F);
        }

        // Anti-atasco: si en ~1 s apenas se ha movido, vuelve a buscar sitio
        if (++this.comprobarAtasco >= 20) {
            this.comprobarAtasco = 0;
            // A squared distance under 0.04 means it moved less than 0.2 blocks in 20 ticks;
            // clearing meta makes a guide pick a new target on the next tick.
            boolean quieto = this.ultimaPos.func_186679_c(this.field_70165_t, this.field_70163_u, this.field_70161_v) < 0.04D;
            this.ultimaPos = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            if (quieto) {
                this.meta = null;
            }
        }
    }

    /** No dejar que el pez salga del agua: frena el avance y lo reorienta hacia agua libre cercana. */
    private void contenerEnElAgua() {
        // The lookahead is 8 times the current velocity, with damping ignored, checked 0.2 above
        // the predicted point.
        double px = this.field_70165_t + this.field_70159_w * 8.0D;
        double py = this.field_70163_u + this.field_70181_x * 8.0D;
        double pz = this.field_70161_v + this.field_70179_y * 8.0D;
        // If that point is not water, the velocity is halved on all axes and then pulled toward a
        // random free spot within 6, by 0.02 per block of distance; that spot also becomes meta.
        if (!esAgua(new BlockPos(px, py + 0.2D, pz))) {
            this.field_70159_w *= 0.5D;
            this.field_70179_y *= 0.5D;
            this.field_70181_x *= 0.5D;
            // ir hacia un agua libre cercana en vez de quedarse quieto
            Vec3d libre = buscarAgua(6);
            if (libre != null) {
                this.meta = libre;
                this.field_70159_w += (libre.field_72450_a - this.field_70165_t) * 0.02D;
                this.field_70181_x += (libre.field_72448_b - this.field_70163_u) * 0.02D;
                this.field_70179_y += (libre.field_72449_c - this.field_70161_v) * 0.02D;
            }
        }
        // sin agua por encima: empujar hacia abajo para no rozar la superficie
        if (!esAgua(new BlockPos(this.field_70165_t, this.field_70163_u + 1.2D, this.field_70161_v))) {
            this.field_70181_x -= 0.02D;
        }
    }

    private void elegirRumboSiHaceFalta() {
        // Short-circuit evaluation means the countdown only runs when meta is not null; a new
        // target is chosen when there is none, when the time runs out or when it is within 1
        // block.
        if (this.meta == null || --this.cambiarMeta <= 0
                || this.meta.func_186679_c(this.field_70165_t, this.field_70163_u, this.field_70161_v) < 1.0D) {
            // buscarAgua can return null; then the next tick tries again, because meta is null.
            this.cambiarMeta = 60 + this.field_70146_Z.nextInt(80); // mantiene el rumbo durante un tiempito
            this.meta = buscarAgua(9);
        }
    }

    /** Punto de agua libre (con agua también arriba y abajo). null si no hay. */
    @Nullable
    private Vec3d buscarAgua(int radio) {
        // Ten random samples, ±radio horizontally and ±max(2, radio/3) vertically: radius 9 gives
        // ±3 and radius 6 gives ±2; water is also required above and below.
        for (int i = 0; i < 10; i++) {
            double x = this.field_70165_t + (this.field_70146_Z.nextDouble() * 2.0D - 1.0D) * radio;
            double y = this.field_70163_u + (this.field_70146_Z.nextDouble() * 2.0D - 1.0D) * Math.max(2, radio / 3);
            double z = this.field_70161_v + (this.field_70146_Z.nextDouble() * 2.0D - 1.0D) * radio;
            BlockPos p = new BlockPos(x, y, z);
            if (esAgua(p) && esAgua(p.func_177984_a()) && esAgua(p.func_177977_b())) {
                return new Vec3d(x, y, z);
            }
        }
        return null;
    }

    private void asustar(double x, double y, double z, int ticks) {
        // Replaces any running panic instead of extending it, and clearing meta forces huir to
        // pick a route on the next tick.
        this.panico = ticks;
        this.huidaDe = new Vec3d(x, y, z);
        this.meta = null; // que elija la ruta de fuga ya
    }

    private void huir() {
        // A new flee point is chosen when there is none or when the current one is within 1 block.
        if (this.meta == null || this.meta.func_186679_c(this.field_70165_t, this.field_70163_u, this.field_70161_v) < 1.0D) {
            Vec3d de = this.huidaDe != null ? this.huidaDe : new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            for (int i = 0; i < 10; i++) {
                double ang = this.field_70146_Z.nextDouble() * Math.PI * 2.0D;
                // Candidates lie on a circle of radius 6 with height ±1.5, and are accepted only
                // if they are farther from the threat than the fish is now, with water at them and
                // above.
                double x = this.field_70165_t + Math.cos(ang) * 6.0D;
                double y = this.field_70163_u + (this.field_70146_Z.nextDouble() - 0.5D) * 3.0D;
                double z = this.field_70161_v + Math.sin(ang) * 6.0D;
                BlockPos p = new BlockPos(x, y, z);
                if (de.func_186679_c(x, y, z) > de.func_186679_c(this.field_70165_t, this.field_70163_u, this.field_70161_v)
                        && esAgua(p) && esAgua(p.func_177984_a())) {
                    this.meta = new Vec3d(x, y, z);
                    return;
                }
            }
            // After ten rejected candidates it falls back to free water within 6, which can also
            // be null.
            this.meta = buscarAgua(6); // no hay ruta que aleje: al menos buscar agua cerca
        }
    }

    /**
     * Al recibir daño huye del agresor y asusta a los demás peces de alrededor.
     */
    @Override
    public boolean func_70097_a(DamageSource fuente, float cantidad) {
        boolean herido = super.func_70097_a(fuente, cantidad);
        // Reacts only to damage that was accepted and only on the server.
        if (herido && !this.field_70170_p.field_72995_K) {
            Entity agresor = fuente.func_76346_g();
            // With no attacker the flee point is the fish's own position.
            double x = agresor != null ? agresor.field_70165_t : this.field_70165_t;
            double y = agresor != null ? agresor.field_70163_u : this.field_70163_u;
            double z = agresor != null ? agresor.field_70161_v : this.field_70161_v;
            asustar(x, y, z, 60);
            // Box grown by 8, 5, 8 blocks; every living EntityPezVidrio of either variant is
            // frightened for 50 ticks, while the hurt fish gets 60.
            for (EntityPezVidrio o : this.field_70170_p.func_72872_a(EntityPezVidrio.class,
                    func_174813_aQ().func_72314_b(8.0D, 5.0D, 8.0D))) {
                if (o != this && !o.field_70128_L) {
                    o.asustar(x, y, z, 50); // 2.5 s de huida
                }
            }
        }
        return herido;
    }

    /**
     * Chispas de vez en cuando, solo cerca del pico del pulso.
     * La variante SOMBRA usa partículas de portal; la de luz, de END_ROD.
     */
    private void chispas() {
        // Every 4th tick with a 1-in-5 chance, so about one attempt every 20 ticks.
        if (this.field_70173_aa % 4 != 0 || this.field_70146_Z.nextInt(5) != 0) {
            return; // baja probabilidad de nueva chispa
        }
        float b = getBrillo(0.0F);
        // Brightness ≥0.8 needs f ≥0.744, which the weak flash (at most 0.7) never reaches; only
        // the strong flash sparks, roughly between t≈4 and t≈8.
        if (b < 0.8F) {
            return; // fuera del pico del pulso no hay chispas
        }
        this.field_70170_p.func_175688_a(
                esSombra() ? EnumParticleTypes.PORTAL : EnumParticleTypes.END_ROD,
                this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D,
                this.field_70163_u + 0.15D,
                this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D,
                0.0D, 0.01D, 0.0D);
    }

    // ---------------------------------------------------------------------
    // Botín
    // ---------------------------------------------------------------------

    @Override
    protected void func_70628_a(boolean golpeadoPorJugador, int saqueo) {
        // Drops 1 + random(0..saqueo) shards of its variant: saqueo 0 always gives 1, saqueo 2
        // gives 1 to 3.
        this.func_145779_a(esSombra() ? ModItems.ESQUIRLA_SOMBRA : ModItems.ESQUIRLA_LUZ,
                1 + this.field_70146_Z.nextInt(saqueo + 1));
    }

    // ---------------------------------------------------------------------
    // Sonidos del juego base
    // ---------------------------------------------------------------------

    @Override
    protected SoundEvent func_184601_bQ(DamageSource fuente) {
        return SoundEvents.field_187565_bO;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187561_bM;
    }

    @Override
    protected float func_70647_i() {
        // The pitch is 1.5 times the value the parent returns.
        return super.func_70647_i() * 1.5F; // un poco más agudo que un pez normal
    }
}
