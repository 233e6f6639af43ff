/*
 * Adds a chance-based fruit drop to the two mod leaf blocks when they are harvested. All other
 * blocks, and breaks with silk touch, are left alone.
 */
package com.david.umbrial;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** Las hojas de Luz y de Sombra pueden soltar su fruto. */
@Mod.EventBusSubscriber(modid = "umbrial")
public class EventosComida {

    /** Probabilidad de que una hoja suelte su fruto. */
    public static final float PROBABILIDAD_FRUTO = 0.06f;

    @SubscribeEvent
    public static void alRomperHojas(BlockEvent.HarvestDropsEvent event) {
        if (event.getWorld().field_72995_K || event.isSilkTouching()) return;
        Block bloque = event.getState().func_177230_c();
        Item fruto = null;
        if (bloque == ModBlocks.HOJAS_LUZ) {
            fruto = ModItems.FRUTO_ALBA;
        } else if (bloque == ModBlocks.HOJAS_SOMBRA) {
            fruto = ModItems.FRUTO_PENUMBRA; // el horrible arbol sombrio da horrible fruto sombrio
        }
        // Draws one random float per qualifying break; a value below 0.06 appends one extra fruit
        // stack of size 1. That gives about 6 fruits per 100 breaks, and the normal drops stay in
        // the list.
        if (fruto != null && event.getWorld().field_73012_v.nextFloat() < PROBABILIDAD_FRUTO) {
            event.getDrops().add(new ItemStack(fruto));
        }
    }
}
