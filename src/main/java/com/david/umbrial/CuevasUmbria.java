/*
 * Carves cave voids into a chunk and then decorates them, with floor, ceiling and water-bed
 * variants chosen by the light or shadow zone that `gen.zonaDeLuz` reports for each column.
 * Carving asks `nucleo.esCueva` about every block from y=4 up to the column height, skipping
 * protected columns, and fills voids with water up to y=20 and air above. Only when something was
 * carved does it collect floor, ceiling and water-bed points and run `decorar`, then `vegetar`,
 * then `nenufares`, then maybe `geoda`. Order matters, because each pass reads the blocks the
 * earlier ones wrote. The two per-chunk `Random`s are seeded from the world seed and chunk
 * coordinates.
 */
package com.david.umbrial;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.world.chunk.ChunkPrimer;

/**
 * Cuevas de la dimensión: abre los huecos con {@link CuevasNucleo} y los
 * decora con cristales, vegetación y flora acuática según la zona de luz o
 * de sombra.
 */
public class CuevasUmbria
{
    /**
     * Default states are read once, when the class is loaded, so every `ModBlocks` block used here
     * must already exist by then.
     */
    private static final IBlockState AIRE = Blocks.field_150350_a.func_176223_P();
    private static final IBlockState AGUA = ModBlocks.AGUA_CRISTALINA.func_176223_P();
    private static final IBlockState PIEDRA = ModBlocks.PIEDRA_UMBRIA.func_176223_P();
    private static final IBlockState TIERRA = ModBlocks.TIERRA_UMBRIA.func_176223_P();
    private static final IBlockState HIERBA = ModBlocks.HIERBA_UMBRIA.func_176223_P();
    private static final IBlockState CRISTAL_LUZ = ModBlocks.CRISTAL_LUZ.func_176223_P();
    private static final IBlockState CRISTAL_SOMBRA = ModBlocks.CRISTAL_SOMBRA.func_176223_P();
    private static final IBlockState HOJAS_LUZ = ModBlocks.HOJAS_LUZ.func_176223_P();
    private static final IBlockState HOJAS_SOMBRA = ModBlocks.HOJAS_SOMBRA.func_176223_P();
    private static final IBlockState ALTA = ModBlocks.HIERBA_ALTA.func_176223_P();
    private static final IBlockState FLOR = ModBlocks.FLOR_LUZ.func_176223_P();
    private static final IBlockState SETA = ModBlocks.SETA_SOMBRA.func_176223_P();
    private static final IBlockState MENA_LUZ = ModBlocks.MENA_LUZ.func_176223_P();
    private static final IBlockState MENA_SOMBRA = ModBlocks.MENA_SOMBRA.func_176223_P();
    // Flora subacuática: algas en el fondo, anémonas, nenúfares flotando.
    private static final IBlockState ALGA_LUZ = ModBlocks.ALGA_LUZ.func_176223_P();
    private static final IBlockState ALGA_SOMBRA = ModBlocks.ALGA_SOMBRA.func_176223_P();
    private static final IBlockState ANEMONA_LUZ = ModBlocks.ANEMONA_LUZ.func_176223_P();
    private static final IBlockState ANEMONA_SOMBRA = ModBlocks.ANEMONA_SOMBRA.func_176223_P();
    private static final IBlockState NENUFAR_LUZ = ModBlocks.NENUFAR_LUZ.func_176223_P();
    private static final IBlockState NENUFAR_SOMBRA = ModBlocks.NENUFAR_SOMBRA.func_176223_P();
    private static final IBlockState FAROLILLO_LUZ = ModBlocks.FAROLILLO_LUZ.func_176223_P();
    private static final IBlockState FAROLILLO_SOMBRA = ModBlocks.FAROLILLO_SOMBRA.func_176223_P();
    private static final IBlockState MUSGO_LUZ = ModBlocks.MUSGO_LUZ.func_176223_P();
    private static final IBlockState MUSGO_SOMBRA = ModBlocks.MUSGO_SOMBRA.func_176223_P();

