/*
 * Checks the terrain, flora, ores, caves, creatures, castles and dungeons that the dimension's
 * generator builds in a world with a fixed seed. A setup step takes the world, its seed, the chunk
 * generator, the castle centre c and the terrain height cy there. It then loads chunks around the
 * origin and around the castle so that they get populated. Most tests scan columns from -A to A -
 * 1 and compare the world's blocks with gen.altura and gen.zonaDeLuz. Others rebuild caves, castle
 * plans and loot from the same seed, checking placement block by block.
 */
package com.david.umbrial;

import static com.david.umbrial.ModBlocks.*;
import static net.minecraft.entity.EnumCreatureType.*;
import static net.minecraft.init.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.*;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.storage.loot.LootTableList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Umbria (J5-J9) en los chunks que hace el mundo de semilla fija. */
class MundoUmbriaTest {

    /** Columnas -80..79 alrededor del origen, ya pobladas. */
    static final int A = 80;
    static WorldServer w;
    static DimensionUmbria.ChunkGeneratorUmbria gen;
    static long semilla;
    /**
     * c holds the castle centre's x and z as given by CastilloUmbria.centro; cy is the generator's
     * height at that column.
     */
    static int[] c;
    static int cy;

    @BeforeAll
    static void generar() {
        w = Juego.mundo(DimensionUmbria.DIM_ID);
        semilla = w.func_72905_C();
        gen = (DimensionUmbria.ChunkGeneratorUmbria) w.field_73011_w.func_186060_c();
        c = CastilloUmbria.centro(semilla);
        cy = gen.altura(c[0], c[1]);
        // A radius of 6 around chunk 0 covers the scanned columns -80..79, which lie in chunks -5
        // to 4.
        cargar(0, 0, 6);
        cargar(c[0], c[1], 5);
    }

    /** Hace los chunks a r o menos del de (x, z), y un borde para que queden poblados. */
    static void cargar(int x, int z, int r) {
        // Requests a square of chunks one wider on each side than r; for example, r = 3 loads 9 ×
        // 9 = 81 chunks. An arithmetic shift by 4 floors the division by 16, so x = -1 falls in
        // chunk -1.
        for (int cx = -r - 1; cx <= r + 1; cx++) for (int cz = -r - 1; cz <= r + 1; cz++) w.getChunk((x >> 4) + cx, (z >> 4) + cz);
    }

    static Block b(int x, int y, int z) { return w.func_180495_p(new BlockPos(x, y, z)).func_177230_c(); }

    /** Bloques de tipo k en la caja de radio r alrededor de (x, z), de y a y + alto. */
    static int cuantos(int x, int y, int z, int r, int alto, Block... k) {
        // Scans a box of (2r+1)² × (alto+1) blocks; r = 1 and alto = 2 gives 27 blocks starting at
        // y.
        int n = 0;
        for (int dx = -r; dx <= r; dx++) for (int dz = -r; dz <= r; dz++) for (int dy = 0; dy <= alto; dy++)
            if (Arrays.asList(k).contains(b(x + dx, y + dy, z + dz))) n++;
        return n;
    }

    /** ¿Hay a r bloques o menos una columna de la zona pedida? */
    static boolean zonaCerca(int x, int z, boolean luz, int r) {
        // Returns as soon as any column in the square of side 2r+1 has the requested zone.
        for (int dx = -r; dx <= r; dx++) for (int dz = -r; dz <= r; dz++) if (gen.zonaDeLuz(x + dx, z + dz) == luz) return true;
        return false;
    }

