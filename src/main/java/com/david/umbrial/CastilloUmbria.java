package com.david.umbrial;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockStainedGlassPane;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;

/**
 * El castillo de Umbrial: un plano fijo que se construye una vez por semilla y se pinta
 * fragmento a fragmento en el {@link ChunkPrimer}.
 */
public class CastilloUmbria {

    /** Radio máximo, en bloques, que ocupa el castillo en cada eje. */
    public static final int MEDIO = 40;

    /** Ancho en bloques (±{@link #MEDIO}) y alto total del plano. */
    public static final int ANCHO = MEDIO * 2 + 1, ALTO = 96;

    public static final int PLANO_HASTA = 44, RAMPA_HASTA = 60;

    /** Tablas de botín de los cofres. */
    public static final ResourceLocation LOOT_LUZ     = new ResourceLocation("umbrial", "chests/castillo_luz");
    public static final ResourceLocation LOOT_SOMBRA  = new ResourceLocation("umbrial", "chests/castillo_sombra");
    public static final ResourceLocation LOOT_TESORO  = new ResourceLocation("umbrial", "chests/castillo_tesoro");

    /** El jefe: en la arena de la cima del homenaje. */
    public static final String JEFE = "umbrial:rey_crepuscular";

    // ---- geometría privada -----------------------------------------------

    /** Alturas entre las que el material pasa de luz a sombra. */
    private static final int Y_LUZ = 22, Y_SOMBRA = 46;
    /** Radio de cada nivel del homenaje (ziggurat); el último solo sirve de referencia al nivel anterior. */
    private static final int[] RADIO_NIVEL = {14, 14, 14, 12, 12, 10, 10};
    /** Color de las vidrieras y de las alfombras, por nivel de las seis salas. */
    private static final EnumDyeColor[] COLOR_VENTANA = {EnumDyeColor.YELLOW, EnumDyeColor.YELLOW, EnumDyeColor.ORANGE,
            EnumDyeColor.MAGENTA, EnumDyeColor.PURPLE, EnumDyeColor.PURPLE};
    private static final EnumDyeColor[] COLOR_ALFOMBRA = COLOR_VENTANA;

    /** Tamaño de región en bloques, margen dentro de ella y probabilidad (%) de que una región tenga castillo. */
    public static final int REGION = 768, MARGEN = 150, PROBABILIDAD = 40;
    /** Distancia mínima al origen y al castillo original. */
    private static final int LIBRE_ORIGEN = 120, LIBRE_ORIGINAL = 200;

    /**
     * Centro del castillo original: a 450..699 bloques del origen, en una dirección que depende
     * de la semilla.
     */
    public static int[] centro(long semilla) {
        Random r = new Random(semilla ^ 0xca571110L);
        double ang = r.nextDouble() * Math.PI * 2.0;
        double dist = 450 + r.nextInt(250);
        return new int[]{(int) Math.round(Math.cos(ang) * dist), (int) Math.round(Math.sin(ang) * dist)};
    }

    /**
     * Centro del castillo de la región {@code (rx,rz)}, o null si no le toca (un {@link #PROBABILIDAD} %
     * de las regiones) o si cae demasiado cerca del origen o del original. Determinista: solo depende
     * de la semilla y de la región.
     */
    public static int[] centroRegion(long semilla, int rx, int rz) {
        long h = semilla ^ rx * 341873128712L ^ rz * 132897987541L ^ 0xca571112L;
        h ^= h >>> 33;
        h *= -49064778989728563L;
        h ^= h >>> 33;
        h *= -4265267296055464877L;
        h ^= h >>> 33;
        Random r = new Random(h);
        if (r.nextInt(100) >= PROBABILIDAD) return null;

        int x = rx * REGION + MARGEN + r.nextInt(REGION - 2 * MARGEN);
        int z = rz * REGION + MARGEN + r.nextInt(REGION - 2 * MARGEN);
        if (Math.max(Math.abs(x), Math.abs(z)) < LIBRE_ORIGEN) return null;
        int[] o = centro(semilla);
        if (Math.max(Math.abs(x - o[0]), Math.abs(z - o[1])) < LIBRE_ORIGINAL) return null;
        return new int[]{x, z};
    }

