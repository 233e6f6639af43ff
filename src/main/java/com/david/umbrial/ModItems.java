/*
 * Builds every item of the mod as static final fields and hands them to Forge's Item registry.
 * Field initializers and the static block run in textual order when the class first loads. The
 * material fields therefore exist first, the static block then gives the shared tool and armor
 * materials their repair ingots, and the weapons, armor and food below are built after it. The
 * event bus calls registerItems during item registration, and it registers each field plus the
 * block items from ModBlocks. ModTab and ModPociones read these fields directly.
 */
package com.david.umbrial;

import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = "umbrial")
public class ModItems {

    // ── Materiales ──
    public static final Item ESQUIRLA_LUZ = new ItemEsquirla("esquirla_luz", Txt.t("Esquirla de Luz"),
            TextFormatting.YELLOW, Txt.t("Un destello del Crep{u}sculo"));
    /**
     * Each material is an ItemEsquirla built from an id string, a Txt.t name, a TextFormatting
     * colour and a second Txt.t text. Light items use YELLOW, shadow items DARK_PURPLE and the
     * crepuscular tier LIGHT_PURPLE, and the tools and armor below repeat that pairing.
     */
    public static final Item ESQUIRLA_SOMBRA = new ItemEsquirla("esquirla_sombra", Txt.t("Esquirla de Sombra"),
            TextFormatting.DARK_PURPLE, Txt.t("Pesa m{a}s de lo que deber{i}a"));
    /**
     * POLVO_LUZ is the one light material coloured GREEN instead of YELLOW.
     */
    public static final Item POLVO_LUZ = new ItemEsquirla("polvo_lumiernaga_luz", Txt.t("Polvo de Lumi{e}rnaga"),
            TextFormatting.GREEN,  Txt.t("Sigue brillando entre los dedos"));
    public static final Item POLVO_SOMBRA = new ItemEsquirla("polvo_lumiernaga_sombra",
            Txt.t("Polvo de Lumi{e}rnaga de Sombra"), TextFormatting.DARK_PURPLE, Txt.t("Late muy despacio, como si respirara"));
    /**
     * LINGOTE_LUZ, LINGOTE_SOMBRA and LINGOTE_CREP are the repair ingots used by the static block,
     * so they must stay declared above it.
     */
    public static final Item LINGOTE_LUZ = new ItemEsquirla("lingote_luz", Txt.t("Lingote de Luz"),
            TextFormatting.YELLOW, Txt.t("Forjado con un destello del Crep{u}sculo"));
    public static final Item LINGOTE_SOMBRA = new ItemEsquirla("lingote_sombra", Txt.t("Lingote de Sombra"),
            TextFormatting.DARK_PURPLE, Txt.t("Fr{i}o y pesado, como una sombra s{o}lida"));
    public static final Item ESENCIA_CREP = new ItemEsquirla("esencia_crepuscular", Txt.t("Esencia Crepuscular"),
            TextFormatting.LIGHT_PURPLE, Txt.t("Un atardecer atrapado: ni d{i}a ni noche"));
    public static final Item LINGOTE_CREP = new ItemEsquirla("lingote_crepuscular", Txt.t("Lingote Crepuscular"),
            TextFormatting.LIGHT_PURPLE, Txt.t("Forjado entre la luz y la sombra"));

