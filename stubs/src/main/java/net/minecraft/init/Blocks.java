// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockCarpet;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockMobSpawner;
import net.minecraft.block.BlockStainedGlassPane;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla blocks the mod and the host use, registered under minecraft: ids. */
public class Blocks {
    public static final Block field_150350_a; // AIR
    public static final Block STONE;
    public static final Block GRASS;
    public static final Block DIRT;
    public static final Block field_150357_h; // BEDROCK
    public static final Block WATER;
    public static final Block FLOWING_WATER;
    public static final Block LAVA;
    public static final Block FARMLAND;
    public static final Block WHEAT;
    public static final Block field_150321_G; // WEB
    public static final Block field_150474_ac; // MOB_SPAWNER
    public static final Block field_150486_ae; // CHEST
    public static final Block field_150468_ap; // LADDER
    public static final Block field_150404_cg; // CARPET
    public static final Block field_150397_co; // STAINED_GLASS_PANE

    static {
        field_150350_a = reg("air", new BlockAir());
        // Stone, grass, dirt, farmland and web are plain Block instances in this stub, unlike
        // vanilla's own subclasses (stone variants, spreading grass, tilled soil, slowing web).
        STONE = reg("stone", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149752_b(10.0F), "pickaxe", 0);
        GRASS = reg("grass", new Block(Material.field_151577_b).func_149711_c(0.6F).func_149672_a(SoundType.field_185850_c), "shovel", 0);
        DIRT = reg("dirt", new Block(Material.field_151578_c).func_149711_c(0.5F).func_149672_a(SoundType.field_185849_b), "shovel", 0);
        field_150357_h = reg("bedrock", new Block(Material.field_151576_e).func_149722_s().func_149752_b(6000000.0F));
        FLOWING_WATER = reg("flowing_water", new BlockLiquid(Material.field_151586_h));
        WATER = reg("water", new BlockLiquid(Material.field_151586_h));
        LAVA = reg("lava", new BlockLiquid(Material.LAVA));
        FARMLAND = reg("farmland", new Block(Material.field_151578_c).func_149711_c(0.6F).func_149713_g(255), "shovel", 0);
        WHEAT = reg("wheat", new BlockCrops());
        field_150321_G = reg("web", new Block(Material.WEB).func_149713_g(1).func_149711_c(4.0F), "sword", 0);
        field_150474_ac = reg("mob_spawner", new BlockMobSpawner());
        field_150486_ae = reg("chest", new BlockChest());
        field_150468_ap = reg("ladder", new BlockLadder());
        field_150404_cg = reg("carpet", new BlockCarpet());
        field_150397_co = reg("stained_glass_pane", new BlockStainedGlassPane());
    }

    private static Block reg(String id, Block block, String tool, int level) {
        block.setHarvestLevel(tool, level);
        return reg(id, block);
    }

    private static Block reg(String id, Block block) {
        // The translation key is the registry id here, unlike vanilla, which uses its own keys for
        // several blocks (mobSpawner for mob_spawner, woolCarpet for carpet).
        block.setRegistryName("minecraft", id).func_149663_c(id);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
