// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.tileentity;

import javax.annotation.Nullable;
import net.minecraft.util.ResourceLocation;

/** A container whose contents come from a loot table the first time it is opened. */
public abstract class TileEntityLockableLoot extends TileEntity {
    protected ResourceLocation lootTable;
    protected long lootTableSeed;

    public void func_189404_a(ResourceLocation table, long seed) {
        this.lootTable = table;
        this.lootTableSeed = seed;
    }

    /** Host: the loot table set (null if none) and its seed. */
    @Nullable
    public ResourceLocation getLootTable() { return lootTable; }

    public long getLootTableSeed() { return lootTableSeed; }
}
