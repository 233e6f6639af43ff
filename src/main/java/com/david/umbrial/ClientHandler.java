/*
 * Client-only event subscriber: on ModelRegistryEvent it links item models, entity renderers and
 * custom block state mappers. Items are registered from an explicit list and blocks from
 * ModBlocks.ALL, both through the same inventory-model helper. Liquid-related blocks get mappers
 * so that their fluid level property does not pick the model.
 */
package com.david.umbrial;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Solo cliente: registra los modelos de items y bloques, los mapeos de
 * estado y los renderers de entidad.
 */
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "umbrial")
public class ClientHandler {

    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        // An item left out of this array gets no inventory model from this method.
        for (Item item : new Item[]{
                ModItems.ESQUIRLA_LUZ, ModItems.ESQUIRLA_SOMBRA, ModItems.LLAVE_CREPUSCULAR,
                ModItems.POLVO_LUZ, ModItems.POLVO_SOMBRA,
                ModItems.LINGOTE_LUZ, ModItems.LINGOTE_SOMBRA,
                ModItems.PICO_LUZ, ModItems.PALA_LUZ, ModItems.HACHA_LUZ, ModItems.AZADA_LUZ,
                ModItems.PICO_SOMBRA, ModItems.PALA_SOMBRA, ModItems.HACHA_SOMBRA, ModItems.AZADA_SOMBRA,
                ModItems.ESPADA_LUZ, ModItems.ESPADA_SOMBRA, ModItems.ARCO_LUZ, ModItems.ARCO_SOMBRA,
                ModItems.CASCO_LUZ, ModItems.PETO_LUZ, ModItems.PANTALONES_LUZ, ModItems.BOTAS_LUZ,
                ModItems.CASCO_SOMBRA, ModItems.PETO_SOMBRA, ModItems.PANTALONES_SOMBRA, ModItems.BOTAS_SOMBRA,
                ModItems.CARNE_LUMICIERVO, ModItems.CARNE_LUMICIERVO_COCINADA,
                ModItems.ESTOFADO_SETA_SOMBRA, ModItems.NECTAR_FLOR_LUZ,
                ModItems.FRUTO_ALBA, ModItems.FRUTO_PENUMBRA,
                ModItems.PERLA_SOMBRA,
                ModItems.ESENCIA_CREP, ModItems.LINGOTE_CREP,
                ModItems.ESPADA_CREP, ModItems.ARCO_CREP, ModItems.PICO_CREP, ModItems.PALA_CREP,
                ModItems.HACHA_CREP, ModItems.AZADA_CREP,
                ModItems.CASCO_CREP, ModItems.PETO_CREP, ModItems.PANTALONES_CREP, ModItems.BOTAS_CREP,
                ModItems.LIBRO_UMBRIA}) {
            registerItemModel(item);
        }
        // Renderers de entidad. El proyectil usa su item como sprite.
        RenderingRegistry.registerEntityRenderingHandler(EntityLumiernaga.class, new IRenderFactory<EntityLumiernaga>() {
            @Override public Render<? super EntityLumiernaga> createRenderFor(RenderManager manager) { return new RenderLumiernaga(manager); }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityLumiciervo.class, new IRenderFactory<EntityLumiciervo>() {
            @Override public Render<? super EntityLumiciervo> createRenderFor(RenderManager manager) { return new RenderLumiciervo(manager); }
        });
        // The three guardian entities share one renderer class and differ only in the name string
        // passed to it.
        RenderingRegistry.registerEntityRenderingHandler(EntityCentinelaLuz.class, new IRenderFactory<EntityCentinelaLuz>() {
            @Override public Render<? super EntityCentinelaLuz> createRenderFor(RenderManager manager) {
                return new RenderGuardianUmbrio(manager, "centinela_luz"); }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityAcechadorSombra.class, new IRenderFactory<EntityAcechadorSombra>() {
            @Override public Render<? super EntityAcechadorSombra> createRenderFor(RenderManager manager) {
                return new RenderGuardianUmbrio(manager, "acechador_sombra"); }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityReyCrepuscular.class, new IRenderFactory<EntityReyCrepuscular>() {
            @Override public Render<? super EntityReyCrepuscular> createRenderFor(RenderManager manager) {
                return new RenderGuardianUmbrio(manager, "rey_crepuscular"); }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityPezVidrio.class, new IRenderFactory<EntityPezVidrio>() {
            @Override public Render<? super EntityPezVidrio> createRenderFor(RenderManager manager) { return new RenderPezVidrio(manager); }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityCangrejoPrisma.class, new IRenderFactory<EntityCangrejoPrisma>() {
            @Override public Render<? super EntityCangrejoPrisma> createRenderFor(RenderManager manager) { return new RenderCangrejoPrisma(manager); }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityReptacristal.class, new IRenderFactory<EntityReptacristal>() {
            @Override public Render<? super EntityReptacristal> createRenderFor(RenderManager manager) { return new RenderReptacristal(manager); }
        });
        // The pearl projectile is drawn with the snowball renderer, using the PERLA_SOMBRA item.
        RenderingRegistry.registerEntityRenderingHandler(EntityPerlaSombra.class, new IRenderFactory<EntityPerlaSombra>() {
            @Override public Render<? super EntityPerlaSombra> createRenderFor(RenderManager manager) {
                return new RenderSnowball(manager, ModItems.PERLA_SOMBRA,
                        Minecraft.func_71410_x().func_175599_af()); }
        });

        // Each block in ModBlocks.ALL gets the model for its item form through the same helper as
        // the items above.
        for (Block block : ModBlocks.ALL) {
            registerItemModel(Item.func_150898_a(block));
        }
        // La flora ignora la propiedad de nivel de liquido al elegir su modelo.
        for (Block flora : ModBlocks.FLORA) {
            ModelLoader.setCustomStateMapper(flora,
                    new StateMap.Builder()
                            .func_178442_a(BlockLiquid.field_176367_b).func_178441_a());
        }
        // El agua cristalina usa un unico modelo para todos sus estados.
        ModelLoader.setCustomStateMapper(ModBlocks.AGUA_CRISTALINA,
                new StateMapperBase() {
                    @Override protected ModelResourceLocation func_178132_a(IBlockState state) {
                        // Every state maps to the same "normal" variant, so changes of state never
                        // switch the model.
                        return new ModelResourceLocation("umbrial:agua_cristalina", "normal");
                    }
                });
    }

    /**
     * Only metadata 0 is bound, with the "inventory" variant of a location named after the item's
     * registry name, so an item whose registry name has no matching model resource gets no
     * inventory model here.
     */
    private static void registerItemModel(Item item) {
        ModelLoader.setCustomModelResourceLocation(item, 0,
                new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }
}
