// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A kind of block: its properties, states and default behaviour. */
public class Block extends IForgeRegistryEntry.Impl<Block> {
    /** NULL_AABB: no collision box. */
    public static final AxisAlignedBB field_185506_k = null;
    /** Host: the unit cube, the default bounding box. */
    public static final AxisAlignedBB FULL_BLOCK_AABB = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
    private static final Map<Block, Item> ITEM_BLOCKS = new HashMap<>();
    private static final Random RANDOM = new Random();

    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultState;
    private final Material material;
    private float hardness, resistance;
    private int lightValue, lightOpacity;
    private SoundType soundType = SoundType.field_185851_d;
    private String unlocalizedName = "null";
    private CreativeTabs creativeTab;
    private String harvestTool;
    private int harvestLevel = -1;

    public enum EnumOffsetType { NONE, XZ, XYZ }

    public Block(Material material) {
        this.material = material;
        this.field_176227_L = func_180661_e();
        func_180632_j(field_176227_L.func_177621_b());
        this.lightOpacity = defaultState.isOpaqueCube() ? 255 : 0;
    }

    // ---------------- states ----------------

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty<?>[0]); }

    protected final void func_180632_j(IBlockState state) { this.defaultState = state; }

    public final IBlockState func_176223_P() { return defaultState; }

    /** Host: the container of this block's states. */
    public BlockStateContainer getBlockState() { return field_176227_L; }

    public int func_176201_c(IBlockState state) { return 0; }

    public IBlockState func_176203_a(int meta) { return func_176223_P(); }

    // ---------------- settings kept and read back ----------------

    public Block func_149711_c(float hardness) {
        this.hardness = hardness;
        if (resistance < hardness * 5.0F) resistance = hardness * 5.0F;
        return this;
    }

    public Block func_149752_b(float resistance) { this.resistance = resistance; return this; }

    public Block func_149722_s() { return func_149711_c(-1.0F); }

    public Block func_149715_a(float level) { this.lightValue = (int) (15.0F * level); return this; }

    public Block func_149713_g(int opacity) { this.lightOpacity = opacity; return this; }

    public Block func_149672_a(SoundType sound) { this.soundType = sound; return this; }

    public Block func_149663_c(String name) { this.unlocalizedName = name; return this; }

    public Block func_149647_a(CreativeTabs tab) { this.creativeTab = tab; return this; }

    /** Host: "tile." + the name given to setUnlocalizedName. */
    public String getUnlocalizedName() { return "tile." + unlocalizedName; }

    /** Host: the tab set by setCreativeTab, or null. */
    @Nullable
    public CreativeTabs getCreativeTabToDisplayOn() { return creativeTab; }

    /** Host: the sound set by setSoundType. */
    public SoundType getSoundType() { return soundType; }

    /** Host: the hardness (-1 = unbreakable). */
    public float getBlockHardness(IBlockState state, World world, BlockPos pos) { return hardness; }

    /** Host: the resistance set (raised to 5x hardness by setHardness). */
    public float getResistance() { return resistance; }

    /** Host: the material. */
    public Material getMaterial(IBlockState state) { return material; }

    /** Host: light given (0-15), from setLightLevel. */
    public int getLightValue(IBlockState state) { return lightValue; }

    /** Host: light taken away (0-255): 255 for opaque cubes unless setLightOpacity says otherwise. */
    public int getLightOpacity(IBlockState state) { return lightOpacity; }

    // ---------------- harvest (Forge) ----------------

    public void setHarvestLevel(String toolClass, int level) {
        this.harvestTool = toolClass;
        this.harvestLevel = level;
    }

    @Nullable
    public String getHarvestTool(IBlockState state) { return harvestTool; }

    public int getHarvestLevel(IBlockState state) { return harvestLevel; }

    public boolean isToolEffective(String type, IBlockState state) { return type != null && type.equals(getHarvestTool(state)); }

    /** Forge: no tool needed for the material, else the held item's level for the harvest tool must reach the block's. */
    public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
        IBlockState state = world.func_180495_p(pos);
        if (state.func_185904_a().isToolNotRequired()) return true;
        String tool = getHarvestTool(state);
        ItemStack stack = player.func_184614_ca();
        if (tool == null || stack.func_190926_b()) return false;
        return stack.func_77973_b().getHarvestLevel(stack, tool, player, state) >= getHarvestLevel(state);
    }

    // ---------------- shape ----------------

    public boolean func_149662_c(IBlockState state) { return true; }

    public boolean func_149686_d(IBlockState state) { return true; }

    /** Host: top face solid (opaque material and full cube). */
    public boolean isTopSolid(IBlockState state) { return state.func_185904_a().isOpaque() && state.func_185917_h(); }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return FULL_BLOCK_AABB; }

    /** The bounding box for materials that block movement, else none. */
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185904_a().func_76230_c() ? state.func_185900_c(world, pos) : field_185506_k;
    }

    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.SOLID; }

    public EnumOffsetType func_176218_Q() { return EnumOffsetType.NONE; }

    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }

    public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return world.func_180495_p(pos).func_185904_a().func_76222_j(); }

    /** Forge: null = let the material decide. */
    @Nullable
    public Boolean isEntityInsideMaterial(IBlockAccess world, BlockPos pos, IBlockState state, Entity entity,
                                          double yToTest, Material material, boolean testingHead) { return null; }

    // ---------------- world events ----------------

    public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos); }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) { }

    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) { }

    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) { }

    /** Forge: whether a tile entity goes with this state. */
    public boolean hasTileEntity(IBlockState state) { return false; }

    /** Forge: the tile entity for this state, or null. */
    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) { return null; }

    /** Forge: removes the block for a breaking player (sets air). */
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
    }

    // ---------------- drops ----------------

    public int func_149745_a(Random random) { return 1; }

    public int func_180651_a(IBlockState state) { return 0; }

    /** Host: the item dropped: this block's item block (AIR if none). */
    public Item getItemDropped(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(this); }

    /** Forge: quantityDropped stacks of getItemDropped with damageDropped. */
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Random rand = world instanceof World ? ((World) world).field_73012_v : RANDOM;
        int n = func_149745_a(rand);
        for (int i = 0; i < n; i++) {
            Item item = getItemDropped(state, rand, fortune);
            if (item != null && item != Items.field_190931_a) drops.add(new ItemStack(item, 1, func_180651_a(state)));
        }
    }

    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        Item item = Item.func_150898_a(this);
        return item == Items.field_190931_a ? ItemStack.field_190927_a : new ItemStack(item, 1, func_180651_a(state));
    }

    /** dropBlockAsItem: drops through HarvestDropsEvent, no harvester. */
    public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
        dropWithEvent(world, pos, state, fortune, null);
    }

    /** Host: getDrops, then HarvestDropsEvent, then each stack left spawned as an item entity (drop chance applied). */
    public void dropWithEvent(World world, BlockPos pos, IBlockState state, int fortune, @Nullable EntityPlayer harvester) {
        if (world.field_72995_K) return;
        NonNullList<ItemStack> drops = NonNullList.create();
        getDrops(drops, world, pos, state, fortune);
        BlockEvent.HarvestDropsEvent ev = new BlockEvent.HarvestDropsEvent(world, pos, state, fortune, 1.0F, drops, harvester, false);
        MinecraftForge.EVENT_BUS.post(ev);
        for (ItemStack s : ev.getDrops())
            if (!s.func_190926_b() && world.field_73012_v.nextFloat() <= ev.getDropChance()) spawnAsEntity(world, pos, s);
    }

    /** Host: an item entity at the block's centre. */
    public static void spawnAsEntity(World world, BlockPos pos, ItemStack stack) {
        if (world.field_72995_K || stack.func_190926_b()) return;
        world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack));
    }

    // ---------------- item blocks ----------------

    /** Host: ItemBlock's constructor records its block here. */
    public static void registerItemBlock(Block block, Item item) { ITEM_BLOCKS.put(block, item); }

    /** getItemFromBlock seen from the block side: the registered item block, or AIR. */
    public static Item func_149634_a(Block block) {
        Item item = ITEM_BLOCKS.get(block);
        return item == null ? Items.field_190931_a : item;
    }

    @Override
    public String toString() { return "Block{" + getRegistryName() + "}"; }
}