    @Test
    void colinasYZonasDeLuzYSombra() {
        int min = 999, max = 0, sinHierba = 0, luz = 0, suma = 0;
        for (int x = -A; x < A; x++) for (int z = -A; z < A; z++) {
            int h = gen.altura(x, z);
            min = Math.min(min, h); max = Math.max(max, h); suma += h;
            // A column counts as lacking grass if its top block is not grass or if stone sits
            // right above it.
            if (b(x, h, z) != HIERBA_UMBRIA || b(x, h + 1, z) == PIEDRA_UMBRIA) sinHierba++;
            boolean l = DimensionUmbria.esZonaDeLuz(w, x, z);
            assertEquals(gen.zonaDeLuz(x, z), l);
            if (l) luz++;
        }
        assertTrue(sinHierba < 30); // los pozos de las mazmorras
        // The mean height over the 4A² = 25600 columns must be within 4 of 70, with heights from
        // 52 to 88 and a spread greater than 15.
        assertTrue(min >= 52 && max <= 88 && max - min > 15 && Math.abs(suma / (4.0 * A * A) - 70) < 4, min + ".." + max);
        // At least 4000 columns of each zone, out of 25600.
        assertTrue(luz > 4000 && luz < 4 * A * A - 4000);
        WorldProvider p = w.field_73011_w; // crepúsculo fijo y sus colores
        // The sky value is the same, 0.26, at times 0 and 18000; the colours are compared through
        // their toString text.
        assertEquals("0.26 0.26", p.func_76563_a(0, 0) + " " + p.func_76563_a(18000, 0.5F));
        assertEquals("(0.36, 0.3, 0.58)", p.getSkyColor(null, 0).toString());
        assertEquals("(0.8, 0.52, 0.55)", p.func_76562_b(0.26F, 0).toString());
    }

    @Test
    void plantasArbolesCristalesYMenasDeSuZona() {
        // Counters: 0 flowers, 1 mushrooms, 2 light ore, 3 shadow ore, 4 surface crystals, 5 light
        // trees, 6 shadow trees.
        int[] n = new int[7];
        for (int x = -A; x < A; x++) for (int z = -A; z < A; z++) {
            boolean luz = gen.zonaDeLuz(x, z);
            int h = gen.altura(x, z);
            for (int y = 1; y <= h + 1; y++) {
                Block k = b(x, y, z);
                if (k == FLOR_LUZ || k == SETA_SOMBRA) {
                    assertEquals(luz, k == FLOR_LUZ);
                    n[luz ? 0 : 1]++;
                } else if (k == MENA_LUZ || k == MENA_SOMBRA) {
                    // filones hasta y 55 (luz) o 35 (sombra); más arriba, solo en geodas
                    boolean l = k == MENA_LUZ;
                    // Ore above 57 (light) or 37 (shadow) is accepted only with a crystal in the
                    // 3×3×3 box that starts one block below it.
                    assertTrue(y <= (l ? 57 : 37) || cuantos(x, y - 1, z, 1, 2, CRISTAL_LUZ, CRISTAL_SOMBRA) > 0);
                    n[l ? 2 : 3]++;
                } else if (y == h + 1 && (k == CRISTAL_LUZ || k == CRISTAL_SOMBRA)) {
                    assertTrue(zonaCerca(x, z, k == CRISTAL_LUZ, 2));
                    n[4]++;
                } else if (y == h + 1 && k == TRONCO_UMBRIO) {
                    // t is the trunk height, counted up from the surface block.
                    int t = 0; // tronco de 4-6 y copa de luz, o de 6-8 y copa de sombra
                    while (b(x, y + t, z) == TRONCO_UMBRIO) t++;
                    assertTrue(luz ? t >= 4 && t <= 6 : t >= 6 && t <= 8);
                    // The leaf layer at the top of the trunk must contain leaves of the tree's own
                    // zone and none of the other zone's.
                    assertTrue(cuantos(x, y + t, z, 1, 0, luz ? HOJAS_LUZ : HOJAS_SOMBRA) > 0
                            && cuantos(x, y + t, z, 1, 0, luz ? HOJAS_SOMBRA : HOJAS_LUZ) == 0);
                    n[luz ? 5 : 6]++;
                }
            }
        }
        for (int v : n) assertTrue(v > 0, Arrays.toString(n));
        assertTrue(n[2] > n[3]); // la mena de luz abunda más
    }

