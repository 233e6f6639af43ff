/*
 * Checks block behaviour in the overworld: drops when broken, where blocks may be placed, and what
 * falls when their support goes. All tests share the static world W and a new player per test.
 * `poner` sets blocks directly, `romper` breaks them through the player's interaction manager with
 * a chosen held item, and `colocar` places them as a player would. `recoger` counts the loose
 * drops of one item and removes them, so each count starts from zero after the previous call.
 */
package com.david.umbrial;

import static com.david.umbrial.ModBlocks.*;
import static com.david.umbrial.ModItems.*;
import static net.minecraft.util.EnumActionResult.FAIL;
import static net.minecraft.util.EnumActionResult.SUCCESS;
import static net.minecraft.util.EnumFacing.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J10: los bloques del Umbrial al romperlos, colocarlos y quitarles el apoyo. */
class BloquesUmbriaTest {

    private static final EnumHand MANO = EnumHand.MAIN_HAND;
    /**
     * One world, dimension 0, shared by every test in this class, so tests use separate
     * coordinates.
     */
    private static final World W = Juego.mundo(0);
    private EntityPlayerMP j;

    /** Un jugador nuevo, sin objetos sueltos de otras pruebas. */
    @BeforeEach
    void jugador() {
        // Clears items left loose by earlier tests before the first count.
        W.field_72996_f.removeIf(e -> e instanceof EntityItem);
        j = Juego.jugador();
    }

    /**
     * Flag 2 sets the block without the extra neighbour update that flag 1 adds.
     */
    private static void poner(BlockPos p, Block b) { W.func_180501_a(p, b.func_176223_P(), 2); }

    private static Block en(BlockPos p) { return W.func_180495_p(p).func_177230_c(); }

    /** El jugador rompe el bloque en p con el item en la mano (null: mano vacía). */
    private void romper(BlockPos p, Item mano) {
        // Null means an empty hand, given as the empty stack.
        j.setHeldItem(MANO, mano == null ? ItemStack.field_190927_a : new ItemStack(mano));
        // Breaking goes through the player's interaction manager, so drops depend on the held tool
        // and the silk-touch flag.
        j.field_71134_c.func_180237_b(p);
    }

    private EnumActionResult colocar(Block b, BlockPos p, EnumFacing cara) {
        j.setHeldItem(MANO, new ItemStack(b));
        // Places the held block against the given face of p and returns SUCCESS or FAIL.
        return j.useItemOnBlock(p, cara, MANO);
    }

    /** Cuántos objetos del item o bloque hay sueltos (y los quita del mundo). */
    private static int recoger(Object o) {
        // Blocks are matched through their item form, so drops of a block can be counted too.
        Item item = o instanceof Block ? Item.func_150898_a((Block) o) : (Item) o;
        // A one-element array, because the lambda cannot assign a local variable.
        int[] n = {0};
        // Each matching item adds its stack size; once the sum is positive the condition stays
        // true, so every match is removed.
        W.field_72996_f.removeIf(e -> e instanceof EntityItem && ((EntityItem) e).getItem().func_77973_b() == item
                && (n[0] += ((EntityItem) e).getItem().func_190916_E()) > 0);
        return n[0];
    }

    @Test
    void menasSueltanSuEsquirla() {
        BlockPos p = new BlockPos(3, 63, 3);
        poner(p, MENA_LUZ);
        romper(p, PICO_LUZ);
        assertEquals(1, recoger(ESQUIRLA_LUZ));
        // The same position is reused, and the shadow ore is also broken with the light pickaxe.
        poner(p, MENA_SOMBRA);
        romper(p, PICO_LUZ);
        assertEquals(1, recoger(ESQUIRLA_SOMBRA));
    }

    @Test
    void hojasSueltanSuFrutoUnasSeisDeCadaCienYNuncaConToqueDeSeda() {
        BlockPos p = new BlockPos(-4, 70, 3);
        Block[] hojas = {HOJAS_LUZ, HOJAS_SOMBRA, HOJAS_LUZ};
        Item[] frutos = {FRUTO_ALBA, FRUTO_PENUMBRA, FRUTO_ALBA};
        for (int k = 0; k < 3; k++) {
            // The third round breaks light leaves with silk touch, so they must drop no fruit.
            j.field_71134_c.silkTouch = k == 2;
            // 400 breaks: about 6 in 100 gives 24, and the test accepts 12 to 40.
            for (int i = 0; i < 400; i++) {
                poner(p, hojas[k]);
                romper(p, null);
            }
            int n = recoger(frutos[k]);
            assertTrue(k == 2 ? n == 0 : n >= 12 && n <= 40, "frutos: " + n);
            // `1 - k % 2` picks the other fruit: penumbra for rounds 0 and 2, alba for round 1,
            // which must never drop.
            assertEquals(0, recoger(frutos[1 - k % 2]));
        }
    }

