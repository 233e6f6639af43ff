// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

/** A sound; nothing is played, so nothing of it is kept. */
public class PositionedSoundRecord implements ISound {
    public PositionedSoundRecord(SoundEvent sound, float volume, float pitch) { }

    /** A non-positional (UI) sound at volume 0.25 and the given pitch. */
    public static PositionedSoundRecord func_184371_a(SoundEvent sound, float pitch) {
        return new PositionedSoundRecord(sound, 0.25F, pitch);
    }
}
