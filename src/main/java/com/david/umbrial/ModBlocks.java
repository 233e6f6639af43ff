/*
 * Builds every block of the mod once, as static final fields created when the class first loads,
 * and groups them for registration and item creation. ALL drives both registerBlocks, which hands
 * each block to Forge's block registry, and createItemBlocks, which wraps each one in an
 * ItemBlockNamed whose display name comes from NAMES. PORTAL_UMBRIA and AGUA_CRISTALINA are left
 * out of ALL and registered on their own, so they get no item. Field order matters, because the
 * two stair blocks read a state from bricks declared above them.
 */
package com.david.umbrial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "umbrial")
public class ModBlocks {

    // ── Bloques de terreno ────────────────────────────────────────────────────
    // BlockUmbria(registryName, material, dureza, resistencia, sonido, luz, herramienta, nivelCosecha)
    public static final Block HIERBA_UMBRIA   = new BlockUmbria(
            "hierba_umbria",    Material.field_151577_b, 0.6f, 0.6f, SoundType.field_185850_c, 0f, "shovel",  0);
    public static final Block TIERRA_UMBRIA   = new BlockUmbria(
            "tierra_umbria",    Material.field_151578_c, 0.5f, 0.5f, SoundType.field_185849_b, 0f, "shovel",  0);
    /**
     * From here on the stone-type blocks name pickaxe as their tool, while the two terrain blocks
     * above name shovel; all four blocks in this group pass 0 for harvest level and 0 for light.
     */
    public static final Block PIEDRA_UMBRIA   = new BlockUmbria(
            "piedra_umbria",    Material.field_151576_e, 1.5f, 10f, SoundType.field_185851_d, 0f, "pickaxe", 0);
    public static final Block LADRILLO_UMBRIO = new BlockUmbria(
            "ladrillo_umbrio",  Material.field_151576_e, 2f, 12f, SoundType.field_185851_d, 0f, "pickaxe", 0);

    // ── Bloques con luz ───────────────────────────────────────────────────────
    // BlockCristalUmbria(registryName, esLuz, luz)
    public static final Block CRISTAL_LUZ          = new BlockCristalUmbria("cristal_luz", true,  1.0f);
    public static final Block CRISTAL_SOMBRA        = new BlockCristalUmbria("cristal_sombra", false, 0.15f);

    // BlockMenaUmbria(registryName, esLuz, nivelCosecha, luz)
    public static final Block MENA_LUZ             = new BlockMenaUmbria("mena_luz",     true,  1, 3.0f);
    /**
     * MENA_SOMBRA asks for harvest level 2 against 1 for MENA_LUZ, and its last argument, luz in
     * the comment above, is 4.0 against 3.0.
     */
    public static final Block MENA_SOMBRA          = new BlockMenaUmbria("mena_sombra",  false, 2, 4.0f);

    // ── Árboles ───────────────────────────────────────────────────────────────
    public static final Block TRONCO_UMBRIO         = new BlockTroncoUmbrio();
    // BlockHojasUmbrias(registryName, esLuz, luz)
    public static final Block HOJAS_LUZ             = new BlockHojasUmbrias("hojas_luz",    true,  0.4f);
    public static final Block HOJAS_SOMBRA          = new BlockHojasUmbrias("hojas_sombra", false, 0.0f);

    // ── Plantas decorativas ───────────────────────────────────────────────────
    // BlockPlantaUmbria(registryName, luz, tipo)
    public static final Block HIERBA_ALTA  = new BlockPlantaUmbria("hierba_alta_umbria", 0f,   0);
    public static final Block FLOR_LUZ     = new BlockPlantaUmbria("flor_luz",           0.6f, 1);
    public static final Block SETA_SOMBRA  = new BlockPlantaUmbria("seta_sombra",        0.2f, 2);

    // ── Marco y frascos ───────────────────────────────────────────────────────
    public static final Block MARCO_UMBRIO          = new BlockUmbria(
            "marco_umbrio",   Material.field_151576_e, 3.0f, 20f, SoundType.field_185851_d,   0.3f, "pickaxe", 1);
    // BlockFrascoLumiernaga(registryName, entidadSombra, luz)
    public static final Block FRASCO_LUZ            = new BlockFrascoLumiernaga("frasco_luz",    false, 0.8f);
    /**
     * The boolean here is entidadSombra, so it is true for the shadow jar, unlike the esLuz flags
     * elsewhere in this class, which are true for the light variant.
     */
    public static final Block FRASCO_SOMBRA         = new BlockFrascoLumiernaga("frasco_sombra", true,  0.3f);

