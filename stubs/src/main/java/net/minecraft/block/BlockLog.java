// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** Base of the vanilla logs (wood pillars, axe). */
public abstract class BlockLog extends BlockRotatedPillar {
    public BlockLog() {
        super(Material.field_151575_d);
        func_149711_c(2.0F);
        func_149672_a(SoundType.field_185848_a);
        setHarvestLevel("axe", 0);
    }
}
