// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

/** Plays nothing; keeps the sounds it was asked to play (host list {@link #played}). */
public class SoundHandler {
    public final List<ISound> played = new ArrayList<ISound>();

    public void func_147682_a(ISound sound) { played.add(sound); }
}