    // ---- plano: construcción una vez por semilla, pintura por chunk --------

    /**
     * Bloques del castillo indexados por {@code (dx+MEDIO, y, dz+MEDIO)}, más los especiales que
     * necesitan el mundo para colocarse.
     */
    public static final class Plano {
        public final IBlockState[] datos = new IBlockState[ANCHO * ALTO * ANCHO];
        public final List<Especial> especiales = new ArrayList<>();
        static int idx(int x, int y, int z) { return (y * ANCHO + (z + MEDIO)) * ANCHO + (x + MEDIO); }
        static boolean dentro(int x, int y, int z) {
            return x >= -MEDIO && x <= MEDIO && z >= -MEDIO && z <= MEDIO && y >= 0 && y < ALTO;
        }
        /** Escritura con guarda: lo que cae fuera del plano se ignora. */
        void poner(int x, int y, int z, IBlockState s) {
            if (dentro(x, y, z)) datos[idx(x, y, z)] = s;
        }
        public IBlockState obtener(int x, int y, int z) {
            return dentro(x, y, z) ? datos[idx(x, y, z)] : null;
        }
    }

    /** Último plano construido y la semilla con la que se construyó. */
    private static Plano cache;
    private static long cacheSemilla;

    public static synchronized Plano plano(long semilla) {
        if (cache == null || cacheSemilla != semilla) {
            cache = new Constructor(semilla).construir();
            cacheSemilla = semilla;
        }
        return cache;
    }

    /** True si la caja del fragmento puede contener algún bloque del castillo. */
    public static boolean cerca(int bx, int bz, int castX, int castZ) {
        int m = MEDIO + 8;
        return bx + 15 >= castX - m && bx <= castX + m && bz + 15 >= castZ - m && bz <= castZ + m;
    }

    /** Copia en el primer los bloques del plano que caen en el fragmento {@code (cx, cz)}. */
    public static void pintar(ChunkPrimer primer, Plano plano, int cx, int cz, int castX, int castY, int castZ) {
        for (int lx = 0; lx < 16; lx++) {
            int dx = cx * 16 + lx - castX;
            if (Math.abs(dx) > MEDIO) continue;
            for (int lz = 0; lz < 16; lz++) {
                int dz = cz * 16 + lz - castZ;
                if (Math.abs(dz) > MEDIO) continue;
                for (int ly = 0; ly < ALTO; ly++) {
                    IBlockState estado = plano.datos[Plano.idx(dx, ly, dz)];
                    int y = castY + ly;
                    if (estado != null && y < 255) primer.func_177855_a(lx, y, lz, estado);
                }
            }
        }
    }

    /** Coloca los especiales que caen en el fragmento de origen {@code (bx, bz)}: el jefe como entidad,
     *  los spawners con su monstruo y los cofres con su botín. */
    public static void colocarEspeciales(World world, Plano plano, int castX, int castY, int castZ,
                                         int bx, int bz, long semilla) {
        for (Especial e : plano.especiales) {
            int wx = castX + e.x, wz = castZ + e.z;
            if (wx < bx || wx > bx + 15 || wz < bz || wz > bz + 15) continue;
            BlockPos pos = new BlockPos(wx, castY + e.y, wz);
            if (JEFE.equals(e.mob)) {
                EntityReyCrepuscular rey = new EntityReyCrepuscular(world);
                rey.func_70012_b(wx + 0.5, pos.func_177956_o(), wz + 0.5, 0, 0);
                rey.func_175449_a(pos, 10);
                world.func_72838_d(rey);
            } else if (e.mob != null) {
                world.func_180501_a(pos, net.minecraft.init.Blocks.field_150474_ac.func_176223_P(), 2);
                net.minecraft.tileentity.TileEntity te = world.func_175625_s(pos);
                if (te instanceof net.minecraft.tileentity.TileEntityMobSpawner)
                    ((net.minecraft.tileentity.TileEntityMobSpawner) te).func_145881_a()
                            .func_190894_a(new ResourceLocation(e.mob));
            } else {
                world.func_180501_a(pos, net.minecraft.init.Blocks.field_150486_ae.func_176223_P()
                        .func_177226_a(net.minecraft.block.BlockChest.field_176459_a, e.cara), 2);
                net.minecraft.tileentity.TileEntity te = world.func_175625_s(pos);
                if (te instanceof net.minecraft.tileentity.TileEntityChest)
                    ((net.minecraft.tileentity.TileEntityChest) te).func_189404_a(e.loot, new Random(semilla ^ pos.func_177986_g()).nextLong());
            }
        }
    }

