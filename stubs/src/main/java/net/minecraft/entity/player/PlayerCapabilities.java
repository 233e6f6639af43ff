// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.player;

/** The player's game-mode flags. */
public class PlayerCapabilities {
    /** isCreativeMode */
    public boolean field_75098_d;
    public boolean disableDamage, allowEdit = true;

    /** Host: switches creative on or off (creative also takes no damage). */
    public void setCreative(boolean creative) {
        field_75098_d = creative;
        disableDamage = creative;
    }
}
