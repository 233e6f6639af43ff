package com.david.umbrial;

import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Mod entry point whose handlers run in the loader's phase order. Pre-init registers the Umbría
 * dimension and the loot tables of three mobs and of the castle and dungeon chests. Init adds one
 * smelting recipe and the potion recipes. Server start adds the dimension's command.
 */
@Mod(modid = "umbrial", name = "Umbrial", version = "1.0.0", acceptedMinecraftVersions = "[1.12.2]")
public class Umbrial {
    public static final String MODID = "umbrial";
    public static final String NAME = "Umbrial";
    public static final String VERSION = "1.0.0";

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        //─── Registro principal de la dimensión Umbría ───
        DimensionUmbria.register();

        //─── Tablas de botín ───
        LootTableList.func_186375_a(EntityLumiciervo.LOOT);
        LootTableList.func_186375_a(EntityCentinelaLuz.LOOT);
        LootTableList.func_186375_a(EntityAcechadorSombra.LOOT);
        //─── Tablas de botín de cofres de estructuras ───
        LootTableList.func_186375_a(CastilloUmbria.LOOT_LUZ);
        LootTableList.func_186375_a(CastilloUmbria.LOOT_SOMBRA);
        LootTableList.func_186375_a(CastilloUmbria.LOOT_TESORO);
        LootTableList.func_186375_a(DungeonUmbria.LOOT_LUZ);
        LootTableList.func_186375_a(DungeonUmbria.LOOT_SOMBRA);

    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Smelting one raw lumiciervo meat yields one cooked piece and 0.35 experience.
        GameRegistry.addSmelting(ModItems.CARNE_LUMICIERVO, new ItemStack(ModItems.CARNE_LUMICIERVO_COCINADA), 0.35F);
        ModPociones.registrarRecetas();
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // Runs on every server start, so each started world gets its own command instance.
        event.registerServerCommand(new DimensionUmbria.CommandUmbria());
    }

}
