// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A brewable potion: a base name and its effects. */
public class PotionType extends IForgeRegistryEntry.Impl<PotionType> {
    private final String baseName;
    private final List<PotionEffect> effects;

    public PotionType(PotionEffect... effects) { this(null, effects); }
    public PotionType(@Nullable String baseName, PotionEffect... effects) {
        this.baseName = baseName;
        this.effects = Collections.unmodifiableList(Arrays.asList(effects.clone()));
    }

    public List<PotionEffect> getEffects() { return effects; }

    /** prefix + the base name (the registry path when there is none), e.g. "potion.effect.alba". */
    public String getNamePrefixed(String prefix) {
        return prefix + (baseName != null ? baseName : getRegistryName() == null ? "empty" : getRegistryName().getPath());
    }
    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
