/*
 * Runs the /umbria command as a player through Juego's server and checks the chat reply, the
 * player's dimension and the player's position. Each check reads the reply as the player's last
 * chat message. Tests that need Umbria run "/umbria tp" first. The same command toggles between
 * dimension 77 and 0, so a second tp sends the player back to the Overworld.
 */
package com.david.umbrial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

/** J3: el comando /umbria escrito por un jugador. */
class ComandoUmbriaTest {

    /**
     * Returns the newest chat entry as plain text. With an empty list, m.size() - 1 is -1 and get
     * throws, so at least one message must exist before this is called.
     */
    private static String ultimo(EntityPlayerMP jugador) {
        List<ITextComponent> m = jugador.chatMessages;
        return MinecraftServer.plainText(m.get(m.size() - 1));
    }

    /**
     * Runs one command line as this player and returns whatever reply it left last in chat.
     */
    private static String ejecutar(EntityPlayerMP jugador, String linea) {
        Juego.servidor().executeCommand(jugador, linea);
        return ultimo(jugador);
    }

    @Test
    void tpLlevaAUmbriaSobreElSueloYVuelve() {
        EntityPlayerMP jugador = Juego.jugador();
        assertEquals("Entrando en Umbria, el Crepusculo Eterno...", ejecutar(jugador, "/umbria tp"));
        assertEquals(77, jugador.field_71093_bK);
        World umbria = jugador.field_70170_p;
        // Also checks that the world the player now stands in reports id 77, not just the player's
        // own dimension field.
        assertEquals(77, umbria.field_73011_w.func_186058_p().getId());
        BlockPos pies = new BlockPos(jugador);
        // The feet height must equal the height the world reports for that column, so the player
        // stands on top of the terrain.
        assertEquals(umbria.func_175672_r(pies).func_177956_o(), pies.func_177956_o());
        assertTrue(umbria.func_180495_p(pies.func_177977_b()).func_185904_a().func_76230_c());

        assertEquals("Volviendo al Overworld...", ejecutar(jugador, "/umbria tp"));
        assertEquals(0, jugador.field_71093_bK);
    }

    @Test
    void castilloYCuevaSoloDentroDeUmbria() {
        EntityPlayerMP jugador = Juego.jugador();
        // Both subcommands refuse outside Umbria with the same message, and the dimension check
        // confirms that neither one moved the player.
        assertEquals("Primero entra en Umbria con /umbria tp", ejecutar(jugador, "/umbria castillo"));
        assertEquals("Primero entra en Umbria con /umbria tp", ejecutar(jugador, "/umbria cueva"));
        assertEquals(0, jugador.field_71093_bK);
    }

    @Test
    void castilloPoneAlJugadorDelanteDeLaPuerta() {
        EntityPlayerMP jugador = Juego.jugador();
        ejecutar(jugador, "/umbria tp");
        // The castle centre is derived from the world's seed value by CastilloUmbria.centro, so
        // the expected text and coordinates follow whatever seed the test world has.
        int[] c = CastilloUmbria.centro(jugador.field_70170_p.func_72905_C());
        assertEquals("Castillo del Crepusculo en x=" + c[0] + ", z=" + c[1] + ". Estas delante de la puerta.",
                ejecutar(jugador, "/umbria castillo"));
        // The player lands on the block centre (+0.5) at the castle's x and 48 blocks past its z.
        // For example, a centre of (100, 200) gives x 100.5 and z 248.5.
        assertEquals(c[0] + 0.5, jugador.field_70165_t);
        assertEquals(c[1] + 48 + 0.5, jugador.field_70161_v);
    }

    @Test
    void cuevaPoneAlJugadorEnUnHuecoDeTresSobreSuelo() {
        EntityPlayerMP jugador = Juego.jugador();
        ejecutar(jugador, "/umbria tp");
        Juego.ticks(1); // el jugador carga los chunks de alrededor
        String mensaje = ejecutar(jugador, "/umbria cueva");
        World w = jugador.field_70170_p;
        BlockPos p = new BlockPos(jugador);
        assertEquals("Cueva en x=" + p.func_177958_n() + ", y=" + p.func_177956_o() + ", z=" + p.func_177952_p(),
                mensaje);
        // The position and the two blocks above it must all pass the check, which is the
        // three-block gap in the test name. The block below must pass the same material check used
        // in the tp test.
        assertTrue(w.func_175623_d(p) && w.func_175623_d(p.func_177984_a()) && w.func_175623_d(p.func_177981_b(2)));
        assertTrue(w.func_180495_p(p.func_177977_b()).func_185904_a().func_76230_c());
    }

    @Test
    void sinArgumentoDaElUsoYSeCompletanLasPalabras() {
        EntityPlayerMP jugador = Juego.jugador();
        // Both a bare command and an unknown word reply with the usage line listing all three
        // words.
        assertEquals("/umbria tp | /umbria castillo | /umbria cueva", ejecutar(jugador, "/umbria"));
        assertEquals("/umbria tp | /umbria castillo | /umbria cueva", ejecutar(jugador, "/umbria vuela"));
        assertEquals(Arrays.asList("tp", "castillo", "cueva"), Juego.servidor().tabComplete(jugador, "/umbria "));
        // Completion filters by prefix and keeps the declared order: "c" drops tp but keeps
        // castillo before cueva.
        assertEquals(Arrays.asList("castillo", "cueva"), Juego.servidor().tabComplete(jugador, "/umbria c"));
    }
}
