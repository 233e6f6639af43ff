package com.david.umbrial;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.block.state.pattern.BlockMatcher;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.NoiseGeneratorSimplex;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.util.ITeleporter;

/**
 * Dimensión de Umbria: el Crepúsculo Eterno, repartida en zonas de luz y
 * zonas de sombra.
 */
public class DimensionUmbria {

    public static final int DIM_ID = 77;
    public static DimensionType TYPE;

    /** El ruido de zonas se recrea solo si cambia la semilla del mundo. */
    private static long zonaSemilla;
    private static NoiseGeneratorSimplex zonaRuido;

    /**
     * @return true si la columna está en una zona de luz.
     * Usa un ruido propio, recreado al cambiar la semilla, que reproduce el
     * ruido de zonas del generador de chunks.
     */
    public static synchronized boolean esZonaDeLuz(World world, int wx, int wz) {
        long semilla = world.func_72905_C();
        if (zonaRuido == null || zonaSemilla != semilla) {
            Random rand = new Random(semilla);
            new NoiseGeneratorSimplex(rand); // descarta los dos primeros ruidos, como el generador de chunks
            new NoiseGeneratorSimplex(rand);
            zonaRuido = new NoiseGeneratorSimplex(rand);
            zonaSemilla = semilla;
        }
        return zonaRuido.func_151605_a(wx / 160.0, wz / 160.0) >= 0;
    }

    public static void register() {
        TYPE = DimensionType.register("Umbria", "_umbria", DIM_ID, WorldProviderUmbria.class, false);
        DimensionManager.registerDimension(DIM_ID, TYPE);
    }

    public static class WorldProviderUmbria extends WorldProvider {

        @Override
        public DimensionType func_186058_p() {
            return TYPE;
        }

        @Override
        protected void func_76572_b() {
            this.field_76578_c = new BiomeProviderSingle(Biomes.field_185440_P);
            this.field_191067_f = true;
        }

        @Override
        public IChunkGenerator func_186060_c() {
            return new ChunkGeneratorUmbria(field_76579_a, field_76579_a.func_72905_C());
        }

        @Override
        public float func_76563_a(long worldTime, float partialTicks) {
            return 0.26F; // ángulo celeste fijo: crepúsculo perpetuo
        }

        @Override
        public Vec3d getSkyColor(Entity cameraEntity, float partialTicks) {
            return new Vec3d(0.36, 0.30, 0.58);
        }

        /** Color de la niebla. */
        @Override
        public Vec3d func_76562_b(float celestialAngle, float partialTicks) {
            return new Vec3d(0.80, 0.52, 0.55);
        }
    }

    public static class ChunkGeneratorUmbria implements IChunkGenerator {

        // Estados de bloque resueltos una sola vez.
        private static final IBlockState BEDROCK = Blocks.field_150357_h.func_176223_P();
        private static final IBlockState STONE = ModBlocks.PIEDRA_UMBRIA.func_176223_P();
        private static final IBlockState DIRT = ModBlocks.TIERRA_UMBRIA.func_176223_P();
        private static final IBlockState GRASS = ModBlocks.HIERBA_UMBRIA.func_176223_P();
        private static final IBlockState LADRILLO = ModBlocks.LADRILLO_UMBRIO.func_176223_P();
        private static final IBlockState CRISTAL_LUZ = ModBlocks.CRISTAL_LUZ.func_176223_P();
        private static final IBlockState CRISTAL_SOMBRA = ModBlocks.CRISTAL_SOMBRA.func_176223_P();

        private final World world;
        private final long seed;
        private final NoiseGeneratorSimplex amplio;   // colinas de gran escala
        private final NoiseGeneratorSimplex detalle;  // rugosidad fina
        private final NoiseGeneratorSimplex zonas;    // interruptor luz/sombra

        // Castillos del Crepúsculo: el original más, como mucho, uno por
        // región de la rejilla. Caché: clave de región -> {x, z, y}.
        private final int[] original; // {x, z, y} del castillo original
        private final Map<Long, int[]> cacheCastillos = new ConcurrentHashMap<>(); // vacío = región sin castillo
        private final CastilloUmbria.Plano plano;
        private final CuevasUmbria cuevas;

        // 1 de cada N chunks para cada grupo de bichos.
        private static final int PROB_BICHOS_CUEVA = 3;
        private static final int PROB_BANCOS_PECES = 2;
        private static final int PROB_CANGREJOS = 3;

