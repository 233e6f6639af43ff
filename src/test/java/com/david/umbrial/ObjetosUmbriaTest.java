/*
 * Tests the mod's creative tab, foods, Shadow Pearl and brewed potions against a server from the
 * Juego helper. Most tests take a player from Juego.jugador(), put a stack in the selected hotbar
 * slot and drive it through useItem and finishUsingItem. They then check stack sizes, food values,
 * active effects, cooldowns or position. The tab tests depend on a fixed order: every umbrial item
 * in registry key order, then five spawn eggs, then eight potion stacks. The potion test reads
 * results from BrewingRecipeRegistry without using a brewing stand.
 */
package com.david.umbrial;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.PotionTypes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Pestaña creativa (J2), comida (J15), Perla de Sombra (J16) y pociones (J17). */
class ObjetosUmbriaTest {

    /**
     * Entity names of the five eggs in tab order, so HUEVOS[i] matches tab slot n + i.
     */
    private static final String[] HUEVOS = { "lumiciervo", "lumiernaga", "centinela_luz", "acechador_sombra",
            "rey_crepuscular" };
    /**
     * Four containers cycled by i % 4 over the eight potion slots. Slots 0 to 3 hold Alba in each
     * form and slots 4 to 7 hold Penumbra in the same forms; the names test shows the order as
     * plain, splash, lingering, arrow.
     */
    private static final Item[] FORMAS = { Items.field_151068_bn, Items.field_185155_bH, Items.field_185156_bI,
            Items.field_185167_i };

    /**
     * Calls Juego.servidor() before asking ModTab.TAB to add its stacks to an empty list, then
     * returns that list; both tab tests read it.
     */
    private static NonNullList<ItemStack> pestana() {
        Juego.servidor();
        NonNullList<ItemStack> lista = NonNullList.create();
        ModTab.TAB.func_78018_a(lista);
        return lista;
    }

    // ── J2: pestaña creativa ──

    @Test
    void pestanaTieneTodoElModHuevosYPociones() {
        NonNullList<ItemStack> lista = pestana();
        List<Item> delMod = new ArrayList<>();
        for (ResourceLocation id : ForgeRegistries.ITEMS.getKeys()) {
            if (id.func_110624_b().equals("umbrial")) delMod.add(ForgeRegistries.ITEMS.getValue(id));
        }
        // 47 plain items plus one item per block in ModBlocks.ALL; with 10 blocks there would be
        // 57 umbrial entries.
        assertEquals(47 + ModBlocks.ALL.size(), delMod.size());
        // Every mod item, then 5 eggs, then 8 potions: 57 + 5 + 8 = 70 stacks in the same example.
        assertEquals(delMod.size() + 5 + 8, lista.size());
        // Order counts too: the first stacks must follow the registry key order one for one.
        for (int i = 0; i < delMod.size(); i++) assertSame(delMod.get(i), lista.get(i).func_77973_b());
        // Each block needs a registered item form, or it could not appear among the tab stacks.
        for (Block b : ModBlocks.ALL) assertTrue(delMod.contains(Item.func_150898_a(b)), b.toString());
        int n = delMod.size();
        for (int i = 0; i < 5; i++) {
            // Eggs take slots n to n + 4, right after the last mod item.
            ItemStack huevo = lista.get(n + i);
            assertSame(Items.field_151063_bx, huevo.func_77973_b());
            ResourceLocation id = ItemMonsterPlacer.getNamedIdFrom(huevo);
            assertEquals(new ResourceLocation("umbrial", HUEVOS[i]), id);
            // The id must also resolve to a registered entity, not just carry the expected name.
            assertNotNull(ForgeRegistries.ENTITIES.getValue(id), HUEVOS[i]);
        }
        // Potions take slots n + 5 to n + 12.
        for (int i = 0; i < 8; i++) {
            ItemStack p = lista.get(n + 5 + i);
            assertSame(FORMAS[i % 4], p.func_77973_b());
            assertSame(i < 4 ? ModPociones.ALBA : ModPociones.PENUMBRA, PotionUtils.func_185191_c(p));
        }
        assertSame(ModItems.LLAVE_CREPUSCULAR, ModTab.TAB.func_78016_d().func_77973_b());
        assertEquals("Umbrial", ModTab.TAB.func_78024_c());
    }

