// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

/** Host: the dedicated server of the stand-in, and the start ({@link #main}). */
public class MinecraftServer {
    private static MinecraftServer current;
    /** Host: the registered commands by name. */
    public final Map<String, ICommand> commands = new LinkedHashMap<>();
    /** Host: the players added with {@link #addPlayer}. */
    public final List<EntityPlayerMP> players = new ArrayList<>();

    /** Host: the server started last, or null. */
    public static MinecraftServer getServer() { return current; }

    /** Host: loads the mod as a server (once), makes the overworld and posts FMLServerStartingEvent. */
    public static MinecraftServer startServer() {
        if (!Loader.isLoaded()) Loader.load(Side.SERVER);
        MinecraftServer s = new MinecraftServer();
        current = s;
        if (DimensionManager.getWorld(0) == null) DimensionManager.initDimension(0);
        Loader.callEventHandlers(new FMLServerStartingEvent(s));
        return s;
    }

    /** Host: keeps a command under its name. */
    public void registerCommand(ICommand command) {
        commands.put(command.func_71517_b(), command);
    }

    /** Host: one server tick: every world ticks once (players update inside their world's tick). */
    public void tick() {
        for (WorldServer w : DimensionManager.getWorlds()) w.tick();
    }

    /** Host: runs a typed line ("/umbria tp") as the sender; problems are sent to the sender. Returns whether it ran without error. */
    public boolean executeCommand(ICommandSender sender, String line) {
        String[] parts = strip(line).split(" ");
        ICommand c = commands.get(parts[0]);
        if (c == null) {
            sender.func_145747_a(new TextComponentString("Unknown command"));
            return false;
        }
        if (!c.checkPermission(this, sender)) {
            sender.func_145747_a(new TextComponentString("You do not have permission to use this command"));
            return false;
        }
        try {
            c.func_184881_a(this, sender, Arrays.copyOfRange(parts, 1, parts.length));
            return true;
        } catch (CommandException e) {
            sender.func_145747_a(new TextComponentString(e.getText()));
            return false;
        }
    }

    /** Host: completions of the line's last word (command names while no space is typed). */
    public List<String> tabComplete(ICommandSender sender, String line) {
        String[] parts = strip(line).split(" ", -1);
        List<String> out = new ArrayList<>();
        if (parts.length == 1) {
            for (String n : commands.keySet()) if (n.startsWith(parts[0])) out.add(n);
            return out;
        }
        ICommand c = commands.get(parts[0]);
        List<String> l = c == null ? null : c.func_184883_a(this, sender, Arrays.copyOfRange(parts, 1, parts.length), null);
        if (l != null) out.addAll(l);
        return out;
    }

    private static String strip(String line) {
        line = line.replaceAll("^\\s+", "");
        return line.startsWith("/") ? line.substring(1) : line;
    }

    /** Host: a player joins: made in dimension 0 standing on the ground at (0, 0), spawned, PlayerLoggedInEvent posted. */
    public EntityPlayerMP addPlayer(String name) { return addPlayer(name, 0); }

    /** Host: a player joins in the dimension where they left the game (as addPlayer, in that world). */
    public EntityPlayerMP addPlayer(String name, int dim) {
        if (DimensionManager.getWorld(dim) == null) DimensionManager.initDimension(dim);
        WorldServer w = DimensionManager.getWorld(dim);
        EntityPlayerMP p = new EntityPlayerMP(w, name);
        p.func_70012_b(0.5, w.func_175672_r(new BlockPos(0, 0, 0)).func_177956_o(), 0.5, 0f, 0f);
        w.func_72838_d(p);
        players.add(p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        return p;
    }

    /** Host: plain text of a message, section-sign format codes removed. */
    public static String plainText(ITextComponent c) {
        return c.getUnformattedText().replaceAll("\u00a7.", "");
    }

    /** The start: a server with one player "Jugador"; 20 ticks a second; stdin lines are the player's commands; "stop" ends. */
    public static void main(String[] args) throws Exception {
        final MinecraftServer server = startServer();
        final EntityPlayerMP player = server.addPlayer("Jugador");
        final int[] printed = new int[2];
        final Runnable print = () -> {
            printed[0] = printNew(player.chatMessages, printed[0]);
            printed[1] = printNew(player.statusMessages, printed[1]);
        };
        System.out.println("Umbrial server started. Player Jugador in dimension 0. Type commands (/umbria tp), or stop.");
        synchronized (server) {
            print.run();
        }
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "Server thread");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(() -> {
            try {
                synchronized (server) {
                    server.tick();
                    print.run();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.equals("stop")) break;
            if (line.isEmpty()) continue;
            synchronized (server) {
                try {
                    server.executeCommand(player, line);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                print.run();
            }
        }
        ticker.shutdownNow();
        System.out.println("Stopping server");
        System.out.flush();
        System.exit(0);
    }

    private static int printNew(List<ITextComponent> list, int from) {
        if (list.size() < from) from = 0;
        for (int i = from; i < list.size(); i++) System.out.println(plainText(list.get(i)));
        System.out.flush();
        return list.size();
    }
}
