package com.david.umbrial;

import static com.david.umbrial.ModBlocks.*;
import static com.david.umbrial.ModItems.*;
import static net.minecraft.util.EnumFacing.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;
import org.junit.jupiter.api.Test;

/** J11: las herramientas umbrías al romper bloques como jugador, de día y de noche. */
class HerramientasUmbriaTest {

    private static final EnumHand MANO = EnumHand.MAIN_HAND;
    private static final WorldServer W = Juego.mundo(0);

    static {
        // Como lo haría otro mod: la mena de luz es un "ore" y hay recetas de horno.
        OreDictionary.registerOre("oreLuz", MENA_LUZ);
        GameRegistry.addSmelting(ESQUIRLA_LUZ, new ItemStack(LINGOTE_LUZ), 1);
        GameRegistry.addSmelting(ESQUIRLA_SOMBRA, new ItemStack(LINGOTE_SOMBRA), 1);
        GameRegistry.addSmelting(Item.func_150898_a(MENA_LUZ), new ItemStack(LINGOTE_LUZ), 1);
    }

    /** Día o noche, y la herramienta en mano lo nota en sus ticks. */
    private static void fase(EntityPlayerMP j, boolean noche) {
        W.setWorldTime(noche ? 14000 : 1000);
        Juego.ticks(10);
    }

    /** Un jugador nuevo con la herramienta en la mano, sin objetos sueltos de antes. */
    private static EntityPlayerMP con(Item herramienta, boolean noche) {
        W.field_72996_f.removeIf(e -> e instanceof EntityItem);
        EntityPlayerMP j = Juego.jugador();
        j.setHeldItem(MANO, new ItemStack(herramienta));
        fase(j, noche);
        return j;
    }

    private static float velocidad(EntityPlayerMP j, Block b) { return j.func_184614_ca().func_150997_a(b.func_176223_P()); }

    private static Block en(BlockPos p) { return W.func_180495_p(p).func_177230_c(); }

    private static void poner(BlockPos p, Block b) { W.func_180501_a(p, b.func_176223_P(), 2); }

    private static void romper(EntityPlayerMP j, BlockPos p, Block b) {
        if (b != null) poner(p, b);
        j.field_71134_c.func_180237_b(p);
    }

    /** Cuántos objetos del item o bloque hay sueltos (y los quita del mundo). */
    private static int recoger(Object o) {
        Item item = o instanceof Block ? Item.func_150898_a((Block) o) : (Item) o;
        int[] n = {0};
        W.field_72996_f.removeIf(e -> e instanceof EntityItem && ((EntityItem) e).getItem().func_77973_b() == item
                && (n[0] += ((EntityItem) e).getItem().func_190916_E()) > 0);
        return n[0];
    }

    /** Una veta de 12 menas de sombra (3x2x2) desde p: cuántas quedan tras romper p. */
    private static int veta(EntityPlayerMP j, BlockPos p) {
        for (int i = 0; i < 12; i++) poner(p.func_177982_a(i % 3, i / 3 % 2, i / 6), MENA_SOMBRA);
        romper(j, p, null);
        int quedan = 0;
        for (int i = 0; i < 12; i++) quedan += en(p.func_177982_a(i % 3, i / 3 % 2, i / 6)) == MENA_SOMBRA ? 1 : 0;
        return quedan;
    }

    @Test
    void picoDeLuzFundeLasMenasDelDiccionarioYElDeSombraAnadeEsquirlas() {
        EntityPlayerMP j = con(PICO_LUZ, false);
        BlockPos p = new BlockPos(2, 63, 2);
        romper(j, p, MENA_LUZ);
        assertEquals(1, recoger(LINGOTE_LUZ));
        assertEquals(0, recoger(ESQUIRLA_LUZ));
        // Sin nombre "ore..." no funde; con Toque de Seda tampoco.
        romper(j, p, MENA_SOMBRA);
        assertEquals(1, recoger(ESQUIRLA_SOMBRA));
        j.field_71134_c.silkTouch = true;
        romper(j, p, MENA_LUZ);
        assertEquals(1, recoger(MENA_LUZ));
        assertEquals(0, recoger(LINGOTE_LUZ));
        j.field_71134_c.silkTouch = false;
        j.setHeldItem(MANO, new ItemStack(PICO_SOMBRA));
        for (int i = 0; i < 40; i++) romper(j, p, MENA_SOMBRA);
        assertEquals(60, recoger(ESQUIRLA_SOMBRA), 10);
    }

    @Test
    void picoCrepuscularFundeYCavaMasRapidoDeDiaYSacaLaVetaDeNoche() {
        EntityPlayerMP j = con(PICO_CREP, false);
        BlockPos p = new BlockPos(4, 63, -4);
        romper(j, p, MENA_LUZ);
        assertEquals(1, recoger(LINGOTE_LUZ));
        assertEquals(11.7F, velocidad(j, PIEDRA_UMBRIA), 1e-4);
        assertEquals(11, veta(j, new BlockPos(10, 70, 10)));
        fase(j, true);
        assertEquals(9.0F, velocidad(j, PIEDRA_UMBRIA), 1e-4);
        romper(j, p, MENA_LUZ);
        assertEquals(0, recoger(LINGOTE_LUZ));
        recoger(ESQUIRLA_SOMBRA);
        // La mena rota y hasta 8 iguales más, con esquirlas extra.
        assertEquals(3, veta(j, new BlockPos(20, 70, 10)));
        assertEquals(14, recoger(ESQUIRLA_SOMBRA), 4);
    }