    // ── Herramientas y armas ──
    public static final Item PICO_LUZ = new HerramientasUmbria.Pico("pico_luz", Txt.t("Pico de Luz"),
            HerramientasUmbria.MAT_LUZ, TextFormatting.YELLOW, Txt.t("Funde las menas al romperlas"));
    public static final Item PALA_LUZ = new HerramientasUmbria.Pala("pala_luz", Txt.t("Pala de Luz"),
            HerramientasUmbria.MAT_LUZ, TextFormatting.YELLOW, Txt.t("R{a}pida como un destello"));
    /**
     * Tools take their stats from a material object shared in HerramientasUmbria. Only the Hacha
     * constructors also take two floats, which are 8.0F/-3.0F here, 9.0F/-3.2F for the shadow axe
     * and 9.0F/-3.0F for the crepuscular one.
     */
    public static final Item HACHA_LUZ = new HerramientasUmbria.Hacha("hacha_luz", Txt.t("Hacha de Luz"),
            HerramientasUmbria.MAT_LUZ, 8.0F, -3.0F, TextFormatting.YELLOW, Txt.t("R{a}pida como un destello"));
    public static final Item AZADA_LUZ = new HerramientasUmbria.Azada("azada_luz", Txt.t("Azada de Luz"),
            HerramientasUmbria.MAT_LUZ, TextFormatting.YELLOW, Txt.t("R{a}pida como un destello"));
    /**
     * The shadow tools repeat the light set with MAT_SOMBRA; because that material object is
     * shared, a change to it reaches all four shadow tools and ESPADA_SOMBRA.
     */
    public static final Item PICO_SOMBRA = new HerramientasUmbria.Pico("pico_sombra", Txt.t("Pico de Sombra"),
            HerramientasUmbria.MAT_SOMBRA, TextFormatting.DARK_PURPLE, Txt.t("A veces suelta una esquirla extra"));
    public static final Item PALA_SOMBRA = new HerramientasUmbria.Pala("pala_sombra", Txt.t("Pala de Sombra"),
            HerramientasUmbria.MAT_SOMBRA, TextFormatting.DARK_PURPLE, Txt.t("Pesada, pero no se rompe"));
    public static final Item HACHA_SOMBRA = new HerramientasUmbria.Hacha("hacha_sombra", Txt.t("Hacha de Sombra"),
            HerramientasUmbria.MAT_SOMBRA, 9.0F, -3.2F, TextFormatting.DARK_PURPLE, Txt.t("Pesada, pero no se rompe"));
    public static final Item AZADA_SOMBRA = new HerramientasUmbria.Azada("azada_sombra", Txt.t("Azada de Sombra"),
            HerramientasUmbria.MAT_SOMBRA, TextFormatting.DARK_PURPLE, Txt.t("Pesada, pero no se rompe"));

    // Los materiales se reparan con sus lingotes.
    static {
        // This block must come after the three ingot fields, because if it ran earlier new
        // ItemStack would be handed a field that is still null. It runs before ESPADA_LUZ and
        // every later field is constructed.
        HerramientasUmbria.MAT_LUZ.setRepairItem(new ItemStack(LINGOTE_LUZ));
        HerramientasUmbria.MAT_SOMBRA.setRepairItem(new ItemStack(LINGOTE_SOMBRA));
        // Tool materials and armor materials are separate objects, so each needs its own
        // setRepairItem call even when the ingot is the same.
        ArmaduraUmbria.MAT_LUZ.setRepairItem(new ItemStack(LINGOTE_LUZ));
        ArmaduraUmbria.MAT_SOMBRA.setRepairItem(new ItemStack(LINGOTE_SOMBRA));
        HerramientasUmbria.MAT_CREP.setRepairItem(new ItemStack(LINGOTE_CREP));
        ArmaduraUmbria.MAT_CREP.setRepairItem(new ItemStack(LINGOTE_CREP));
    }

    /**
     * The boolean is true for the light sword and bow and false for the shadow ones, and the same
     * pattern holds in ARCO_LUZ and ARCO_SOMBRA.
     */
    public static final Item ESPADA_LUZ = new ArmasUmbria.Espada("espada_luz", Txt.t("Espada de Luz"),
            HerramientasUmbria.MAT_LUZ, true, TextFormatting.YELLOW,
           Txt.t("Ciega al golpear y hiere m{a}s a los no-muertos"));
    public static final Item ESPADA_SOMBRA = new ArmasUmbria.Espada("espada_sombra", Txt.t("Espada de Sombra"),
            HerramientasUmbria.MAT_SOMBRA, false, TextFormatting.DARK_PURPLE,
           Txt.t("Roba vida, pero pesa con mucha luz"));
    /**
     * The bows take a number instead of a material: 650 for light, 950 for shadow and 1400 for
     * ARCO_CREP.
     */
    public static final Item ARCO_LUZ = new ArmasUmbria.Arco("arco_luz", Txt.t("Arco del Alba"), 650, true,
            TextFormatting.YELLOW, Txt.t("Sus flechas dejan al enemigo brillando"));
    public static final Item ARCO_SOMBRA = new ArmasUmbria.Arco("arco_sombra", Txt.t("Arco de Sombra"), 950, false,
            TextFormatting.DARK_PURPLE, Txt.t("Sus flechas ralentizan al enemigo"));

