package com.david.umbrial;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import org.junit.jupiter.api.Test;

/** J4: el portal al Umbrial, encendido con la llave y cruzado por un jugador. */
class PortalUmbriaTest {

    private static final EnumHand MANO = EnumHand.MAIN_HAND;

    /** Un jugador nuevo en el Overworld con la llave en la mano. */
    private static EntityPlayerMP conLlave() {
        EntityPlayerMP j = Juego.jugador();
        j.setHeldItem(MANO, new ItemStack(ModItems.LLAVE_CREPUSCULAR));
        return j;
    }

    /** Suelo del Overworld (primer bloque libre) en la columna x, z. */
    private static BlockPos suelo(int x, int z) {
        return Juego.mundo(0).func_175672_r(new BlockPos(x, 0, z));
    }

    /**
     * El jugador coloca a mano, con bloques de marco, el marco de un interior de
     * ancho x alto cuya esquina inferior izquierda es {@code abajo} (sin esquinas).
     */
    private static void construir(EntityPlayerMP j, BlockPos abajo, EnumFacing.Axis eje, int ancho, int alto) {
        ItemStack mano = j.func_184586_b(MANO);
        j.setHeldItem(MANO, new ItemStack(ModBlocks.MARCO_UMBRIO, 64));
        EnumFacing der = PortalUmbria.positivo(eje);
        for (int i = 0; i < ancho; i++) {
            colocar(j, abajo.func_177967_a(der, i).func_177977_b());
            colocar(j, abajo.func_177967_a(der, i).func_177981_b(alto));
        }
        for (int k = 0; k < alto; k++) {
            colocar(j, abajo.func_177981_b(k).func_177972_a(der.func_176734_d()));
            colocar(j, abajo.func_177981_b(k).func_177967_a(der, ancho));
        }
        j.setHeldItem(MANO, mano);
    }

    private static void colocar(EntityPlayerMP j, BlockPos p) {
        if (j.func_184586_b(MANO).func_190916_E() < 2) {
            j.setHeldItem(MANO, new ItemStack(ModBlocks.MARCO_UMBRIO, 64));
        }
        assertEquals(EnumActionResult.SUCCESS, j.useItemOnBlock(p, EnumFacing.UP, MANO), "colocar " + p);
    }

    /** La llave usada sobre la cara superior del bloque de la base bajo {@code abajo}. */
    private static EnumActionResult encender(EntityPlayerMP j, BlockPos abajo) {
        return j.useItemOnBlock(abajo.func_177977_b(), EnumFacing.UP, MANO);
    }

    private static Block en(World w, BlockPos p) {
        return w.func_180495_p(p).func_177230_c();
    }

