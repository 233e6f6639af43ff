package com.david.umbrial;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/**
 * ItemBlock con un nombre legible fijo, registrado con el mismo nombre que su bloque.
 */
public class ItemBlockNamed extends ItemBlock {
    private final String displayName;

    public ItemBlockNamed(Block block, String displayName) {
        super(block);
        this.displayName = displayName;
        setRegistryName(block.getRegistryName());
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return displayName;
    }
}
