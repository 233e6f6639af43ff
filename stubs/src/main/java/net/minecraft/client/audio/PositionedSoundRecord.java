// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

/** A sound with its event, volume and pitch (host getters). */
public class PositionedSoundRecord implements ISound {
    private final SoundEvent sound;
    private final float volume, pitch;

    public PositionedSoundRecord(SoundEvent sound, float volume, float pitch) {
        this.sound = sound; this.volume = volume; this.pitch = pitch;
    }

    /** A non-positional (UI) sound at volume 0.25 and the given pitch. */
    public static PositionedSoundRecord func_184371_a(SoundEvent sound, float pitch) {
        return new PositionedSoundRecord(sound, 0.25F, pitch);
    }

    public SoundEvent getSound() { return sound; }
    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
}
