/*
 * Checks the client side after Juego loads the client: item and block models, blockstate JSON,
 * textures and armour textures; a renderer and textures for each entity; fog and overlay under
 * crystalline water; and Umbria's particles. All resource checks read through the client resource
 * manager in the `umbrial` namespace. `existe` only reports whether a path loads, and `json` fails
 * the test when it does not. `modelo` follows a model's parent and overrides recursively.
 * `dibujar` renders an entity and lists the textures it bound, and `ojosEn` puts a block at the
 * client player's eye height.
 */
package com.david.umbrial;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.client.resources.IResource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J20: el lado cliente (modelos, renderers, niebla del agua cristalina y ambiente de la Umbría). */
class ClienteUmbriaTest {

    /**
     * The single client instance that all the tests drive.
     */
    static final Minecraft MC = Minecraft.func_71410_x();
    /**
     * Name of the item property that reads 1 at night.
     */
    static final ResourceLocation NOCHE = new ResourceLocation("umbrial", "noche");

    @BeforeAll
    static void cargar() {
        // Loads the client once for the whole class.
        Juego.cliente();
    }

    // ---- Modelos y datos ----

    @Test
    void cargaDeClienteDaModeloATodoItemYMapeaFloraYAgua() {
        int items = 0;
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            if (!item.getRegistryName().func_110624_b().equals("umbrial")) continue;
            items++;
            // Each mod item has, at metadata 0, the `inventory` variant of its own name.
            assertEquals(new ModelResourceLocation(item.getRegistryName(), "inventory"), ModelLoader.getModel(item, 0));
        }
        // Same count as on the server: 47 items plus one per block.
        assertEquals(47 + ModBlocks.ALL.size(), items);
        for (Block flora : ModBlocks.FLORA) {
            ModelResourceLocation normal = new ModelResourceLocation(flora.getRegistryName(), "normal");
            // Each flora block has 16 states, and all of them map to the single `normal` model.
            assertEquals(16, flora.getBlockState().getValidStates().size());
            for (IBlockState s : flora.getBlockState().getValidStates())
                assertEquals(normal, ModelLoader.getStateMapper(flora).modelFor(s));
        }
        for (IBlockState s : ModBlocks.AGUA_CRISTALINA.getBlockState().getValidStates())
            assertEquals("umbrial:agua_cristalina#normal", ModelLoader.getStateMapper(ModBlocks.AGUA_CRISTALINA).modelFor(s).toString());
    }

    @Test
    void cadaModeloEstadoYTexturaNombradosExiste() {
        // Each item model must exist, along with its textures, parent and overrides.
        for (Item item : ModelLoader.getItemModels().keySet())
            modelo("item/" + ModelLoader.getModel(item, 0).getPath());
        // Cada estado de cada bloque, con su mapeo propio o el de por defecto del juego
        IStateMapper porDefecto = new StateMap.Builder().func_178441_a();
        for (Block b : ForgeRegistries.BLOCKS.getValuesCollection()) {
            if (!b.getRegistryName().func_110624_b().equals("umbrial")) continue;
            IStateMapper m = ModelLoader.getStateMapper(b) != null ? ModelLoader.getStateMapper(b) : porDefecto;
            for (IBlockState s : b.getBlockState().getValidStates()) {
                ModelResourceLocation loc = m.modelFor(s);
                JsonObject v = json("blockstates/" + loc.getPath() + ".json").getAsJsonObject("variants");
                // The blockstate file must name the variant the mapper gives; the message shows
                // the missing location.
                assertTrue(v.has(loc.getVariant()), loc.toString());
                ResourceLocation mod = new ResourceLocation(v.getAsJsonObject(loc.getVariant()).get("model").getAsString());
                // Only models in the mod's namespace are followed; vanilla parents are left alone.
                if (mod.func_110624_b().equals("umbrial")) modelo("block/" + mod.getPath());
            }
        }
        // El agua cristalina se dibuja con el modelo de fluido de Forge
        JsonObject agua = json("blockstates/agua_cristalina.json");
        JsonObject normal = agua.getAsJsonObject("variants").getAsJsonObject("normal");
        // The forge_marker value 1 enables the Forge blockstate format used for the fluid model.
        assertEquals(1, agua.get("forge_marker").getAsInt());
        assertEquals("forge:fluid", normal.get("model").getAsString());
        assertEquals(ModFluids.NOMBRE, normal.getAsJsonObject("custom").get("fluid").getAsString());
        assertTrue(existe(textura(ModFluids.AGUA_CRISTALINA.getStill())));
        assertTrue(existe(textura(ModFluids.AGUA_CRISTALINA.getFlowing())));
        // Armaduras: la textura que da la pieza (de día y de noche) o la de su material
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            if (!(item instanceof ItemArmor) || !item.getRegistryName().func_110624_b().equals("umbrial")) continue;
            ItemArmor pieza = (ItemArmor) item;
            // Each armour piece is checked both plain and with the night tag.
            for (ItemStack st : new ItemStack[]{new ItemStack(item), deNoche(item)}) {
                String t = item.getArmorTexture(st, null, pieza.getEquipmentSlot(), null);
                // A null texture means the game falls back to the material's name.
                if (t == null) {
                    ResourceLocation mat = new ResourceLocation(pieza.getArmorMaterial().getName());
                    // The fallback path is the material's own: legs use layer 2, other slots layer
                    // 1.
                    t = mat.func_110624_b() + ":textures/models/armor/" + mat.getPath() + "_layer_"
                            + (pieza.getEquipmentSlot() == EntityEquipmentSlot.LEGS ? 2 : 1) + ".png";
                }
                assertTrue(existe(new ResourceLocation(t).getPath()), t);
            }
        }
    }

    @Test
    void itemsCrepuscularesCambianDeModeloDeNoche() {
        int crep = 0;
        for (Item item : ModelLoader.getItemModels().keySet()) {
            JsonObject m = json("models/item/" + item.getRegistryName().getPath() + ".json");
            IItemPropertyGetter g = item.getPropertyGetter(NOCHE);
            // An item has overrides in its JSON exactly when it has the night property.
            assertEquals(g != null, m.has("overrides"), item.getRegistryName().toString());
            if (g == null) continue;
            crep++;
            JsonObject o = m.getAsJsonArray("overrides").get(0).getAsJsonObject();
            // Threshold of the first override.
            float umbral = o.getAsJsonObject("predicate").get("umbrial:noche").getAsFloat();
            // The night stack must reach the threshold and the plain stack must stay below it.
            assertTrue(g.func_185085_a(deNoche(item), null, null) >= umbral);
            assertTrue(g.func_185085_a(new ItemStack(item), null, null) < umbral);
            assertTrue(o.get("model").getAsString().endsWith("_noche"));
        }
        // Ten items switch model at night.
        assertEquals(10, crep);
    }

    // ---- Renderers ----

    @Test
    void cadaEntidadSeDibujaConSuModeloCapasYTextura() {
        World w = Juego.mundo(0);
        int n = 0;
        for (ResourceLocation id : ForgeRegistries.ENTITIES.getKeys()) {
            if (!id.func_110624_b().equals("umbrial")) continue;
            n++;
            // Each entity is built from its registry id in the overworld.
            Entity e = EntityList.func_188429_b(id, w);
            Render<Entity> r = MC.getRenderManager().getEntityRenderObject(e);
            assertNotNull(r, id.toString());
            if (r instanceof RenderSnowball) {
                // The snowball-type renderer draws the shadow pearl item and has no model boxes to
                // count.
                assertSame(ModItems.PERLA_SOMBRA, ((RenderSnowball<?>) r).item);
                continue;
            }
            // The model parts of the living renderer, whose draw counters are summed before and
            // after.
            List<ModelRenderer> partes = ((RenderLivingBase<?>) r).func_177087_b().boxList;
            int antes = 0, despues = 0;
            for (ModelRenderer p : partes) antes += p.renderCount;
            List<String> t = dibujar(e);
            for (ModelRenderer p : partes) despues += p.renderCount;
            // A rise in the summed counters shows the model was drawn.
            assertTrue(despues > antes, id.toString());
            // La textura del modelo y después la de su capa de brillo
            assertEquals(2, t.size(), id + " " + t);
            assertTrue(t.get(0).startsWith("textures/entity/") && existe(t.get(0)), t.get(0));
            assertEquals(t.get(0).replace(".png", "_brillo.png"), t.get(1));
            assertTrue(existe(t.get(1)), t.get(1));
        }
        // Nine mod entities.
        assertEquals(9, n);
    }

    @Test
    void laTexturaSigueLaVarianteDeLaEntidad() {
        World w = Juego.mundo(0);
        EntityCangrejoPrisma cangrejo = new EntityCangrejoPrisma(w);
        for (int i = 0; i < 6; i++) {
            cangrejo.setVariante(i);
            // The crab's six variants each pick `cangrejo_<i>.png`.
            assertEquals("textures/entity/cangrejo_" + i + ".png", dibujar(cangrejo).get(0));
        }
        EntityLumiernaga lumiernaga = new EntityLumiernaga(w);
        EntityPezVidrio pez = new EntityPezVidrio(w);
        EntityReptacristal repta = new EntityReptacristal(w);
        for (int v = 0; v < 2; v++) {
            String sufijo = v == 1 ? "_sombra" : "_luz";
            lumiernaga.setVariante(v);
            pez.setVariante(v);
            // The crawler takes a light flag instead of a variant number; v = 0 means light.
            repta.setLuz(v == 0);
            // For these entities only the glow texture is checked against the variant.
            assertEquals("textures/entity/lumiernaga" + sufijo + "_brillo.png", dibujar(lumiernaga).get(1));
            assertEquals("textures/entity/pez_vidrio" + sufijo + "_brillo.png", dibujar(pez).get(1));
            assertEquals("textures/entity/reptacristal" + sufijo + "_brillo.png", dibujar(repta).get(1));
        }
        // Los guardianes comparten render, cada uno con la textura de su nombre
        assertEquals("textures/entity/centinela_luz.png", dibujar(new EntityCentinelaLuz(w)).get(0));
        assertEquals("textures/entity/acechador_sombra.png", dibujar(new EntityAcechadorSombra(w)).get(0));
        assertEquals("textures/entity/rey_crepuscular_brillo.png", dibujar(new EntityReyCrepuscular(w)).get(1));
    }

    // ---- Agua cristalina ----

    @Test
    void enAguaCristalinaCambianNieblaYVelo() {
        // Puts the water at the player's eye height.
        ojosEn(ModBlocks.AGUA_CRISTALINA.func_176223_P());
        EntityViewRenderEvent.FogColors c = MC.fogColors();
        // The fog turns this fixed teal colour.
        assertArrayEquals(new float[]{0.06F, 0.56F, 0.56F}, new float[]{c.getRed(), c.getGreen(), c.getBlue()});
        EntityViewRenderEvent.FogDensity d = MC.fogDensity();
        assertTrue(d.isCanceled());
        // The default density is cancelled and replaced with 0.035.
        assertEquals(0.035F, d.getDensity());
        assertTrue(MC.renderOverlay().isCanceled());
        // Otra capa que no es la de agua no se toca
        assertFalse(MC.renderOverlay(RenderBlockOverlayEvent.OverlayType.FIRE).isCanceled());
    }

    @Test
    void floraSubmarinaCuentaComoAguaCristalinaYElAireOLaOtraFloraNo() {
        // Underwater flora counts as water for the fog.
        ojosEn(ModBlocks.ALGA_LUZ.func_176223_P());
        assertEquals(0.06F, MC.fogColors().getRed());
        assertTrue(MC.fogDensity().isCanceled());
        for (IBlockState s : new IBlockState[]{Blocks.field_150350_a.func_176223_P(), ModBlocks.MUSGO_LUZ.func_176223_P()}) {
            WorldServer w = ojosEn(s);
            // For air and moss the fog red must equal the red of the sky colour the provider
            // reports.
            Vec3d cielo = w.field_73011_w.func_76562_b(0.0F, 1.0F);
            assertEquals((float) cielo.field_72450_a, MC.fogColors().getRed(), s.toString());
            EntityViewRenderEvent.FogDensity d = MC.fogDensity();
            assertFalse(d.isCanceled());
            // With no water the density is 0.1 and is not cancelled.
            assertEquals(0.1F, d.getDensity());
            // The water overlay is not cancelled either.
            assertFalse(MC.renderOverlay(RenderBlockOverlayEvent.OverlayType.WATER).isCanceled());
        }
    }

    // ---- Ambiente de la Umbría ----

    @Test
    void enUmbriaElTickDeClienteCreaParticulas() {
        WorldServer umbria = Juego.mundo(77);
        // The client player stands at y = 80 in Umbria.
        jugadorEn(umbria, 80);
        MC.setGamePaused(false);
        int antes = umbria.particleCount;
        MC.runTick();
        // One client tick adds exactly three particles.
        assertEquals(3, umbria.particleCount - antes);
    }

    @Test
    void fueraDeUmbriaEnPausaOSinJugadorNoHayParticulas() {
        WorldServer umbria = Juego.mundo(77), superficie = Juego.mundo(0);
        jugadorEn(superficie, 80);
        int antes = superficie.particleCount;
        MC.runTick();
        // On the surface a tick adds no particles.
        assertEquals(antes, superficie.particleCount);
        jugadorEn(umbria, 80);
        antes = umbria.particleCount;
        // A tick while paused adds none; pause is lifted again for the next case.
        MC.setGamePaused(true);
        MC.runTick();
        MC.setGamePaused(false);
        // A tick with no player adds none, even with Umbria set as the client world.
        MC.setPlayer(null);
        MC.setWorld(umbria);
        MC.runTick();
        assertEquals(antes, umbria.particleCount);
    }

    // ---- Apoyo ----

    /** Dibuja la entidad con su renderer y da las texturas que se usaron, en orden. */
    private static List<String> dibujar(Entity e) {
        // The bound list is cleared first so only this render's textures are listed.
        MC.func_110434_K().bound.clear();
        // Renders at the origin with zero yaw and partial tick.
        assertTrue(MC.getRenderManager().renderEntity(e, 0, 0, 0, 0F, 0F));
        List<String> t = new ArrayList<>();
        for (ResourceLocation r : MC.func_110434_K().bound) {
            // Every bound texture must be in the mod's namespace.
            assertEquals("umbrial", r.func_110624_b());
            t.add(r.getPath());
        }
        return t;
    }

    private static EntityPlayerSP jugadorEn(WorldServer w, double y) {
        EntityPlayerSP p = new EntityPlayerSP(w, "Cliente");
        // Sets the position, so the feet are at y.
        p.func_70107_b(0.5, y, 0.5);
        // This player becomes the client player for the next ticks and events.
        MC.setPlayer(p);
        return p;
    }

    /** Pone el bloque a la altura de los ojos de un jugador del cliente en la superficie. */
    private static WorldServer ojosEn(IBlockState s) {
        WorldServer w = Juego.mundo(0);
        // The surface height at (0, 0); the player's feet go there.
        BlockPos suelo = w.func_175645_m(new BlockPos(0, 0, 0));
        jugadorEn(w, suelo.func_177956_o());
        // The block one above the feet is at eye level; flag 2 sets it without the extra neighbour
        // update.
        w.func_180501_a(suelo.func_177984_a(), s, 2);
        // Confirms the client sees this exact state at the eyes.
        assertSame(s, MC.stateAtEyes());
        return w;
    }

    private static ItemStack deNoche(Item item) {
        ItemStack st = new ItemStack(item);
        NBTTagCompound tag = new NBTTagCompound();
        // A new tag holding only the night flag, set on a fresh stack.
        tag.func_74757_a(ArmasUmbria.Ciclo.NBT_NOCHE, true);
        st.func_77982_d(tag);
        return st;
    }

    /** Un modelo del mod: existe, y también sus texturas, su padre y sus modelos alternativos. */
    private static void modelo(String ruta) {
        // Fails through `json` if the model file is missing.
        JsonObject m = json("models/" + ruta + ".json");
        if (m.has("textures"))
            for (Map.Entry<String, JsonElement> t : m.getAsJsonObject("textures").entrySet()) {
                ResourceLocation tex = new ResourceLocation(t.getValue().getAsString());
                // Only textures in the mod's namespace must exist.
                if (tex.func_110624_b().equals("umbrial")) assertTrue(existe(textura(tex)), ruta + " " + tex);
            }
        // With no parent it uses `none`, whose namespace is the vanilla one, so it is not
        // followed.
        ResourceLocation padre = new ResourceLocation(m.has("parent") ? m.get("parent").getAsString() : "none");
        if (padre.func_110624_b().equals("umbrial")) modelo(padre.getPath());
        if (m.has("overrides"))
            for (JsonElement o : m.getAsJsonArray("overrides"))
                modelo(new ResourceLocation(o.getAsJsonObject().get("model").getAsString()).getPath());
    }

    private static String textura(ResourceLocation t) {
        // Turns a texture name into its PNG path under textures/.
        return "textures/" + t.getPath() + ".png";
    }

    private static boolean existe(String ruta) {
        // The resource is opened only to see that it exists, and then closed.
        try (IResource r = MC.func_110442_L().func_110536_a(new ResourceLocation("umbrial", ruta))) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static JsonObject json(String ruta) {
        try (IResource r = MC.func_110442_L().func_110536_a(new ResourceLocation("umbrial", ruta))) {
            return new JsonParser().parse(new InputStreamReader(r.func_110527_b(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            // fail() never returns, but its generic return type lets it stand as this method's
            // result; the message names the missing path.
            return fail("falta " + ruta);
        }
    }
}
