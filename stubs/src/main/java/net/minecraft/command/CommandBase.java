// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

/** Base of commands: permission check, tab completion and the helpers commands call. */
public abstract class CommandBase implements ICommand {
    /** getRequiredPermissionLevel */
    public int func_82362_a() { return 4; }

    @Override
    public boolean checkPermission(MinecraftServer server, ICommandSender sender) {
        return sender.canUseCommand(func_82362_a(), func_71517_b());
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        return Collections.emptyList();
    }

    /** getCommandSenderAsPlayer: the sender as a server player, else CommandException. */
    public static EntityPlayerMP func_71521_c(ICommandSender sender) throws CommandException {
        if (sender instanceof EntityPlayerMP) return (EntityPlayerMP) sender;
        if (sender.getCommandSenderEntity() instanceof EntityPlayerMP) return (EntityPlayerMP) sender.getCommandSenderEntity();
        throw new CommandException("You must be a player to run this command");
    }

    /** getListOfStringsMatchingLastWord: the candidates starting (ignoring case) with the last argument. */
    public static List<String> func_175762_a(String[] args, Collection<?> candidates) {
        String last = args.length == 0 ? "" : args[args.length - 1].toLowerCase();
        List<String> out = new ArrayList<>();
        for (Object c : candidates) {
            String s = String.valueOf(c);
            if (s.toLowerCase().startsWith(last)) out.add(s);
        }
        return out;
    }
}
