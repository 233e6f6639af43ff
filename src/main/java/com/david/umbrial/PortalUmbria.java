package com.david.umbrial;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Lógica de los portales: detección de la forma, relleno, búsqueda del
 * portal más cercano y creación de uno nuevo. El marco interior mide
 * 2-21 de ancho y 3-21 de alto.
 */
public class PortalUmbria {

    public static final int MIN_ANCHO = 2;
    public static final int MAX_ANCHO = 21;
    public static final int MIN_ALTO = 3;
    public static final int MAX_ALTO = 21;
    public static final int RADIO_BUSQUEDA = 16;

    /**
     * Dirección "positiva" de cada eje: EAST para X y SOUTH para Z. Es la
     * dirección en la que crece el ancho del portal.
     */
    public static EnumFacing positivo(EnumFacing.Axis eje) {
        return eje == EnumFacing.Axis.X ? EnumFacing.EAST : EnumFacing.SOUTH;
    }

    private static boolean esMarco(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c() == ModBlocks.MARCO_UMBRIO;
    }

    /**
     * Un hueco del marco: aire, o un bloque reemplazable que no sea
     * líquido.
     */
    private static boolean estaVacio(World world, BlockPos pos) {
        if (world.func_175623_d(pos)) {
            return true;
        }
        IBlockState estado = world.func_180495_p(pos);
        return estado.func_185904_a().func_76222_j() && !estado.func_185904_a().func_76224_d();
    }

    /** ¿Hay una fila libre de {@code ancho} bloques desde {@code inicio} hacia "der"? */
    private static boolean filaVacia(World world, BlockPos inicio, EnumFacing der, int ancho) {
        for (int i = 0; i < ancho; i++) {
            if (!estaVacio(world, inicio.func_177967_a(der, i))) {
                return false;
            }
        }
        return true;
    }

    /** Rectángulo interior validado del portal. */
    public static class Forma {
        public final EnumFacing.Axis eje;
        public final BlockPos abajoIzq;
        public final int ancho;
        public final int alto;

        Forma(EnumFacing.Axis eje, BlockPos abajoIzq, int ancho, int alto) {
            this.eje = eje;
            this.abajoIzq = abajoIzq;
            this.ancho = ancho;
            this.alto = alto;
        }

        /** Vuelca los bloques portal en todo el interior. */
        public void rellenar(World world) {
            EnumFacing der = PortalUmbria.positivo(eje);
            IBlockState portal = ModBlocks.PORTAL_UMBRIA.func_176223_P()
                    .func_177226_a(BlockPortalUmbria.AXIS, eje);

            for (int i = 0; i < ancho; i++) {
                for (int j = 0; j < alto; j++) {
                    world.func_180501_a(abajoIzq.func_177967_a(der, i).func_177981_b(j), portal, 2);
                }
            }
        }
    }

    /**
     * Detecta un portal sobre el eje indicado alrededor de {@code inicio}
     * (un bloque vacío dentro del marco). Devuelve la forma validada o
     * {@code null}.
     */
    public static Forma detectar(World world, BlockPos inicio, EnumFacing.Axis eje) {
        EnumFacing der = PortalUmbria.positivo(eje);
        EnumFacing izq = der.func_176734_d();

        if (!estaVacio(world, inicio)) {
            return null;
        }

        // baja hasta el primer bloque que no está vacío
        BlockPos cursor = inicio;
        int altura = 0;

        while (estaVacio(world, cursor.func_177977_b())) {
            cursor = cursor.func_177977_b();

            if (++altura > MAX_ALTO) {
                return null;
            }
        }

        // ese bloque no vacío debe ser el marco (la base)
        if (!esMarco(world, cursor.func_177977_b())) {
            return null;
        }

        // avanza hasta la columna izquierda
        int pasos = 0;

        while (estaVacio(world, cursor.func_177972_a(izq))
                && esMarco(world, cursor.func_177972_a(izq).func_177977_b())) {
            cursor = cursor.func_177972_a(izq);

            if (++pasos > MAX_ANCHO) {
                return null;
            }
        }

        if (!esMarco(world, cursor.func_177972_a(izq))) {
            return null;
        }

        // mide el ancho: cada hueco interior tiene marco debajo
        BlockPos abajoIzq = cursor;
        int ancho = 0;

        while (ancho <= MAX_ANCHO
                && estaVacio(world, abajoIzq.func_177967_a(der, ancho))
                && esMarco(world, abajoIzq.func_177967_a(der, ancho).func_177977_b())) {
            ancho++;
        }

        if (ancho < MIN_ANCHO || ancho > MAX_ANCHO || !esMarco(world, abajoIzq.func_177967_a(der, ancho))) {
            return null;
        }

        // mide el alto: cada fila tiene marco a ambos lados
        int alto = 0;

        while (alto <= MAX_ALTO && filaVacia(world, abajoIzq.func_177981_b(alto), der, ancho)) {
            BlockPos fila = abajoIzq.func_177981_b(alto);

            if (!esMarco(world, fila.func_177972_a(izq)) || !esMarco(world, fila.func_177967_a(der, ancho))) {
                return null;
            }

            alto++;
        }

        if (alto < MIN_ALTO || alto > MAX_ALTO) {
            return null;
        }

        // la tapa del marco debe cerrar el rectángulo por completo
        for (int i = 0; i < ancho; i++) {
            if (!esMarco(world, abajoIzq.func_177981_b(alto).func_177967_a(der, i))) {
                return null;
            }
        }

        return new Forma(eje, abajoIzq, ancho, alto);
    }