    // ── Armadura ──
    public static final Item CASCO_LUZ = new ArmaduraUmbria.Pieza("casco_luz", Txt.t("Casco de Luz"),
            ArmaduraUmbria.MAT_LUZ, EntityEquipmentSlot.HEAD, TextFormatting.YELLOW,
           Txt.t("Conjunto de Luz: Velocidad y visi{o}n nocturna"));
    /**
     * Each piece pairs an ArmaduraUmbria material with an EntityEquipmentSlot. All four light
     * pieces carry the same set text, as do the four shadow pieces, so changing a set text means
     * editing four fields.
     */
    public static final Item PETO_LUZ = new ArmaduraUmbria.Pieza("peto_luz", Txt.t("Peto de Luz"),
            ArmaduraUmbria.MAT_LUZ, EntityEquipmentSlot.CHEST, TextFormatting.YELLOW,
           Txt.t("Conjunto de Luz: Velocidad y visi{o}n nocturna"));
    public static final Item PANTALONES_LUZ = new ArmaduraUmbria.Pieza("pantalones_luz", Txt.t("Pantalones de Luz"),
            ArmaduraUmbria.MAT_LUZ, EntityEquipmentSlot.LEGS, TextFormatting.YELLOW,
           Txt.t("Conjunto de Luz: Velocidad y visi{o}n nocturna"));
    public static final Item BOTAS_LUZ = new ArmaduraUmbria.Pieza("botas_luz", Txt.t("Botas de Luz"),
            ArmaduraUmbria.MAT_LUZ, EntityEquipmentSlot.FEET, TextFormatting.YELLOW,
           Txt.t("Conjunto de Luz: Velocidad y visi{o}n nocturna"));
    public static final Item CASCO_SOMBRA = new ArmaduraUmbria.Pieza("casco_sombra", Txt.t("Casco de Sombra"),
            ArmaduraUmbria.MAT_SOMBRA, EntityEquipmentSlot.HEAD, TextFormatting.DARK_PURPLE,
           Txt.t("Conjunto de Sombra: Resistencia, pero m{a}s da{n}o de fuego"));
    public static final Item PETO_SOMBRA = new ArmaduraUmbria.Pieza("peto_sombra", Txt.t("Peto de Sombra"),
            ArmaduraUmbria.MAT_SOMBRA, EntityEquipmentSlot.CHEST, TextFormatting.DARK_PURPLE,
           Txt.t("Conjunto de Sombra: Resistencia, pero m{a}s da{n}o de fuego"));
    public static final Item PANTALONES_SOMBRA = new ArmaduraUmbria.Pieza("pantalones_sombra",
            Txt.t("Pantalones de Sombra"), ArmaduraUmbria.MAT_SOMBRA, EntityEquipmentSlot.LEGS,
            TextFormatting.DARK_PURPLE, Txt.t("Conjunto de Sombra: Resistencia, pero m{a}s da{n}o de fuego"));
    public static final Item BOTAS_SOMBRA = new ArmaduraUmbria.Pieza("botas_sombra", Txt.t("Botas de Sombra"),
            ArmaduraUmbria.MAT_SOMBRA, EntityEquipmentSlot.FEET, TextFormatting.DARK_PURPLE,
           Txt.t("Conjunto de Sombra: Resistencia, pero m{a}s da{n}o de fuego"));

