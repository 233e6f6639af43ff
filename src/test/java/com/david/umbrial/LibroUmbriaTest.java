/*
 * Tests the guide book in two ways: how it is handed out when a player reaches dimension 77, and
 * how its screen pages through the guide. The hand-out tests count book stacks in the inventory
 * and the player's status messages. The screen tests open the book by using it in the client
 * player's hand, then drive key presses, clicks and scrolls on the GuiScreen. After each input,
 * pintar renders the open spread and returns the strings the font renderer captured; folios keeps
 * the page numbers and plano joins the remaining text. The client, its player and the server are
 * shared by every test in the class.
 */
package com.david.umbrial;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionUtils;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J18: la Guía de Umbría, su entrega al llegar a Umbría y la pantalla que la pagina. */
class LibroUmbriaTest {

    /**
     * Book size on screen, used to work out where the navigation buttons sit relative to the
     * centred book.
     */
    private static final int W = 340, H = 200; // tamaño del libro en pantalla (Pantalla)
    /**
     * Key codes passed as the second argument of typeKey. The open page carries over from one
     * opening to the next, so most screen tests press INICIO first to start from the cover.
     */
    private static final int INICIO = 199, DCHA = 205, IZQDA = 203, ESCAPE = 1;

    @BeforeAll
    static void cargar() {
        // Loads the mod on the client side before any server starts, so the client singleton used
        // by abrir and pintar exists for every test.
        Juego.cliente();
    }

    // --- Entrega --------------------------------------------------------------

    @Test
    void entrarEnUmbriaDaElLibroUnaSolaVez() {
        MinecraftServer srv = Juego.servidor();
        EntityPlayerMP j = Juego.jugador();
        assertEquals(0, libros(j), "conectarse en el Overworld no da el libro");
        // The command moves the player into dimension 77; the first arrival adds exactly one book
        // and one status message.
        srv.executeCommand(j, "/umbria tp");
        assertEquals(77, j.field_71093_bK);
        assertEquals(1, libros(j));
        assertEquals(1, j.statusMessages.size());
        assertEquals("Has recibido la Gu\u00eda de Umbr\u00eda", MinecraftServer.plainText(j.statusMessages.get(0)));
        // Aunque lo pierda, volver a entrar no lo da otra vez: manda la marca persistida.
        Collections.fill(j.field_71071_by.mainInventory, ItemStack.field_190927_a);
        // Two more trips with an emptied inventory give no book and no new message. This shows the
        // check relies on a persisted mark, not on whether the player still holds a book.
        srv.executeCommand(j, "/umbria tp");
        srv.executeCommand(j, "/umbria tp");
        assertEquals(77, j.field_71093_bK);
        assertEquals(0, libros(j));
        assertEquals(1, j.statusMessages.size());
    }

    @Test
    void conectarseEnUmbriaLoDaYConInventarioLlenoCaeAlSuelo() {
        MinecraftServer srv = Juego.servidor();
        // Connecting straight into dimension 77, with no command, also hands out the book.
        EntityPlayerMP viajera = srv.addPlayer("Viajera", 77);
        assertEquals(1, libros(viajera));

        EntityPlayerMP lleno = srv.addPlayer("Lleno");
        // All 36 main slots are filled with full stacks, so there is no room for the book.
        for (int i = 0; i < 36; i++) lleno.field_71071_by.mainInventory.set(i, new ItemStack(ModItems.ESQUIRLA_LUZ, 64));
        srv.executeCommand(lleno, "/umbria tp");
        assertEquals(0, libros(lleno));
        assertEquals(1, lleno.statusMessages.size());
        int enSuelo = 0;
        for (Entity e : lleno.field_70170_p.field_72996_f) {
            // Only book entities close to the player count, so a book dropped elsewhere in the
            // world would not satisfy the test.
            if (e instanceof EntityItem && ((EntityItem) e).getItem().func_77973_b() == ModItems.LIBRO_UMBRIA
                    && e.func_70068_e(lleno) < 9) enSuelo++;
        }
        assertEquals(1, enSuelo, "el libro cae a los pies del jugador");
    }

    // --- La pantalla ----------------------------------------------------------

