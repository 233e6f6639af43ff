// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.command;

/** A command failed; the message (formatted with the arguments, if any) is what the sender gets. */
public class CommandException extends Exception {
    private final Object[] args;

    public CommandException(String message, Object... args) {
        super(message);
        this.args = args;
    }

    /** Host: the text sent to the sender. */
    public String getText() {
        if (args == null || args.length == 0) return getMessage();
        try {
            return String.format(getMessage(), args);
        } catch (RuntimeException e) {
            return getMessage();
        }
    }
}
