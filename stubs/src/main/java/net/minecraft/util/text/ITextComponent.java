// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util.text;

/** A chat text. */
public interface ITextComponent {
    /** Host: the text as written (codes embedded in the string stay). */
    String getUnformattedText();
}
