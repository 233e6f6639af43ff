/*
 * Gives each player the Umbría guide book a single time and shows it as a two-page client screen
 * built from a JSON asset. On the logical server, the dimension-change and login handlers both
 * call entregar, which sets a flag in the player's persisted data before handing over the item.
 * Right-clicking the item opens Pantalla on the client; its first init loads chapters through
 * cargar and lays them out through construir, elemento, anadirTexto and poner into pages of
 * positioned blocks. Each frame then draws one even/odd spread, and while drawing it refills the
 * clickable index zones and the hovered stack that mouse handling and the tooltip read. Navigation
 * always lands on an even left page, and the static ultima carries that page between openings.
 */
package com.david.umbrial;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionType;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

/**
 * Guía de Umbría en un libro <b>paginado</b>, construido a partir de
 * {@code assets/umbrial/book/guia.json}. Se entrega una sola vez al jugador
 * cuando está en la dimensión de Umbría. La textura ({@code libro.png})
 * incluye los sprites de las flechas y su versión resaltada bajo el cursor.
 */
@Mod.EventBusSubscriber(modid = "umbrial")
public class LibroUmbria {

    /**
     * Boolean key inside the player's persisted compound; once it is true, entregar returns early,
     * so each player gets the book at most once.
     */
    private static final String NBT_ENTREGADO = "umbrial_libro_entregado";

