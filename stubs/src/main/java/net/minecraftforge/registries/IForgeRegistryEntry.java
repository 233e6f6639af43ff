// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.registries;

import com.google.common.reflect.TypeToken;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

/** Something kept in a registry under its registry name. */
public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    Class<V> getRegistryType();

    /** Base of Block, Item, Potion, PotionType, Biome, SoundEvent, EntityEntry. */
    @SuppressWarnings({"unchecked", "serial", "UnstableApiUsage"})
    abstract class Impl<T> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        /** "domain:path", or "path" in the active mod's domain. */
        public T setRegistryName(String name) {
            int i = name.indexOf(':');
            return i < 0 ? setRegistryName(Loader.activeModId, name)
                    : setRegistryName(name.substring(0, i), name.substring(i + 1));
        }

        public T setRegistryName(String modID, String name) {
            return setRegistryName(new ResourceLocation(modID, name));
        }

        @Override
        public T setRegistryName(ResourceLocation name) {
            if (registryName != null)
                throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
            registryName = name;
            return (T) this;
        }

        @Override
        public final ResourceLocation getRegistryName() { return registryName; }

        /** The T of the subclass's Impl<T> (e.g. Block for every block). */
        @Override
        public final Class<T> getRegistryType() {
            return (Class<T>) new TypeToken<T>(getClass()) {}.getRawType();
        }
    }
}