    /**
     * Busca un marco válido en {@code inicio} sobre los ejes X y Z. Con
     * {@code construir} rellena su interior. Devuelve si había un marco
     * válido.
     */
    public static boolean encender(World world, BlockPos inicio, boolean construir) {
        for (EnumFacing.Axis eje : new EnumFacing.Axis[]{EnumFacing.Axis.X, EnumFacing.Axis.Z}) {
            Forma forma = detectar(world, inicio, eje);

            if (forma != null) {
                if (construir) {
                    forma.rellenar(world);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Busca el bloque portal más cercano a {@code centro} en el radio
     * indicado (distancia horizontal dx²+dz²), recorriendo cada columna
     * hasta la sección ocupada más alta de su chunk. Devuelve el bloque
     * inferior de esa columna de portal, o {@code null} si no hay ninguno.
     */
    public static BlockPos buscar(World world, BlockPos centro, int radio) {
        BlockPos mejor = null;
        int mejorDist = Integer.MAX_VALUE;

        for (int dx = -radio; dx <= radio; dx++) {
            for (int dz = -radio; dz <= radio; dz++) {
                int dist = dx * dx + dz * dz;

                if (dist > mejorDist) {
                    continue;
                }

                int x = centro.func_177958_n() + dx;
                int z = centro.func_177952_p() + dz;
                int ymax = Math.min(world.func_72940_L() - 1,
                        world.func_175726_f(new BlockPos(x, 0, z)).func_76625_h() + 15);

                for (int y = ymax; y >= 0; y--) {
                    BlockPos p = new BlockPos(x, y, z);

                    if (world.func_180495_p(p).func_177230_c() == ModBlocks.PORTAL_UMBRIA) {
                        // baja por la columna hasta el bloque inferior del portal
                        BlockPos base = p;

                        while (world.func_180495_p(base.func_177977_b()).func_177230_c() == ModBlocks.PORTAL_UMBRIA) {
                            base = base.func_177977_b();
                        }

                        mejor = base;
                        mejorDist = dist;
                    }
                }
            }
        }

        return mejor;
    }

    /**
     * Crea un portal nuevo en {@code pies}: una plataforma de ladrillo de
     * 6x5 con aire encima, un marco alrededor de un interior de 2x3 sobre
     * el eje X y el interior relleno de portal.
     * @return la esquina inferior izquierda del interior
     */
    public static BlockPos crear(World world, BlockPos pies) {
        int bx = pies.func_177958_n();
        int by = pies.func_177956_o();
        int bz = pies.func_177952_p();
        IBlockState aire = Blocks.field_150350_a.func_176223_P();
        IBlockState ladrillo = ModBlocks.LADRILLO_UMBRIO.func_176223_P();
        IBlockState marco = ModBlocks.MARCO_UMBRIO.func_176223_P();

        // plataforma de ladrillo con cinco bloques de aire encima
        for (int x = bx - 2; x <= bx + 3; x++) {
            for (int z = bz - 2; z <= bz + 2; z++) {
                world.func_180501_a(new BlockPos(x, by - 1, z), ladrillo, 2);

                for (int y = by; y <= by + 4; y++) {
                    world.func_180501_a(new BlockPos(x, y, z), aire, 2);
                }
            }
        }

        // marco: base, tapa y dos postes
        for (int x = bx; x <= bx + 1; x++) {
            world.func_180501_a(new BlockPos(x, by - 1, bz), marco, 2);
            world.func_180501_a(new BlockPos(x, by + 3, bz), marco, 2);
        }

        for (int y = by - 1; y <= by + 3; y++) {
            world.func_180501_a(new BlockPos(bx - 1, y, bz), marco, 2);
            world.func_180501_a(new BlockPos(bx + 2, y, bz), marco, 2);
        }

        // el interior se rellena directamente, sin volver a detectar la forma
        BlockPos abajoIzq = new BlockPos(bx, by, bz);
        new Forma(EnumFacing.Axis.X, abajoIzq, 2, 3).rellenar(world);
        return abajoIzq;
    }

}