    /** Cuántos bloques de portal hay en el interior. */
    private static int portales(World w, BlockPos abajo, EnumFacing.Axis eje, int ancho, int alto) {
        int n = 0;
        for (int i = 0; i < ancho; i++) {
            for (int k = 0; k < alto; k++) {
                BlockPos p = abajo.func_177967_a(PortalUmbria.positivo(eje), i).func_177981_b(k);
                if (w.func_180495_p(p) == ModBlocks.PORTAL_UMBRIA.func_176223_P().func_177226_a(BlockPortalUmbria.AXIS, eje)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Coloca al jugador en el centro del bloque. */
    private static void ponerEn(EntityPlayerMP j, BlockPos p) {
        j.func_70634_a(p.func_177958_n() + 0.5, p.func_177956_o(), p.func_177952_p() + 0.5);
    }

    @Test
    void laLlaveYLosMarcosSeFabricanEnLaMesaConMaterialesDelOverworld() {
        Juego.servidor();
        ItemStack v = ItemStack.field_190927_a, e = new ItemStack(Items.ENDER_PEARL), g = new ItemStack(Items.GOLD_INGOT);
        ItemStack s = new ItemStack(Items.STONEBRICK), t = new ItemStack(Items.TORCH);
        // La perla sobre dos lingotes, en cualquier columna de la mesa.
        ItemStack llave = ShapedRecipes.craft(new ItemStack[]{v, v, e, v, v, g, v, v, g});
        assertEquals(ModItems.LLAVE_CREPUSCULAR, llave.func_77973_b());
        assertEquals(1, llave.func_190916_E());
        ItemStack marcos = ShapedRecipes.craft(new ItemStack[]{s, s, s, s, t, s, s, s, s});
        assertEquals(Item.func_150898_a(ModBlocks.MARCO_UMBRIO), marcos.func_77973_b());
        assertEquals(8, marcos.func_190916_E());
        // Sin la antorcha, o con la perla debajo, no sale nada.
        assertTrue(ShapedRecipes.craft(new ItemStack[]{s, s, s, s, v, s, s, s, s}).func_190926_b());
        assertTrue(ShapedRecipes.craft(new ItemStack[]{g, v, v, g, v, v, e, v, v}).func_190926_b());
    }

    @Test
    void marcoEncendidoLlevaAUmbriaYDeVuelta() {
        EntityPlayerMP j = conLlave();
        WorldServer mundo = Juego.mundo(0);
        BlockPos abajo = suelo(20, 20).func_177984_a();
        construir(j, abajo, EnumFacing.Axis.X, 2, 3);

        assertEquals(EnumActionResult.SUCCESS, encender(j, abajo));
        assertEquals(1, j.func_184586_b(MANO).func_77960_j(), "la llave gasta un uso");
        assertEquals(6, portales(mundo, abajo, EnumFacing.Axis.X, 2, 3));

        ponerEn(j, abajo);
        Juego.ticks(79);
        assertEquals(0, j.field_71093_bK, "aún no cruza");
        Juego.ticks(1);
        assertEquals(77, j.field_71093_bK);
        WorldServer umbria = Juego.mundo(77);
        assertSame(umbria, j.field_70170_p);
        BlockPos llegada = new BlockPos(j.field_70165_t, j.field_70163_u, j.field_70161_v);
        assertSame(ModBlocks.PORTAL_UMBRIA, en(umbria, llegada), "llega dentro del portal de Umbria");
        assertSame(ModBlocks.MARCO_UMBRIO, en(umbria, llegada.func_177977_b()));

        // Sale del portal hasta que pasa la espera y vuelve a entrar: regresa al mismo portal
        j.func_70634_a(j.field_70165_t, j.field_70163_u, j.field_70161_v + 2);
        Juego.ticks(j.func_82147_ab() + 1);
        ponerEn(j, llegada);
        Juego.ticks(80);
        assertEquals(0, j.field_71093_bK);
        assertSame(mundo, j.field_70170_p);
        assertEquals(abajo.func_177956_o(), (int) j.field_70163_u);
        assertEquals(abajo.func_177952_p() + 0.5, j.field_70161_v, 1e-9);
        assertTrue(Math.abs(j.field_70165_t - abajo.func_177958_n() - 1) <= 1, "junto al portal del Overworld");
        assertSame(ModBlocks.PORTAL_UMBRIA, en(mundo, new BlockPos(j.field_70165_t, j.field_70163_u, j.field_70161_v)));
    }

    @Test
    void marcosFueraDeMedidaNoSeEnciendenYLosLimitesSi() {
        EntityPlayerMP j = conLlave();
        WorldServer mundo = Juego.mundo(0);
        int[][] medidas = {{1, 3}, {2, 2}, {22, 3}, {2, 22}, {21, 21}};
        for (int k = 0; k < medidas.length; k++) {
            int ancho = medidas[k][0], alto = medidas[k][1];
            BlockPos abajo = suelo(100, 100 + 10 * k).func_177984_a();
            construir(j, abajo, EnumFacing.Axis.X, ancho, alto);
            boolean vale = ancho == 21;
            // se enciende desde el centro de la base: la detección busca la columna izquierda
            BlockPos clic = abajo.func_177967_a(EnumFacing.EAST, ancho / 2);
            assertEquals(vale ? EnumActionResult.SUCCESS : EnumActionResult.FAIL, encender(j, clic), ancho + "x" + alto);
            assertEquals(vale ? ancho * alto : 0, portales(mundo, abajo, EnumFacing.Axis.X, ancho, alto), ancho + "x" + alto);
        }
        assertEquals(1, j.func_184586_b(MANO).func_77960_j(), "solo gasta el que se enciende");
    }

    @Test
    void marcosAbiertosOAjenosFallanSinGastar() {
        EntityPlayerMP j = conLlave();
        WorldServer mundo = Juego.mundo(0);
        BlockPos[] abajo = new BlockPos[4];
        for (int k = 0; k < 4; k++) {
            abajo[k] = suelo(300, 100 + 10 * k).func_177984_a();
            construir(j, abajo[k], EnumFacing.Axis.X, 2, 3);
        }
        mundo.func_175698_g(abajo[0].func_177981_b(3));                        // tapa abierta
        mundo.func_175698_g(abajo[1].func_177981_b(1).func_177972_a(EnumFacing.WEST)); // poste abierto
        mundo.func_180501_a(abajo[2].func_177972_a(EnumFacing.EAST).func_177977_b(),
                ModBlocks.LADRILLO_UMBRIO.func_176223_P(), 3);                     // base de otro bloque
        mundo.func_180501_a(abajo[3].func_177981_b(2).func_177972_a(EnumFacing.EAST),
                Blocks.WATER.func_176223_P(), 2);                                  // agua dentro: no es hueco
        for (BlockPos a : abajo) {
            assertEquals(EnumActionResult.FAIL, encender(j, a));
            assertEquals(0, portales(mundo, a, EnumFacing.Axis.X, 2, 3));
        }
        // desde fuera del marco no hay hueco que llenar
        assertEquals(EnumActionResult.FAIL, j.useItemOnBlock(abajo[2].func_177981_b(1).func_177972_a(EnumFacing.WEST),
                EnumFacing.WEST, MANO));
        // contra otro bloque la llave no hace nada
        assertEquals(EnumActionResult.PASS, j.useItemOnBlock(suelo(300, 90).func_177977_b(), EnumFacing.UP, MANO));
        assertEquals(0, j.func_184586_b(MANO).func_77960_j(), "sin desgaste");

        // un jugador que no puede editar no enciende un marco válido
        BlockPos bueno = suelo(300, 150).func_177984_a();
        construir(j, bueno, EnumFacing.Axis.X, 2, 3);
        j.field_71075_bZ.allowEdit = false;
        assertEquals(EnumActionResult.FAIL, encender(j, bueno));
        assertEquals(0, portales(mundo, bueno, EnumFacing.Axis.X, 2, 3));
    }

    @Test
    void marcoRotoDerribaTodoElPortal() {
        EntityPlayerMP j = conLlave();
        WorldServer mundo = Juego.mundo(0);
        BlockPos abajo = suelo(500, 100).func_177984_a();
        construir(j, abajo, EnumFacing.Axis.X, 3, 4);
        assertEquals(EnumActionResult.SUCCESS, encender(j, abajo));
        assertEquals(12, portales(mundo, abajo, EnumFacing.Axis.X, 3, 4));

        // un bloque puesto delante de la lámina no lo sostiene ni lo derriba
        j.setHeldItem(MANO, new ItemStack(ModBlocks.LADRILLO_UMBRIO, 4));
        assertEquals(EnumActionResult.SUCCESS, j.useItemOnBlock(abajo.func_177984_a().func_177972_a(EnumFacing.NORTH), EnumFacing.UP, MANO));
        assertEquals(12, portales(mundo, abajo, EnumFacing.Axis.X, 3, 4));

        // el jugador rompe un bloque de la tapa: cae en cadena hasta la base
        assertTrue(j.field_71134_c.func_180237_b(abajo.func_177981_b(4).func_177972_a(EnumFacing.EAST)));
        assertEquals(0, portales(mundo, abajo, EnumFacing.Axis.X, 3, 4));
        assertSame(Blocks.field_150350_a, en(mundo, abajo));
        j.setHeldItem(MANO, new ItemStack(ModItems.LLAVE_CREPUSCULAR));
        assertEquals(EnumActionResult.FAIL, encender(j, abajo), "marco roto");
    }

    @Test
    void ejeZCuentaSoloDentroYSalirReinicia() {
        EntityPlayerMP j = conLlave();
        WorldServer mundo = Juego.mundo(0);
        BlockPos abajo = suelo(700, 100).func_177984_a();
        construir(j, abajo, EnumFacing.Axis.Z, 2, 3);
        assertEquals(EnumActionResult.SUCCESS, encender(j, abajo));
        assertEquals(6, portales(mundo, abajo, EnumFacing.Axis.Z, 2, 3));

        // en el bloque pero sin tocar la lámina central no cuenta
        j.func_70634_a(abajo.func_177958_n() + 0.05, abajo.func_177956_o(), abajo.func_177952_p() + 0.5);
        Juego.ticks(100);
        assertEquals(0, j.field_71093_bK);

        // 79 dentro, uno fuera y otros 79 dentro: la cuenta vuelve a empezar
        ponerEn(j, abajo);
        Juego.ticks(79);
        j.func_70634_a(abajo.func_177958_n() + 3.5, abajo.func_177956_o(), abajo.func_177952_p() + 0.5);
        Juego.ticks(1);
        ponerEn(j, abajo);
        Juego.ticks(79);
        assertEquals(0, j.field_71093_bK);
        Juego.ticks(1);
        assertEquals(77, j.field_71093_bK);

        // en creativo basta un tick, y llega al mismo portal de Umbria (a menos de 16)
        EntityPlayerMP c = Juego.jugador();
        c.field_71075_bZ.setCreative(true);
        ponerEn(c, abajo.func_177972_a(EnumFacing.SOUTH));
        Juego.ticks(1);
        assertEquals(77, c.field_71093_bK);
        assertSame(ModBlocks.PORTAL_UMBRIA, en(c.field_70170_p, new BlockPos(c)));
        assertEquals(j.field_70163_u, c.field_70163_u, 1e-9);
        assertEquals(j.field_70161_v, c.field_70161_v, 1e-9);
        assertEquals(j.field_70165_t, c.field_70165_t, 0.5, "el portal construido para el primero");
    }
}
