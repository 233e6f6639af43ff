// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.command;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

/** A server command. */
public interface ICommand {
    /** getName */
    String func_71517_b();

    /** getUsage */
    String func_71518_a(ICommandSender sender);

    /** execute */
    void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

    /** Host: checkPermission. */
    boolean checkPermission(MinecraftServer server, ICommandSender sender);

    /** getTabCompletions */
    List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos);
}