    /** Jefe, spawner o cofre que se coloca en el mundo después de pintar el fragmento. */
    public static final class Especial {
        public final int x, y, z;
        final String mob;
        final EnumFacing cara;
        final ResourceLocation loot;
        private Especial(int x, int y, int z, String mob, EnumFacing cara, ResourceLocation loot) {
            this.x = x; this.y = y; this.z = z;
            this.mob = mob; this.cara = cara; this.loot = loot;
        }
        static Especial spawner(int x, int y, int z, String mob) { return new Especial(x, y, z, mob, null, null); }
        static Especial cofre(int x, int y, int z, EnumFacing cara, ResourceLocation loot) { return new Especial(x, y, z, null, cara, loot); }
    }

    private static final class Constructor {
        private final Plano p = new Plano();
        private final Random rng;

        private final IBlockState AIRE = Blocks.field_150350_a.func_176223_P();
        private final IBlockState LL   = ModBlocks.LADRILLO_LUZ.func_176223_P();
        private final IBlockState LS   = ModBlocks.LADRILLO_SOMBRA.func_176223_P();
        private final IBlockState BL   = ModBlocks.LABRADO_LUZ.func_176223_P();
        private final IBlockState BS   = ModBlocks.LABRADO_SOMBRA.func_176223_P();
        private final IBlockState CRL  = ModBlocks.CRISTAL_LUZ.func_176223_P();
        private final IBlockState CRS  = ModBlocks.CRISTAL_SOMBRA.func_176223_P();
        private final IBlockState UMB  = ModBlocks.LADRILLO_UMBRIO.func_176223_P();

        Constructor(long semilla) { this.rng = new Random(semilla ^ 0x5a57111eL); }

        Plano construir() {
            muralla();
            garita();
            torresEsquina();
            homenaje();
            torreones();
            patio();
            escalerasMuralla();
            return p;
        }

        /** Decide al azar si el bloque a la altura {@code y} es de sombra: nunca por debajo de
         *  {@link #Y_LUZ}, siempre desde {@link #Y_SOMBRA} y, entre medias, con probabilidad creciente. */
        private boolean sombra(int y) {
            double t = (y - Y_LUZ) / (double) (Y_SOMBRA - Y_LUZ);
            if (t <= 0) return false;
            if (t >= 1) return true;
            return rng.nextDouble() < t;
        }

        /** Material según la altura: ladrillo o labrado, de luz o de sombra. */
        private IBlockState mat(int y) { return sombra(y) ? LS : LL; }
        private IBlockState lab(int y) { return sombra(y) ? BS : BL; }
        private IBlockState lampara(int y) { return (y - Y_LUZ) / (double) (Y_SOMBRA - Y_LUZ) < 0.5 ? CRL : CRS; }

        /** Escalón de luz o de sombra según la altura, mirando hacia {@code cara}. */
        private IBlockState escalon(int y, EnumFacing cara) {
            return (sombra(y) ? ModBlocks.ESCALERA_SOMBRA : ModBlocks.ESCALERA_LUZ).func_176223_P()
                    .func_177226_a(BlockStairs.field_176309_a, cara);
        }

        private IBlockState elegir(IBlockState s, int y) { return s != null ? s : mat(y); }

        private void caja(int x1, int y1, int z1, int x2, int y2, int z2, IBlockState s) {
            for (int y = y1; y <= y2; y++) for (int x = x1; x <= x2; x++) for (int z = z1; z <= z2; z++)
                p.poner(x, y, z, elegir(s, y));
        }

        private static boolean enDisco(int dx, int dz, double r) { return dx * dx + dz * dz <= (r + 0.3) * (r + 0.3); }