    @Test
    void cuevasConAguaHastaY20YFloraDeSuZona() {
        // CuevasNucleo built from the same seed gives the cave shape, so each block can be checked
        // against esCueva.
        CuevasNucleo nucleo = new CuevasNucleo(semilla);
        Block[] deLuz = {MUSGO_LUZ, FAROLILLO_LUZ, ALGA_LUZ, NENUFAR_LUZ, ANEMONA_LUZ};
        Block[] deSombra = {MUSGO_SOMBRA, FAROLILLO_SOMBRA, ALGA_SOMBRA, NENUFAR_SOMBRA, ANEMONA_SOMBRA};
        int aire = 0, agua = 0, flora = 0;
        for (int x = -A; x < A; x++) for (int z = -A; z < A; z++) {
            boolean luz = gen.zonaDeLuz(x, z);
            int h = gen.altura(x, z);
            for (int y = 1; y < h; y++) {
                Block k = b(x, y, z);
                boolean cueva = nucleo.esCueva(x, y, z, h);
                for (int i = 0; i < 5; i++) {
                    if (k != deLuz[i] && k != deSombra[i]) continue;
                    assertEquals(luz, k == deLuz[i]);
                    // Index 2 is algae, only at y 19 or below; index 3 is the lily pad, only at y
                    // 21 with water right below it.
                    assertTrue(i != 2 || y <= 19); // algas bajo el agua, nenúfares sobre ella
                    assertTrue(i != 3 || y == 21 && b(x, 20, z) == AGUA_CRISTALINA);
                    flora++;
                }
                if (k == AGUA_CRISTALINA) {
                    // Water only appears inside caves at y 20 or below, and open cave air only
                    // above 20.
                    assertTrue(cueva && y <= 20);
                    agua++;
                } else if (cueva && k == field_150350_a) {
                    assertTrue(y > 20);
                    aire++;
                }
            }
        }
        assertTrue(aire > 10000 && agua > 10000 && flora > 500);
    }

