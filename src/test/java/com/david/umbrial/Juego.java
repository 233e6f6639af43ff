package com.david.umbrial;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Apoyo de las pruebas: arranca el juego del sustituto (stubs/) como lo arranca
 * Forge. Cada clase de prueba corre en su propia JVM (pom.xml), así que el mod
 * se carga una sola vez por clase.
 */
final class Juego {

    private Juego() {
    }

    /** El servidor, con el mod cargado como servidor si aún no se cargó. */
    static MinecraftServer servidor() {
        MinecraftServer s = MinecraftServer.getServer();
        return s != null ? s : MinecraftServer.startServer();
    }

    /** Carga el mod como cliente y arranca el servidor integrado. */
    static MinecraftServer cliente() {
        if (!Loader.isLoaded()) {
            Loader.load(Side.CLIENT);
        }
        return servidor();
    }

    /** El mundo de la dimensión, creado si aún no existe. */
    static WorldServer mundo(int dim) {
        servidor();
        if (DimensionManager.getWorld(dim) == null) {
            DimensionManager.initDimension(dim);
        }
        return DimensionManager.getWorld(dim);
    }

    /** Un jugador nuevo que entra en el Overworld. */
    static EntityPlayerMP jugador() {
        return servidor().addPlayer("Jugador");
    }

    /** Avanza n ticks del servidor. */
    static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            servidor().tick();
        }
    }
}
