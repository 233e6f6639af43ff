package com.david.umbrial;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

/**
 * El agua cristalina: bloque de fluido con material de agua que no
 * desplaza a la flora de cueva (ver BlockFloraCueva).
 */
public class BlockAguaCristalina extends BlockFluidClassic {

    public BlockAguaCristalina(Fluid fluido) {
        super(fluido, Material.field_151586_h);
        setRegistryName("umbrial", "agua_cristalina");
        func_149663_c("umbrial.agua_cristalina");
        func_149713_g(1); // opacidad de luz mínima: el agua deja pasar casi toda la luz
    }

    /** Agua cristalina de verdad para el mundo: este bloque o su flora submarina. */
    public static boolean esAgua(Block bloque) {
        return bloque == ModBlocks.AGUA_CRISTALINA
                || (bloque instanceof BlockFloraCueva && ((BlockFloraCueva) bloque).esSubmarina());
    }

    /* =======================================================
       DESPLAZAMIENTO: el agua cristalina nunca reemplaza a la
       flora de cueva al extenderse.
       ======================================================= */

    @Override
    public boolean canDisplace(IBlockAccess world, BlockPos pos) {
        if (world.func_180495_p(pos).func_177230_c() instanceof BlockFloraCueva) return false;
        return super.canDisplace(world, pos);
    }

    @Override
    public boolean displaceIfPossible(World world, BlockPos pos) {
        if (world.func_180495_p(pos).func_177230_c() instanceof BlockFloraCueva) return false;
        return super.displaceIfPossible(world, pos);
    }
}
