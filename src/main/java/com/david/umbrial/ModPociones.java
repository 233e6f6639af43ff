/*
 * Defines two potion types, registers them with Forge and adds brewing recipes that turn a poción
 * extraña into each type, using the light shard for one and the shadow shard for the other. The
 * event bus calls registrar to register the types. registrarRecetas has no @SubscribeEvent, so it
 * runs only when called directly, and it reads ModItems fields, which loads that class if it is
 * not loaded yet.
 */
package com.david.umbrial;

import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.PotionTypes;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;
import net.minecraft.potion.PotionUtils;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "umbrial")
public class ModPociones {

    /**
     * Durations are in ticks at 20 per second, so 20 * 180 = 3600 ticks is three minutes and 20 *
     * 15 = 300 ticks is fifteen seconds. Amplifier 0 means the effect's first level.
     */
    public static final PotionType ALBA = new PotionType("alba",
            new PotionEffect[] {
                    new PotionEffect(MobEffects.field_76439_r, 20 * 180, 0),
                    new PotionEffect(MobEffects.field_76428_l, 20 * 15, 0) });

    public static final PotionType PENUMBRA = new PotionType("penumbra",
            new PotionEffect[] {
                    new PotionEffect(MobEffects.field_76441_p, 20 * 90, 0),
                    new PotionEffect(MobEffects.field_76429_m, 20 * 90, 0) });

    static {
        // The registry names umbrial:alba and umbrial:penumbra are set here, separately from the
        // constructor name, and must be in place before registrar passes the types to the
        // registry.
        ALBA.setRegistryName("umbrial", "alba");
        PENUMBRA.setRegistryName("umbrial", "penumbra");
    }

    @SubscribeEvent
    public static void registrar(RegistryEvent.Register<PotionType> event) {
        event.getRegistry().registerAll(ALBA, PENUMBRA);
    }

    /** Recetas de preparación: cada esquirla sobre una poción extraña. */
    public static void registrarRecetas() {
        ItemStack extrana = PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), PotionTypes.field_185233_e);
        // Entrada = poción extraña; ingrediente = esquirla; salida = poción del mod.
        BrewingRecipeRegistry.addRecipe(soloExtrana(extrana,
                new ItemStack(ModItems.ESQUIRLA_LUZ),
                PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), ALBA)));
        BrewingRecipeRegistry.addRecipe(soloExtrana(extrana,
                new ItemStack(ModItems.ESQUIRLA_SOMBRA),
                PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), PENUMBRA)));
    }

    /** El BrewingRecipe de Forge compara la entrada solo por objeto y daño, no por NBT:
     *  la entrada debe ser además, por su tipo, una poción extraña. */
    private static BrewingRecipe soloExtrana(ItemStack entrada, ItemStack ingrediente, ItemStack salida) {
        return new BrewingRecipe(entrada, ingrediente, salida) {
            @Override
            public boolean isInput(ItemStack stack) {
                // The stack's type is compared by reference with the same PotionTypes constant
                // that built extrana. A bottle already holding ALBA passes super.isInput because
                // it differs only in NBT, and this check rejects it.
                return super.isInput(stack) && PotionUtils.func_185191_c(stack) == PotionTypes.field_185233_e;
            }
        };
    }
}