        private void cilindro(int cx, int cz, double r, int y1, int y2, IBlockState s) {
            int n = (int) Math.ceil(r) + 1;
            for (int y = y1; y <= y2; y++) for (int dx = -n; dx <= n; dx++) for (int dz = -n; dz <= n; dz++)
                if (enDisco(dx, dz, r)) p.poner(cx + dx, y, cz + dz, elegir(s, y));
        }

        private void vaciarCilindro(int cx, int cz, double r, int y1, int y2) {
            int n = (int) Math.ceil(r) + 1;
            for (int y = y1; y <= y2; y++) for (int dx = -n; dx <= n; dx++) for (int dz = -n; dz <= n; dz++)
                if (enDisco(dx, dz, r)) p.poner(cx + dx, y, cz + dz, AIRE);
        }

        private void cono(int cx, int cz, double r, int y0, int altura, IBlockState punta) {
            for (int i = 0; i < altura; i++) {
                double rr = r * (1 - (double) i / altura);
                int n = (int) Math.ceil(rr) + 1;
                for (int dx = -n; dx <= n; dx++) for (int dz = -n; dz <= n; dz++)
                    if (enDisco(dx, dz, rr)) p.poner(cx + dx, y0 + i, cz + dz, mat(y0 + i));
            }
            p.poner(cx, y0 + altura, cz, punta);
        }

        /**
         * Tramo recto de escalera: el peldaño {@code i} va a la altura {@code yPrimer + i} sobre una cuña
         * de relleno que arranca en {@code ySuelo + 1}.
         * @param dx dirección de avance en x, {@code dz} en z; el ancho crece en perpendicular.
         */
        private void escalera(int x0, int z0, int dx, int dz, int largo, int ancho, int yPrimer, int ySuelo, EnumFacing cara) {
            for (int i = 0; i < largo; i++) {
                int y = yPrimer + i;
                for (int w = 0; w < ancho; w++) {
                    int x = x0 + dx * i - dz * w, z = z0 + dz * i + dx * w;
                    for (int yy = ySuelo + 1; yy < y; yy++) p.poner(x, yy, z, mat(yy));
                    p.poner(x, y, z, escalon(y, cara));
                }
            }
        }

        // ---- muralla ------------------------------------------------------

        private void muralla() {
            for (int x = -34; x <= 34; x++) for (int z = -34; z <= 34; z++) {
                int d = Math.max(Math.abs(x), Math.abs(z));
                if (d < 31) continue;
                for (int y = 1; y <= 14; y++) p.poner(x, y, z, mat(y));
                if (d == 34) {
                    p.poner(x, 15, z, mat(15));
                    if (((x + z) & 1) == 0) p.poner(x, 16, z, mat(16));
                }
                if (d == 31 || d == 34) p.poner(x, 7, z, lab(7)); // franja labrada
            }
        }

        // ---- garita: cuerpo de la puerta con sus torres y el túnel ---------

        private void garita() {
            // cuerpo macizo x -9..9, z 29..36; almenas en y 23..24
            caja(-9, 1, 29, 9, 22, 36, null);
            for (int x = -9; x <= 9; x++) for (int z = 29; z <= 36; z++) {
                if (Math.abs(x) != 9 && z != 29 && z != 36) continue;
                p.poner(x, 23, z, mat(23));
                if (((x + z) & 1) == 0) p.poner(x, 24, z, mat(24));
            }
            // torres-garita a los lados
            for (int sx = -1; sx <= 1; sx += 2) {
                cilindro(sx * 9, 34, 4.0, 1, 28, null);
                cono(sx * 9, 34, 5.0, 29, 10, CRL);
            }
            // túnel: se vacía y se cubre con techo labrado en y 9
            caja(-3, 1, 29, 3, 8, 38, AIRE); // abre el pasillo dentro de la garita…
            for (int z = 29; z <= 38; z++) { // …y le pone techo
                p.poner(-4, 9, z, BL); p.poner(4, 9, z, BL);
                for (int x = -3; x <= 3; x++) p.poner(x, 9, z, BL);
            }
            for (int y = 1; y <= 8; y++) for (int z : new int[]{29, 36}) { p.poner(-4, y, z, BL); p.poner(4, y, z, BL); }
            // suelo de losetas del túnel y de su entrada
            for (int z = 29; z <= 40; z++) for (int x = -3; x <= 3; x++) p.poner(x, 0, z, suelo(x, z));
        }