    @Test
    void nombresDeLaPestanaConTildesYTraducidos() {
        List<String> nombres = new ArrayList<>();
        for (ItemStack s : pestana()) nombres.add(s.func_82833_r());
        // 13 is 5 eggs plus 8 potions, so n is the first egg's index; 70 names give n = 57.
        int n = nombres.size() - 13;
        // A brace or dot in a display name is taken here as an untranslated key. Every stack
        // outside the five egg slots must have neither.
        for (int i = 0; i < nombres.size(); i++) {
            String nombre = nombres.get(i);
            // Los huevos empiezan con el nombre del huevo de vanilla, que no es del mod.
            if (i < n || i >= n + 5) assertFalse(nombre.contains("{") || nombre.contains("."), nombre);
        }
        assertTrue(nombres.contains("N\u00e9ctar de Flor de Luz"));
        assertTrue(nombres.contains("Perla de Sombra"));
        assertTrue(nombres.contains("Hierba de Umbr\u00eda"), "los bloques llevan su nombre con tilde");
        // Only the ending is checked, because an egg name starts with the vanilla egg's own name.
        assertTrue(nombres.get(n).endsWith(" Lumiciervo"), nombres.get(n));
        assertTrue(nombres.get(n + 1).endsWith(" Lumi\u00e9rnaga"), nombres.get(n + 1));
        assertEquals("Poci\u00f3n del Alba", nombres.get(n + 5));
        assertEquals("Poci\u00f3n arrojadiza del Alba", nombres.get(n + 6));
        assertEquals("Poci\u00f3n persistente del Alba", nombres.get(n + 7));
        assertEquals("Flecha del Alba", nombres.get(n + 8));
        // n + 12 is the fourth form of Penumbra: 5 eggs, then 4 Alba forms, then 3 more.
        assertEquals("Flecha de Penumbra", nombres.get(n + 12));
    }

    // ── J15: comida ──

    private static EntityPlayerMP jugadorCon(Item item, int cantidad, int hambre) {
        EntityPlayerMP j = Juego.jugador();
        // Writing into the currentItem slot makes the stack the main-hand item that useItem picks
        // up.
        j.field_71071_by.mainInventory.set(j.field_71071_by.currentItem, new ItemStack(item, cantidad));
        // Saturation is zeroed so that after eating, the food level and saturation equal what the
        // item gives; a hunger of 20 is used for a full bar.
        j.func_71024_bL().setFoodLevel(hambre);
        j.func_71024_bL().setFoodSaturationLevel(0.0F);
        return j;
    }

    /** Empieza a comer con la mano principal y, si empezó, termina. */
    private static EnumActionResult comer(EntityPlayerMP j) {
        EnumActionResult r = j.useItem(EnumHand.MAIN_HAND).getType();
        j.finishUsingItem();
        return r;
    }

    @Test
    void cadaComidaDaSuHambreYSaturacion() {
        // Each row holds the item, the food level expected after eating from 0, and the saturation
        // expected after eating from 0. For example, the cooked meat gives 8 and 8.0.
        Object[][] tabla = { { ModItems.CARNE_LUMICIERVO, 3, 1.8F }, { ModItems.CARNE_LUMICIERVO_COCINADA, 8, 8.0F },
                { ModItems.ESTOFADO_SETA_SOMBRA, 8, 8.0F }, { ModItems.NECTAR_FLOR_LUZ, 4, 3.2F },
                { ModItems.FRUTO_ALBA, 4, 2.4F }, { ModItems.FRUTO_PENUMBRA, 4, 2.4F } };
        for (Object[] fila : tabla) {
            // Starting with 3 makes the check for 2 left prove that exactly one was eaten.
            EntityPlayerMP j = jugadorCon((Item) fila[0], 3, 0);
            assertEquals(EnumActionResult.SUCCESS, comer(j), fila[0].toString());
            assertEquals((int) fila[1], j.func_71024_bL().getFoodLevel(), fila[0].toString());
            assertEquals((float) fila[2], j.func_71024_bL().getSaturationLevel(), 1e-4F, fila[0].toString());
            assertEquals(2, j.func_184614_ca().func_190916_E());
        }
    }