    // ── Construcción luminosa / sombría ───────────────────────────────────────
    // Ladrillos: nivelCosecha=1
    // Labrados: nivelCosecha=1 + luz propia
    // Escaleras: BlockEscaleraUmbria(registryName, estado por defecto del ladrillo padre)
    public static final Block LADRILLO_LUZ          = new BlockUmbria("ladrillo_luz",      Material.field_151576_e, 3.0f, 30f, SoundType.field_185851_d, 0f,   "pickaxe", 1);
    public static final Block LADRILLO_SOMBRA        = new BlockUmbria("ladrillo_sombra",   Material.field_151576_e, 3.0f, 30f, SoundType.field_185851_d, 0f,   "pickaxe", 1);
    /**
     * Carved bricks share hardness 3.0, resistance 30 and harvest level 1 with the plain bricks
     * above and differ only in luz: 0.5 and 0.1 instead of 0.
     */
    public static final Block LABRADO_LUZ            = new BlockUmbria("labrado_luz",       Material.field_151576_e, 3.0f, 30f, SoundType.field_185851_d, 0.5f, "pickaxe", 1);
    public static final Block LABRADO_SOMBRA         = new BlockUmbria("labrado_sombra",    Material.field_151576_e, 3.0f, 30f, SoundType.field_185851_d, 0.1f, "pickaxe", 1);
    /**
     * Static fields initialize in the order written, so LADRILLO_LUZ and LADRILLO_SOMBRA must stay
     * above the stairs; if a stair moved above its brick, the call here would run on null, throw,
     * and fail the whole class initialization.
     */
    public static final Block ESCALERA_LUZ           = new BlockEscaleraUmbria("escalera_luz",    ModBlocks.LADRILLO_LUZ.func_176223_P());
    public static final Block ESCALERA_SOMBRA        = new BlockEscaleraUmbria("escalera_sombra", ModBlocks.LADRILLO_SOMBRA.func_176223_P());

    // ── Portal ────────────────────────────────────────────────────────────────
    public static final Block PORTAL_UMBRIA         = new BlockPortalUmbria();

    // ── Agua Cristalina ───────────────────────────────────────────────────────
    // BlockAguaCristalina(Fluid)
    public static final Block AGUA_CRISTALINA       = new BlockAguaCristalina(ModFluids.AGUA_CRISTALINA);

    // ── Flora de cueva ────────────────────────────────────────────────────────
    // BlockFloraCueva(registryName, Tipo, esLuz, luz)
    public static final Block ALGA_LUZ             = new BlockFloraCueva("alga_luz",            BlockFloraCueva.Tipo.ALGA,      true,  0.3f);
    public static final Block ALGA_SOMBRA          = new BlockFloraCueva("alga_sombra",         BlockFloraCueva.Tipo.ALGA,      false, 0.2f);
    public static final Block ANEMONA_LUZ          = new BlockFloraCueva("anemona_luz",         BlockFloraCueva.Tipo.ANEMONA,   true,  0.5f);
    public static final Block ANEMONA_SOMBRA       = new BlockFloraCueva("anemona_sombra",      BlockFloraCueva.Tipo.ANEMONA,   false, 0.3f);
    public static final Block NENUFAR_LUZ          = new BlockFloraCueva("nenufar_luz",         BlockFloraCueva.Tipo.NENUFAR,   true,  0.35f);
    public static final Block NENUFAR_SOMBRA       = new BlockFloraCueva("nenufar_sombra",      BlockFloraCueva.Tipo.NENUFAR,   false, 0.2f);
    public static final Block FAROLILLO_LUZ        = new BlockFloraCueva("farolillo_luz",       BlockFloraCueva.Tipo.FAROLILLO, true,  0.6f);
    public static final Block FAROLILLO_SOMBRA     = new BlockFloraCueva("farolillo_sombra",    BlockFloraCueva.Tipo.FAROLILLO, false, 0.4f);
    public static final Block MUSGO_LUZ            = new BlockFloraCueva("musgo_luz",           BlockFloraCueva.Tipo.MUSGO,     true,  0.15f);
    public static final Block MUSGO_SOMBRA         = new BlockFloraCueva("musgo_sombra",        BlockFloraCueva.Tipo.MUSGO,     false, 0.1f);

    /**
     * The ten cave-flora blocks as a fixed-size list; the same objects also appear in ALL, which
     * is what registration and item creation read.
     */
    public static final List<Block> FLORA = Arrays.asList(
            ALGA_LUZ, ALGA_SOMBRA,
            ANEMONA_LUZ, ANEMONA_SOMBRA,
            NENUFAR_LUZ, NENUFAR_SOMBRA,
            FAROLILLO_LUZ, FAROLILLO_SOMBRA,
            MUSGO_LUZ, MUSGO_SOMBRA
    );

    /**
     * Source for both registerBlocks and createItemBlocks, so a new block needs an entry here to
     * be registered and given an item, plus a NAMES entry; its 33 entries hold no duplicates and
     * omit PORTAL_UMBRIA and AGUA_CRISTALINA.
     */
    public static final List<Block> ALL = Arrays.asList(
            HIERBA_UMBRIA, TIERRA_UMBRIA, PIEDRA_UMBRIA, LADRILLO_UMBRIO,
            CRISTAL_LUZ, CRISTAL_SOMBRA,
            MENA_LUZ, MENA_SOMBRA,
            TRONCO_UMBRIO,
            HOJAS_LUZ, HOJAS_SOMBRA,
            HIERBA_ALTA, FLOR_LUZ, SETA_SOMBRA,
            MARCO_UMBRIO,
            FRASCO_LUZ, FRASCO_SOMBRA,
            LADRILLO_LUZ, LADRILLO_SOMBRA,
            LABRADO_LUZ, LABRADO_SOMBRA,
            ESCALERA_LUZ, ESCALERA_SOMBRA,
            ALGA_LUZ, ALGA_SOMBRA,
            ANEMONA_LUZ, ANEMONA_SOMBRA,
            NENUFAR_LUZ, NENUFAR_SOMBRA,
            FAROLILLO_LUZ, FAROLILLO_SOMBRA,
            MUSGO_LUZ, MUSGO_SOMBRA
    );

