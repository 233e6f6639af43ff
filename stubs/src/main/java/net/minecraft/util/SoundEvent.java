// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util;

/** A sound, named by its id. Nothing is played. */
public class SoundEvent extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<SoundEvent> {
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) { this.name = name; }

    @Override public String toString() { return name.toString(); }
}