    @Test
    void efectosAunSaciadoYSoloLaCarneNecesitaHambre() {
        // Each row holds the item, the effect, its duration in ticks and its amplifier. They are
        // eaten at food level 20 to show the effect still applies when full.
        Object[][] tabla = { { ModItems.ESTOFADO_SETA_SOMBRA, MobEffects.field_76444_x, 1800, 1 },
                { ModItems.NECTAR_FLOR_LUZ, MobEffects.field_76428_l, 300, 0 },
                { ModItems.FRUTO_ALBA, MobEffects.field_76428_l, 100, 0 },
                { ModItems.FRUTO_PENUMBRA, MobEffects.field_76444_x, 600, 0 } };
        for (Object[] fila : tabla) {
            EntityPlayerMP j = jugadorCon((Item) fila[0], 2, 20);
            assertEquals(EnumActionResult.SUCCESS, comer(j), fila[0].toString());
            PotionEffect e = j.getActivePotionEffect((Potion) fila[1]);
            assertNotNull(e, fila[0].toString());
            assertEquals((int) fila[2], e.getDuration());
            assertEquals((int) fila[3], e.getAmplifier());
        }
        // At food level 20 the cooked meat must fail and leave both pieces in hand.
        EntityPlayerMP lleno = jugadorCon(ModItems.CARNE_LUMICIERVO_COCINADA, 2, 20);
        assertEquals(EnumActionResult.FAIL, comer(lleno));
        assertEquals(2, lleno.func_184614_ca().func_190916_E());
        // Beber o comer.
        assertEquals("DRINK", ModItems.NECTAR_FLOR_LUZ.func_77661_b(new ItemStack(ModItems.NECTAR_FLOR_LUZ)).name());
        assertEquals("EAT", ModItems.ESTOFADO_SETA_SOMBRA.func_77661_b(new ItemStack(ModItems.ESTOFADO_SETA_SOMBRA)).name());
    }

    /**
     * Adds up the sizes of every main-inventory stack of the item, including the held slot; for
     * example, two stacks of 64 and one of 1 give 129.
     */
    private static int cuenta(EntityPlayerMP j, Item item) {
        int n = 0;
        for (ItemStack s : j.field_71071_by.mainInventory) if (s.func_77973_b() == item) n += s.func_190916_E();
        return n;
    }

