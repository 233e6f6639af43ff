// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.util.ResourceLocation;

/** Host registry: a LinkedHashMap from registry name to value. Registering only stores. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> map = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> type) { this.type = type; }

    @Override
    public Class<V> getRegistrySuperType() { return type; }

    @Override
    public void register(V value) {
        ResourceLocation key = value instanceof IForgeRegistryEntry ? ((IForgeRegistryEntry<?>) value).getRegistryName() : null;
        if (key == null) throw new NullPointerException("Can't register " + value + " without a registry name");
        // A name registered a second time silently replaces the earlier value in this stub, unlike
        // Forge, which throws on a duplicate name and also assigns numeric ids.
        map.put(key, value);
    }

    @SafeVarargs
    @Override
    public final void registerAll(V... values) {
        for (V v : values) register(v);
    }

    @Override
    public boolean containsKey(ResourceLocation key) { return map.containsKey(key); }

    @Override
    public V getValue(ResourceLocation key) { return map.get(key); }

    @Override
    public ResourceLocation getKey(V value) {
        ResourceLocation k = value instanceof IForgeRegistryEntry ? ((IForgeRegistryEntry<?>) value).getRegistryName() : null;
        return k != null && map.get(k) == value ? k : null;
    }

    @Override
    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(map.keySet()); }

    @Override
    public Collection<V> getValuesCollection() { return Collections.unmodifiableCollection(map.values()); }

    @Override
    public Iterator<V> iterator() { return getValuesCollection().iterator(); }
}
