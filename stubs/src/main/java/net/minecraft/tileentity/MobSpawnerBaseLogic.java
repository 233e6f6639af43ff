// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.tileentity;

import javax.annotation.Nullable;
import net.minecraft.util.ResourceLocation;

/** What a spawner spawns. */
public class MobSpawnerBaseLogic {
    private ResourceLocation entityId;

    public void func_190894_a(@Nullable ResourceLocation id) { this.entityId = id; }

    /** Host: the entity id set (null if none). */
    @Nullable
    public ResourceLocation getEntityId() { return entityId; }
}