        public ChunkGeneratorUmbria(World world, long seed) {
            this.world = world;
            this.seed = seed;
            Random rand = new Random(seed);
            this.amplio = new NoiseGeneratorSimplex(rand);
            this.detalle = new NoiseGeneratorSimplex(rand);
            this.zonas = new NoiseGeneratorSimplex(rand);

            int[] centro = CastilloUmbria.centro(seed);
            this.original = new int[]{centro[0], centro[1], terreno(centro[0], centro[1])};
            this.plano = CastilloUmbria.plano(seed);
            this.cuevas = new CuevasUmbria(seed);
        }

        /** Centro y altura del castillo de la región {rx, rz}, o null si
         * no tiene; con caché. */
        private int[] castilloRegion(int rx, int rz) {
            Long clave = ((long) rx << 32) ^ (rz & 0xffffffffL);
            int[] c = cacheCastillos.get(clave);
            if (c == null) {
                int[] xz = CastilloUmbria.centroRegion(seed, rx, rz);
                c = (xz == null) ? new int[0]
                        : new int[]{xz[0], xz[1], terreno(xz[0], xz[1])};
                cacheCastillos.put(clave, c);
            }
            return c.length == 0 ? null : c;
        }

        /** Castillos que pueden tocar el rectángulo {x0,z0}-{x1,z1}: los de
         * las regiones que abarca, más el original si cae a menos de 60
         * bloques del rectángulo. */
        private List<int[]> castillosEn(int x0, int z0, int x1, int z1) {
            List<int[]> res = new ArrayList<>(3);
            int m = 60;
            if (x1 + m >= original[0] && x0 - m <= original[0]
                    && z1 + m >= original[1] && z0 - m <= original[1]) {
                res.add(original);
            }
            for (int rx = Math.floorDiv(x0, CastilloUmbria.REGION);
                 rx <= Math.floorDiv(x1, CastilloUmbria.REGION); rx++) {
                for (int rz = Math.floorDiv(z0, CastilloUmbria.REGION);
                     rz <= Math.floorDiv(z1, CastilloUmbria.REGION); rz++) {
                    int[] c = castilloRegion(rx, rz);
                    if (c != null) {
                        res.add(c);
                    }
                }
            }
            return res;
        }

        /** Altura del terreno natural: colinas alrededor de y=70. */
        private int terreno(int wx, int wz) {
            double n = amplio.func_151605_a(wx / 96.0, wz / 96.0) * 14.0
                    + detalle.func_151605_a(wx / 28.0, wz / 28.0) * 4.0;
            return MathHelper.func_76125_a(70 + (int) Math.round(n), 5, 200);
        }

        /** Altura final: el terreno, allanado a la altura del castillo más
         * cercano hasta 44 bloques de su centro y suavizado hasta 60. */
        int altura(int wx, int wz) {
            int t = terreno(wx, wz);
            int[] mejor = null;
            int d = Integer.MAX_VALUE;
            // el original y el castillo de la región de esta columna
            int[] cand = castilloRegion(Math.floorDiv(wx, CastilloUmbria.REGION),
                    Math.floorDiv(wz, CastilloUmbria.REGION));
            for (int k = 0; k < 2; k++) {
                int[] c = (k == 0) ? original : cand;
                if (c == null) {
                    continue;
                }
                int di = Math.max(Math.abs(wx - c[0]), Math.abs(wz - c[1]));
                if (di < d) {
                    d = di;
                    mejor = c;
                }
            }
            if (mejor == null || d >= CastilloUmbria.RAMPA_HASTA) {
                return t;
            }
            if (d <= CastilloUmbria.PLANO_HASTA) {
                return mejor[2];
            }
            double u = (d - CastilloUmbria.PLANO_HASTA)
                    / (double) (CastilloUmbria.RAMPA_HASTA - CastilloUmbria.PLANO_HASTA);
            double suave = u * u * (3.0 - 2.0 * u);
            return (int) Math.round(mejor[2] + (t - mejor[2]) * suave);
        }

        boolean zonaDeLuz(int wx, int wz) {
            return zonas.func_151605_a(wx / 160.0, wz / 160.0) >= 0;
        }

        @Override
        public Chunk func_185932_a(int cx, int cz) {
            ChunkPrimer primer = new ChunkPrimer();
            int[][] alturas = new int[16][16];

            // Primer paso: relleno de columna a columna (el sistema de cuevas
            // necesita todas las alturas).
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    int h = altura(cx * 16 + x, cz * 16 + z);
                    alturas[x][z] = h;
                    for (int y = 0; y <= h; y++) {
                        IBlockState st;
                        if (y == 0) {
                            st = BEDROCK;
                        } else if (y == h) {
                            st = GRASS;
                        } else if (y >= h - 3) {
                            st = DIRT;
                        } else {
                            st = STONE;
                        }
                        primer.func_177855_a(x, y, z, st);
                    }
                }
            }