    /**
     * These are the point kinds stored in slot 3 of each point array; `decorar` and `vegetar`
     * treat any value other than `SUELO` and `TECHO` as `FONDO`.
     */
    private static final int SUELO = 0, TECHO = 1, FONDO = 2;

    /**
     * The same seed feeds `nucleo` and the per-chunk `Random` seeds, so a chunk regenerates
     * identically.
     */
    private final long semilla;
    private final CuevasNucleo nucleo;

    public CuevasUmbria(long semilla)
    {
        this.semilla = semilla;
        this.nucleo = new CuevasNucleo(semilla);
    }

    /** Abre y decora las cuevas del chunk. */
    public void generar(ChunkPrimer primer, int cx, int cz, int[][] alturas,
            boolean[][] protegido, DimensionUmbria.ChunkGeneratorUmbria gen)
    {
        // If nothing is carved, the chunk gets no decoration at all, even where it has natural air
        // pockets.
        boolean hayCueva = false;
        for (int x = 0; x < 16; x++)
        {
            for (int z = 0; z < 16; z++)
            {
                if (protegido[x][z])
                {
                    continue; // columna protegida: no se toca
                }
                int h = alturas[x][z];
                // World coordinates: `nucleo` and the zone lookup work in world space, while
                // `primer` is indexed 0..15.
                int wx = cx * 16 + x, wz = cz * 16 + z;
                // Hasta el nivel del mar el hueco se llena de agua.
                for (int y = 4; y <= h; y++)
                {
                    // The column height `h` is passed so the carving test can depend on depth;
                    // blocks below y=4 are never carved.
                    if (nucleo.esCueva(wx, y, wz, h))
                    {
                        // For example, a void spanning y=18..24 becomes water at 18..20 and air at
                        // 21..24, which gives the y=20 surface that `nenufares` looks for.
                        primer.func_177855_a(x, y, z, y <= 20 ? AGUA : AIRE);
                        hayCueva = true;
                    }
                }
            }
        }
        if (!hayCueva)
        {
            return;
        }

        // Decoración: se recogen los puntos de suelo, techo y fondo de agua.
        Random rand = new Random(semilla ^ ((long) cx * 668265263L)
                + ((long) cz * 374761393L) ^ 0x5eed0cafeL);
        // Each entry is {x, y, z, kind}; one air block with solid blocks both below and above
        // yields two entries, one `SUELO` and one `TECHO`.
        List<int[]> puntos = new ArrayList<>(); // {x, y, z, tipo}
        for (int x = 0; x < 16; x++)
        {
            for (int z = 0; z < 16; z++)
            {
                int h = alturas[x][z];
                // The scan runs from y=5 to h-2, so the neighbours y-1 and y+1 stay within the
                // carved range.
                for (int y = 5; y < h - 1; y++)
                {
                    Block b = primer.func_177856_a(x, y, z).func_177230_c();
                    if (b == Blocks.field_150350_a)
                    {
                        if (solido(primer, x, y - 1, z))
                        {
                            puntos.add(new int[]{x, y, z, SUELO});
                        }
                        if (solido(primer, x, y + 1, z))
                        {
                            puntos.add(new int[]{x, y, z, TECHO});
                        }
                    }
                    else if (b == ModBlocks.AGUA_CRISTALINA && solido(primer, x, y - 1, z))
                    {
                        // A water block counts as bed only when a solid block lies directly
                        // beneath it; water over water is skipped.
                        puntos.add(new int[]{x, y, z, FONDO});
                    }
                }
            }
        }

        for (int[] p : puntos)
        {
            // The zone is looked up for every point here; the second pass below caches it per
            // column instead.
            boolean luz = gen.zonaDeLuz(cx * 16 + p[0], cz * 16 + p[2]);
            // Points are decorated in scan order and each write lands in `primer`, so the `libre`
            // checks inside `decorar` stop later points from overwriting earlier decorations.
            decorar(primer, rand, cx * 16 + p[0], cz * 16 + p[2], p[0], p[1], p[2], p[3], luz);
        }

        // Flora de cueva y acuática, con su propio generador aleatorio.
        Random flora = new Random(semilla ^ ((long) cx * 341873128712L)
                + ((long) cz * 132897987541L) ^ 0xF10EA5C0L);
        // zonaDeLuz() se cachea por columna.
        Boolean[][] luzColumna = new Boolean[16][16];
        for (int[] p : puntos)
        {
            // A null entry means this column's zone has not been looked up yet; it depends only on
            // x and z, so one lookup serves every point in the column.
            if (luzColumna[p[0]][p[2]] == null)
            {
                luzColumna[p[0]][p[2]] = gen.zonaDeLuz(cx * 16 + p[0], cz * 16 + p[2]);
            }
            vegetar(primer, flora, cx * 16 + p[0], cz * 16 + p[2],
                    p[0], p[1], p[2], p[3], luzColumna[p[0]][p[2]]);
        }

        // This runs after `vegetar` on the same `flora` generator, so any change in how many draws
        // `vegetar` makes shifts where the lily pads land.
        nenufares(primer, flora, cx, cz, gen);

        // Geoda: en uno de cada 16 chunks con cueva.
        if (rand.nextInt(16) == 0)
        {
            // The geode roll comes from `rand` after every `decorar` draw, so changing decoration
            // odds also changes which chunks get a geode.
            geoda(primer, rand, cx, cz, alturas, protegido, gen);
        }
    }

