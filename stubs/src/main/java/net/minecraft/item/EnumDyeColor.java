// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

/** The sixteen dye colours; the ordinal is the wool/glass metadata. */
public enum EnumDyeColor implements IStringSerializable {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    @Override public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
