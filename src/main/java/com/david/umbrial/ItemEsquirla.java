/*
 * A plain crafting item with no behaviour of its own: it registers under the "umbrial" namespace,
 * sits in the mod's tab, and shows a fixed name and one coloured description line.
 */
package com.david.umbrial;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Esquirla del Umbrial: material simple con nombre y descripción fijos.
 */
public class ItemEsquirla extends Item {

    /**
     * Returned as the display name for every stack, whatever the translation key set below.
     */
    private final String nombre;
    private final TextFormatting color;
    private final String descripcion;

    public ItemEsquirla(String registryName, String nombre, TextFormatting color, String descripcion) {
        setRegistryName("umbrial", registryName);
        func_77655_b("umbrial." + registryName);
        func_77637_a(ModTab.TAB);
        this.nombre = nombre;
        this.color = color;
        this.descripcion = descripcion;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return nombre;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        // The colour code comes first so that the whole description line takes that colour.
        tooltip.add(color + descripcion);
    }
}