    @Test
    void geodaJuntoAColumnasProtegidasNoLasToca() {
        CuevasUmbria cuevas = new CuevasUmbria(semilla);
        int[][] alturas = new int[16][16];
        boolean[][] protegido = new boolean[16][16];
        // Every column has height 100; the columns with x below 6 are marked protected.
        for (int x = 0; x < 16; x++) { Arrays.fill(alturas[x], 100); Arrays.fill(protegido[x], x < 6); } // la bóveda (x 6-9) llega a x 5
        int geodas = 0;
        // Generates chunks one at a time along z = 0, each starting as solid stone up to y 100. It
        // stops at three chunks that received ore, which is taken as the sign of a geode; 300
        // chunks is the limit. No protected block may change in any chunk tried.
        for (int cx = 0; cx < 300 && geodas < 3; cx++) {
            ChunkPrimer p = new ChunkPrimer();
            for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = 0; y <= 100; y++) p.func_177855_a(x, y, z, PIEDRA_UMBRIA.func_176223_P());
            cuevas.generar(p, cx, 0, alturas, protegido, gen);
            boolean geoda = false;
            for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = 0; y <= 100; y++) {
                Block k = p.func_177856_a(x, y, z).func_177230_c();
                geoda |= k == MENA_LUZ || k == MENA_SOMBRA;
                if (x < 6) assertSame(PIEDRA_UMBRIA, k);
            }
            if (geoda) geodas++;
        }
        assertEquals(3, geodas);
    }

    @Test
    void vidaPobladaSegunZonaYAltura() {
        int[] n = new int[5];
        for (Entity e : w.field_72996_f) {
            BlockPos q = new BlockPos(e);
            int x = q.func_177958_n(), y = q.func_177956_o(), z = q.func_177952_p(), h = gen.altura(x, z);
            // Indices: 0 deer, 1 firefly, 2 crawler, 3 fish, 4 crab; any other entity is skipped.
            int i = e instanceof EntityLumiciervo ? 0 : e instanceof EntityLumiernaga ? 1 : e instanceof EntityReptacristal ? 2
                    : e instanceof EntityPezVidrio ? 3 : e instanceof EntityCangrejoPrisma ? 4 : -1;
            if (i < 0) continue;
            // The rule for each index: deer on the surface within 3 columns of a light zone;
            // fireflies 2 to 4 blocks above grass; crawlers in cave air between y 21 and h - 9
            // with a passing material below; fish in water between y 5 and 18; crabs wherever
            // esOrilla accepts.
            boolean[] bien = {zonaCerca(x, z, true, 3) && y == h + 1, // manada de una zona de luz
                    y - h >= 2 && y - h <= 4 && b(x, h, z) == HIERBA_UMBRIA,
                    y >= 21 && y <= h - 9 && b(x, y, z) == field_150350_a && w.func_180495_p(q.func_177977_b()).func_185904_a().func_76230_c(),
                    y >= 5 && y <= 18 && BlockAguaCristalina.esAgua(b(x, y, z)), EntityCangrejoPrisma.esOrilla(w, q)};
            assertTrue(bien[i], e.getClass().getSimpleName() + " en " + q);
            n[i]++;
        }
        for (int v : n) assertTrue(v > 0, Arrays.toString(n));
    }

    static String lista(EnumCreatureType tipo, boolean luz, int y) {
        // Walks along z = 0 from x = -80 to the first column of the requested zone. The names
        // returned end in a space, and the last one in each assertion is trimmed.
        int x = -A;
        while (gen.zonaDeLuz(x, 0) != luz) x++;
        List<String> r = new ArrayList<>();
        for (Biome.SpawnListEntry e : gen.func_177458_a(tipo, new BlockPos(x, y, 0))) r.add(e.entityClass.getSimpleName());
        return r + " ";
    }

    @Test
    void listasDeAparicionPorTipoYAltura() {
        // Spawn lists depend on height: crabs appear in the shadow zone at y 26 but not at 27, and
        // the monster list for the light zone at y 128 is empty.
        assertEquals("[EntityLumiciervo, EntityCangrejoPrisma] [EntityLumiciervo] [EntityCangrejoPrisma] [] []", lista(CREATURE, true, 20)
                + lista(CREATURE, true, 70) + lista(CREATURE, false, 26) + lista(CREATURE, false, 27) + lista(CREATURE, false, 19).trim());
        assertEquals("[EntityReptacristal] [] [EntityPezVidrio] [EntityLumiernaga]", lista(MONSTER, false, 127)
                + lista(MONSTER, true, 128) + lista(WATER_CREATURE, true, 10) + lista(AMBIENT, false, 70).trim());
    }

    /** Spawners (criatura) y cofres (tabla) de la caja, contados; el botín de cada cofre es de su zona. */
    static String especiales(int x0, int y0, int z0, int x1, int y1, int z1) {
        // A TreeMap keeps the keys sorted, so the returned string can be compared with fixed text.
        Map<String, Integer> n = new TreeMap<>();
        for (int x = x0; x <= x1; x++) for (int z = z0; z <= z1; z++) for (int y = y0; y <= y1; y++) {
            TileEntity te = w.func_175625_s(new BlockPos(x, y, z));
            if (te instanceof TileEntityMobSpawner) n.merge(((TileEntityMobSpawner) te).func_145881_a().getEntityId().toString(), 1, Integer::sum);
            if (!(te instanceof TileEntityChest)) continue;
            TileEntityChest cofre = (TileEntityChest) te;
            // The zone follows the loot table's suffix. Names ending in "luz" allow items whose
            // name contains luz, alba or lumiciervo; "sombra" allows sombra or penumbra; any other
            // table must give crepuscular items.
            String t = cofre.getLootTable().getPath(), zona = t.endsWith("luz") ? "luz|alba|lumiciervo" : t.endsWith("sombra") ? "sombra|penumbra" : "crepuscular";
            n.merge(t, 1, Integer::sum);
            // The loot is generated with the chest's own seed; every stack must be a "umbrial:"
            // item matching the zone.
            List<ItemStack> botin = LootTableList.generateLoot(cofre.getLootTable(), w, new Random(cofre.getLootTableSeed()));
            assertFalse(botin.isEmpty(), t);
            for (ItemStack s : botin) assertTrue(s.func_77973_b().getRegistryName().toString().matches("umbrial:.*(" + zona + ").*"), t);
        }
        return n.toString();
    }

    /** Cada bloque del plano, salvo los especiales, está en el mundo (también en los bordes de chunk), y el jefe en su arena. */
    static void castilloEn(int x, int y, int z) {
        CastilloUmbria.Plano p = CastilloUmbria.plano(semilla);
        Set<BlockPos> sitios = new HashSet<>();
        // Special positions are kept relative to the plan, matching dx, k, dz below; their blocks
        // are skipped because the world holds a spawner or chest there.
        for (CastilloUmbria.Especial e : p.especiales) sitios.add(new BlockPos(e.x, e.y, e.z));
        int m = CastilloUmbria.MEDIO;
        for (int dx = -m; dx <= m; dx++) for (int dz = -m; dz <= m; dz++) for (int k = 0; k < CastilloUmbria.ALTO; k++) {
            if (p.obtener(dx, k, dz) != null && !sitios.contains(new BlockPos(dx, k, dz)))
                assertSame(p.obtener(dx, k, dz), w.func_180495_p(new BlockPos(x + dx, y + k, z + dz)), dx + "," + k + "," + dz);
        }
        // Exactly one boss within the castle's square, at y + 55 and four blocks south of the
        // centre.
        List<EntityReyCrepuscular> reyes = w.func_72872_a(EntityReyCrepuscular.class, new AxisAlignedBB(x - m, 0, z - m, x + m, 255, z + m));
        assertEquals(1, reyes.size());
        assertEquals(new BlockPos(x, y + 55, z + 4), new BlockPos(reyes.get(0)));
    }

    @Test
    void castilloOriginalDondeLoPoneCentro() {
        castilloEn(c[0], cy, c[1]);
        int m = CastilloUmbria.MEDIO;
        assertEquals("{chests/castillo_luz=9, chests/castillo_sombra=6, chests/castillo_tesoro=1, umbrial:acechador_sombra=5, "
                + "umbrial:centinela_luz=11}", especiales(c[0] - m, cy, c[1] - m, c[0] + m, cy + 95, c[1] + m));
    }

    @Test
    void sueloAllanadoHasta44SuavizadoHasta60YSinCuevasDebajo() throws Exception {
        // The private terreno method gives the height before flattening, which the ramp is
        // compared against.
        Method terreno = DimensionUmbria.ChunkGeneratorUmbria.class.getDeclaredMethod("terreno", int.class, int.class);
        terreno.setAccessible(true);
        CuevasNucleo nucleo = new CuevasNucleo(semilla);
        int cuevas = 0;
        for (int dx = -70; dx <= 70; dx++) for (int dz = -70; dz <= 70; dz++) {
            int d = Math.max(Math.abs(dx), Math.abs(dz)), x = c[0] + dx, z = c[1] + dz;
            if (d <= CastilloUmbria.MEDIO) continue;
            int h = gen.altura(x, z), t = (Integer) terreno.invoke(gen, x, z);
            double u = (d - 44) / 16.0; // rampa suave (smoothstep) entre 44 y 60
            // Worked example: with d = 52, u = 0.5 and the factor is 0.25 × 2 = 0.5, so h =
            // round(cy + (t - cy) × 0.5). Up to d = 44 the height is cy; from d = 60 it is t.
            assertEquals(d <= 44 ? cy : d >= 60 ? t : (int) Math.round(cy + (t - cy) * u * u * (3 - 2 * u)), h);
            // Within d = 48 the ground must be grass on top and pass the material check all the
            // way down.
            if (d > 48) continue; // más lejos ya puede haber mazmorras
            assertSame(HIERBA_UMBRIA, b(x, h, z));
            for (int y = 1; y < h; y++) {
                assertTrue(w.func_180495_p(new BlockPos(x, y, z)).func_185904_a().func_76230_c());
                if (nucleo.esCueva(x, y, z, h)) cuevas++;
            }
        }
        // Many positions that the cave shape would carve stay filled, showing that caves are
        // skipped near the castle.
        assertTrue(cuevas > 1000);
    }

    @Test
    void castillosDeRegionEnSuRegion() {
        int con = 0, r = CastilloUmbria.REGION, mg = CastilloUmbria.MARGEN;
        int[] neg = null;
        // Checks 16 × 16 = 256 regions. For each castle, the offset inside its region must respect
        // the margin, and the centre must lie at least 200 from the original castle and 120 from
        // the origin on either axis.
        for (int rx = -8; rx < 8; rx++) for (int rz = -8; rz < 8; rz++) {
            int[] k = CastilloUmbria.centroRegion(semilla, rx, rz);
            if (k == null) continue;
            con++;
            int ox = k[0] - rx * r, oz = k[1] - rz * r; // lejos del borde de su región, del origen y del original
            assertTrue(Math.min(ox, oz) >= mg && Math.max(ox, oz) < r - mg
                    && Math.max(Math.abs(k[0] - c[0]), Math.abs(k[1] - c[1])) >= 200 && Math.max(Math.abs(k[0]), Math.abs(k[1])) >= 120);
            if (rx < 0 && rz < 0 && neg == null) neg = k;
        }
        assertTrue(con > 70 && con < 130);
        // el de una región negativa está donde dice centroRegion
        cargar(neg[0], neg[1], 3);
        castilloEn(neg[0], gen.altura(neg[0], neg[1]), neg[1]);
    }

    @Test
    void mazmorrasConCofresSpawnersYSalida() {
        int[] n = new int[2];
        for (int x = -100; x < 100; x++) for (int z = -100; z < 100; z++) for (int y = 30; y < 90; y++) {
            // Finds a dungeon by its central spawner: a spawner on brick, with the same non-brick
            // block at y + 4 at two opposite diagonals.
            Block techo = b(x + 1, y + 4, z + 1); // spawner central, con cristal en el techo
            if (b(x, y, z) != field_150474_ac || b(x, y - 1, z) != LADRILLO_UMBRIO
                    || techo != b(x - 1, y + 4, z - 1) || techo == LADRILLO_UMBRIO) continue;
            boolean luz = DimensionUmbria.esZonaDeLuz(w, x, z);
            assertSame(luz ? CRISTAL_LUZ : CRISTAL_SOMBRA, techo);
            // spawners central y de una capilla, cofres en las otras tres
            assertEquals("{" + (luz ? "chests/dungeon_luz=3, " + DungeonUmbria.MOB_LUZ : "chests/dungeon_sombra=3, " + DungeonUmbria.MOB_SOMBRA)
                    + "=2}", especiales(x - 7, y - 1, z - 7, x + 7, y, z + 7));
            // Only shadow dungeons have field_150321_G in the 5 × 5 layer at y + 3.
            assertEquals(!luz, cuantos(x, y + 3, z, 2, 0, field_150321_G) > 0);
            // escalera de mano hasta la superficie
            int top = y - 1, hs = gen.altura(x - 2, z - 2);
            while (b(x - 2, top, z - 2) == field_150468_ap) top++;
            assertEquals(hs + 1, top);
            n[luz ? 0 : 1]++;
        }
        assertTrue(n[0] > 0 && n[1] > 0, Arrays.toString(n));
    }
}
