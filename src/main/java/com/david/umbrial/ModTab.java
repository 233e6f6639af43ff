package com.david.umbrial;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionType;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ModTab extends CreativeTabs {

    public static final CreativeTabs TAB = new ModTab();

    private static final String[] ENTIDADES = { "lumiciervo", "lumiernaga", "centinela_luz", "acechador_sombra",
            "rey_crepuscular" };

    private ModTab() {
        super("umbrial");
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(ModItems.LLAVE_CREPUSCULAR);
    }

    @Override
    public String func_78024_c() {
        return "Umbrial";
    }

    /**
     * Contenido de la pestaña: todos los ítems y bloques del mod, huevos de
     * generación de cada entidad y las pociones del mod en sus cuatro formas.
     */
    @Override
    public void func_78018_a(NonNullList<ItemStack> lista) {
        // Todo lo registrado por el mod.
        for (Item item : ForgeRegistries.ITEMS) {
            if (item.getRegistryName() != null && "umbrial".equals(item.getRegistryName().func_110624_b())) {
                lista.add(new ItemStack(item));
            }
        }
        // Huevos de generación de cada entidad.
        for (String id : ENTIDADES) {
            ItemStack huevo = new ItemStack(Items.field_151063_bx);
            ItemMonsterPlacer.func_185078_a(huevo, new ResourceLocation("umbrial", id));
            lista.add(huevo);
        }
        // Pociones normales, arrojadizas, persistentes y flechas con efecto.
        for (PotionType tipo : new PotionType[] { ModPociones.ALBA, ModPociones.PENUMBRA }) {
            for (Item base : new Item[] { Items.field_151068_bn, Items.field_185155_bH,
                    Items.field_185156_bI, Items.field_185167_i }) {
                lista.add(PotionUtils.func_185188_a(new ItemStack(base), tipo));
            }
        }
    }
}