    /**
     * Only the three umbral terrain blocks count as solid, so crystals, water and other blocks
     * never support a decoration. Positions outside the chunk, such as x=-1, return false.
     */
    private static boolean solido(ChunkPrimer primer, int x, int y, int z)
    {
        if (x < 0 || x > 15 || z < 0 || z > 15 || y < 0 || y > 255)
        {
            return false;
        }
        Block b = primer.func_177856_a(x, y, z).func_177230_c();
        return b == ModBlocks.PIEDRA_UMBRIA || b == ModBlocks.TIERRA_UMBRIA || b == ModBlocks.HIERBA_UMBRIA;
    }

    /**
     * True only for air that lies within the chunk's x/z range and above y=0.
     */
    private static boolean libre(ChunkPrimer primer, int x, int y, int z)
    {
        if (x < 0 || x >= 16 || z < 0 || z >= 16 || y <= 0)
        {
            return false;
        }
        return primer.func_177856_a(x, y, z).func_177230_c() == Blocks.field_150350_a;
    }

    private static IBlockState cristal(Random rand, boolean luz)
    {
        // In a light zone this always gives a light crystal, and it then draws nothing from
        // `rand`; in a shadow zone 1 draw in 4 gives a light crystal.
        return (luz || rand.nextInt(4) == 0) ? CRISTAL_LUZ : CRISTAL_SOMBRA;
    }

