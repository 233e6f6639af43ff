package com.david.umbrial;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

/**
 * Agua Cristalina: fluido luminoso (nivel 6) con la densidad y viscosidad del agua.
 *
 * Texturas: blocks/agua_cristalina_still y blocks/agua_cristalina_flow del mod.
 */
public class ModFluids {

    public static final String NOMBRE = "agua_cristalina";

    public static final Fluid AGUA_CRISTALINA = crear();

    private static Fluid crear() {
        Fluid fluido = new Fluid(
                NOMBRE,
                new ResourceLocation("umbrial", "blocks/" + NOMBRE + "_still"),
                new ResourceLocation("umbrial", "blocks/" + NOMBRE + "_flow")
        )
                .setLuminosity(6)
                .setDensity(1000)       // igual que el agua
                .setViscosity(1000)     // igual que el agua
                .setTemperature(285);

        FluidRegistry.registerFluid(fluido);
        // Se devuelve el fluido registrado con este nombre, que puede ser uno ya existente.
        return FluidRegistry.getFluid(NOMBRE);
    }
}