    /**
     * Only an arrival in Umbría triggers delivery; leaving it does nothing.
     */
    @SubscribeEvent
    public static void alCambiarDeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.toDim == DimensionUmbria.DIM_ID) entregar(event.player);
    }

    /**
     * Covers players who log in while already inside Umbría, since no dimension change happens for
     * them.
     */
    @SubscribeEvent
    public static void alConectar(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.player.field_71093_bK == DimensionUmbria.DIM_ID) entregar(event.player);
    }

    /**
     * Grants the book once per player: it checks the flag, sets it, and then gives the item.
     */
    private static void entregar(EntityPlayer jugador) {
        // Client-side worlds are skipped so that both the flag and the item are handled only by
        // the logical server.
        if (jugador.field_70170_p.field_72995_K) return;
        NBTTagCompound datos = jugador.getEntityData();
        NBTTagCompound persistido = datos.func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);
        if (persistido.func_74767_n(NBT_ENTREGADO)) return;
        // The flag is set before the item is given, so a second event arriving later cannot yield
        // a second book.
        persistido.func_74757_a(NBT_ENTREGADO, true);
        // Writing the compound back keeps the flag in the entity data even when the compound read
        // above was not yet stored there.
        datos.func_74782_a(EntityPlayer.PERSISTED_NBT_TAG, persistido);

        ItemStack libro = new ItemStack(ModItems.LIBRO_UMBRIA);
        // When the inventory cannot take the stack, it is dropped near the player instead, so the
        // book is not lost.
        if (!jugador.field_71071_by.func_70441_a(libro)) {
            jugador.func_71019_a(libro, false);
        }
        jugador.func_146105_b(new TextComponentString(
                TextFormatting.GOLD + Txt.t("Has recibido la Gu{i}a de Umbr{i}a")), true);
    }

    /**
     * The book item; all of its behaviour is opening the screen and showing a fixed name and
     * tooltip.
     */
    public static class Objeto extends Item {

        /**
         * Sets the registry name, translation key and creative tab, and caps the item at a stack
         * size of 1.
         */
        public Objeto() {
            setRegistryName("umbrial", "libro_umbria");
            func_77655_b("umbrial.libro_umbria");
            func_77637_a(ModTab.TAB);
            func_77625_d(1);
        }

        /**
         * Both sides return SUCCESS with the held stack unchanged; only the client side opens the
         * screen.
         */
        @Override
        public ActionResult<ItemStack> func_77659_a(World mundo, EntityPlayer jugador,
                                                    EnumHand mano) {
            // Going through the client-only Cliente class keeps the GuiScreen code off the server
            // path.
            if (mundo.field_72995_K) Cliente.abrir();
            return new ActionResult<>(EnumActionResult.SUCCESS, jugador.func_184586_b(mano));
        }

        /**
         * The name is fixed text from Txt.t and ignores the stack's own data.
         */
        @Override
        public String func_77653_i(ItemStack stack) {
            return Txt.t("Gu{i}a de Umbr{i}a");
        }

        /**
         * Adds two lines: a gold description and a grey usage hint.
         */
        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, @Nullable World mundo, List<String> tooltip,
                                 ITooltipFlag flag) {
            tooltip.add(TextFormatting.GOLD + Txt.t("Todo lo que necesitas saber de Umbr{i}a"));
            tooltip.add(TextFormatting.GRAY + "Clic derecho para abrir");
        }
    }

    @SideOnly(Side.CLIENT)
    public static class Cliente {
        public static void abrir() {
            // A new Pantalla is created on every opening, so its pages are rebuilt each time; only
            // the page index survives, through ultima.
            Minecraft.func_71410_x().func_147108_a(new Pantalla());
        }
    }

    // --- La pantalla --------------------------------------------------------

    @SideOnly(Side.CLIENT)
    public static class Pantalla extends GuiScreen {

        /**
         * One sheet holds the book background, the arrow sprites with their hovered row, and the
         * recipe arrow.
         */
        private static final ResourceLocation FONDO =
                new ResourceLocation("umbrial", "textures/gui/libro.png");

        // Tamaño del libro en pantalla y de la textura de fondo.
        private static final int W = 340;
        private static final int H = 200;
        /**
         * The real sheet size is passed to every textured draw so that pixel UV offsets map
         * correctly into the 512×256 image.
         */
        private static final int TEXW = 512, TEXH = 256;

        // Anatomía de la doble página.
        private static final int XIZQ = 18;           // columna izquierda
        /**
         * The right page starts 166 px to the right of the left one, and both use the same ANCHO.
         */
        private static final int XDER = 184;          // columna derecha
        private static final int ANCHO = 138;         // ancho útil de cada página
        /**
         * Every block's y is relative to this top edge, so drawing adds y0 + SUP to it.
         */
        private static final int SUP = 16;            // borde superior de la zona de letra
        /**
         * With LINEA at 10, a page holds at most 15 lines of text (156 / 10).
         */
        private static final int ALTO_UTIL = 156;     // altura útil de cada página
        private static final int LINEA = 10;
        /**
         * The composer uses this to compute grid height, and dibujar uses it to place each icon,
         * so the two must stay in step.
         */
        private static final int POR_FILA = 6;        // iconos por fila en la rejilla

        /**
         * Index 0 is body text and plain links, 1 is headings, rules and hovered links, 2 is
         * notes, captions and the folio. The left page uses the day palette and the right page the
         * night one. Values carry no alpha, so fills OR one in.
         */
        private static final int[] PALETA_DIA = {0x4A3420, 0x9C4A12, 0x8A7761};
        private static final int[] PALETA_NOCHE = {0xE6E3FF, 0xCDB0FF, 0xA39FD4};

        /**
         * Static, so it outlives each screen instance: init reads it back and onGuiClosed stores
         * it.
         */
        private static int ultima = 0;                // página que recuerda entre aperturas

        /** Zona pulsable: rectángulo en pantalla → capítulo. */
        private static final class Zona {
            final int x, y, w, h;
            final String cap;
            Zona(int x, int y, int w, int h, String cap) {
                this.x = x; this.y = y; this.w = w; this.h = h; this.cap = cap;
            }
            boolean contiene(int mx, int my) {
                // Half-open test: the left and top edges are inside, while x + w and y + h are
                // outside.
                return mx >= x && mx < x + w && my >= y && my < y + h;
            }
        }

        /** Bloque maquetado: una unidad de la página (texto, rejilla, receta...). */
        private static final class Bloque {
            final String tipo;
            int y, alto;
            int escala;          // solo «criatura»: 0 = auto
            int variante;        // solo «criatura»: índice de Variante
            String texto = "";   // txt/sub/nota, portada
            String id = "";      // criatura (clave), portada (subtítulo), enlace (capítulo)
            List<String> lineas = new ArrayList<>();
            ItemStack icono = ItemStack.field_190927_a;     // portada/capítulo/enlace
            ItemStack resultado = ItemStack.field_190927_a; // recetas
            List<ItemStack> pilas = new ArrayList<>(); // items (rejilla, en orden)
            IRecipe receta;
            Bloque(String tipo) { this.tipo = tipo; }
        }

        /** Página: lista de bloques ya situados. */
        private static final class Pagina {
            final List<Bloque> bloques = new ArrayList<>();
        }

        /** Contenido ya resuelto de un capítulo. */
        private static final class Cap {
            String id = "", titulo = "";
            ItemStack icono = ItemStack.field_190927_a;
            JsonArray elementos = new JsonArray();
        }

        private final List<Pagina> paginas = new ArrayList<>();
        /**
         * Filled by construir. A repeated chapter id keeps the later chapter's page.
         */
        private final Map<String, Integer> inicioCap = new HashMap<>(); // capítulo → página
        /**
         * Cache keyed by "id#variante". Failed lookups are stored as null, so a broken creature is
         * not rebuilt every frame.
         */
        private final Map<String, EntityLivingBase> criaturas = new HashMap<>();
        /**
         * Cleared and refilled on every draw, so clicks are tested against the index entries of
         * the last frame drawn.
         */
        private final List<Zona> zonas = new ArrayList<>();
        /**
         * Kept even by the & ~1 in init and ir; the right page is always actual + 1.
         */
        private int actual;            // página-izquierda apoyada (par)
        private int x0, y0;
        /**
         * Set by pieza while drawing and reset at the start of each frame; the tooltip for it is
         * drawn last.
         */
        private ItemStack sobre = ItemStack.field_190927_a;

        // Estado del compositor: página y altura en curso.
        private Pagina pag;
        /**
         * Height already used on the current page; nueva resets it and poner, anadirTexto and
         * elemento advance it.
         */
        private int y;

        /**
         * Returning false keeps the game running while the book is open.
         */
        @Override
        public boolean func_73868_f() {
            return false;
        }

        /**
         * Init can run again on a resize; the isEmpty guard builds the content only once per
         * instance, and positions depend only on x0/y0, which are recomputed every frame.
         */
        @Override
        public void func_73866_w_() {
            super.func_73866_w_();
            if (paginas.isEmpty()) {
                construir();
                // Clamps the remembered page and then rounds it down to even. Example: ultima 7
                // with 6 pages gives min(7, 5) = 5, and 5 & ~1 = 4. construir always adds the
                // cover page, so the size is at least 1.
                actual = Math.max(0, Math.min(ultima, paginas.size() - 1)) & ~1;
            }
        }

        @Override
        public void func_146281_b() {
            ultima = actual;
            super.func_146281_b();
        }

        // --- Carga del contenido (guia.json) -----------------------------

        private String tituloLibro = Txt.t("Gu{i}a de Umbr{i}a");
        private String subtituloLibro = "";

        /**
         * Any exception (missing resource, malformed JSON, wrong types) adds an "error" chapter
         * whose text holds the exception. Chapters read before the failure are kept, so the error
         * chapter comes after them.
         */
        private List<Cap> cargar() {
            List<Cap> caps = new ArrayList<>();
            IResource recurso = null;
            try {
                recurso = field_146297_k.func_110442_L().func_110536_a(
                        new ResourceLocation("umbrial", "book/guia.json"));
                JsonObject raiz = new JsonParser().parse(new InputStreamReader(
                        recurso.func_110527_b(), StandardCharsets.UTF_8)).getAsJsonObject();
                // Título y subtítulo del libro (portada).
                if (raiz.has("titulo"))
                    tituloLibro = raiz.get("titulo").getAsString();
                if (raiz.has("subtitulo"))
                    subtituloLibro = raiz.get("subtitulo").getAsString();
                // "capitulos" is required; when it is missing, the loop fails and control goes to
                // the catch.
                for (JsonElement ce : raiz.getAsJsonArray("capitulos")) {
                    JsonObject co = ce.getAsJsonObject();
                    Cap c = new Cap();
                    c.id = texto(co, "id");
                    c.titulo = texto(co, "titulo");
                    // Icono en su versión día.
                    c.icono = pila(texto(co, "icono"), "", false);
                    // "elementos" is optional; without it the chapter is only its heading.
                    if (co.has("elementos")) c.elementos = co.getAsJsonArray("elementos");
                    caps.add(c);
                }
            } catch (Exception e) {
                Cap c = new Cap();
                c.id = "error";
                c.titulo = "Error";
                JsonObject o = new JsonObject();
                o.addProperty("t", "txt");
                o.addProperty("texto", Txt.t("No se pudo cargar la gu{i}a (assets/umbrial/book/guia.json): ") + e);
                c.elementos.add(o);
                caps.add(c);
            } finally {
                // The resource is closed in every case, and a failure to close it is ignored.
                if (recurso != null) try {
                    recurso.close();
                } catch (IOException ignorado) {
                }
            }
            return caps;
        }

        /**
         * A missing key or a JSON null gives "", which callers treat as "absent"; other non-string
         * values are converted or throw.
         */
        private static String texto(JsonObject o, String clave) {
            return o.has(clave) && !o.get(clave).isJsonNull() ? o.get(clave).getAsString() : "";
        }

        /**
         * Only a missing key gives the default; the value is otherwise read as an int.
         */
        private static int entero(JsonObject o, String clave, int defecto) {
            return o.has(clave) ? o.get(clave).getAsInt() : defecto;
        }

        /** Pila a partir de un id, con poción y marca de noche opcionales. */
        private static ItemStack pila(String id, String pocion, boolean noche) {
            if (id == null || id.isEmpty()) return ItemStack.field_190927_a;
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            if (item == null || item == Items.field_190931_a) return ItemStack.field_190927_a;
            ItemStack s = new ItemStack(item);
            if (pocion != null && !pocion.isEmpty()) {
                // An unknown potion id leaves the plain item without potion data.
                PotionType tipo = ForgeRegistries.POTION_TYPES.getValue(new ResourceLocation(pocion));
                if (tipo != null) PotionUtils.func_185188_a(s, tipo);
            }
            // Marca de la variante noche.
            if (noche) {
                // Any existing tag, such as the one the potion step just wrote, is reused so the
                // night marker does not erase it.
                NBTTagCompound tag = s.func_77942_o() ? s.func_77978_p() : new NBTTagCompound();
                tag.func_74757_a("umbrial_noche", true);
                s.func_77982_d(tag);
            }
            return s;
        }

        /**
         * Accepts either a bare id string or an object with "id", optional "pocion" and optional
         * boolean "noche".
         */
        private static ItemStack pila(JsonElement e) {
            if (e.isJsonPrimitive()) return pila(e.getAsString(), "", false);
            JsonObject o = e.getAsJsonObject();
            return pila(texto(o, "id"), texto(o, "pocion"),
                    o.has("noche") && o.get("noche").getAsBoolean());
        }

        // --- Compositor: reparte los bloques por el alto útil ------------

        private void nueva() {
            // Every new page is appended right away, so the index of the current page is always
            // paginas.size() - 1.
            pag = new Pagina();
            paginas.add(pag);
            y = 0;
        }

        /** Coloca un bloque en el flujo, saltando de página si no cabe entero. */
        private void poner(Bloque b) {
            // The page only breaks when it already holds something, so a block taller than
            // ALTO_UTIL still gets a page of its own instead of producing empty pages forever.
            // Example: y = 150 and alto = 18 gives 168 > 156, so a new page starts.
            if (y + b.alto > ALTO_UTIL && !pag.bloques.isEmpty()) nueva();
            b.y = y;
            pag.bloques.add(b);
            y += b.alto;
        }

        /**
         * Builds the cover and the index, then each chapter from a fresh page. Runs once per
         * screen, from init.
         */
        private void construir() {
            List<Cap> caps = cargar();
            nueva();

            // Portada: título y subtítulo del libro.
            Bloque portada = new Bloque("portada");
            portada.texto = tituloLibro;
            portada.id = subtituloLibro;
            // Cover height 42. With 18 px index rows, 6 entries fit under it on the first page (42
            // + 6·18 = 150), and the seventh moves to the next page.
            portada.alto = 42;
            poner(portada);

            // Índice: lista con icono; cada línea lleva al inicio de su
            // capítulo. Sigue a la portada.
            for (Cap c : caps) {
                Bloque e = new Bloque("enlace");
                e.id = c.id;
                e.texto = c.titulo;
                e.icono = c.icono;
                e.alto = 18;
                poner(e);
            }

            // Cada capítulo empieza página limpia (si ya había índice en la
            // actual, pasa página): cabecera + elementos.
            for (Cap c : caps) {
                // A chapter never shares a page with earlier content; the check avoids leaving an
                // empty page when the current one is still blank.
                if (!pag.bloques.isEmpty()) nueva();
                // The stored page can be odd; ir rounds it down, so such a chapter opens on the
                // right-hand side of its spread.
                inicioCap.put(c.id, paginas.size() - 1);
                Bloque t = new Bloque("capitulo");
                t.icono = c.icono;
                // Wraps the bold title to ANCHO - 22, leaving room for the 16 px icon and its gap
                // at the left.
                t.lineas = field_146289_q.func_78271_c(
                        TextFormatting.BOLD + c.titulo, ANCHO - 22);
                // At least 24 px, so the icon fits; a two-line title gives 2·10 + 12 = 32.
                t.alto = Math.max(24, t.lineas.size() * LINEA + 12);
                poner(t);
                // Every element must be a JSON object; any other value throws here.
                for (JsonElement el : c.elementos) elemento(el.getAsJsonObject());
            }
        }

        private void elemento(JsonObject o) {
            // Dispatches on "t"; unknown or missing types add nothing.
            String t = texto(o, "t");
            if (t.equals("txt") || t.equals("sub") || t.equals("nota")) {
                // The 4 px gap above a subheading is skipped at the top of a page.
                if (t.equals("sub") && y > 0) y += 4; // pequeño aire sobre el título
                // Hard returns: cada párrafo del string es un bloque propio.
                for (String parrafo : texto(o, "texto").split("\n")) {
                    anadirTexto(parrafo, t);
                }
            } else if (t.equals("items")) {
                Bloque b = new Bloque("items");
                if (o.has("ids")) for (JsonElement e : o.getAsJsonArray("ids")) b.pilas.add(pila(e));
                // Rounds the row count up: 7 ids with 6 per row give 2 rows, so alto is 44. With
                // no ids, one empty row is still reserved (alto 24).
                int filas = (b.pilas.size() + POR_FILA - 1) / POR_FILA;
                b.alto = Math.max(1, filas) * 20 + 4;
                poner(b);
            } else if (t.equals("dn")) {
                // Día y noche: mismo objeto en sus dos caras.
                Bloque b = new Bloque("dn");
                // The same id is added twice, the second copy carrying the night marker, so
                // dibujar can index 0 and 1 without checks.
                b.pilas.add(pila(texto(o, "id"), "", false));
                b.pilas.add(pila(texto(o, "id"), "", true));
                b.alto = 38;
                poner(b);
            } else if (t.equals("receta")) {
                Bloque b = new Bloque("receta");
                ItemStack objetivo = pila(texto(o, "id"), "", false);
                // Elegir la receta por posición («n») cuando hay varias que
                // fabrican lo mismo.
                b.receta = objetivo.func_190926_b() ? null
                        : buscarReceta(objetivo.func_77973_b(), entero(o, "n", 0));
                // Shows a copy of the recipe's own output, so its count and data appear; without a
                // recipe the bare target stack is used.
                b.resultado = b.receta != null ? b.receta.func_77571_b().func_77946_l() : objetivo;
                b.alto = 70;
                poner(b);
            } else if (t.equals("criatura")) {
                Bloque b = new Bloque("criatura");
                b.id = texto(o, "id");
                b.escala = entero(o, "escala", 0);    // 0 = autoescala por tamaño
                b.variante = entero(o, "variante", 0); // Variante de la criatura
                b.alto = 92;
                poner(b);
            } else if (t.equals("linea")) {
                Bloque b = new Bloque("linea");
                b.alto = LINEA;
                poner(b);
            } else if (t.equals("espacio")) {
                // Only advances y; if this passes ALTO_UTIL, the next poner call starts a new
                // page.
                y += entero(o, "alto", 6);
            }
        }

        /** Distribuye las líneas de un párrafo fluyendo página en página. */
        private void anadirTexto(String parrafo, String tipo) {
            String prefijo = tipo.equals("sub") ? TextFormatting.BOLD.toString()
                    : tipo.equals("nota") ? TextFormatting.ITALIC.toString() : "";
            List<String> lineas = field_146289_q.func_78271_c(prefijo + parrafo, ANCHO);
            int i = 0;
            while (i < lineas.size()) {
                // Whole lines that still fit: at y = 130, (156 - 130) / 10 = 2.
                int libres = (ALTO_UTIL - y) / LINEA;
                // No room left: a fresh page is started and the loop retries with y = 0.
                if (libres <= 0) {
                    nueva();
                    continue;
                }
                // n · LINEA never exceeds ALTO_UTIL - y, so poner never breaks the page on its own
                // here.
                int n = Math.min(libres, lineas.size() - i);
                Bloque b = new Bloque(tipo);
                b.lineas = new ArrayList<>(lineas.subList(i, i + n));
                b.alto = n * LINEA;
                poner(b);
                i += n;
                // Leftover lines always continue on a new page.
                if (i < lineas.size()) nueva();
            }
            // The gap may push y past ALTO_UTIL; the next block then breaks the page.
            y += 4;
        }

        /** Receta n-ésima, entre todas las registradas, que fabrica el item dado. */
        private static IRecipe buscarReceta(Item item, int n) {
            int k = 0;
            for (IRecipe r : ForgeRegistries.RECIPES) {
                ItemStack salida = r.func_77571_b();
                if (!salida.func_190926_b() && salida.func_77973_b() == item) {
                    if (k++ == n) return r;
                }
            }
            return null;
        }

        // --- Vista: pinta las dos páginas de la apertura -----------------

        @Override
        public void func_73863_a(int mx, int my, float parcial) {
            func_146276_q_();
            x0 = (field_146294_l - W) / 2;
            y0 = (field_146295_m - H) / 2;
            zonas.clear();
            sobre = ItemStack.field_190927_a;

            // Resets the colour first, since earlier drawing can leave it tinted before the
            // textured quad.
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            field_146297_k.func_110434_K().func_110577_a(FONDO);
            func_146110_a(x0, y0, 0, 0, W, H, TEXW, TEXH);

            pintarPagina(actual, x0 + XIZQ, PALETA_DIA, mx, my);
            pintarPagina(actual + 1, x0 + XDER, PALETA_NOCHE, mx, my);

            // Each call passes the sprite's horizontal offset in the sheet and draws it 20×12.
            if (hayAnterior()) sprite(rectAnterior(), 366, mx, my, 20, 12);
            if (hayIndice()) sprite(rectIndice(), 410, mx, my, 20, 12);
            if (haySiguiente()) sprite(rectSiguiente(), 344, mx, my, 20, 12);

            if (!sobre.func_190926_b()) func_146285_a(sobre, mx, my);
        }

        private int[] rectAnterior() {
            // Rectangles are {x, y, width, height} in screen pixels, tested by dentro and drawn by
            // sprite.
            return new int[]{x0 + 16, y0 + H - 20, 20, 12};
        }

        private int[] rectSiguiente() {
            return new int[]{x0 + W - 36, y0 + H - 20, 20, 12};
        }

        private int[] rectIndice() {
            return new int[]{x0 + W / 2 - 10, y0 + H - 20, 20, 12};
        }

        private boolean hayAnterior() {
            return actual > 0;
        }

        /**
         * True while another spread follows. With 5 pages, actual 2 gives 4 < 5, so true; actual 4
         * gives false.
         */
        private boolean haySiguiente() {
            return actual + 2 < paginas.size();
        }

        private boolean hayIndice() {
            // Same condition as hayAnterior: the index button shows on every spread except the
            // first.
            return actual > 0;
        }

        private static boolean dentro(int[] r, int mx, int my) {
            return mx >= r[0] && mx < r[0] + r[2] && my >= r[1] && my < r[1] + r[3];
        }

        /** Pinta un sprite (flecha) leyendo la fila «resaltado» si el cursor va encima. */
        private void sprite(int[] r, int u, int mx, int my, int w, int h) {
            field_146297_k.func_110434_K().func_110577_a(FONDO);
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            GlStateManager.func_179147_l();
            GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA,
                    GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                    GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            func_146110_a(r[0], r[1], u, dentro(r, mx, my) ? 14 : 0, w, h, TEXW, TEXH);
            GlStateManager.func_179084_k();
        }

        /**
         * Indices outside the list draw nothing, which leaves the right page blank when the page
         * count is odd.
         */
        private void pintarPagina(int indice, int x, int[] pal, int mx, int my) {
            if (indice < 0 || indice >= paginas.size()) return; // hoja sin contenido
            Pagina p = paginas.get(indice);
            for (Bloque b : p.bloques) dibujar(b, x, y0 + SUP + b.y, pal, mx, my);
            // Folio discreto bajo la zona de letra.
            String numero = String.valueOf(indice + 1);
            field_146289_q.func_78276_b(numero, x + (ANCHO - field_146289_q.func_78256_a(numero)) / 2,
                    y0 + H - 17, pal[2]);
        }

        private void dibujar(Bloque b, int x, int yy, int[] pal, int mx, int my) {
            String tipo = b.tipo;
            if (tipo.equals("portada")) {
                // Push, translate and scale draw the title 1.4× larger around the page centre; the
                // -width / 2 offset is in scaled units, so the text stays centred.
                GlStateManager.func_179094_E();
                GlStateManager.func_179109_b(x + ANCHO / 2F, yy, 0F);
                GlStateManager.func_179152_a(1.4F, 1.4F, 1F);
                String t = TextFormatting.BOLD + b.texto;
                field_146289_q.func_78276_b(t, -field_146289_q.func_78256_a(t) / 2, 0, pal[1]);
                GlStateManager.func_179121_F();
                field_146289_q.func_78276_b(b.id, x + (ANCHO - field_146289_q.func_78256_a(b.id)) / 2,
                        yy + 20, pal[2]);
                // Palette colours have no alpha, so 0xFF000000 makes the rule opaque.
                func_73734_a(x + 6, yy + 33, x + ANCHO - 6, yy + 34, 0xFF000000 | pal[1]);
            } else if (tipo.equals("capitulo")) {
                pieza(b.icono, x, yy + 2, mx, my, false);
                for (int i = 0; i < b.lineas.size(); i++) {
                    field_146289_q.func_78276_b(b.lineas.get(i), x + 22, yy + 3 + i * LINEA, pal[1]);
                }
                func_73734_a(x, yy + b.alto - 6, x + ANCHO, yy + b.alto - 5, 0xFF000000 | pal[1]);
            } else if (tipo.equals("enlace")) {
                // The whole row width counts as hover for the underline, and the same area is
                // registered as a click zone below.
                boolean sobreEnlace = mx >= x && mx < x + ANCHO && my >= yy && my < yy + 18;
                pieza(b.icono, x, yy + 1, mx, my, false);
                field_146289_q.func_78276_b((sobreEnlace ? TextFormatting.UNDERLINE.toString() : "") + b.texto,
                        x + 22, yy + 5, sobreEnlace ? pal[1] : pal[0]);
                // Zones exist only for index entries drawn this frame, so only visible entries can
                // be clicked.
                zonas.add(new Zona(x, yy, ANCHO, 18, b.id));
            } else if (tipo.equals("txt") || tipo.equals("sub") || tipo.equals("nota")) {
                int color = tipo.equals("txt") ? pal[0] : tipo.equals("sub") ? pal[1] : pal[2];
                for (int i = 0; i < b.lineas.size(); i++) {
                    field_146289_q.func_78276_b(b.lineas.get(i), x, yy + i * LINEA, color);
                }
            } else if (tipo.equals("items")) {
                // Rejilla centrada: cada fila se centra según los iconos que lleva.
                int total = b.pilas.size();
                for (int i = 0; i < total; i++) {
                    int fila = i / POR_FILA;
                    int enFila = Math.min(POR_FILA, total - fila * POR_FILA);
                    int col = i % POR_FILA;
                    // Centres each row: a row of k icons is k·20 - 4 px wide. With 3 icons, (138 -
                    // 60 + 4) / 2 = 41, so they sit at x + 41, 61 and 81.
                    int px = x + (ANCHO - enFila * 20 + 4) / 2 + col * 20;
                    pieza(b.pilas.get(i), px, yy + 2 + fila * 20, mx, my, true);
                }
            } else if (tipo.equals("dn")) {
                // Mismo objeto en sus dos caras, cada una con su etiqueta.
                String[] etiquetas = {Txt.t("D{i}a"), "Noche"};
                for (int i = 0; i < 2; i++) {
                    // The two halves are centred at x + 34 and x + 103 (34 + 138/2).
                    int cx = x + 34 + i * ANCHO / 2;
                    pieza(b.pilas.get(i), cx - 8, yy + 2, mx, my, true);
                    field_146289_q.func_78276_b(etiquetas[i],
                            cx - field_146289_q.func_78256_a(etiquetas[i]) / 2, yy + 22, pal[2]);
                }
            } else if (tipo.equals("receta")) {
                dibujarReceta(b, x, yy, pal, mx, my);
            } else if (tipo.equals("criatura")) {
                dibujarCriatura(b, x, yy, pal, mx, my);
            } else if (tipo.equals("linea")) {
                func_73734_a(x + 12, yy + 4, x + ANCHO - 12, yy + 5, 0x80000000 | (pal[1] & 0xFFFFFF));
            }
        }

        /**
         * Draws one stack. Lighting is enabled just for the item and then turned off, and the
         * colour is reset for the text after it. Only pieces drawn with conTooltip set the hovered
         * stack; a later piece under the cursor replaces an earlier one.
         */
        private void pieza(ItemStack s, int px, int py, int mx, int my, boolean conTooltip) {
            if (s.func_190926_b()) {
                field_146289_q.func_78276_b("?", px + 5, py + 4, 0xFFAA2222);
                return;
            }
            RenderHelper.func_74520_c();
            field_146296_j.func_180450_b(s, px, py);
            field_146296_j.func_175030_a(field_146289_q, s, px, py);
            RenderHelper.func_74518_a();
            GlStateManager.func_179140_f();
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            if (conTooltip && mx >= px && mx < px + 16 && my >= py && my < py + 16) {
                sobre = s;
                func_73734_a(px, py, px + 16, py + 16, 0x40FFFFFF);
            }
        }

        /**
         * Dark fill with darker top and left edges and lighter bottom and right edges, which gives
         * a sunken slot look.
         */
        private void casilla(int sx, int sy, int tam) {
            func_73734_a(sx, sy, sx + tam, sy + tam, 0x55000000);
            func_73734_a(sx, sy, sx + tam, sy + 1, 0x77000000);
            func_73734_a(sx, sy, sx + 1, sy + tam, 0x77000000);
            func_73734_a(sx, sy + tam - 1, sx + tam, sy + tam, 0x55FFFFFF);
            func_73734_a(sx + tam - 1, sy, sx + tam, sy + tam, 0x55FFFFFF);
        }

        /** Receta de mesa: rejilla 3×3, flecha del pergamino y resultado. */
        private void dibujarReceta(Bloque b, int x, int yy, int[] pal, int mx, int my) {
            if (b.receta == null) {
                field_146289_q.func_78276_b("(" + "receta no encontrada" + ")", x, yy + 20, pal[2]);
                return;
            }
            int gx = x + 15; // borde izquierdo de la rejilla
            // Ingredients are laid out row by row using this width: with width 2, ingredient 3
            // goes to column 1, row 1. Shapeless recipes and non-shaped classes use 3.
            int ancho = 3;   // recetas sin forma: ancho 3
            if (b.receta instanceof IShapedRecipe) {
                ancho = Math.max(1, ((IShapedRecipe) b.receta).getRecipeWidth());
            }
            // All nine slots are always drawn, whatever the recipe's size.
            for (int f = 0; f < 3; f++) {
                for (int c = 0; c < 3; c++) {
                    casilla(gx + c * 18, yy + f * 18, 18);
                }
            }
            NonNullList<Ingredient> ings = b.receta.func_192400_c();
            for (int i = 0; i < ings.size(); i++) {
                ItemStack s = ingrediente(ings.get(i));
                // Empty ingredients leave their slot blank instead of showing the "?" marker.
                if (!s.func_190926_b())
                    pieza(s, gx + (i % ancho) * 18 + 1, yy + (i / ancho) * 18 + 1, mx, my, true);
            }
            // Flecha del pergamino entre la rejilla y el resultado.
            field_146297_k.func_110434_K().func_110577_a(FONDO);
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            GlStateManager.func_179147_l();
            GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA,
                    GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                    GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            // The arrow sits between the grid, which is 54 px wide, and the result slot.
            func_146110_a(gx + 58, yy + 19, 344, 32, 22, 15, TEXW, TEXH);
            GlStateManager.func_179084_k();
            // Casilla de resultado (más grande que las de la rejilla).
            casilla(gx + 86, yy + 17, 22);
            pieza(b.resultado, gx + 89, yy + 20, mx, my, true);
            String nombre = b.resultado.func_82833_r();
            field_146289_q.func_78276_b(nombre, x + (ANCHO - field_146289_q.func_78256_a(nombre)) / 2,
                    yy + 58, pal[2]);
        }

        /** Ingrediente a mostrar: rota entre los válidos cada segundo. */
        private static ItemStack ingrediente(Ingredient in) {
            ItemStack[] m = in.func_193365_a();
            if (m.length == 0) return ItemStack.field_190927_a;
            // A copy is taken so the metadata change below does not touch the ingredient's own
            // stacks.
            ItemStack s = m[(int) ((System.currentTimeMillis() / 1000L) % m.length)].func_77946_l();
            if (s.func_77960_j() == 32767) s.func_77964_b(0); // comodín de metadatos
            return s;
        }

        /** Modelo vivo de la criatura, autoescalado para caber en el bloque. */
        private void dibujarCriatura(Bloque b, int x, int yy, int[] pal, int mx, int my) {
            EntityLivingBase e = criatura(b.id, b.variante);
            if (e == null) {
                field_146289_q.func_78276_b("(" + "criatura no disponible" + ")", x, yy + 30, pal[2]);
                return;
            }
            int escala = b.escala > 0 ? b.escala
                    : (int) (46 / Math.max(0.4F, e.field_70131_O));
            if (field_146297_k.field_71439_g != null)
                e.field_70173_aa = field_146297_k.field_71439_g.field_70173_aa; // animación a la par
            try {
                // The look offsets are measured from the model's centre to the cursor, so the
                // creature follows the mouse. Any Throwable is caught so a failing model shows "?"
                // instead of breaking the screen.
                GuiInventory.func_147046_a(x + ANCHO / 2, yy + 76, escala, x + ANCHO / 2 - mx, yy + 30 - my, e);
            } catch (Throwable fallo) {
                field_146289_q.func_78276_b("?", x + ANCHO / 2, yy + 40, pal[2]);
            }
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F); // el modelo puede dejar el color tocado
            String nombre = e.func_70005_c_();
            field_146289_q.func_78276_b(nombre, x + (ANCHO - field_146289_q.func_78256_a(nombre)) / 2, yy + 80, pal[2]);
        }

        /**
         * Creates the creature once per id and variant in the umbrial namespace, inside the client
         * world; the result, null included, is cached.
         */
        private EntityLivingBase criatura(String id, int variante) {
            String clave = id + "#" + variante;
            if (criaturas.containsKey(clave)) return criaturas.get(clave);
            EntityLivingBase resultado = null;
            try {
                Entity e = EntityList.func_188429_b(new ResourceLocation("umbrial", id),
                        field_146297_k.field_71441_e);
                if (e instanceof EntityLivingBase) {
                    resultado = (EntityLivingBase) e;
                    // Aplica la variante reescribiendo el NBT con la marca «Variante».
                    if (variante > 0) {
                        NBTTagCompound nbt = new NBTTagCompound();
                        // The variant is applied by writing the entity to NBT, setting the
                        // "Variante" byte and reading it back. The cast to byte keeps only the low
                        // 8 bits of the variant.
                        e.func_189511_e(nbt);
                        nbt.func_74774_a("Variante", (byte) variante);
                        e.func_70020_e(nbt);
                    }
                }
            } catch (Throwable fallo) {
                // Failures are cached as null just like successes, so the next frame goes straight
                // to the notice.
                resultado = null; // sin criatura: se muestra el aviso
            }
            criaturas.put(clave, resultado);
            return resultado;
        }

        // --- Navegación y entrada ----------------------------------------

        private void ir(int pagina) {
            // Ajusta el destino a una página izquierda válida y suena al pasar.
            int ultimaIzq = ((paginas.size() - 1) / 2) * 2;
            // Clamps the target to the last left page and rounds it down to even. With 5 pages the
            // last left page is 4, ir(7) gives 4 and ir(-2) gives 0.
            int destino = Math.max(0, Math.min(pagina, ultimaIzq)) & ~1;
            // The sound plays only when the spread actually changes, so clicking at either end is
            // silent.
            if (destino != actual) {
                actual = destino;
                field_146297_k.func_147118_V().func_147682_a(
                        PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
            }
        }

        @Override
        protected void func_73864_a(int mx, int my, int boton) throws IOException {
            super.func_73864_a(mx, my, boton);
            // Only the left button navigates. The buttons are checked before the index zones, and
            // each is active only while its condition holds.
            if (boton != 0) return;
            if (hayAnterior() && dentro(rectAnterior(), mx, my)) {
                ir(actual - 2);
            } else if (haySiguiente() && dentro(rectSiguiente(), mx, my)) {
                ir(actual + 2);
            } else if (hayIndice() && dentro(rectIndice(), mx, my)) {
                ir(0); // el índice está en la primera página
            } else {
                for (Zona z : zonas) {
                    // Zones whose chapter has no recorded page are ignored, and the first matching
                    // zone wins.
                    if (z.contiene(mx, my) && inicioCap.containsKey(z.cap)) {
                        ir(inicioCap.get(z.cap));
                        return;
                    }
                }
            }
        }

        @Override
        protected void func_73869_a(char caracter, int tecla) throws IOException {
            // Unhandled keys go to the parent, so its default key handling still works.
            if (tecla == 205) ir(actual + 2);      // →
            else if (tecla == 203) ir(actual - 2); // ←
            else if (tecla == 199) ir(0);          // Inicio: saltar a la portada
            else super.func_73869_a(caracter, tecla);
        }

        @Override
        public void func_146274_d() throws IOException {
            super.func_146274_d();
            int rueda = Mouse.getEventDWheel();
            // The wheel moves by a whole spread per event, whatever the scroll amount.
            if (rueda != 0) ir(actual + (rueda < 0 ? 2 : -2)); // rueda abajo = adelante
        }
    }
}
