/*
 * Stair block built on a given base state, registered in the umbrial domain with a matching
 * "umbrial." translation key and placed in the mod tab.
 */
package com.david.umbrial;

import net.minecraft.block.BlockStairs;
import net.minecraft.block.state.IBlockState;

/** Escalera basada en un bloque base. */
public class BlockEscaleraUmbria extends BlockStairs {

    public BlockEscaleraUmbria(String registryName, IBlockState bloqueBase) {
        super(bloqueBase);
        setRegistryName("umbrial", registryName);
        func_149663_c("umbrial." + registryName);
        func_149647_a(ModTab.TAB);
    }
}