    @Test
    void hachaCrepuscularTalaDeDiaYDuplicaDeNoche() {
        EntityPlayerMP j = con(HACHA_CREP, false);
        for (int y = 64; y < 140; y++) poner(new BlockPos(30, y, 30), TRONCO_UMBRIO);
        // Corte en y 66: caen 64 troncos por encima, nunca los de debajo.
        romper(j, new BlockPos(30, 66, 30), null);
        assertEquals(65, recoger(TRONCO_UMBRIO));
        for (int y : new int[] {65, 66, 130, 131}) assertEquals(y == 65 || y == 131, en(new BlockPos(30, y, 30)) == TRONCO_UMBRIO);
        j.setSneaking(true);
        romper(j, new BlockPos(30, 131, 30), null);
        assertEquals(1, recoger(TRONCO_UMBRIO));
        j.setSneaking(false);
        fase(j, true);
        romper(j, new BlockPos(30, 132, 30), null);
        assertEquals(2, recoger(TRONCO_UMBRIO)); // y no tala
    }

    @Test
    void palaCrepuscularCavaTresPorTresDeDiaYMasRapidoDeNoche() {
        EntityPlayerMP j = con(PALA_CREP, false);
        // Un muro de tierra mirado por su cara oeste: cae el plano y-z, no las hojas.
        BlockPos c = new BlockPos(-30, 80, -30);
        for (int i = 0; i < 9; i++) poner(c.func_177982_a(0, i / 3 - 1, i % 3 - 1), TIERRA_UMBRIA);
        poner(c.func_177982_a(0, -1, -1), HOJAS_LUZ);
        poner(c.func_177982_a(1, 0, 0), TIERRA_UMBRIA);
        j.func_70012_b(-32.5, 80.5 - j.func_70047_e(), -29.5, -90.0F, 0.0F);
        romper(j, c, null);
        assertEquals(8, recoger(TIERRA_UMBRIA));
        assertSame(HOJAS_LUZ, en(c.func_177982_a(0, -1, -1)));
        assertEquals(9.0F, velocidad(j, TIERRA_UMBRIA), 1e-4);
        fase(j, true);
        assertEquals(19.8F, velocidad(j, TIERRA_UMBRIA), 1e-4);
        romper(j, c.func_177982_a(1, 0, 0), null);
        assertEquals(1, recoger(TIERRA_UMBRIA));
    }

    @Test
    void azadaCrepuscularAraTresPorTresDeDiaYDuplicaCosechasMadurasDeNoche() {
        EntityPlayerMP j = con(AZADA_CREP, false);
        BlockPos c = new BlockPos(40, 63, -40);
        j.useItemOnBlock(c, UP, MANO);
        assertSame(Blocks.FARMLAND, en(c.func_177982_a(1, 0, -1)));
        assertSame(Blocks.GRASS, en(c.func_177982_a(2, 0, 0)));
        fase(j, true);
        j.useItemOnBlock(c.func_177982_a(0, 0, 3), UP, MANO);
        assertSame(Blocks.GRASS, en(c.func_177982_a(1, 0, 3)));
        // Un cultivo de otro mod, que suelta su item.
        BlockCrops cultivo = new BlockCrops() { };
        new ItemBlock(cultivo);
        for (int edad = 7; edad > 0; edad -= 4) {
            W.func_180501_a(c.func_177984_a(), cultivo.withAge(edad), 2);
            romper(j, c.func_177984_a(), null);
            assertEquals(edad == 7 ? 2 : 1, recoger(cultivo));
        }
    }

    @Test
    void sinCadenaParaCreativoNiFalsoYSeCortaAlRomperseLaHerramienta() {
        EntityPlayerMP j = con(PICO_CREP, true);
        j.field_71075_bZ.field_75098_d = true;
        assertEquals(11, veta(j, new BlockPos(-20, 70, 20)));
        j.field_71075_bZ.field_75098_d = false;
        FakePlayer falso = new FakePlayer(W, "Falso");
        falso.setHeldItem(MANO, j.func_184614_ca().func_77946_l());
        assertEquals(11, veta(falso, new BlockPos(-20, 75, 20)));
        // Con dos usos de vida, el pico se rompe en la segunda mena extra y la veta se corta.
        ItemStack pico = j.func_184614_ca();
        pico.func_77964_b(pico.getMaxDamage() - 1);
        assertEquals(9, veta(j, new BlockPos(-20, 80, 20)));
        assertTrue(j.func_184614_ca().func_190926_b());
    }
}