    @Test
    void plantasSoloSobreHierbaOTierraUmbriaYCaenSinElla() {
        BlockPos hierba = new BlockPos(6, 63, -6), tierra = new BlockPos(7, 63, -6);
        poner(hierba, Blocks.STONE);
        // Stone is refused as a base.
        assertEquals(FAIL, colocar(FLOR_LUZ, hierba, UP));
        poner(hierba, HIERBA_UMBRIA);
        poner(tierra, TIERRA_UMBRIA);
        assertEquals(SUCCESS, colocar(FLOR_LUZ, hierba, UP));
        assertEquals(SUCCESS, colocar(SETA_SOMBRA, tierra, UP));
        // Breaking the grass leaves air above it and drops the flower as an item.
        romper(hierba, null);
        assertTrue(W.func_175623_d(hierba.func_177984_a()));
        assertEquals(1, recoger(FLOR_LUZ));
        // The mushroom on the other block is untouched.
        assertSame(SETA_SOMBRA, en(tierra.func_177984_a()));
    }

    @Test
    void floraDeCuevaSoloDondePuedeQuedarseYCaeSinApoyo() {
        BlockPos roca = new BlockPos(10, 75, 10);
        poner(roca, PIEDRA_UMBRIA);
        // El musgo pide suelo firme debajo; el farolillo cuelga de un techo firme.
        assertEquals(FAIL, colocar(MUSGO_LUZ, roca, EAST));
        assertEquals(FAIL, colocar(FAROLILLO_LUZ, roca, UP));
        assertEquals(SUCCESS, colocar(MUSGO_LUZ, roca, UP));
        assertEquals(SUCCESS, colocar(FAROLILLO_SOMBRA, roca, DOWN));
        romper(roca, PICO_LUZ);
        // Both the moss above the rock and the lantern below it go when the rock does.
        assertTrue(W.func_175623_d(roca.func_177984_a()) && W.func_175623_d(roca.func_177977_b()));
        assertEquals(1, recoger(MUSGO_LUZ));
        assertEquals(1, recoger(FAROLILLO_SOMBRA));
        // La flora submarina deja agua cristalina al romperla o al perder su suelo.
        BlockPos fondo = new BlockPos(14, 70, 10), alga = fondo.func_177984_a();
        poner(fondo, PIEDRA_UMBRIA);
        poner(alga, AGUA_CRISTALINA);
        poner(alga.func_177984_a(), AGUA_CRISTALINA);
        // Two water blocks stacked over the floor give the alga water to stand in and above it.
        assertEquals(SUCCESS, colocar(ALGA_LUZ, fondo, UP));
        romper(alga, null);
        // Breaking the alga leaves the water block in its place.
        assertSame(AGUA_CRISTALINA, en(alga));
        assertEquals(1, recoger(ALGA_LUZ));
        assertEquals(SUCCESS, colocar(ANEMONA_SOMBRA, fondo, UP));
        romper(fondo, PICO_LUZ);
        // When the floor goes, the anemone also turns back into water.
        assertSame(AGUA_CRISTALINA, en(alga));
        assertEquals(1, recoger(ANEMONA_SOMBRA));
    }

    @Test
    void frascoSoloSobreUnaCaraFirme() {
        BlockPos roca = new BlockPos(-10, 75, -10), hojas = roca.func_177982_a(1, 0, 0);
        poner(roca, PIEDRA_UMBRIA);
        poner(hojas, HOJAS_LUZ);
        // Leaves are not a firm face, so the flask is refused on them.
        assertEquals(FAIL, colocar(FRASCO_LUZ, hojas, UP));
        assertEquals(SUCCESS, colocar(FRASCO_LUZ, roca, UP));
        romper(roca, PICO_LUZ);
        assertTrue(W.func_175623_d(roca.func_177984_a()));
        assertEquals(1, recoger(FRASCO_LUZ));
    }

    /** Forge hace fluir el agua con displaceIfPossible; el sustituto no simula el flujo. */
    @Test
    void aguaCristalinaNoDesplazaLaFlora() {
        BlockFluidClassic agua = (BlockFluidClassic) AGUA_CRISTALINA;
        BlockPos p = new BlockPos(20, 64, 20), flor = p.func_177982_a(1, 0, 0);
        poner(p, MUSGO_SOMBRA);
        // Moss is refused at both steps; `||` only calls displaceIfPossible because canDisplace
        // returned false.
        assertFalse(agua.canDisplace(W, p) || agua.displaceIfPossible(W, p));
        assertSame(MUSGO_SOMBRA, en(p));
        poner(flor, FLOR_LUZ);
        // The flower can be displaced, and it is dropped as an item.
        assertTrue(agua.displaceIfPossible(W, flor));
        assertEquals(1, recoger(FLOR_LUZ));
    }
}
