/*
 * Defines a rotatable wooden log block for the Umbria set: its registry and translation names,
 * strength, sound, axe harvest level and creative tab. Its default state stands upright on the Y
 * axis.
 */
package com.david.umbrial;

import net.minecraft.block.BlockRotatedPillar;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.util.EnumFacing;

/** Tronco orientable de Umbria, vertical por defecto. */
public class BlockTroncoUmbrio extends BlockRotatedPillar {

    public BlockTroncoUmbrio() {
        super(Material.field_151575_d);
        setRegistryName("umbrial", "tronco_umbrio");
        func_149663_c("umbrial.tronco_umbrio");
        func_149711_c(2.0F);
        func_149752_b(2.0F);
        func_149672_a(SoundType.field_185848_a);
        // Level 0 means any axe can harvest it.
        setHarvestLevel("axe", 0);
        func_149647_a(ModTab.TAB);
        func_180632_j(this.field_176227_L.func_177621_b()
                .func_177226_a(field_176298_M, EnumFacing.Axis.Y));
    }
}