    // ── Endgame ──
    public static final Item ESPADA_CREP = new ArmasUmbria.EspadaCrep("espada_crepuscular",
            Txt.t("Espada Crepuscular"),
            HerramientasUmbria.MAT_CREP, Txt.t("Prende fuego, destella a los hostiles cercanos y hiere m{a}s a los no-muertos"),
           Txt.t("Roba vida, debilita y golpea por la espalda (+50 %)"));
    /**
     * From ESPADA_CREP on, the crepuscular items pass no TextFormatting and take two Txt.t texts
     * after the name instead of one.
     */
    public static final Item ARCO_CREP = new ArmasUmbria.ArcoCrep("arco_crepuscular", Txt.t("Arco Crepuscular"), 1400,
            Txt.t("Flechas de fuego, r{a}pidas, que dejan brillando"),
            Txt.t("Flechas que marchitan y ralentizan"));
    public static final Item PICO_CREP = new HerramientasUmbria.PicoCrep("pico_crepuscular",
            Txt.t("Pico Crepuscular"), HerramientasUmbria.MAT_CREP,
           Txt.t("Funde las menas y cava un 30 % m{a}s r{a}pido"),
           Txt.t("Arranca la veta entera (hasta 8) y suelta esquirlas extra"));
    public static final Item PALA_CREP = new HerramientasUmbria.PalaCrep("pala_crepuscular",
            Txt.t("Pala Crepuscular"), HerramientasUmbria.MAT_CREP,
           Txt.t("Excava en {a}rea 3x3 (ag{a}chate para un solo bloque)"),
           Txt.t("Cava a gran velocidad (x2,2)"));
    public static final Item HACHA_CREP = new HerramientasUmbria.HachaCrep("hacha_crepuscular",
            Txt.t("Hacha Crepuscular"), HerramientasUmbria.MAT_CREP, 9.0F, -3.0F,
           Txt.t("Tala el {a}rbol entero (ag{a}chate para un solo tronco)"),
           Txt.t("Dobla la madera que suelta"));
    public static final Item AZADA_CREP = new HerramientasUmbria.AzadaCrep("azada_crepuscular",
            Txt.t("Azada Crepuscular"), HerramientasUmbria.MAT_CREP,
           Txt.t("Labra la tierra en {a}rea 3x3"),
           Txt.t("Dobla las cosechas maduras"));
    /**
     * PiezaCrep takes no material argument, unlike Pieza, only a slot and two texts.
     */
    public static final Item CASCO_CREP = new ArmaduraUmbria.PiezaCrep("casco_crepuscular",
            Txt.t("Casco Crepuscular"), EntityEquipmentSlot.HEAD,
           Txt.t("Respiraci{o}n acu{a}tica"), Txt.t("Visi{o}n nocturna"));
    public static final Item PETO_CREP = new ArmaduraUmbria.PiezaCrep("peto_crepuscular",
            Txt.t("Peto Crepuscular"), EntityEquipmentSlot.CHEST,
           Txt.t("Resistencia al fuego"), Txt.t("Resistencia"));
    public static final Item PANTALONES_CREP = new ArmaduraUmbria.PiezaCrep("pantalones_crepuscular",
            Txt.t("Pantalones Crepusculares"), EntityEquipmentSlot.LEGS,
           Txt.t("Velocidad"), Txt.t("Salto mejorado"));
    public static final Item BOTAS_CREP = new ArmaduraUmbria.PiezaCrep("botas_crepuscular",
            Txt.t("Botas Crepusculares"), EntityEquipmentSlot.FEET,
           Txt.t("Sin da{n}o de ca{i}da"), Txt.t("Invisible al agacharte"));

