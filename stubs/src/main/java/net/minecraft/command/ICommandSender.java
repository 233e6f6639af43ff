// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;

/** Whoever runs a command (players, the server console). */
public interface ICommandSender {
    /** sendMessage */
    default void func_145747_a(ITextComponent message) {}

    /** getName */
    default String func_70005_c_() { return "Server"; }

    default Entity getCommandSenderEntity() { return null; }

    /** Host: whether this sender may run a command needing the given permission level. */
    default boolean canUseCommand(int permissionLevel, String commandName) { return true; }
}