        // ---- torres de las esquinas: fuste hueco + escalera + botín -------

        private void torresEsquina() {
            for (int sx = -1; sx <= 1; sx += 2) for (int sz = -1; sz <= 1; sz += 2) {
                int tx = sx * 34, tz = sz * 34;
                cilindro(tx, tz, 6.0, 1, 32, null); // fuste macizo hasta y 32
                vaciarCilindro(tx, tz, 4.0, 1, 30); // hueco interior de y 1 a 30
                int lx = tx + sx * 4; // columna de la escalera de mano
                // suelo y pisos en y 10 y 20, dejando libre la columna de la escalera
                for (int dx = -5; dx <= 5; dx++) for (int dz = -5; dz <= 5; dz++) if (enDisco(dx, dz, 4.0)) {
                    p.poner(tx + dx, 0, tz + dz, LL);
                    if (tx + dx != lx || tz + dz != tz) { p.poner(tx + dx, 10, tz + dz, mat(10)); p.poner(tx + dx, 20, tz + dz, mat(20)); }
                }
                EnumFacing haciaCampo = sx > 0 ? EnumFacing.WEST : EnumFacing.EAST;
                IBlockState escalera = Blocks.field_150468_ap.func_176223_P().func_177226_a(net.minecraft.block.BlockLadder.field_176382_a, haciaCampo);
                for (int y = 1; y <= 29; y++) p.poner(lx, y, tz, escalera);
                // paso a través de la muralla hasta la torre, de y 1 a 3
                caja(Math.min(sx * 29, sx * 32), 1, Math.min(sz * 29, sz * 32),
                     Math.max(sx * 29, sx * 32), 3, Math.max(sz * 29, sz * 32), AIRE);
                // cúpula con punta de cristal
                cono(tx, tz, 7.0, 33, 12, CRL);
                p.especiales.add(Especial.spawner(tx - sx * 2, 11, tz - sz * 2, "umbrial:centinela_luz"));
                p.especiales.add(Especial.cofre(tx, 21, tz + sz * 2, sz > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH, LOOT_LUZ));
            }
        }

        // ---- el homenaje: ziggurat de 6 niveles con la arena del jefe arriba

        private void homenaje() {
            // suelo del homenaje
            for (int x = -14; x <= 14; x++) for (int z = -14; z <= 14; z++) {
                p.poner(x, 0, z, suelo(x, z));
            }
            // niveles: muros de dos bloques de grueso con cornisa labrada, y tapa
            for (int nivel = 0; nivel <= 5; nivel++) {
                int h = RADIO_NIVEL[nivel], y0 = 9 * nivel;
                for (int x = -h; x <= h; x++) for (int z = -h; z <= h; z++) {
                    int d = Math.max(Math.abs(x), Math.abs(z));
                    if (d >= h - 1)
                        for (int y = y0 + 1; y <= y0 + 8; y++) p.poner(x, y, z, y == y0 + 8 ? lab(y) : mat(y));
                    p.poner(x, y0 + 9, z, mat(y0 + 9)); // tapa de cada nivel
                    // almenas alternas en el borde si el nivel siguiente es más estrecho
                    if (d == h && RADIO_NIVEL[nivel + 1] < h) { p.poner(x, y0 + 10, z, mat(y0 + 10)); if (((x + z) & 1) == 0) p.poner(x, y0 + 11, z, mat(y0 + 11)); }
                }
            }
            // piso de y 27 en tres colores: luz al oeste, sombra al este, labrado en el eje
            for (int x = -10; x <= 10; x++) for (int z = -10; z <= 10; z++)
                p.poner(x, 27, z, x < 0 ? LL : x > 0 ? LS : BL);
            // ventanas y sala de cada nivel
            for (int nivel = 0; nivel <= 5; nivel++) {
                ventanas(nivel, RADIO_NIVEL[nivel]);
                sala(nivel, RADIO_NIVEL[nivel]);
            }
            // puerta de entrada al sur (z 13..14) con marco labrado
            caja(-2, 1, 13, 2, 6, 14, AIRE);
            for (int z = 13; z <= 14; z++) {
                for (int x = -3; x <= 3; x++) p.poner(x, 7, z, BL);
                for (int y = 1; y <= 6; y++) { p.poner(-3, y, z, BL); p.poner(3, y, z, BL); }
            }
            arena(); // arena del jefe en la cima
            // tramos de escalera entre nivel y nivel
            for (int k = 0; k <= 5; k++) tramo(k);
        }

