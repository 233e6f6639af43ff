package com.david.umbrial;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ITeleporter;

/**
 * Teletransporte de las entidades a través del portal: coloca al jugador
 * (o entidad) junto a un portal que ya exista cerca o crea uno nuevo sobre
 * el bloque sólido más alto.
 */
public class TeleporterPortalUmbria implements ITeleporter {

    @Override
    public void placeEntity(World world, Entity entity, float yaw) {
        //Busca un portal existente; si no hay, lo construye.
        BlockPos objetivo = new BlockPos(MathHelper.func_76128_c(entity.field_70165_t), 0, MathHelper.func_76128_c(entity.field_70161_v));
        BlockPos portal = PortalUmbria.buscar(world, objetivo, PortalUmbria.RADIO_BUSQUEDA);

        double px, py, pz;
        if (portal != null) {
            px = portal.func_177958_n() + 0.5;
            py = portal.func_177956_o();
            pz = portal.func_177952_p() + 0.5;
        } else {
            BlockPos pies = world.func_175672_r(objetivo);
            BlockPos nuevo = PortalUmbria.crear(world, pies);
            px = nuevo.func_177958_n() + 1.0;
            py = nuevo.func_177956_o();
            pz = nuevo.func_177952_p() + 0.5;
        }
        entity.func_70012_b(px, py, pz, yaw, entity.field_70125_A);
        entity.field_70159_w = 0;
        entity.field_70181_x = 0;
        entity.field_70179_y = 0;
        entity.field_70143_R = 0;
        entity.field_71088_bW = entity.func_82147_ab();
    }
}
