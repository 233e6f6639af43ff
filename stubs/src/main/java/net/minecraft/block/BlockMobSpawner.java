// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.world.World;

/** Host: monster spawner block, comes with a TileEntityMobSpawner; drops nothing. */
public class BlockMobSpawner extends Block {
    public BlockMobSpawner() {
        super(Material.field_151576_e);
        func_149711_c(5.0F);
        func_149672_a(SoundType.field_185851_d);
        setHarvestLevel("pickaxe", 0);
    }

    @Override public boolean hasTileEntity(IBlockState state) { return true; }
    @Override public TileEntity createTileEntity(World world, IBlockState state) { return new TileEntityMobSpawner(); }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    /**
     * Vanilla spawners also give 15 to 43 experience when broken; no such override exists here.
     */
    @Override public int func_149745_a(Random random) { return 0; }
}