    @Test
    void estofadoDejaCuencoYNectarBotellaSalvoEnCreativo() {
        // La última ración: la mano se queda con el recipiente.
        EntityPlayerMP j = jugadorCon(ModItems.ESTOFADO_SETA_SOMBRA, 1, 10);
        comer(j);
        assertSame(Items.field_151054_z, j.func_184614_ca().func_77973_b());
        j = jugadorCon(ModItems.NECTAR_FLOR_LUZ, 1, 10);
        comer(j);
        assertSame(Items.field_151069_bo, j.func_184614_ca().func_77973_b());
        // Quedan raciones: el recipiente va al inventario.
        j = jugadorCon(ModItems.ESTOFADO_SETA_SOMBRA, 3, 10);
        comer(j);
        assertEquals(2, j.func_184614_ca().func_190916_E());
        // Three servings minus one leaves 2 in hand, so the single bowl has to land in another
        // slot.
        assertEquals(1, cuenta(j, Items.field_151054_z));
        // Inventario lleno: el recipiente cae al suelo.
        j = jugadorCon(ModItems.NECTAR_FLOR_LUZ, 3, 10);
        // Fills every slot except the selected one with 64 bowls, leaving no room for the bottle;
        // the hand still holds the nectar.
        for (int i = 0; i < j.field_71071_by.mainInventory.size(); i++) {
            if (i != j.field_71071_by.currentItem) j.field_71071_by.mainInventory.set(i, new ItemStack(Items.field_151054_z, 64));
        }
        comer(j);
        // With no bottle anywhere in the inventory, the test looks for a dropped bottle among item
        // entities around the player's box.
        assertEquals(0, cuenta(j, Items.field_151069_bo));
        boolean enElSuelo = false;
        for (EntityItem e : j.field_70170_p.func_72872_a(EntityItem.class, j.func_174813_aQ().func_186662_g(3.0D))) {
            enElSuelo |= e.getItem().func_77973_b() == Items.field_151069_bo;
        }
        assertTrue(enElSuelo);
        // Pasa a creativo mientras come: no deja recipiente.
        j = jugadorCon(ModItems.ESTOFADO_SETA_SOMBRA, 3, 10);
        // Eating starts in survival, and creative is switched on before it finishes, so no bowl
        // may be handed back.
        assertEquals(EnumActionResult.SUCCESS, j.useItem(EnumHand.MAIN_HAND).getType());
        j.field_71075_bZ.setCreative(true);
        j.finishUsingItem();
        assertEquals(0, cuenta(j, Items.field_151054_z));
        // En creativo no se empieza a comer.
        assertEquals(EnumActionResult.FAIL, j.useItem(EnumHand.MAIN_HAND).getType());
    }

    // ── J16: Perla de Sombra ──

    /** Lanza una perla hacia abajo, lejos de los jugadores de otras pruebas. */
    private static EntityPerlaSombra lanzar(EntityPlayerMP j) {
        // The teleport is 64 along x, and a pitch of 40 aims the throw downward so the pearl lands
        // within the tick budget.
        j.func_70634_a(j.field_70165_t + 64.0D, j.field_70163_u, j.field_70161_v);
        j.field_70125_A = 40.0F;
        assertEquals(EnumActionResult.SUCCESS, j.useItem(EnumHand.MAIN_HAND).getType());
        EntityPerlaSombra perla = null;
        // Scans the world's entity list and keeps the last EntityPerlaSombra found.
        for (Object e : j.field_70170_p.field_72996_f) if (e instanceof EntityPerlaSombra) perla = (EntityPerlaSombra) e;
        assertNotNull(perla);
        assertSame(j, perla.func_85052_h());
        return perla;
    }

    @Test
    void perlaLlevaAlLanzadorDondeCaeSinDano() {
        EntityPlayerMP j = jugadorCon(ModItems.PERLA_SOMBRA, 2, 20);
        EntityPerlaSombra perla = lanzar(j);
        // Captured after the throw's teleport, so the later jump is measured from the launch
        // point.
        double x0 = j.field_70165_t, z0 = j.field_70161_v;
        assertEquals(1, j.func_184614_ca().func_190916_E());
        assertEquals(ItemPerlaSombra.ENFRIAMIENTO, j.func_184811_cZ().getCooldown(ModItems.PERLA_SOMBRA));
        // Ticks at most 100 times; if the pearl is still alive, the next assert fails instead of
        // the loop hanging.
        for (int i = 0; i < 100 && !perla.field_70128_L; i++) Juego.ticks(1);
        assertTrue(perla.field_70128_L);
        // The thrower ends exactly at the pearl's last position on each axis.
        assertEquals(perla.field_70165_t, j.field_70165_t, 1e-6);
        assertEquals(perla.field_70163_u, j.field_70163_u, 1e-6);
        assertEquals(perla.field_70161_v, j.field_70161_v, 1e-6);
        // The combined x and z shift must exceed one block, so staying put cannot pass.
        assertTrue(Math.abs(j.field_70161_v - z0) + Math.abs(j.field_70165_t - x0) > 1.0D);
        // No damage: the two health values must match and the fall value must be zero.
        assertEquals(j.func_110138_aP(), j.func_110143_aJ(), 1e-6F);
        assertEquals(0.0F, j.field_70143_R, 1e-6F);
    }

