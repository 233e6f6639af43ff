/*
 * Loads the mod as a server through Juego and checks what it put in the registries: block, item
 * and entity counts, spawn eggs, potion types, fluid, dimension 77, loot tables, furnace and
 * brewing recipes and the command. A second test checks that nothing client-only was registered.
 * The counts are exact, so adding or removing any mod object means updating these numbers.
 */
package com.david.umbrial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

/** J1: el cargador de Forge carga el mod como servidor y los registros quedan llenos. */
class CargaUmbrialTest {

    /**
     * Counts the registry keys whose namespace is `umbrial`.
     */
    private static <T> long delMod(IForgeRegistry<T> registro) {
        return registro.getKeys().stream().filter(k -> k.func_110624_b().equals("umbrial")).count();
    }

    @Test
    void elServidorCargaTodoLoDelMod() {
        // Makes sure the server is up before reading the registries.
        Juego.servidor();

        assertEquals(35, delMod(ForgeRegistries.BLOCKS));
        assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("umbrial", "portal_umbria")));
        // 47 standalone items plus one item per mod block.
        assertEquals(47 + ModBlocks.ALL.size(), delMod(ForgeRegistries.ITEMS));
        for (Block b : ModBlocks.ALL) {
            // Every mod block must have an item form that is not air.
            assertNotEquals(Items.field_190931_a, Item.func_150898_a(b), b.getRegistryName().toString());
        }
        assertEquals(9, delMod(ForgeRegistries.ENTITIES));
        // The egg count runs over all registered entities, not only the mod's, so this expects 8
        // eggs among all of them.
        assertEquals(8, ForgeRegistries.ENTITIES.getValuesCollection().stream()
                .filter(e -> e.getEgg() != null).count());
        assertTrue(ForgeRegistries.POTION_TYPES.containsKey(new ResourceLocation("umbrial", "alba")));
        assertTrue(ForgeRegistries.POTION_TYPES.containsKey(new ResourceLocation("umbrial", "penumbra")));
        assertTrue(FluidRegistry.isFluidRegistered("agua_cristalina"));
        assertEquals("Umbria", DimensionManager.getProviderType(77).getName());
        assertTrue(LootTableList.getAll().contains(CastilloUmbria.LOOT_TESORO));
        assertTrue(LootTableList.getAll().contains(EntityCentinelaLuz.LOOT));
        // Eight loot tables in the `umbrial` namespace, the two named above among them.
        assertEquals(8, LootTableList.getAll().stream().filter(k -> k.func_110624_b().equals("umbrial")).count());

        ItemStack cocinada = FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(ModItems.CARNE_LUMICIERVO));
        assertEquals(ModItems.CARNE_LUMICIERVO_COCINADA, cocinada.func_77973_b());
        // The brewing registry must hold exactly two recipes.
        assertEquals(2, BrewingRecipeRegistry.getRecipes().size());
        assertTrue(Juego.servidor().commands.containsKey("umbria"));
    }

    @Test
    void elServidorNoRegistraNadaDelCliente() {
        Juego.servidor();
        // ClientHandler es suscriptor solo del cliente: en el servidor no registra modelos ni renderizadores.
        assertTrue(ModelLoader.getItemModels().isEmpty());
        assertTrue(RenderingRegistry.getFactories().isEmpty());
    }
}
