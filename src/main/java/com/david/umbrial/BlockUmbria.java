/*
 * Shared base for the plain Umbria blocks: one constructor takes every setting the subclasses or
 * callers pass in and applies it. The translation key is always "umbrial." plus the registry name.
 */
package com.david.umbrial;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

/** Base de los bloques simples de Umbria. */
public class BlockUmbria extends Block {

    public BlockUmbria(String registryName, Material material, float hardness,
                       float resistance, SoundType sound, float light,
                       String tool, int harvest) {
        super(material);
        setRegistryName("umbrial", registryName);
        func_149663_c("umbrial." + registryName);
        func_149711_c(hardness);
        func_149752_b(resistance);
        func_149672_a(sound);
        func_149715_a(light);
        func_149647_a(ModTab.TAB);
        // With a null tool, no harvest level is set here, so the block keeps whatever default the
        // superclass gives it.
        if (tool != null) {
            setHarvestLevel(tool, harvest);
        }
    }
}
