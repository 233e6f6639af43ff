// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Builds an EntityEntry as the mod chains it. */
public class EntityEntryBuilder {
    private Class<? extends Entity> cls;
    private ResourceLocation id;
    private String name;
    private int[] egg;

    public static EntityEntryBuilder create() { return new EntityEntryBuilder(); }

    public EntityEntryBuilder entity(Class<? extends Entity> entity) {
        cls = entity;
        return this;
    }

    /**
     * The network id is ignored in this stub; Forge uses it as the entity's numeric id for
     * networking.
     */
    public EntityEntryBuilder id(ResourceLocation id, int network) {
        this.id = id;
        return this;
    }

    public EntityEntryBuilder name(String name) {
        this.name = name;
        return this;
    }

    public EntityEntryBuilder tracker(int range, int updateFrequency, boolean sendVelocityUpdates) {
        return this; // no network: nothing is tracked
    }

    public EntityEntryBuilder egg(int primary, int secondary) {
        egg = new int[]{primary, secondary};
        return this;
    }

    public EntityEntry build() {
        if (cls == null || id == null || name == null) throw new IllegalStateException("entity, id and name are required");
        EntityEntry e = new EntityEntry(cls, name);
        e.setRegistryName(id);
        e.egg = egg;
        return e;
    }
}