        /** Ventanas de dos bloques de ancho y cuatro de alto en las cuatro caras de cada nivel: vidriera
         *  por dentro y hueco por fuera. En la cara sur del nivel 0 se saltan las que caen sobre la puerta. */
        private void ventanas(int nivel, int h) {
            int y0 = 9 * nivel;
            IBlockState panel = Blocks.field_150397_co.func_176223_P()
                    .func_177226_a(BlockStainedGlassPane.field_176245_a, COLOR_VENTANA[nivel]);
            int[] offs = {-6, -3, 0, 3, 6};
            for (int f = 0; f < 4; f++) for (int o : offs) {
                if (nivel == 0 && f == 1 && o >= -4 && o <= 3) continue; // hueco de la puerta
                for (int j = 0; j <= 1; j++) for (int y = y0 + 3; y <= y0 + 6; y++) for (int capa = h - 1; capa <= h; capa++) {
                    int x, z, a = o + j;
                    switch (f) {
                        case 0: x = a; z = -capa; break;
                        case 1: x = a; z = capa; break;
                        case 2: x = -capa; z = a; break;
                        default: x = capa; z = a; break;
                    }
                    p.poner(x, y, z, capa == h - 1 ? panel : AIRE);
                }
            }
        }

        /** Sala de cada nivel: alfombra central, cuatro postes con lámpara, lámparas en el eje,
         *  dos spawners y sus cofres. */
        private void sala(int nivel, int h) {
            int y0 = 9 * nivel, piso = y0 + 1, in = h - 2;
            IBlockState alfombra = Blocks.field_150404_cg.func_176223_P()
                    .func_177226_a(net.minecraft.block.BlockCarpet.field_176330_a, COLOR_ALFOMBRA[nivel]);
            for (int z = -in; z <= in; z++) for (int x = -1; x <= 1; x++) p.poner(x, piso, z, alfombra); // la calle central
            // cuatro postes labrados con lámpara
            for (int sx = -1; sx <= 1; sx += 2) for (int sz = -1; sz <= 1; sz += 2) {
                for (int y = piso; y <= y0 + 7; y++) p.poner(4 * sx, y, 4 * sz, lab(y));
                p.poner(4 * sx, y0 + 8, 4 * sz, lampara(y0 + 8));
            }
            p.poner(0, y0 + 8, 0, lampara(y0 + 8));
            p.poner(0, y0 + 8, -8, lampara(y0 + 8));
            p.poner(0, y0 + 8, 8, lampara(y0 + 8));
            // dos spawners en esquinas opuestas
            p.especiales.add(Especial.spawner(-3, piso, 3, nivel <= 3 ? "umbrial:centinela_luz" : "umbrial:acechador_sombra"));
            p.especiales.add(Especial.spawner(3, piso, -3, nivel < 3 ? "umbrial:centinela_luz" : "umbrial:acechador_sombra"));
            // cofre al norte y, salvo en el nivel 0, otro al sur
            ResourceLocation loot = nivel <= 2 ? LOOT_LUZ : LOOT_SOMBRA;
            p.especiales.add(Especial.cofre(0, piso, -(in - 1), EnumFacing.SOUTH, loot));
            if (nivel > 0) p.especiales.add(Especial.cofre(0, piso, in - 1, EnumFacing.NORTH, loot));
        }

