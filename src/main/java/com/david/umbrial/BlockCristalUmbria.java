/*
 * Decorative crystal block that, on each client display call, may scatter one particle around
 * itself and, more rarely, play an ambient sound at its centre. The constructor hands BlockUmbria
 * a fixed material, hardness 0.6, resistance 3.0, a sound type and the caller's light level. The
 * luz flag set at construction chooses between two particle-and-sound variants.
 */
package com.david.umbrial;

import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Cristal decorativo con partículas densas y sonido ambiental. */
public class BlockCristalUmbria extends BlockUmbria {

    /**
     * True gives END_ROD particles and the higher-pitched sound; false gives PORTAL particles and
     * the lower, quieter sound.
     */
    private final boolean luz;

    public BlockCristalUmbria(String registryName, boolean luz, float light) {
        super(registryName, Material.field_151592_s, 0.6F, 3.0F, SoundType.field_185853_f, light, null, 0);
        this.luz = luz;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {
        // Each axis is the block centre plus up to ±0.7, so particles can appear slightly outside
        // the block; a nextDouble of 0.9 gives 0.5 + 0.4 × 1.4 = +1.06.
        double x = pos.func_177958_n() + 0.5 + (rand.nextDouble() - 0.5) * 1.4;
        double y = pos.func_177956_o() + 0.5 + (rand.nextDouble() - 0.5) * 1.4;
        double z = pos.func_177952_p() + 0.5 + (rand.nextDouble() - 0.5) * 1.4;
        if (rand.nextInt(4) == 0) {
            if (luz) {
                world.func_175688_a(EnumParticleTypes.END_ROD, x, y, z, 0, 0.015, 0, new int[0]);
            } else {
                world.func_175688_a(EnumParticleTypes.PORTAL, x, y, z, 0, 0.02, 0, new int[0]);
            }
        }
        // About one call in 90 plays a sound, with pitch 1.2–2.0 when luz is set and 0.5–0.7
        // otherwise.
        if (rand.nextInt(90) == 0) {
            if (luz) {
                world.func_184134_a(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5,
                        SoundEvents.field_193808_ex, SoundCategory.AMBIENT, 0.35F,
                        1.2F + rand.nextFloat() * 0.8F, false);
            } else {
                world.func_184134_a(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5,
                        SoundEvents.field_187679_dF, SoundCategory.AMBIENT, 0.25F,
                        0.5F + rand.nextFloat() * 0.2F, false);
            }
        }
    }
}
