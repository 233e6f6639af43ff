package com.david.umbrial;

import java.util.Random;

/**
 * Núcleo de las cuevas: decide qué bloques se vacían. Cavernas grandes que se
 * ensanchan cerca del nivel del agua (y=20), unidas por túneles que
 * serpentean, desde y=4 hasta unos bloques bajo la superficie. Todo sale de la
 * semilla: el mismo mundo da siempre las mismas cuevas.
 */
public class CuevasNucleo
{
    /** Bloques de roca que se dejan siempre bajo la superficie. */
    private static final int TECHO_MINIMO = 7;

    private final int[][] permutaciones = new int[4][];

    public CuevasNucleo(long semilla)
    {
        Random rand = new Random(semilla ^ 0xCAFE5EEDL);
        for (int i = 0; i < permutaciones.length; i++)
        {
            int[] p = new int[512];
            for (int j = 0; j < 256; j++)
            {
                p[j] = j;
            }
            for (int j = 255; j > 0; j--)
            {
                int k = rand.nextInt(j + 1);
                int t = p[j];
                p[j] = p[k];
                p[k] = t;
            }
            System.arraycopy(p, 0, p, 256, 256);
            permutaciones[i] = p;
        }
    }

    /** ¿Se vacía el bloque (wx, y, wz) de una columna cuya superficie está en h? */
    public boolean esCueva(int wx, int y, int wz, int h)
    {
        if (y < 4 || y > h - TECHO_MINIMO)
        {
            return false;
        }
        // Cavernas: más anchas cuanto más cerca de y=22, para que formen lagos con orillas.
        double caverna = ruido(0, wx / 56.0, y / 28.0, wz / 56.0)
                + 0.4 * ruido(1, wx / 18.0, y / 10.0, wz / 18.0)
                - Math.abs(y - 22) / 40.0;
        if (caverna > 0.3)
        {
            return true;
        }
        // Túneles: donde dos superficies de ruido se cruzan queda un tubo continuo.
        double a = ruido(2, wx / 64.0, y / 32.0, wz / 64.0);
        double b = ruido(3, wx / 64.0, y / 32.0, wz / 64.0);
        return a * a + b * b < 0.006;
    }

    /** Ruido suave, más o menos entre -1 y 1, para repartir manchas de decoración. */
    public double parche(int wx, int y, int wz)
    {
        return ruido(1, wx / 24.0 + 1000.5, y / 12.0, wz / 24.0 - 1000.5);
    }

    /** Ruido de gradiente en 3D (tipo Perlin) con la permutación n. */
    private double ruido(int n, double x, double y, double z)
    {
        int[] p = permutaciones[n];
        int xi = (int) Math.floor(x), yi = (int) Math.floor(y), zi = (int) Math.floor(z);
        double xf = x - xi, yf = y - yi, zf = z - zi;
        int X = xi & 255, Y = yi & 255, Z = zi & 255;
        double u = suavizar(xf), v = suavizar(yf), w = suavizar(zf);
        int a = p[X] + Y, aa = p[a] + Z, ab = p[a + 1] + Z;
        int b = p[X + 1] + Y, ba = p[b] + Z, bb = p[b + 1] + Z;
        return mezclar(w,
                mezclar(v, mezclar(u, gradiente(p[aa], xf, yf, zf), gradiente(p[ba], xf - 1, yf, zf)),
                        mezclar(u, gradiente(p[ab], xf, yf - 1, zf), gradiente(p[bb], xf - 1, yf - 1, zf))),
                mezclar(v, mezclar(u, gradiente(p[aa + 1], xf, yf, zf - 1), gradiente(p[ba + 1], xf - 1, yf, zf - 1)),
                        mezclar(u, gradiente(p[ab + 1], xf, yf - 1, zf - 1),
                                gradiente(p[bb + 1], xf - 1, yf - 1, zf - 1))));
    }

    private static double suavizar(double t)
    {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private static double mezclar(double t, double a, double b)
    {
        return a + t * (b - a);
    }

    private static double gradiente(int hash, double x, double y, double z)
    {
        int h = hash & 15;
        double u = h < 8 ? x : y;
        double v = h < 4 ? y : (h == 12 || h == 14 ? x : z);
        return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
    }
}