    @Test
    void clicDerechoAbreLaGuiaConPortadaIndiceYCadaCapituloEnSuPagina() throws Exception {
        GuiScreen s = abrir();
        assertTrue(s instanceof LibroUmbria.Pantalla);
        // Text is compared with the chapters of the packaged guia.json, read straight from the
        // classpath.
        s.typeKey('\0', INICIO);
        JsonObject guia = new JsonParser().parse(new InputStreamReader(LibroUmbriaTest.class.getResourceAsStream(
                "/assets/umbrial/book/guia.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        List<String> portada = pintar(s);
        assertEquals(lista("1", "2"), folios(portada));
        assertTrue(portada.contains("\u00a7l" + guia.get("titulo").getAsString()));
        assertTrue(portada.contains(guia.get("subtitulo").getAsString()));
        // "?" is what the screen draws for an icon or id it cannot resolve (see the custom-guide
        // test).
        assertFalse(portada.contains("?"), "todos los iconos del índice existen");

        for (JsonElement ce : guia.getAsJsonArray("capitulos")) {
            String titulo = ce.getAsJsonObject().get("titulo").getAsString();
            s.typeKey('\0', INICIO);
            FontRenderer f = Minecraft.func_71410_x().field_71466_p;
            // drawnAt is filled in the same order as drawn, so the index of the title text also
            // gives the coordinates to click on its index entry.
            int i = pintar(s).indexOf(titulo);
            assertTrue(i >= 0, "el índice lista " + titulo);
            int[] donde = f.drawnAt.get(i);
            s.click(donde[0], donde[1], 0);
            List<String> d = pintar(s);
            int t = d.indexOf("\u00a7l" + titulo);
            assertTrue(t >= 0, "el enlace lleva a " + titulo);
            // A chapter starts a clean page when its heading is the first string drawn or comes
            // right after a page number.
            assertTrue(t == 0 || d.get(t - 1).matches("\\d+"), titulo + " empieza página limpia");
        }
    }

    @Test
    void flechasTeclasRuedaEIndicePasanPaginaYSeParanEnLosExtremos() throws Exception {
        GuiScreen s = abrir();
        List<?> sonidos = Minecraft.func_71410_x().func_147118_V().played;
        // x0 is the book's left edge when centred horizontally; abajo is 15 pixels above the
        // book's bottom edge, the row clicked for the buttons: left at x0 + 20, index at the
        // middle, right at x0 + W - 30.
        int x0 = (s.field_146294_l - W) / 2, abajo = (s.field_146295_m - H) / 2 + H - 15;
        s.typeKey('\0', INICIO);
        assertEquals(lista("1", "2"), folios(pintar(s)));
        int antes = sonidos.size();
        s.typeKey('\0', IZQDA);
        // A positive scroll goes back a page and a negative one goes forward. At the cover, none
        // of these three inputs may change the spread or play a sound.
        s.scroll(120);
        s.click(x0 + 20, abajo, 0);
        assertEquals(lista("1", "2"), folios(pintar(s)), "no hay página antes de la portada");
        assertEquals(antes, sonidos.size());

        s.typeKey('\0', DCHA);
        assertEquals(lista("3", "4"), folios(pintar(s)));
        // Each real page turn adds exactly one entry to the sound list.
        assertEquals(antes + 1, sonidos.size(), "pasar página suena");
        s.click(x0 + W - 30, abajo, 0);
        assertEquals(lista("5", "6"), folios(pintar(s)));
        s.click(x0 + 20, abajo, 0);
        assertEquals(lista("3", "4"), folios(pintar(s)));
        s.scroll(-120);
        assertEquals(lista("5", "6"), folios(pintar(s)));
        s.scroll(120);
        s.typeKey('\0', IZQDA);
        assertEquals(lista("1", "2"), folios(pintar(s)));
        s.typeKey('\0', DCHA);
        s.typeKey('\0', DCHA);
        // After two forward turns to pages 5 and 6, the middle button returns to the cover.
        s.click(x0 + W / 2, abajo, 0);
        assertEquals(lista("1", "2"), folios(pintar(s)), "el botón del índice vuelve a la portada");

        // Hasta el final: la última apertura acaba con la última nota de la guía.
        List<String> ultima = null, d = pintar(s), todo = new ArrayList<>();
        while (!d.equals(ultima)) {
            todo.addAll(d);
            ultima = d;
            s.typeKey('\0', DCHA);
            d = pintar(s);
        }
        assertFalse(todo.contains("?") || plano(todo).contains("no disponible"), "guia.json solo nombra lo que existe");
        antes = sonidos.size();
        // Past the last spread, the right button and a forward scroll change nothing and stay
        // silent.
        s.click(x0 + W - 30, abajo, 0);
        s.scroll(-120);
        assertEquals(ultima, pintar(s));
        assertEquals(antes, sonidos.size());
        assertTrue(plano(ultima).endsWith("Castillo y cueva solo funcionan dentro de Umbr\u00eda."));
        s.typeKey('\0', INICIO);
        assertEquals(lista("1", "2"), folios(pintar(s)));
    }

    @Test
    void elCapituloDelPortalDibujaLasRecetasDeLaLlaveYElMarco() throws Exception {
        GuiScreen s = abrir();
        s.typeKey('\0', INICIO);
        List<String> todo = new ArrayList<>(), pilas = new ArrayList<>();
        // At most eight turns, stopping once the next chapter's heading has been drawn; the item
        // stacks are read after each render, before the next pintar clears them.
        for (int n = 0; n < 8 && !todo.contains("\u00a7lLuz y sombra"); n++) { // hasta el capítulo siguiente
            s.typeKey('\0', DCHA);
            todo.addAll(pintar(s));
            for (ItemStack p : Minecraft.func_71410_x().func_175599_af().drawn)
                pilas.add(p.func_77973_b().getRegistryName() + " x" + p.func_190916_E());
        }
        assertFalse(plano(todo).contains("receta no encontrada"));
        assertEquals(1, frecuencia(todo, new ItemStack(ModItems.LLAVE_CREPUSCULAR).func_82833_r()));
        assertEquals(1, frecuencia(todo, new ItemStack(ModBlocks.MARCO_UMBRIO).func_82833_r()));
        // The counts follow the two crafting grids: the key's ingredients, eight stone bricks plus
        // a torch for the frame, and a single result stack of eight frames.
        assertEquals(1, frecuencia(pilas, "minecraft:ender_pearl x1"));
        assertEquals(2, frecuencia(pilas, "minecraft:gold_ingot x1"));
        assertEquals(8, frecuencia(pilas, "minecraft:stonebrick x1"));
        assertEquals(1, frecuencia(pilas, "minecraft:torch x1"));
        assertEquals(1, frecuencia(pilas, "umbrial:marco_umbrio x8"), "el resultado: ocho marcos");
    }

    @Test
    void laPaginaSeRecuerdaAlVolverAAbrir() throws Exception {
        GuiScreen s = abrir();
        s.typeKey('\0', INICIO);
        s.typeKey('\0', DCHA);
        s.typeKey('\0', DCHA);
        // Escape closes the screen. The new screen opened next is a different object, yet it opens
        // on pages 5 and 6.
        s.typeKey('\0', ESCAPE);
        assertNull(Minecraft.func_71410_x().field_71462_r);
        GuiScreen otra = abrir();
        assertNotSame(s, otra);
        assertEquals(lista("5", "6"), folios(pintar(otra)));
    }

    @Test
    void textoLargoFluyeYSeResuelvenObjetosPocionesYCriaturas() throws Exception {
        StringBuilder parrafo = new StringBuilder();
        // Builds "palabra10 palabra11 … palabra89", 80 words joined by single spaces, long enough
        // to need at least four pages.
        for (int i = 10; i < 90; i++) parrafo.append(i > 10 ? " " : "").append("palabra").append(i);
        // This custom guide has no top-level title, an unknown icon, an item list with an unknown
        // id and a potion, a day/night "dn" entry and a creature with a variant.
        GuiScreen s = conGuia("{\"capitulos\":[{\"id\":\"a\",\"titulo\":\"Uno\",\"icono\":\"umbrial:no_existe\","
                + "\"elementos\":[{\"t\":\"txt\",\"texto\":\"" + parrafo + "\"},"
                + "{\"t\":\"items\",\"ids\":[\"umbrial:esquirla_luz\",\"umbrial:nada\","
                + "{\"id\":\"minecraft:potion\",\"pocion\":\"umbrial:alba\"}]},"
                + "{\"t\":\"dn\",\"id\":\"umbrial:pico_crepuscular\"},"
                + "{\"t\":\"criatura\",\"id\":\"lumiernaga\",\"variante\":1}]}]}");
        s.typeKey('\0', INICIO);
        List<String> todo = new ArrayList<>();
        List<ItemStack> pilas = new ArrayList<>();
        List<String> d = pintar(s), ultima = null;
        // With no "titulo" in the JSON, the cover shows the default guide title.
        assertTrue(d.contains("\u00a7lGu\u00eda de Umbr\u00eda"), "sin título, el de siempre");
        while (!d.equals(ultima)) {
            todo.addAll(d);
            pilas.addAll(Minecraft.func_71410_x().func_175599_af().drawn);
            ultima = d;
            s.typeKey('\0', DCHA);
            d = pintar(s);
        }
        assertTrue(folios(todo).contains("4"), "el párrafo ocupa varias páginas");
        assertTrue(plano(todo).contains(parrafo.toString()), "el párrafo sigue entero de página en página");
        assertTrue(todo.contains("Uno") && todo.contains("\u00a7lUno"));
        // The three "?" are the missing icon in the index, the same icon in the chapter heading,
        // and the unknown item id.
        assertEquals(3, frecuencia(todo, "?"), "icono inexistente en índice y cabecera, id inexistente");

        // Four stacks are expected: the shard, the potion (the unknown id draws "?" instead of a
        // stack), then the pickaxe twice for the "dn" entry. Only the second pickaxe carries the
        // umbrial_noche tag set to true.
        assertEquals(4, pilas.size());
        assertEquals(ModItems.ESQUIRLA_LUZ, pilas.get(0).func_77973_b());
        assertEquals(ModPociones.ALBA, PotionUtils.func_185191_c(pilas.get(1)));
        assertEquals(ModItems.PICO_CREP, pilas.get(2).func_77973_b());
        assertEquals(ModItems.PICO_CREP, pilas.get(3).func_77973_b());
        assertFalse(pilas.get(2).func_77942_o() && pilas.get(2).func_77978_p().func_74767_n("umbrial_noche"));
        assertTrue(pilas.get(3).func_77978_p().func_74767_n("umbrial_noche"), "la cara de noche");
        assertTrue(todo.contains("Lumi\u00e9rnaga de Sombra"), "la criatura con su variante");
    }

    @Test
    void guiaRotaMuestraElCapituloDeError() throws Exception {
        // A truncated JSON document still opens the screen, showing an error chapter that fits on
        // the first spread.
        GuiScreen s = conGuia("{\"capitulos\": [");
        s.typeKey('\0', INICIO);
        List<String> d = pintar(s);
        assertEquals(lista("1", "2"), folios(d));
        assertTrue(d.contains("Error") && d.contains("\u00a7lError"));
        assertTrue(plano(d).contains("No se pudo cargar la gu\u00eda (assets/umbrial/book/"));
    }

    // --- Apoyo ----------------------------------------------------------------

    private static int libros(EntityPlayer j) {
        int n = 0;
        // Counts slots holding the book, not the size of their stacks.
        for (ItemStack s : j.field_71071_by.mainInventory) if (s.func_77973_b() == ModItems.LIBRO_UMBRIA) n++;
        return n;
    }

    /** Clic derecho con el libro en la mano del jugador del cliente. */
    private static GuiScreen abrir() {
        Minecraft mc = Minecraft.func_71410_x();
        // The client player is created once, in a fresh world using the DimensionManager seed, and
        // is reused by later calls.
        if (mc.field_71439_g == null) {
            mc.setPlayer(new EntityPlayerSP(new World(0, DimensionManager.seed, true), "Jugador"));
        }
        mc.field_71439_g.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModItems.LIBRO_UMBRIA));
        // Using the book opens its screen, which is then read back as the current screen.
        mc.field_71439_g.useItem(EnumHand.MAIN_HAND);
        return mc.field_71462_r;
    }

    /** Abre el libro con otro guia.json, como lo daría un paquete de recursos. */
    private static GuiScreen conGuia(String json) {
        // A context class loader answers the one guide resource name with the given JSON and
        // defers everything else to the previous loader. The finally block restores that loader so
        // later tests read the packaged guide again, even if opening fails.
        Thread hilo = Thread.currentThread();
        ClassLoader original = hilo.getContextClassLoader();
        hilo.setContextClassLoader(new ClassLoader(original) {
            @Override
            public InputStream getResourceAsStream(String nombre) {
                return nombre.equals("assets/umbrial/book/guia.json")
                        ? new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)) : super.getResourceAsStream(nombre);
            }
        });
        try {
            return abrir();
        } finally {
            hilo.setContextClassLoader(original);
        }
    }

    /** Pinta la apertura y devuelve los textos escritos (las pilas quedan en RenderItem.drawn). */
    private static List<String> pintar(GuiScreen s) {
        Minecraft mc = Minecraft.func_71410_x();
        // Clears all three capture lists so the result holds only what this single draw produced;
        // the screen is drawn with the mouse at 0,0.
        mc.field_71466_p.drawn.clear();
        mc.field_71466_p.drawnAt.clear();
        mc.func_175599_af().drawn.clear();
        s.func_73863_a(0, 0, 0F);
        return new ArrayList<>(mc.field_71466_p.drawn);
    }

    private static List<String> folios(List<String> d) {
        List<String> r = new ArrayList<>();
        // Page numbers are the strings made only of digits.
        for (String t : d) if (t.matches("\\d+")) r.add(t);
        return r;
    }

    private static String plano(List<String> d) {
        List<String> r = new ArrayList<>();
        // Drops page numbers and removes each section sign together with the character after it,
        // leaving the plain text.
        for (String t : d) if (!t.matches("\\d+")) r.add(t.replaceAll("\u00a7.", ""));
        return String.join(" ", r);
    }

    private static int frecuencia(List<String> d, String t) {
        int n = 0;
        for (String x : d) if (x.equals(t)) n++;
        return n;
    }

    private static List<String> lista(String... t) {
        // Returns a plain ArrayList so it compares equal to the lists built by folios.
        List<String> r = new ArrayList<>();
        for (String x : t) r.add(x);
        return r;
    }
}