    // ── Vida de la dimensión ──
    public static final Item CARNE_LUMICIERVO = new ItemComidaUmbria("carne_lumiciervo",
            Txt.t("Carne de Lumiciervo"), 3, 0.3F, true, TextFormatting.GOLD,
            Txt.t("Mejor cocinada"));
    /**
     * After the texts, ItemComidaUmbria takes an int, a float and a boolean. The raw meat passes
     * 3, 0.3F and the cooked one 8, 0.8F, and only the two meats pass true.
     */
    public static final Item CARNE_LUMICIERVO_COCINADA = new ItemComidaUmbria("carne_lumiciervo_cocinada",
            Txt.t("Carne de Lumiciervo cocinada"), 8, 0.8F, true, TextFormatting.GOLD,
            Txt.t("Un bistec digno de la dimensi{o}n"));
    /**
     * efecto and conCuenco are chained before the field is assigned, so the item is fully set up
     * before registerItems sees it. Durations are written as 20 times the seconds named in the
     * text, for example 20 * 90 = 1800 ticks at Minecraft's 20 ticks per second. The last efecto
     * argument is 1 only here, where the text says II.
     */
    public static final Item ESTOFADO_SETA_SOMBRA = new ItemComidaUmbria("estofado_seta_sombra",
            Txt.t("Estofado de Seta de Sombra"), 8, 0.6F, false, TextFormatting.DARK_PURPLE,
            Txt.t("Absorci{o}n II durante 90 segundos"))
            .efecto(MobEffects.field_76444_x, 20 * 90, 1).conCuenco();
    /**
     * The nectar ends with comoBebida and the stew with conCuenco, while the two fruits stop after
     * efecto.
     */
    public static final Item NECTAR_FLOR_LUZ = new ItemComidaUmbria("nectar_flor_luz",
            Txt.t("N{e}ctar de Flor de Luz"), 4, 0.4F, false, TextFormatting.YELLOW,
            Txt.t("Regeneraci{o}n durante 15 segundos"))
            .efecto(MobEffects.field_76428_l, 20 * 15, 0).comoBebida();
    public static final Item FRUTO_ALBA = new ItemComidaUmbria("fruto_alba",
            Txt.t("Fruto del Alba"), 4, 0.3F, false, TextFormatting.YELLOW,
            Txt.t("Regeneraci{o}n durante 5 segundos"))
            .efecto(MobEffects.field_76428_l, 20 * 5, 0);
    public static final Item FRUTO_PENUMBRA = new ItemComidaUmbria("fruto_penumbra",
            Txt.t("Fruto de Penumbra"), 4, 0.3F, false, TextFormatting.DARK_PURPLE,
            Txt.t("Absorci{o}n durante 30 segundos"))
            .efecto(MobEffects.field_76444_x, 20 * 30, 0);
    /**
     * These three take no arguments here; everything they need comes from their own constructors.
     */
    public static final Item PERLA_SOMBRA = new ItemPerlaSombra();
    public static final Item LIBRO_UMBRIA = new LibroUmbria.Objeto();
    public static final Item LLAVE_CREPUSCULAR = new ItemLlaveCrepuscular();

    /**
     * Reading the fields here initializes the class if nothing has done so earlier, so all item
     * constructors and the static block have finished before the first register call.
     */
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        IForgeRegistry<Item> r = event.getRegistry();
        // Every field above appears in exactly one of these calls, 47 items in all. ModTab fills
        // its tab by walking ForgeRegistries.ITEMS for the umbrial namespace, so an item left out
        // here would not show up there.
        r.register(ESQUIRLA_LUZ);
        r.register(ESQUIRLA_SOMBRA);
        r.register(LLAVE_CREPUSCULAR);
        r.register(POLVO_LUZ);
        r.register(POLVO_SOMBRA);
        r.register(LINGOTE_LUZ);
        r.register(LINGOTE_SOMBRA);
        r.registerAll(PICO_LUZ, PALA_LUZ, HACHA_LUZ, AZADA_LUZ, PICO_SOMBRA, PALA_SOMBRA, HACHA_SOMBRA, AZADA_SOMBRA);
        r.registerAll(ESPADA_LUZ, ESPADA_SOMBRA, ARCO_LUZ, ARCO_SOMBRA);
        r.registerAll(CASCO_LUZ, PETO_LUZ, PANTALONES_LUZ, BOTAS_LUZ,
                CASCO_SOMBRA, PETO_SOMBRA, PANTALONES_SOMBRA, BOTAS_SOMBRA);
        r.registerAll(ESENCIA_CREP, LINGOTE_CREP,
                ESPADA_CREP, ARCO_CREP, PICO_CREP, PALA_CREP, HACHA_CREP, AZADA_CREP,
                CASCO_CREP, PETO_CREP, PANTALONES_CREP, BOTAS_CREP);
        r.registerAll(CARNE_LUMICIERVO, CARNE_LUMICIERVO_COCINADA, ESTOFADO_SETA_SOMBRA,
                NECTAR_FLOR_LUZ, FRUTO_ALBA, FRUTO_PENUMBRA, PERLA_SOMBRA, LIBRO_UMBRIA);
        // Block items belong to the Item registry, so they are registered in this event. Each
        // element returned by createItemBlocks is registered one by one, and an empty result
        // registers nothing.
        for (Item itemBloque : ModBlocks.createItemBlocks()) r.register(itemBloque);
    }
}