    // ── Nombres visibles ──────────────────────────────────────────────────────
    private static final Map<Block, String> NAMES = new HashMap<>();
    static {
        // NAMES holds one display string for each member of ALL, 33 in all; createItemBlocks looks
        // each block up here, and a block missing from this map would get null from NAMES.get.
        NAMES.put(HIERBA_UMBRIA,   "Hierba de Umbr{i}a");
        NAMES.put(TIERRA_UMBRIA,   "Tierra de Umbr{i}a");
        NAMES.put(PIEDRA_UMBRIA,   "Piedra de Umbr{i}a");
        NAMES.put(LADRILLO_UMBRIO, "Ladrillo Umbr{i}o");
        NAMES.put(CRISTAL_LUZ,     "Cristal de Luz");
        NAMES.put(CRISTAL_SOMBRA,  "Cristal de Sombra");
        NAMES.put(MENA_LUZ,        "Mena de Luz");
        NAMES.put(MENA_SOMBRA,     "Mena de Sombra");
        NAMES.put(TRONCO_UMBRIO,   "Tronco Umbr{i}o");
        NAMES.put(HOJAS_LUZ,       "Hojas de Luz");
        NAMES.put(HOJAS_SOMBRA,    "Hojas de Sombra");
        NAMES.put(HIERBA_ALTA,     "Hierba Alta de Umbr{i}a");
        NAMES.put(FLOR_LUZ,        "Flor de Luz");
        NAMES.put(SETA_SOMBRA,     "Seta de Sombra");
        NAMES.put(MARCO_UMBRIO,    "Marco Umbr{i}o");
        NAMES.put(FRASCO_LUZ,      "Frasco de Lumi{e}rnaga");
        NAMES.put(FRASCO_SOMBRA,   "Frasco de Lumi{e}rnaga de Sombra");
        NAMES.put(LADRILLO_LUZ,    "Ladrillo de Luz");
        NAMES.put(LADRILLO_SOMBRA, "Ladrillo de Sombra");
        NAMES.put(LABRADO_LUZ,     "Ladrillo Labrado de Luz");
        NAMES.put(LABRADO_SOMBRA,  "Ladrillo Labrado de Sombra");
        NAMES.put(ESCALERA_LUZ,    "Escalera de Luz");
        NAMES.put(ESCALERA_SOMBRA, "Escalera de Sombra");
        NAMES.put(ALGA_LUZ,          "Alga de Luz");
        NAMES.put(ALGA_SOMBRA,       "Alga de Sombra");
        NAMES.put(ANEMONA_LUZ,       "An{e}mona de Luz");
        NAMES.put(ANEMONA_SOMBRA,    "An{e}mona de Sombra");
        NAMES.put(NENUFAR_LUZ,       "Nen{u}far de Luz");
        NAMES.put(NENUFAR_SOMBRA,    "Nen{u}far de Sombra");
        NAMES.put(FAROLILLO_LUZ,     "Farolillo de Luz");
        NAMES.put(FAROLILLO_SOMBRA,  "Farolillo de Sombra");
        NAMES.put(MUSGO_LUZ,         "Musgo de Luz");
        NAMES.put(MUSGO_SOMBRA,      "Musgo de Sombra");
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        // Runs when Forge fires the block registry event; this loop registers the 33 blocks of ALL
        // in list order.
        for (Block b : ALL) {
            event.getRegistry().register(b);
        }
        // The portal and the fluid block are registered separately because they are not in ALL,
        // which also keeps them out of createItemBlocks.
        event.getRegistry().register(PORTAL_UMBRIA);
        // Building AGUA_CRISTALINA reads ModFluids.AGUA_CRISTALINA, which first initializes
        // ModFluids and registers its fluid with FluidRegistry, so the block wraps whatever fluid
        // that registry holds under the name agua_cristalina.
        event.getRegistry().register(AGUA_CRISTALINA);
    }

    /**
     * Each call builds a new list with a new ItemBlockNamed for each block in ALL, in the same
     * order, so calling it more than once yields separate item objects for the same blocks.
     */
    public static List<Item> createItemBlocks() {
        List<Item> items = new ArrayList<>();
        for (Block b : ALL) {
            // The display name is taken from NAMES and passed through Txt.t before it reaches the
            // item.
            items.add(new ItemBlockNamed(b, Txt.t(NAMES.get(b))));
        }
        return items;
    }
}