        /** Escalera de 9 peldaños del nivel {@code nivel} al siguiente, alternando oeste y este, con el
         *  techo abierto sobre su final. */
        private void tramo(int nivel) {
            int y0 = 9 * nivel;
            boolean oeste = (nivel % 2 == 0);
            int xIni = oeste ? -8 : 8, z0 = oeste ? 7 : -7, dz = oeste ? -1 : 1;
            // abre el techo sobre el final del tramo
            for (int i = 5; i <= 7; i++) for (int w = 0; w < 3; w++)
                p.poner(oeste ? xIni + w : xIni - w, y0 + 9, z0 + dz * i, AIRE);
            escalera(xIni, z0, 0, dz, 9, 3, y0 + 1, y0, oeste ? EnumFacing.NORTH : EnumFacing.SOUTH);
        }

        // ---- la arena del jefe ----

        private void arena() {
            // suelo en disco, ajedrezado de sombra
            for (int x = -10; x <= 10; x++) for (int z = -10; z <= 10; z++) {
                if (enDisco(x, z, 7.0)) p.poner(x, 54, z, ((x + z) & 1) == 0 ? LS : BS);
            }
            // muro perimetral con almenas
            for (int x = -10; x <= 10; x++) for (int z = -10; z <= 10; z++) {
                int d = Math.max(Math.abs(x), Math.abs(z));
                if (d >= 9) {
                    for (int y = 55; y <= 57; y++) p.poner(x, y, z, mat(y));
                    if (((x + z) & 1) == 0) p.poner(x, 58, z, mat(58));
                }
            }
            // pedestal central con cristal de sombra
            caja(-1, 55, -1, 1, 55, 1, BS);
            p.poner(0, 56, 0, BS);
            p.poner(0, 57, 0, CRS);
            // pilares labrados coronados de cristal
            int[][] pil = {{-7, 0}, {0, -7}, {0, 7}, {-5, -5}, {-5, 5}, {5, -5}, {5, 5}};
            for (int[] c : pil) {
                for (int y = 55; y <= 60; y++) p.poner(c[0], y, c[1], BS);
                p.poner(c[0], 61, c[1], CRS);
            }
            // el jefe y el cofre del tesoro
            p.especiales.add(Especial.spawner(0, 55, 4, JEFE));
            p.especiales.add(Especial.cofre(0, 55, -8, EnumFacing.SOUTH, LOOT_TESORO));
        }

        // ---- cuatro torreones en las esquinas del homenaje ----

        private void torreones() {
            for (int sx = -1; sx <= 1; sx += 2) for (int sz = -1; sz <= 1; sz += 2) {
                int cx = sx * 13, cz = sz * 13;
                cilindro(cx, cz, 5.0, 1, 62, null);      // fuste
                for (int j = 1; j <= 6; j++) {           // anillo labrado cada nueve bloques
                    int y = 9 * j;
                    for (int dx = -6; dx <= 6; dx++) for (int dz = -6; dz <= 6; dz++)
                        if (enDisco(dx, dz, 5.0) && !enDisco(dx, dz, 3.5)) p.poner(cx + dx, y, cz + dz, lab(y));
                }
                cilindro(cx, cz, 6.0, 63, 64, null);     // remate con vuelo
                for (int dx = -7; dx <= 7; dx++) for (int dz = -7; dz <= 7; dz++)
                    if (enDisco(dx, dz, 6.0) && !enDisco(dx, dz, 4.5) && ((dx + dz) & 1) == 0) p.poner(cx + dx, 65, cz + dz, mat(65));
                cono(cx, cz, 5.5, 66, 14, CRS);          // chapitel con punta de cristal de sombra
            }
        }

        // ---- patio: caminos, farolas, cristales, árboles y hierba ---------

        /** Losetas de 2×2 alternando ladrillo de luz y umbrío. */
        private IBlockState suelo(int x, int z) { return (((x >> 1) + (z >> 1)) & 1) == 0 ? LL : UMB; }