    private void decorar(ChunkPrimer primer, Random rand, int wx, int wz,
            int x, int y, int z, int tipo, boolean luz)
    {
        if (tipo == SUELO)
        {
            // An earlier point may already have filled this block, for example with a stalactite
            // from the ceiling above.
            if (!libre(primer, x, y, z))
            {
                return;
            }
            // The rare branch runs when the patch value is 0.05 or less (NaN included, because of
            // the negation) and the 1-in-14 roll fails. Inside the patch, or on that 1-in-14 roll
            // outside it, the floor is turned to turf instead.
            if (!(nucleo.parche(wx, y, wz) > 0.05) && rand.nextInt(14) != 0)
            {
                // Fuera del parche: racimos de cristal o estalagmitas, raros.
                int r = rand.nextInt(1000);
                // Out of 1000: 0..13 (1.4%) gives a crystal cluster, 14..39 (2.6%) a stone
                // stalagmite, and the rest nothing.
                if (r < 14)
                {
                    IBlockState c = cristal(rand, luz);
                    columna(primer, x, y, z, 2 + rand.nextInt(3), 1, c);
                    int sat = 1 + rand.nextInt(3);
                    for (int s = 0; s < sat; s++)
                    {
                        // Satellites fall in the 3×3 area around the point; offsets that leave the
                        // chunk fail `solido` and are skipped.
                        int sx = x + rand.nextInt(3) - 1, sz = z + rand.nextInt(3) - 1;
                        if (solido(primer, sx, y - 1, sz))
                        {
                            columna(primer, sx, y, sz, 1 + rand.nextInt(2), 1, c);
                        }
                    }
                }
                else if (r < 40)
                {
                    columna(primer, x, y, z, 1 + rand.nextInt(4), 1, PIEDRA);
                }
                return;
            }
            // This replaces the floor block, whatever it was, with grass in light or dirt in
            // shadow; `vegetar` later puts moss only on these two blocks.
            primer.func_177855_a(x, y - 1, z, luz ? HIERBA : TIERRA);
            if (luz)
            {
                // Luz: flores y hierba alta.
                int r = rand.nextInt(100);
                // Light: 9% flower, 23% tall grass. Shadow, below: 12% mushroom, 6% tall grass.
                if (r < 9)
                {
                    primer.func_177855_a(x, y, z, FLOR);
                }
                else if (r < 32)
                {
                    primer.func_177855_a(x, y, z, ALTA);
                }
            }
            else
            {
                // Sombra: setas y algo de hierba alta.
                int r = rand.nextInt(100);
                if (r < 12)
                {
                    primer.func_177855_a(x, y, z, SETA);
                }
                else if (r < 18)
                {
                    primer.func_177855_a(x, y, z, ALTA);
                }
            }
        }
        else if (tipo == TECHO)
        {
            if (!libre(primer, x, y, z))
            {
                return;
            }
            // Estalactitas de piedra o cristal y hojas colgantes.
            int r = rand.nextInt(1000);
            // Out of 1000: 3.8% stone stalactite 1–5 long, 1.2% crystal 1–3 long, then hanging
            // leaves for 50..69 in light (1–3 long) or 50..84 in shadow (2–6 long); a `dir` of -1
            // grows downward.
            if (r < 38)
            {
                columna(primer, x, y, z, 1 + rand.nextInt(5), -1, PIEDRA);
            }
            else if (r < 50)
            {
                columna(primer, x, y, z, 1 + rand.nextInt(3), -1, cristal(rand, luz));
            }
            else if (r < (luz ? 70 : 85))
            {
                columna(primer, x, y, z,
                        luz ? 1 + rand.nextInt(3) : 2 + rand.nextInt(5),
                        -1, luz ? HOJAS_LUZ : HOJAS_SOMBRA); // hojas colgantes
            }
        }
        else // FONDO de agua
        {
            // Cristal que sale del lecho, a veces de dos bloques.
            if (rand.nextInt(55) == 0
                    && primer.func_177856_a(x, y, z).func_177230_c() == ModBlocks.AGUA_CRISTALINA)
            {
                // 1 point in 55 turns the bed water into crystal, and half of those also take the
                // water block above.
                primer.func_177855_a(x, y, z, cristal(rand, luz));
                if (rand.nextInt(2) == 0
                        && primer.func_177856_a(x, y + 1, z).func_177230_c() == ModBlocks.AGUA_CRISTALINA)
                {
                    primer.func_177855_a(x, y + 1, z, cristal(rand, luz));
                }
            }
        }
    }

