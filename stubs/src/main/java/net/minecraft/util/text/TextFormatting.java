// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util.text;

/** Formatting codes; toString gives the section sign followed by the code character. */
public enum TextFormatting {
    DARK_GRAY('8'), GREEN('a'), AQUA('b'), LIGHT_PURPLE('d'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), YELLOW('e'),
    BOLD('l'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    private final String code;

    TextFormatting(char c) { this.code = "\u00a7" + c; }

    @Override public String toString() { return code; }
}