            // Las cuevas no tocan las columnas bajo los castillos.
            List<int[]> castillos = castillosEn(cx * 16, cz * 16, cx * 16 + 15, cz * 16 + 15);
            boolean[][] protegido = new boolean[16][16];
            for (int[] c : castillos) {
                for (int x = 0; x < 16; x++) {
                    for (int z = 0; z < 16; z++) {
                        if (Math.max(Math.abs(cx * 16 + x - c[0]), Math.abs(cz * 16 + z - c[1]))
                                <= 62) {
                            protegido[x][z] = true;
                        }
                    }
                }
            }

            try {
                cuevas.generar(primer, cx, cz, alturas, protegido, this);
            } catch (RuntimeException e) {
                // Si fallan las cuevas, se registra y el chunk sigue con los bloques base.
                System.err.println("[Umbrial] Error generando cuevas en el chunk " + cx + "," + cz);
                e.printStackTrace();
            }

            // Encima, los castillos.
            for (int[] c : castillos) {
                CastilloUmbria.pintar(primer, plano, cx, cz, c[0], c[2], c[1]);
            }

            Chunk chunk = new Chunk(world, primer, cx, cz);
            byte[] biomas = chunk.func_76605_m();
            Arrays.fill(biomas, (byte) Biome.func_185362_a(Biomes.field_185440_P));
            chunk.func_76603_b(); // recalcula la luz del cielo
            return chunk;
        }

        @Override
        public void func_185931_b(int cx, int cz) {
            Random rand = new Random(seed ^ (cx * 341873128712L + cz * 132897987541L));
            int bx = cx * 16 + 8;
            int bz = cz * 16 + 8;

            // Bajo los castillos, solo las salas especiales; a campo abierto,
            // la decoración natural.
            for (int[] c : castillosEn(bx, bz, bx + 15, bz + 15)) {
                if (CastilloUmbria.cerca(bx, bz, c[0], c[1])) {
                    CastilloUmbria.colocarEspeciales(world, plano, c[0], c[2], c[1], bx, bz, seed);
                    return;
                }
            }

            // Menas: la de luz, más abundante y hasta y=55; la de sombra,
            // menos y hasta y=35.
            menas(ModBlocks.MENA_LUZ.func_176223_P(), 8, 6, 5, 55, rand, bx, bz);
            menas(ModBlocks.MENA_SOMBRA.func_176223_P(), 5, 5, 5, 35, rand, bx, bz);

            // Cúmulo de cristal, de luz o de sombra según la zona.
            // ~1 de cada 3 chunks.
            if (rand.nextInt(3) == 0) {
                cristales(rand, bx + rand.nextInt(16), bz + rand.nextInt(16));
            }

            // Ruina de ladrillo (~4% de los chunks)
            if (rand.nextInt(25) == 0) {
                ruina(rand, bx + 4 + rand.nextInt(8), bz + 4 + rand.nextInt(8));
            }

            // 0-2 árboles por chunk
            int arboles = rand.nextInt(3);
            for (int i = 0; i < arboles; i++) {
                arbol(rand, bx + 3 + rand.nextInt(10), bz + 3 + rand.nextInt(10));
            }

            plantas(rand, bx, bz);

            // De vez en cuando una manada (1 de cada 8 chunks) o un enjambre
            // (1 de cada 5).
            if (rand.nextInt(8) == 0) {
                manada(rand, bx + 3 + rand.nextInt(10), bz + 3 + rand.nextInt(10));
            }
            if (rand.nextInt(5) == 0) {
                enjambre(rand, bx + 3 + rand.nextInt(10), bz + 3 + rand.nextInt(10));
            }

            // Bichos de cueva, peces de agua cristalina y cangrejos de orilla.
            bichosDeCueva(cx, cz, bx, bz);
            bancosDePeces(cx, cz, bx, bz);
            cangrejosDeOrilla(cx, cz, bx, bz);

            // Mazmorras, con su propia semilla por chunk
            Random randDungeon = new Random(seed ^ (cx * 7919L + cz * 104729L) ^ 0xD0D0D0L);
            DungeonUmbria.generar(world, this, randDungeon, cx * 16 + 8, cz * 16 + 8);
        }

        /**
         * Enjambre: 3-6 lumiérnagas sobre la hierba, a 2-4 bloques del suelo.
         */
        private void enjambre(Random rand, int x, int z) {
            int n = 3 + rand.nextInt(4); // 3-6
            for (int i = 0; i < n; i++) {
                int px = x + rand.nextInt(9) - 4;
                int pz = z + rand.nextInt(9) - 4;
                if (!haySuelo(px, pz)) {
                    continue;
                }
                BlockPos pos = new BlockPos(px, altura(px, pz) + 2 + rand.nextInt(3), pz);
                if (!world.func_175623_d(pos)) {
                    continue;
                }
                EntityLumiernaga bicho = new EntityLumiernaga(world);
                bicho.func_70012_b(px + 0.5, pos.func_177956_o(), pz + 0.5, rand.nextFloat() * 360, 0);
                bicho.func_180482_a(world.func_175649_E(pos), null);
                world.func_72838_d(bicho);
            }
        }

        /**
         * Reptacristales de cueva: 1-2 en huecos de aire de dos de alto sobre
         * piedra, tierra o hierba umbría, desde y=21 hasta 9 bloques bajo la
         * superficie. 1 de cada 3 chunks.
         */
        private void bichosDeCueva(int cx, int cz, int bx, int bz) {
            Random rand = new Random(seed ^ (cx * 4271L + cz * 91193L) ^ 0xC0DE5CAFEL);
            if (rand.nextInt(PROB_BICHOS_CUEVA) != 0) {
                return;
            }
            List<BlockPos> suelos = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                int px = bx + rand.nextInt(16);
                int pz = bz + rand.nextInt(16);
                // Solo bajo tierra: hasta 9 bloques por debajo de la superficie.
                int techo = altura(px, pz) - 9;
                for (int y = 21; y <= techo; y++) {
                    BlockPos pos = new BlockPos(px, y, pz);
                    if (!world.func_175623_d(pos) || !world.func_175623_d(pos.func_177984_a())) {
                        continue;
                    }
                    Block suelo = world.func_180495_p(pos.func_177977_b()).func_177230_c();
                    if (suelo == ModBlocks.PIEDRA_UMBRIA || suelo == ModBlocks.TIERRA_UMBRIA
                            || suelo == ModBlocks.HIERBA_UMBRIA) {
                        suelos.add(pos);
                    }
                }
            }
            if (suelos.isEmpty()) {
                return;
            }
            BlockPos primero = suelos.get(rand.nextInt(suelos.size()));
            int n = 1 + rand.nextInt(2);
            for (int i = 0; i < n; i++) {
                BlockPos pos = primero;
                if (i > 0) {
                    pos = suelos.get(rand.nextInt(suelos.size()));
                    if (pos.func_177951_i(primero) > 64.0) {
                        continue; // solo cerca del primero
                    }
                }
                EntityReptacristal bicho = new EntityReptacristal(world);
                bicho.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5,
                        rand.nextFloat() * 360, 0);
                if (!bicho.func_70601_bi()) {
                    continue;
                }
                bicho.func_180482_a(world.func_175649_E(pos), null);
                bicho.func_110163_bv();
                world.func_72838_d(bicho);
            }
        }

        /**
         * Bancos de peces de vidrio: 4-8 en agua cristalina de tres bloques
         * de alto entre y=5 e y=18, juntos alrededor de uno. 1 de cada 2
         * chunks.
         */
        private void bancosDePeces(int cx, int cz, int bx, int bz) {
            Random rand = new Random(seed ^ (cx * 7919L + cz * 104729L) ^ 0xF15C0DEL);
            if (rand.nextInt(PROB_BANCOS_PECES) != 0) {
                return;
            }
            List<BlockPos> aguas = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                int px = bx + rand.nextInt(16);
                int pz = bz + rand.nextInt(16);
                for (int y = 5; y <= 18; y++) {
                    BlockPos pos = new BlockPos(px, y, pz);
                    // agua en el sitio, encima y debajo
                    if (esAguaCristalina(pos) && esAguaCristalina(pos.func_177984_a())
                            && esAguaCristalina(pos.func_177977_b())) {
                        aguas.add(pos);
                    }
                }
            }
            if (aguas.isEmpty()) {
                return;
            }
            BlockPos centro = aguas.get(rand.nextInt(aguas.size()));
            int n = 4 + rand.nextInt(5);
            for (int i = 0; i < n; i++) {
                BlockPos pos = centro;
                if (i > 0) {
                    pos = null;
                    for (int intento = 0; intento < 12 && pos == null; intento++) {
                        BlockPos c = aguas.get(rand.nextInt(aguas.size()));
                        if (c.func_177951_i(centro) <= 16.0) {
                            pos = c;
                        }
                    }
                    if (pos == null) {
                        continue;
                    }
                }
                EntityPezVidrio pez = new EntityPezVidrio(world);
                pez.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.3, pos.func_177952_p() + 0.5,
                        rand.nextFloat() * 360, 0);
                if (!pez.func_70601_bi()) {
                    continue;
                }
                pez.func_180482_a(world.func_175649_E(pos), null);
                pez.func_110163_bv();
                world.func_72838_d(pez);
            }
        }

        /** Cangrejos prisma: 2-4 en orillas entre y=21 e y=24, cerca de una
         * de ellas. 1 de cada 3 chunks. */
        private void cangrejosDeOrilla(int cx, int cz, int bx, int bz) {
            Random rand = new Random(seed ^ (cx * 1597L + cz * 28411L) ^ 0xC4A6EBL);
            if (rand.nextInt(PROB_CANGREJOS) != 0) {
                return;
            }
            List<BlockPos> orillas = new ArrayList<>();
            for (int i = 0; i < 30; i++) {
                int px = bx + rand.nextInt(16);
                int pz = bz + rand.nextInt(16);
                for (int y = 21; y <= 24; y++) {
                    BlockPos pos = new BlockPos(px, y, pz);
                    if (EntityCangrejoPrisma.esOrilla(world, pos)) {
                        orillas.add(pos);
                    }
                }
            }
            if (orillas.isEmpty()) {
                return;
            }
            BlockPos centro = orillas.get(rand.nextInt(orillas.size()));
            int n = 2 + rand.nextInt(3);
            for (int i = 0; i < n; i++) {
                BlockPos pos = centro;
                if (i > 0) {
                    pos = null;
                    for (int intento = 0; intento < 12 && pos == null; intento++) {
                        BlockPos c = orillas.get(rand.nextInt(orillas.size()));
                        if (c.func_177951_i(centro) <= 36.0) {
                            pos = c;
                        }
                    }
                    if (pos == null) {
                        continue;
                    }
                }
                EntityCangrejoPrisma c = new EntityCangrejoPrisma(world);
                c.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5,
                        rand.nextFloat() * 360, 0);
                if (!world.func_184144_a(c, c.func_174813_aQ()).isEmpty()) {
                    continue; // sin sitio libre
                }
                c.func_180482_a(world.func_175649_E(pos), null);
                c.func_175449_a(centro, 10); // su casa es la orilla central
                world.func_72838_d(c);
            }
        }

        private boolean esAguaCristalina(BlockPos pos) {
            return BlockAguaCristalina.esAgua(
                    world.func_180495_p(pos).func_177230_c());
        }

        /**
         * Manada de 2-4 lumiciervos, solo en zonas de luz.
         */
        private void manada(Random rand, int x, int z) {
            if (!zonaDeLuz(x, z)) {
                return;
            }
            int n = 2 + rand.nextInt(3); // 2-4
            for (int i = 0; i < n; i++) {
                int px = x + rand.nextInt(7) - 3;
                int pz = z + rand.nextInt(7) - 3;
                if (!haySuelo(px, pz)) {
                    continue;
                }
                BlockPos pos = new BlockPos(px, altura(px, pz) + 1, pz);
                if (world.func_180495_p(pos).func_185904_a().func_76230_c()) {
                    continue; // columna enterrada
                }
                EntityLumiciervo ciervo = new EntityLumiciervo(world);
                ciervo.func_70012_b(px + 0.5, pos.func_177956_o(), pz + 0.5, rand.nextFloat() * 360, 0);
                ciervo.func_180482_a(world.func_175649_E(pos), null);
                world.func_72838_d(ciervo);
            }
        }

        private boolean haySuelo(int x, int z) {
            return world.func_180495_p(new BlockPos(x, altura(x, z), z)).func_177230_c() == ModBlocks.HIERBA_UMBRIA;
        }

        /**
         * Árbol umbrío según la zona:
         *  - Luz: tronco de 4-6, copa pequeña y casi cerrada.
         *  - Sombra: tronco de 6-8, copa ancha con más huecos y hojas
         *    colgando por debajo.
         */
        private void arbol(Random rand, int x, int z) {
            if (!haySuelo(x, z) || !world.func_175623_d(new BlockPos(x, altura(x, z) + 1, z))) {
                return;
            }
            boolean luz = zonaDeLuz(x, z);
            IBlockState tronco = ModBlocks.TRONCO_UMBRIO.func_176223_P();
            IBlockState hojas = (luz ? ModBlocks.HOJAS_LUZ : ModBlocks.HOJAS_SOMBRA).func_176223_P();

            int y0 = altura(x, z) + 1;
            int alto = luz ? 4 + rand.nextInt(3) : 6 + rand.nextInt(3);
            for (int i = 0; i < alto; i++) {
                world.func_180501_a(new BlockPos(x, y0 + i, z), tronco, 2);
            }

            int top = y0 + alto;
            if (luz) {
                // Copa cerrada: pocos huecos y la capa de arriba entera.
                int[] radios = {1, 2, 2, 1};
                for (int c = 0; c < radios.length; c++) {
                    hojasCapa(rand, x, top - 2 + c, z, radios[c], hojas, c == 3 ? 0.0F : 0.12F);
                }
            } else {
                // Copa de sombra: ancha y con más huecos.
                int[] radios = {2, 3, 3, 1};
                for (int c = 0; c < radios.length; c++) {
                    hojasCapa(rand, x, top - 2 + c, z, radios[c], hojas, 0.18F);
                }
                // Hojas colgando bajo la copa.
                for (int k = 0; k < 4; k++) {
                    int hx = x + rand.nextInt(5) - 2;
                    int hz = z + rand.nextInt(5) - 2;
                    int largo = 1 + rand.nextInt(2);
                    for (int d = 1; d <= largo; d++) {
                        colocar(new BlockPos(hx, top - 3 - d + 1, hz), hojas);
                    }
                }
            }
        }

        /** Capa de hojas; las esquinas se recortan si el radio pasa de 1 y
         * `huecos` es la probabilidad de dejar cada hoja sin poner. */
        private void hojasCapa(Random rand, int cx, int y, int cz, int radio, IBlockState hojas, float huecos) {
            for (int dx = -radio; dx <= radio; dx++) {
                for (int dz = -radio; dz <= radio; dz++) {
                    if (Math.abs(dx) == radio && Math.abs(dz) == radio && radio > 1) {
                        continue; // esquinas redondeadas
                    }
                    if (rand.nextFloat() < huecos) {
                        continue;
                    }
                    colocar(new BlockPos(cx + dx, y, cz + dz), hojas);
                }
            }
        }

        /** Hierba alta y, según la zona, flores de luz o setas de sombra
         * sobre la hierba. */
        private void plantas(Random rand, int bx, int bz) {
            for (int i = 0; i < 18; i++) {
                int x = bx + rand.nextInt(16);
                int z = bz + rand.nextInt(16);
                if (!haySuelo(x, z)) {
                    continue;
                }
                colocar(new BlockPos(x, altura(x, z) + 1, z), ModBlocks.HIERBA_ALTA.func_176223_P());
            }
            for (int i = 0; i < 4; i++) {
                int x = bx + rand.nextInt(16);
                int z = bz + rand.nextInt(16);
                if (!haySuelo(x, z)) {
                    continue;
                }
                IBlockState p = zonaDeLuz(x, z)
                        ? ModBlocks.FLOR_LUZ.func_176223_P()
                        : ModBlocks.SETA_SOMBRA.func_176223_P();
                colocar(new BlockPos(x, altura(x, z) + 1, z), p);
            }
        }

        /** Filones de una mena, embebidos en piedra_umbria. */
        private void menas(IBlockState mena, int intentos, int tamano, int yMin, int yMax,
                           Random rand, int bx, int bz) {
            WorldGenMinable gen = new WorldGenMinable(mena, tamano,
                    BlockMatcher.func_177642_a(ModBlocks.PIEDRA_UMBRIA));
            for (int i = 0; i < intentos; i++) {
                BlockPos pos = new BlockPos(bx + rand.nextInt(16),
                        yMin + rand.nextInt(yMax - yMin), bz + rand.nextInt(16));
                gen.func_180709_b(world, rand, pos);
            }
        }

        /** Coloca solo sobre aire (no machaca terreno ni estructura). */
        private void colocar(BlockPos pos, IBlockState estado) {
            if (world.func_175623_d(pos)) {
                world.func_180501_a(pos, estado, 2);
            }
        }

        /**
         * Cúmulo de cristales: un obelisco principal y 2-4 más cortos
         * alrededor, de luz o de sombra según la zona.
         */
        private void cristales(Random rand, int x, int z) {
            IBlockState cristal = zonaDeLuz(x, z) ? CRISTAL_LUZ : CRISTAL_SOMBRA;
            // Obelisco principal
            int y = altura(x, z) + 1;
            int alto = 3 + rand.nextInt(4); // 3-6
            for (int i = 0; i < alto; i++) {
                colocar(new BlockPos(x, y + i, z), cristal);
            }
            // 2-4 cristales menores alrededor
            int satelites = 2 + rand.nextInt(3);
            for (int s = 0; s < satelites; s++) {
                int sx = x + rand.nextInt(5) - 2;
                int sz = z + rand.nextInt(5) - 2;
                if (sx == x && sz == z) {
                    continue; // no pisar el obelisco principal
                }
                int sy = altura(sx, sz) + 1;
                int h = 1 + rand.nextInt(3); // 1-3
                for (int i = 0; i < h; i++) {
                    colocar(new BlockPos(sx, sy + i, sz), cristal);
                }
            }
        }

        /** Ruina: hasta cuatro pilares de ladrillo en las esquinas. */
        private void ruina(Random rand, int x, int z) {
            int[][] desplazamientos = {{-3, -3}, {3, -3}, {-3, 3}, {3, 3}};
            for (int[] d : desplazamientos) {
                if (rand.nextInt(4) == 0) {
                    continue; // pilar caído
                }
                int px = x + d[0];
                int pz = z + d[1];
                int y = altura(px, pz) + 1;
                int alto = 2 + rand.nextInt(4);
                for (int i = 0; i < alto; i++) {
                    colocar(new BlockPos(px, y + i, pz), LADRILLO);
                }
                // A veces conserva su cristal en la punta
                if (rand.nextInt(3) == 0) {
                    colocar(new BlockPos(px, y + alto, pz),
                            zonaDeLuz(px, pz) ? CRISTAL_LUZ : CRISTAL_SOMBRA);
                }
            }
        }

        @Override
        public boolean func_185933_a(Chunk chunkIn, int x, int z) {
            return false;
        }

        @Override
        public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos) {
            List<Biome.SpawnListEntry> lista = new ArrayList<>();
            if (creatureType == EnumCreatureType.CREATURE && zonaDeLuz(pos.func_177958_n(), pos.func_177952_p())) {
                lista.add(new Biome.SpawnListEntry(EntityLumiciervo.class, 10, 2, 4));
            }
            if (creatureType == EnumCreatureType.CREATURE
                    && pos.func_177956_o() >= 20 && pos.func_177956_o() <= 26) {
                lista.add(new Biome.SpawnListEntry(EntityCangrejoPrisma.class, 8, 2, 4));
            }
            if (creatureType == EnumCreatureType.MONSTER && pos.func_177956_o() < 128) {
                lista.add(new Biome.SpawnListEntry(EntityReptacristal.class, 12, 1, 2));
            }
            if (creatureType == EnumCreatureType.WATER_CREATURE) {
                lista.add(new Biome.SpawnListEntry(EntityPezVidrio.class, 10, 4, 8));
            }
            if (creatureType == EnumCreatureType.AMBIENT) {
                lista.add(new Biome.SpawnListEntry(EntityLumiernaga.class, 8, 2, 4));
            }
            return lista;
        }

        @Nullable
        @Override
        public BlockPos func_180513_a(World worldIn, String structureName, BlockPos position, boolean findUnexplored) {
            return null;
        }

        @Override
        public void func_180514_a(Chunk chunkIn, int x, int z) {
        }

        @Override
        public boolean func_193414_a(World worldIn, String structureName, BlockPos pos) {
            return false;
        }
    }

    /**
     * Coloca la entidad sobre el bloque sólido o líquido más alto de su
     * columna en el destino, sin velocidad ni caída acumulada.
     */
    public static class TeleporterUmbria implements ITeleporter {
        @Override
        public void placeEntity(World world, Entity entity, float yaw) {
            int x = MathHelper.func_76128_c(entity.field_70165_t);
            int z = MathHelper.func_76128_c(entity.field_70161_v);
            BlockPos top = world.func_175672_r(new BlockPos(x, 0, z));
            entity.func_70012_b(x + 0.5, top.func_177956_o(), z + 0.5, yaw, entity.field_70125_A);
            entity.field_70159_w = 0;
            entity.field_70181_x = 0;
            entity.field_70179_y = 0;
            entity.field_70143_R = 0.0F;
        }
    }

    /** Teletransporte a la dimensión, al castillo o a la cueva más
     * cercana. */
    public static class CommandUmbria extends CommandBase {
        @Override
        public String func_71517_b() {
            return "umbria";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/umbria tp | /umbria castillo | /umbria cueva";
        }

        @Override
        public int func_82362_a() {
            return 2;
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
            EntityPlayerMP player = func_71521_c(sender);
            if (args.length > 0 && args[0].equalsIgnoreCase("castillo")) {
                irAlCastillo(player);
                return;
            }
            if (args.length > 0 && args[0].equalsIgnoreCase("cueva")) {
                irALaCueva(player);
                return;
            }
            if (args.length == 0 || !args[0].equalsIgnoreCase("tp")) {
                sender.func_145747_a(new TextComponentString(func_71518_a(sender)));
                return;
            }

            int destino = (player.field_71093_bK == DimensionUmbria.DIM_ID) ? 0 : DimensionUmbria.DIM_ID;

            // Si el mundo de destino no está cargado, se inicializa.
            if (DimensionManager.getWorld(destino) == null) {
                DimensionManager.initDimension(destino);
            }

            sender.func_145747_a(new TextComponentString(destino == DimensionUmbria.DIM_ID
                    ? "Entrando en Umbria, el Crepusculo Eterno..."
                    : "Volviendo al Overworld..."));
            player.changeDimension(destino, new TeleporterUmbria());
        }

        /**
         * Lleva al jugador al hueco de cueva más cercano (aire de tres de
         * alto sobre suelo sólido) en los chunks cargados a 64 bloques.
         */
        private void irALaCueva(EntityPlayerMP player) {
            if (player.field_71093_bK != DimensionUmbria.DIM_ID) {
                player.func_145747_a(new TextComponentString("Primero entra en Umbria con /umbria tp"));
                return;
            }
            World w = player.field_70170_p;
            int px = MathHelper.func_76128_c(player.field_70165_t);
            int pz = MathHelper.func_76128_c(player.field_70161_v);
            int mejorX = 0, mejorY = -1, mejorZ = 0;
            double mejor = Double.MAX_VALUE;
            for (int dx = -64; dx <= 64; dx += 2) {
                for (int dz = -64; dz <= 64; dz += 2) {
                    int x = px + dx, z = pz + dz;
                    BlockPos tope = new BlockPos(x, 0, z);
                    if (!w.func_175667_e(tope)) {
                        continue;
                    }
                    int sup = w.func_175645_m(tope).func_177956_o();
                    // el primer hueco bajando desde 8 bloques bajo la superficie
                    for (int y = Math.min(sup - 8, 70); y > 21; y--) {
                        BlockPos p = new BlockPos(x, y, z);
                        if (w.func_175623_d(p) && w.func_175623_d(p.func_177984_a())
                                && w.func_175623_d(p.func_177981_b(2))
                                && w.func_180495_p(p.func_177977_b()).func_185904_a().func_76230_c()) {
                            double d = dx * dx + dz * dz;
                            if (d < mejor) {
                                mejor = d;
                                mejorX = x;
                                mejorY = y;
                                mejorZ = z;
                            }
                            break;
                        }
                    }
                }
            }
            if (mejorY < 0) {
                player.func_145747_a(new TextComponentString(
                        "No hay ninguna cueva en los chunks cercanos. Explora un poco y prueba otra vez."));
                return;
            }
            player.func_70634_a(mejorX + 0.5, mejorY, mejorZ + 0.5);
            player.func_145747_a(new TextComponentString(
                    "Cueva en x=" + mejorX + ", y=" + mejorY + ", z=" + mejorZ));
        }

        /** Salta al castillo del Crepúsculo más cercano: el original o el
         * de alguna región a 4 regiones o menos. */
        private void irAlCastillo(EntityPlayerMP player) {
            if (player.field_71093_bK != DimensionUmbria.DIM_ID) {
                player.func_145747_a(new TextComponentString("Primero entra en Umbria con /umbria tp"));
                return;
            }
            int[] c = null;
            double mejor = Double.MAX_VALUE;
            long semilla = player.field_70170_p.func_72905_C();
            List<int[]> candidatos = new ArrayList<>();
            candidatos.add(CastilloUmbria.centro(semilla)); // el original siempre existe
            int rx0 = Math.floorDiv((int) player.field_70165_t, CastilloUmbria.REGION);
            int rz0 = Math.floorDiv((int) player.field_70161_v, CastilloUmbria.REGION);
            for (int rx = rx0 - 4; rx <= rx0 + 4; rx++) {
                for (int rz = rz0 - 4; rz <= rz0 + 4; rz++) {
                    int[] cr = CastilloUmbria.centroRegion(semilla, rx, rz);
                    if (cr != null) {
                        candidatos.add(cr);
                    }
                }
            }
            for (int[] cand : candidatos) {
                double dd = player.func_70092_e(cand[0], player.field_70163_u, cand[1]);
                if (dd < mejor) {
                    mejor = dd;
                    c = cand;
                }
            }
            // 48 bloques al sur del centro, delante de la puerta
            int x = c[0];
            int z = c[1] + 48;
            int y = player.field_70170_p.func_175672_r(new BlockPos(x, 0, z)).func_177956_o();
            player.func_70634_a(x + 0.5, y, z + 0.5);
            player.func_145747_a(new TextComponentString(
                    "Castillo del Crepusculo en x=" + c[0] + ", z=" + c[1] + ". Estas delante de la puerta."));
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
                                          @Nullable BlockPos targetPos) {
            if (args.length == 1) {
                return func_175762_a(args, Arrays.asList("tp", "castillo", "cueva"));
            }
            return super.func_184883_a(server, sender, args, targetPos);
        }
    }
}