    /**
     * Flora acuática del fondo, musgo del suelo y farolillos del techo.
     */
    private void vegetar(ChunkPrimer primer, Random flora, int wx, int wz,
            int x, int y, int z, int tipo, boolean luz)
    {
        // Parche de densidad desplazado respecto al de la decoración.
        boolean denso = nucleo.parche(wx + 500, y, wz - 500) > 0.12;
        // `r` is drawn for every point before any early return, so each point uses up at least one
        // draw from `flora`.
        int r = flora.nextInt(1000);
        if (tipo == FONDO)
        {
            // `decorar` may already have turned this water into crystal.
            if (primer.func_177856_a(x, y, z).func_177230_c() != ModBlocks.AGUA_CRISTALINA)
            {
                return;
            }
            // Algas y, con menos frecuencia, anémonas; más en parche denso.
            int alga = denso ? 120 : 25;
            int anemona = denso ? 40 : 8;
            // Thresholds add up: in a dense patch 0..119 gives algae (12%) and 120..159 gives an
            // anemone (4%); elsewhere the figures are 2.5% and 0.8%.
            if (r < alga)
            {
                // Algae aim for 2–5 blocks, but `columnaAgua` cuts them off at y=19 or at the
                // first block that is not water.
                columnaAgua(primer, x, y, z, 2 + flora.nextInt(4),
                        luz ? ALGA_LUZ : ALGA_SOMBRA);
            }
            else if (r < alga + anemona)
            {
                primer.func_177855_a(x, y, z, luz ? ANEMONA_LUZ : ANEMONA_SOMBRA);
            }
        }
        else if (tipo == SUELO)
        {
            if (!libre(primer, x, y, z))
            {
                return;
            }
            Block suelo = primer.func_177856_a(x, y - 1, z).func_177230_c();
            if (suelo != ModBlocks.HIERBA_UMBRIA && suelo != ModBlocks.TIERRA_UMBRIA)
            {
                // In practice this means floors that `decorar` turned to turf, or any natural
                // grass or dirt.
                return; // solo sobre hierba o tierra
            }
            // Moss appears on 45% of floors in a dense patch and 9% elsewhere.
            if (r < (denso ? 450 : 90))
            {
                primer.func_177855_a(x, y, z, luz ? MUSGO_LUZ : MUSGO_SOMBRA);
            }
        }
        else // TECHO: farolillos colgantes
        {
            if (!libre(primer, x, y, z))
            {
                return;
            }
            // Lanterns 1–3 long hang from 7% of ceilings in a dense patch and 0.9% elsewhere.
            if (r < (denso ? 70 : 9))
            {
                columna(primer, x, y, z, 1 + flora.nextInt(3), -1,
                        luz ? FAROLILLO_LUZ : FAROLILLO_SOMBRA);
            }
        }
    }

    /** Coloca una columna hacia arriba solo sobre agua, por debajo de y = 20. */
    private static void columnaAgua(ChunkPrimer primer, int x, int y, int z, int alto, IBlockState estado)
    {
        for (int i = 0; i < alto; i++)
        {
            int yy = y + i;
            // For example, a start at y=17 with height 5 fills only 17, 18 and 19, so the y=20
            // surface stays open for lily pads.
            if (yy > 19
                    || primer.func_177856_a(x, yy, z).func_177230_c() != ModBlocks.AGUA_CRISTALINA)
            {
                return;
            }
            primer.func_177855_a(x, yy, z, estado);
        }
    }

    /**
     * Nenúfares sobre el agua a nivel del mar con aire encima; más frecuentes
     * dentro del parche.
     */
    private void nenufares(ChunkPrimer primer, Random flora, int cx, int cz,
            DimensionUmbria.ChunkGeneratorUmbria gen)
    {
        // y=20 is the highest level `generar` fills with water, so it is the pool surface; pads go
        // at y=21.
        int ys = 20;
        for (int x = 0; x < 16; x++)
        {
            for (int z = 0; z < 16; z++)
            {
                if (primer.func_177856_a(x, ys, z).func_177230_c() != ModBlocks.AGUA_CRISTALINA
                        || primer.func_177856_a(x, ys + 1, z).func_177230_c() != Blocks.field_150350_a)
                {
                    continue;
                }
                int wx = cx * 16 + x, wz = cz * 16 + z;
                // The patch is sampled at an offset of +250 on x and z; inside it the chance is
                // 16%, elsewhere 2.5%. `flora` is drawn only for columns that qualify.
                int prob = nucleo.parche(wx + 250, ys, wz + 250) > 0.0 ? 160 : 25;
                if (flora.nextInt(1000) < prob)
                {
                    primer.func_177855_a(x, ys + 1, z,
                            gen.zonaDeLuz(wx, wz) ? NENUFAR_LUZ : NENUFAR_SOMBRA);
                }
            }
        }
    }

