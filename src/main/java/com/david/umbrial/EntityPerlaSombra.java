/*
 * Thrown projectile whose impact spawns 24 particles on every side, then, where field_72995_K is
 * false, removes itself after an optional teleport of the thrower.
 */
package com.david.umbrial;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * Proyectil de la Perla de la Sombra. Al impactar teletransporta al lanzador
 * al punto de impacto, si sigue vivo y en el mismo mundo.
 */
public class EntityPerlaSombra extends EntityThrowable {

    public EntityPerlaSombra(World world) { super(world); }
    public EntityPerlaSombra(World world, EntityLivingBase lanzador) { super(world, lanzador); }

    @Override
    protected void func_70184_a(RayTraceResult resultado) {
        for (int i = 0; i < 24; i++) {
            field_70170_p.func_175688_a(EnumParticleTypes.PORTAL,
                    field_70165_t, field_70163_u + field_70146_Z.nextDouble() * 2, field_70161_v,
                    field_70146_Z.nextGaussian(), 0.0D, field_70146_Z.nextGaussian());
        }
        if (!field_70170_p.field_72995_K) {
            EntityLivingBase lanzador = func_85052_h();
            // The thrower from func_85052_h must exist, pass func_70089_S(), and share this world.
            if (lanzador != null && lanzador.func_70089_S() && lanzador.field_70170_p == field_70170_p) {
                lanzador.func_70634_a(field_70165_t, field_70163_u, field_70161_v);
                // Cleared right after the move so the value built up before the teleport does not
                // carry over.
                lanzador.field_70143_R = 0.0F;
                field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v,
                        SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 1.0F, 1.2F);
            }
            // Outside the thrower check, so the projectile disappears even when no teleport
            // happens.
            func_70106_y();
        }
    }
}