        private void patio() {
            // camino de la garita al homenaje y plaza ante la puerta
            for (int z = 15; z <= 40; z++) for (int x = -2; x <= 2; x++) p.poner(x, 0, z, suelo(x, z));
            for (int z = 15; z <= 19; z++) for (int x = -9; x <= 9; x++) p.poner(x, 0, z, suelo(x, z));

            // farolas a los lados del camino y de la plaza
            int[][] farolas = {{-4, 22}, {4, 22}, {-4, 27}, {4, 27}, {-9, 17}, {9, 17}};
            for (int[] f : farolas) {
                for (int y = 1; y <= 3; y++) p.poner(f[0], y, f[1], LL);
                p.poner(f[0], 4, f[1], BL);
                p.poner(f[0], 5, f[1], CRL);
            }

            for (int i = 0; i < 12; i++) { int[] c = puntoLibre(21, 27); if (c != null) grupoCristal(c[0], c[1]); }
            for (int i = 0; i < 9; i++) { int[] c = puntoLibre(22, 26); if (c != null) arbol(c[0], c[1]); }
            for (int i = 0; i < 220; i++) {
                int[] c = puntoLibre(21, 27);
                if (c != null && p.obtener(c[0], 0, c[1]) == null && p.obtener(c[0], 1, c[1]) == null)
                    p.poner(c[0], 1, c[1], rng.nextInt(10) < 6 ? ModBlocks.HIERBA_ALTA.func_176223_P() : ModBlocks.FLOR_LUZ.func_176223_P());
            }
        }

        /** Punto libre en el anillo {@code dMin..dMax}, fuera del camino de entrada; null tras 20 intentos. */
        private int[] puntoLibre(int dMin, int dMax) {
            for (int intento = 0; intento < 20; intento++) {
                int x = rng.nextInt(dMax * 2 + 1) - dMax, z = rng.nextInt(dMax * 2 + 1) - dMax;
                int d = Math.max(Math.abs(x), Math.abs(z));
                if (d < dMin || d > dMax) continue;
                if (Math.abs(x) <= 10 && z >= 14) continue; // sobre el camino
                if (p.obtener(x, 0, z) == null) return new int[]{x, z};
            }
            return null;
        }

        /** Grupo de cristales: uno alto y algunos satélites cortos alrededor. */
        private void grupoCristal(int x, int z) {
            int alto = 3 + rng.nextInt(4);
            for (int i = 0; i < alto; i++) p.poner(x, 1 + i, z, CRL);
            int satelites = 2 + rng.nextInt(3);
            for (int s = 0; s < satelites; s++) {
                int sx = x + rng.nextInt(5) - 2, sz = z + rng.nextInt(5) - 2;
                if ((sx == x && sz == z) || Math.max(Math.abs(sx), Math.abs(sz)) > 27 || p.obtener(sx, 0, sz) != null) continue;
                int h = 1 + rng.nextInt(3);
                for (int i = 0; i < h; i++) p.poner(sx, 1 + i, sz, CRL);
            }
        }

        private void arbol(int x, int z) {
            int alto = 4 + rng.nextInt(3);
            IBlockState tronco = ModBlocks.TRONCO_UMBRIO.func_176223_P(), hojas = ModBlocks.HOJAS_LUZ.func_176223_P();
            for (int i = 1; i <= alto; i++) p.poner(x, i, z, tronco);
            int[] radios = {1, 2, 2, 1};
            for (int c = 0; c < radios.length; c++) {
                int r = radios[c], y = alto + 1 - 2 + c;
                for (int dx = -r; dx <= r; dx++) for (int dz = -r; dz <= r; dz++) {
                    if (Math.abs(dx) == r && Math.abs(dz) == r && r > 1) continue;
                    if (p.obtener(x + dx, y, z + dz) == null) p.poner(x + dx, y, z + dz, hojas);
                }
            }
        }

        // ---- escaleras de subida a la muralla, una por lado -------

        private void escalerasMuralla() {
            escalera(-26, -30, 1, 0, 14, 2, 1, 0, EnumFacing.EAST);   // N
            escalera(30, -26, 0, 1, 14, 2, 1, 0, EnumFacing.SOUTH);   // E
            escalera(26, 30, -1, 0, 14, 2, 1, 0, EnumFacing.WEST);    // S
            escalera(-30, 26, 0, -1, 14, 2, 1, 0, EnumFacing.NORTH);  // O
        }
    }
}