    /**
     * `dir` is +1 to grow up and -1 to grow down; the column stops at the first block that is not
     * free. For example, with `largo` 4 going up and stone at y+2, only y and y+1 are placed.
     */
    private static void columna(ChunkPrimer primer, int x, int y, int z, int largo, int dir, IBlockState estado)
    {
        for (int i = 0; i < largo; i++)
        {
            int yy = y + i * dir;
            if (!libre(primer, x, yy, z))
            {
                return; // no atraviesa piso ni techo
            }
            primer.func_177855_a(x, yy, z, estado);
        }
    }

    /**
     * Geoda: esfera con cáscara de piedra, corteza de cristal y mena, y hueca
     * por dentro.
     */
    private void geoda(ChunkPrimer primer, Random rand, int cx, int cz, int[][] alturas,
            boolean[][] protegido, DimensionUmbria.ChunkGeneratorUmbria gen)
    {
        // Both the centre, at 6..9, and the radius, at 4..6, are bounded, so `ox ± r` and `oz ± r`
        // stay within 0..15; ox=9, r=6 spans 3..15. This keeps the `protegido` indexing and the
        // writes inside the chunk.
        int r = 4 + rand.nextInt(3); // radio 4–6
        int ox = 6 + rand.nextInt(4), oz = 6 + rand.nextInt(4); // bóveda bien dentro del chunk
        // Only the centre column is checked here; every other column is checked block by block
        // below.
        if (protegido[ox][oz])
        {
            return; // columna protegida: sin geoda
        }
        // Por encima del nivel del mar y al menos 12 bloques bajo la superficie.
        int yMin = 20 + r + 2;
        // The bottom `oy - r` is at least 22, two above the water level, and the top `oy + r` is
        // at most h-12. For example, r=5 and h=60 give oy in 27..43; with r=4 a geode needs h of
        // at least 43.
        int yMax = alturas[ox][oz] - r - 12;
        if (yMax <= yMin)
        {
            return;
        }
        int oy = yMin + rand.nextInt(yMax - yMin + 1);
        boolean luz = gen.zonaDeLuz(cx * 16 + ox, cz * 16 + oz);
        IBlockState mena = luz ? MENA_LUZ : MENA_SOMBRA;
        for (int dx = -r; dx <= r; dx++)
        {
            for (int dy = -r; dy <= r; dy++)
            {
                for (int dz = -r; dz <= r; dz++)
                {
                    // With r=4: d in (3, 4.3] is the stone shell, (2, 3] the crystal crust with
                    // 14% ore, and 2 or less the hollow. Each crust block makes its own draws from
                    // `rand`.
                    double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    if (d > r + 0.3)
                    {
                        continue;
                    }
                    IBlockState e;
                    if (d > r - 1.0)
                    {
                        e = PIEDRA; // cáscara
                    }
                    else if (d > r - 2.0)
                    {
                        // Corteza: cristal con algo de mena.
                        e = rand.nextInt(100) < 14 ? mena
                                : (luz ? CRISTAL_LUZ : rand.nextInt(3) == 0 ? CRISTAL_LUZ : CRISTAL_SOMBRA);
                    }
                    else
                    {
                        e = AIRE; // hueco
                    }
                    if (!protegido[ox + dx][oz + dz])
                    {
                        // Whatever was there is overwritten, cave decoration and the solid terrain
                        // in the hollow included.
                        primer.func_177855_a(ox + dx, oy + dy, oz + dz, e); // columnas protegidas: no se tocan
                    }
                }
            }
        }
    }
}
