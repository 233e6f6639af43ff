// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block;

/** A block's sound set; only its name is kept (nothing is played). */
public class SoundType {
    public static final SoundType field_185848_a = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType field_185849_b = new SoundType("ground", 1.0F, 1.0F);
    public static final SoundType field_185850_c = new SoundType("plant", 1.0F, 1.0F);
    public static final SoundType field_185851_d = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType field_185853_f = new SoundType("glass", 1.0F, 1.0F);

    private final String name;

    public SoundType(String name, float volume, float pitch) {
        this.name = name;
    }

    @Override public String toString() { return name; }
}
