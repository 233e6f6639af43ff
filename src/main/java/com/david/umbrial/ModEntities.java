/*
 * Registers the mod's nine entity types with Forge's entity registry when that registry event
 * fires. Each is built through EntityEntryBuilder with a resource location under umbrial, a
 * numeric id, a translation name, tracking settings and, for all but the projectile, spawn-egg
 * colors. It also marks EntityPezVidrio as an in-water spawner. The numeric ids 0 to 8 are each
 * used once, but registration runs in a different order: id 5, the projectile, comes last.
 */
package com.david.umbrial;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;

/**
 * The annotation lets Forge call registerEntities on its event bus for the mod id umbrial without
 * manual subscription.
 */
@Mod.EventBusSubscriber(modid = "umbrial")
public class ModEntities {

    /**
     * In each tracker call the arguments are tracking range, update interval in ticks and whether
     * velocity is sent. Every entity uses range 64 except the Rey Crepuscular at 80, and the Perla
     * de la Sombra updates every 10 ticks instead of 2 or 3. The two egg values are primary and
     * secondary colors in hex RGB, so the projectile, built without egg, gets no spawn egg. Ids
     * must stay unique within the mod, so a new entity needs a number other than 0 to 8. The
     * IN_WATER placement is set inside this handler, so it takes effect only once the event has
     * fired.
     */
    @SubscribeEvent
    public static void registerEntities(RegistryEvent.Register<EntityEntry> event) {
        // Lumiciervo
        event.getRegistry().register(
                EntityEntryBuilder.create()
                        .entity(EntityLumiciervo.class)
                        .id(new ResourceLocation("umbrial", "lumiciervo"), 0)
                        .name("umbrial.lumiciervo")
                        .tracker(64, 3, true)
                        .egg(0xF2E3B3, 0xE0A93A)
                        .build()
        );
        // Lumiernaga
        event.getRegistry().register(
                EntityEntryBuilder.create()
                        .entity(EntityLumiernaga.class)
                        .id(new ResourceLocation("umbrial", "lumiernaga"), 1)
                        .name("umbrial.lumiernaga")
                        .tracker(64, 2, true)
                        .egg(0x2E2418, 0xC8F060)
                        .build()
        );
        // Centinela de Luz
        event.getRegistry().register(
                EntityEntryBuilder.create()
                        .entity(EntityCentinelaLuz.class)
                        .id(new ResourceLocation("umbrial", "centinela_luz"), 2)
                        .name("umbrial.centinela_luz")
                        .tracker(64, 3, true)
                        .egg(0xE8D08A, 0xFFF4B0)
                        .build()
        );
        // Acechador de Sombra
        event.getRegistry().register(
                EntityEntryBuilder.create()
                        .entity(EntityAcechadorSombra.class)
                        .id(new ResourceLocation("umbrial", "acechador_sombra"), 3)
                        .name("umbrial.acechador_sombra")
                        .tracker(64, 3, true)
                        .egg(0x241A3C, 0xB070F0)
                        .build()
        );
        // Rey Crepuscular
        event.getRegistry().register(
                EntityEntryBuilder.create()
                        .entity(EntityReyCrepuscular.class)
                        .id(new ResourceLocation("umbrial", "rey_crepuscular"), 4)
                        .name("umbrial.rey_crepuscular")
                        .tracker(80, 3, true)
                        .egg(0x241A3C, 0xFFD060)
                        .build()
        );
        // Reptacristal
        event.getRegistry().register(
                EntityEntryBuilder.create()
                        .entity(EntityReptacristal.class)
                        .id(new ResourceLocation("umbrial", "reptacristal"), 6)
                        .name("umbrial.reptacristal")
                        .tracker(64, 3, true)
                        .egg(0x3A3350, 0xF0C060)
                        .build()
        );
        // Pez de Vidrio
        event.getRegistry().register(
                EntityEntryBuilder.create()
                        .entity(EntityPezVidrio.class)
                        .id(new ResourceLocation("umbrial", "pez_vidrio"), 7)
                        .name("umbrial.pez_vidrio")
                        .tracker(64, 3, true)
                        .egg(0x9FE8E4, 0xFFE27A)
                        .build()
        );
        // Cangrejo de Prisma
        event.getRegistry().register(
                EntityEntryBuilder.create()
                        .entity(EntityCangrejoPrisma.class)
                        .id(new ResourceLocation("umbrial", "cangrejo_prisma"), 8)
                        .name("umbrial.cangrejo_prisma")
                        .tracker(64, 3, true)
                        .egg(0xFF7A8C, 0x5AE6DC)
                        .build()
        );
        // Registramos IN_WATER para el Pez de Vidrio
        EntitySpawnPlacementRegistry.setPlacementType(
                EntityPezVidrio.class,
                EntityLiving.SpawnPlacementType.IN_WATER
        );
        // Perla de la Sombra (proyectil, sin huevo)
        event.getRegistry().register(
                EntityEntryBuilder.create()
                        .entity(EntityPerlaSombra.class)
                        .id(new ResourceLocation("umbrial", "perla_sombra"), 5)
                        .name("umbrial.perla_sombra")
                        .tracker(64, 10, true)
                        .build()
        );
    }
}