    @Test
    void enfriamientoCreativoYLanzadorEnOtroMundo() {
        EntityPlayerMP j = jugadorCon(ModItems.PERLA_SOMBRA, 2, 20);
        lanzar(j);
        // Durante el segundo de espera no se lanza otra.
        assertEquals(EnumActionResult.PASS, j.useItem(EnumHand.MAIN_HAND).getType());
        assertEquals(1, j.func_184614_ca().func_190916_E());
        // Exactly ENFRIAMIENTO ticks are enough for the cooldown to clear.
        Juego.ticks(ItemPerlaSombra.ENFRIAMIENTO);
        assertFalse(j.func_184811_cZ().hasCooldown(ModItems.PERLA_SOMBRA));
        // En creativo no se gasta.
        j.field_71075_bZ.setCreative(true);
        EntityPerlaSombra perla = lanzar(j);
        // Still 1 after this throw: the first throw used one of the two, and the creative throw
        // uses none.
        assertEquals(1, j.func_184614_ca().func_190916_E());
        // El lanzador cambia de mundo antes del impacto: se queda donde está.
        j.changeDimension(DimensionUmbria.DIM_ID, (mundo, e, giro) -> e.func_70012_b(0.5D, 120.0D, 0.5D, giro, 0.0F));
        for (int i = 0; i < 100 && !perla.field_70128_L; i++) Juego.ticks(1);
        assertTrue(perla.field_70128_L);
        assertEquals(DimensionUmbria.DIM_ID, j.field_71093_bK);
        // The player stays in the new world and is not moved to the pearl's x.
        assertNotEquals(perla.field_70165_t, j.field_70165_t, 1e-3);
    }

    // ── J17: pociones ──

    @Test
    void extranaConEsquirlasDaAlbaYPenumbraConSusEfectos() {
        Juego.servidor();
        // Builds the base potion the comments call extraña, which both shards brew from.
        ItemStack extrana = PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), PotionTypes.field_185233_e);
        ItemStack alba = BrewingRecipeRegistry.getOutput(extrana, new ItemStack(ModItems.ESQUIRLA_LUZ));
        ItemStack penumbra = BrewingRecipeRegistry.getOutput(extrana, new ItemStack(ModItems.ESQUIRLA_SOMBRA));
        assertSame(ModPociones.ALBA, PotionUtils.func_185191_c(alba));
        assertSame(ModPociones.PENUMBRA, PotionUtils.func_185191_c(penumbra));
        // Beberlas da sus efectos con sus duraciones.
        Object[][] efectos = { { alba, MobEffects.field_76439_r, 3600 }, { alba, MobEffects.field_76428_l, 300 },
                { penumbra, MobEffects.field_76441_p, 1800 }, { penumbra, MobEffects.field_76429_m, 1800 } };
        for (Object[] fila : efectos) {
            // A player is taken for each row, and the checked effect comes only from the stack
            // drunk in that row.
            EntityPlayerMP j = Juego.jugador();
            j.field_71071_by.mainInventory.set(j.field_71071_by.currentItem, ((ItemStack) fila[0]).func_77946_l());
            assertEquals(EnumActionResult.SUCCESS, comer(j));
            PotionEffect e = j.getActivePotionEffect((Potion) fila[1]);
            assertNotNull(e, fila[1].toString());
            assertEquals((int) fila[2], e.getDuration());
        }
        // Sin poción extraña (agua, Penumbra), o con otro ingrediente, no hay receta.
        for (PotionType t : new PotionType[] {PotionTypes.WATER, ModPociones.PENUMBRA}) {
            ItemStack otra = PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), t);
            assertTrue(BrewingRecipeRegistry.getOutput(otra, new ItemStack(ModItems.ESQUIRLA_LUZ)).func_190926_b());
        }
        // A light ingot on the right base also gives no recipe, so only the shards brew it.
        assertTrue(BrewingRecipeRegistry.getOutput(extrana, new ItemStack(ModItems.LINGOTE_LUZ)).func_190926_b());
    }
}
