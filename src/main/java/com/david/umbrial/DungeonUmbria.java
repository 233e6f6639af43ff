package com.david.umbrial;

import java.util.Random;

import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Mazmorra subterránea: cámara central de ladrillo umbrío con cuatro capillas;
 * una guarda un spawner y las demás un cofre, y hay otro spawner en el centro.
 * Su versión de luz o de sombra depende de la zona.
 */
public class DungeonUmbria
{
    public static final int FRECUENCIA = 28; // probabilidad 1/FRECUENCIA

    private static final int PROFUNDIDAD = 18; // bajo la superficie

    public static final net.minecraft.util.ResourceLocation LOOT_LUZ =
            new net.minecraft.util.ResourceLocation("umbrial", "chests/dungeon_luz");
    public static final net.minecraft.util.ResourceLocation LOOT_SOMBRA =
            new net.minecraft.util.ResourceLocation("umbrial", "chests/dungeon_sombra");
    public static final String MOB_LUZ = "umbrial:centinela_luz";
    public static final String MOB_SOMBRA = "umbrial:acechador_sombra";

    // Direcciones de las capillas.
    private static final int[][] DIR = {{0, -1}, {0, 1}, {-1, 0}, {1, 0}}; // N S O E
    // Cara del cofre (el frente mira hacia el centro), en el mismo orden que DIR.
    private static final EnumFacing[] CARA_COFRE =
            {EnumFacing.SOUTH, EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.WEST};

    public static void generar(World world, DimensionUmbria.ChunkGeneratorUmbria gen,
            Random rand, int bx, int bz)
    {
        if (rand.nextInt(FRECUENCIA) != 0)
        {
            return;
        }
        boolean luz = gen.zonaDeLuz(bx + 7, bz + 7);
        int hs = gen.altura(bx + 5, bz + 5);
        int y0 = hs - PROFUNDIDAD; // aire: y0+1..y0+5

        if (y0 < 8)
        {
            return;
        }

        IBlockState ladrillo = ModBlocks.LADRILLO_UMBRIO.func_176223_P();
        IBlockState piedra = ModBlocks.PIEDRA_UMBRIA.func_176223_P();
        IBlockState cristal = (luz ? ModBlocks.CRISTAL_LUZ : ModBlocks.CRISTAL_SOMBRA).func_176223_P();
        int desgaste = luz ? 8 : 22; // % de piedra entre el ladrillo

        // Bloque macizo 15×15×7 de ladrillo con algo de piedra.
        for (int lx = 0; lx <= 14; lx++)
        {
            for (int lz = 0; lz <= 14; lz++)
            {
                for (int y = y0; y <= y0 + 6; y++)
                {
                    poner(world, bx + lx, y, bz + lz,
                            rand.nextInt(100) < desgaste ? piedra : ladrillo);
                }
            }
        }
        // Cámara central (5..9)² en y0+1..y0+5.
        vaciar(world, bx, bz, 5, 5, 9, 9, y0 + 1, y0 + 5);

        // El spawner va al azar en 1 de las 4 capillas; las demás tienen cofre.
        int cuartoSpawner = rand.nextInt(4);
        for (int d = 0; d < 4; d++)
        {
            int dx = DIR[d][0], dz = DIR[d][1];
            int pasX = 7 + dx * 3, pasZ = 7 + dz * 3; // paso de 1 bloque, 3 de alto
            int cenX = 7 + dx * 5, cenZ = 7 + dz * 5; // capilla 3×3, 3 alta
            vaciar(world, bx, bz, pasX, pasZ, pasX, pasZ, y0 + 1, y0 + 3);
            vaciar(world, bx, bz, cenX - 1, cenZ - 1, cenX + 1, cenZ + 1, y0 + 1, y0 + 3);
            poner(world, bx + cenX, y0 + 4, bz + cenZ, cristal); // cristal en el techo de cada capilla

            if (d == cuartoSpawner)
            {
                // Spawner en el centro de la capilla.
                spawner(world, new BlockPos(bx + cenX, y0 + 1, bz + cenZ), luz ? MOB_LUZ : MOB_SOMBRA);
            }
            else
            {
                // Cofre mirando al centro, del lado opuesto al pasillo.
                cofre(world, rand, new BlockPos(bx + cenX + dx, y0 + 1, bz + cenZ + dz),
                        CARA_COFRE[d], luz ? LOOT_LUZ : LOOT_SOMBRA);
            }
        }

        // Cristales del techo de la cámara central.
        poner(world, bx + 6, y0 + 6, bz + 6, cristal);
        poner(world, bx + 8, y0 + 6, bz + 6, cristal);
        poner(world, bx + 6, y0 + 6, bz + 8, cristal);
        poner(world, bx + 8, y0 + 6, bz + 8, cristal);
        // Spawner guardián central.
        poner(world, bx + 7, y0 + 1, bz + 7, ladrillo);
        spawner(world, new BlockPos(bx + 7, y0 + 2, bz + 7), luz ? MOB_LUZ : MOB_SOMBRA);

        // Sombra: hasta 9 telarañas bajo el techo de la cámara.
        if (!luz)
        {
            for (int i = 0; i < 9; i++)
            {
                int lx = 5 + rand.nextInt(5), lz = 5 + rand.nextInt(5);
                BlockPos p = new BlockPos(bx + lx, y0 + 5, bz + lz);
                if (world.func_175623_d(p))
                {
                    world.func_180501_a(p, Blocks.field_150321_G.func_176223_P(), 2);
                }
            }
        }

        // Salida a la superficie: hueco sobre la esquina (5,5), pared de
        // ladrillo en x=4 y escalera de mano apoyada en ella.
        vaciar(world, bx, bz, 5, 5, 5, 5, y0 + 6, hs + 3);
        for (int y = y0 + 6; y <= hs + 2; y++)
        {
            poner(world, bx + 4, y, bz + 5, ladrillo);
        }
        IBlockState escalera = Blocks.field_150468_ap.func_176223_P()
                .func_177226_a(BlockLadder.field_176382_a, EnumFacing.EAST);
        for (int y = y0 + 1; y <= hs; y++)
        {
            poner(world, bx + 5, y, bz + 5, escalera);
        }

        // Columnas de ladrillo en la superficie junto a la salida, a veces
        // rematadas con cristal.
        int[][] columnas = {{4, 4}, {6, 4}, {4, 6}, {6, 6}};
        for (int[] c : columnas)
        {
            if (rand.nextInt(5) == 0)
            {
                continue;
            }
            int wx = bx + c[0], wz = bz + c[1];
            int base = gen.altura(wx, wz) + 1; // sobre el terreno
            int alto = 2 + rand.nextInt(3);
            for (int i = 0; i < alto; i++)
            {
                poner(world, wx, base + i, wz, ladrillo);
            }
            if (rand.nextInt(2) == 0)
            {
                poner(world, wx, base + alto, wz, cristal);
            }
        }
    }

    private static void poner(World world, int x, int y, int z, IBlockState estado)
    {
        world.func_180501_a(new BlockPos(x, y, z), estado, 2);
    }

    private static void vaciar(World world, int bx, int bz, int lx1, int lz1, int lx2, int lz2, int yA, int yB)
    {
        IBlockState aire = Blocks.field_150350_a.func_176223_P();
        for (int lx = lx1; lx <= lx2; lx++)
        {
            for (int lz = lz1; lz <= lz2; lz++)
            {
                for (int y = yA; y <= yB; y++)
                {
                    poner(world, bx + lx, y, bz + lz, aire);
                }
            }
        }
    }

    private static void spawner(World world, BlockPos pos, String idMob)
    {
        world.func_180501_a(pos, Blocks.field_150474_ac.func_176223_P(), 2);
        TileEntity te = world.func_175625_s(pos);

        if (te instanceof TileEntityMobSpawner)
        {
            ((TileEntityMobSpawner) te).func_145881_a().func_190894_a(new net.minecraft.util.ResourceLocation(idMob));
        }
    }

    private static void cofre(World world, Random rand, BlockPos pos, EnumFacing cara, net.minecraft.util.ResourceLocation loot)
    {
        world.func_180501_a(pos, Blocks.field_150486_ae.func_176223_P()
                .func_177226_a(BlockChest.field_176459_a, cara), 2);
        TileEntity te = world.func_175625_s(pos);

        if (te instanceof TileEntityChest)
        {
            // El loot se tira la primera vez que se abre el cofre, con esta semilla.
            ((TileEntityChest) te).func_189404_a(loot, rand.nextLong());
        }
    }
}
