/*
 * Makes a thin, translucent portal block that lasts only while every face it checks touches the
 * Umbria frame or another portal block, and that moves entities between dimension 0 and
 * DimensionUmbria.DIM_ID. The block state holds one AXIS value, stored as metadata 1 or 2, and
 * that value picks the collision sheet and the sides checked for support. Contact with an entity
 * runs a per-entity tick counter kept in the entity's own NBT data under two keys. Once the
 * counter reaches the required wait, the target world is loaded if needed and changeDimension is
 * called with a new TeleporterPortalUmbria.
 */
package com.david.umbrial;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Bloque de portal de Umbria. Solo existe mientras lo sostienen el marco
 * umbrio u otros bloques de portal, y lleva a quien lo cruza entre la
 * dimension 77 y la 0.
 */
public class BlockPortalUmbria extends Block {

    /**
     * Only X and Z are allowed, so the metadata methods need just two values and a portal can
     * never lie flat.
     */
    public static final PropertyEnum<EnumFacing.Axis> AXIS =
            PropertyEnum.func_177706_a("axis", EnumFacing.Axis.class,
                    new EnumFacing.Axis[]{EnumFacing.Axis.X, EnumFacing.Axis.Z});

    // Caja delgada: una lamina centrada que sigue el eje del portal
    private static final AxisAlignedBB CAJA_X =
            new AxisAlignedBB(0.0, 0.0, 0.375, 1.0, 1.0, 0.625);
    /**
     * Both boxes are full height and 0.25 thick (0.375 to 0.625), centred on the block; CAJA_Z is
     * CAJA_X with the x and z ranges swapped.
     */
    private static final AxisAlignedBB CAJA_Z =
            new AxisAlignedBB(0.375, 0.0, 0.0, 0.625, 1.0, 1.0);

    /** Ticks que un jugador no creativo debe permanecer dentro para cruzar. */
    private static final int ESPERA_JUGADOR = 80;
    /**
     * Both keys live in the compound returned by entity.getEntityData(), so each entity keeps its
     * own count no matter which portal block it touches.
     */
    private static final String NBT_ULTIMO = "umbrialPortalUltimo";
    private static final String NBT_TICKS = "umbrialPortalTicks";

    public BlockPortalUmbria() {
        super(Material.field_151567_E);
        setRegistryName("umbrial", "portal_umbria");
        func_149663_c("umbrial.portal_umbria");
        func_149722_s();
        func_149672_a(SoundType.field_185853_f);
        func_149715_a(0.75F);
        // The starting state carries AXIS = X, matching what meta values other than 2 decode to.
        func_180632_j(this.field_176227_L.func_177621_b()
                .func_177226_a(AXIS, EnumFacing.Axis.X));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{AXIS});
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Only the two low bits are read: 2 gives Z, while 0, 1 and 3 give X. Together with the
        // method below, X → 1 → X and Z → 2 → Z round-trip.
        return this.func_176223_P().func_177226_a(AXIS,
                (meta & 3) == 2 ? EnumFacing.Axis.Z : EnumFacing.Axis.X);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(AXIS) == EnumFacing.Axis.Z ? 2 : 1;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // The sheet follows the portal's plane, so an entity has to reach the middle quarter of
        // the block before the box test in the contact method passes.
        return state.func_177229_b(AXIS) == EnumFacing.Axis.X ? CAJA_X : CAJA_Z;
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state,
                                        BlockPos pos, EnumFacing face) {
        // The same answer is given for every face, whatever the state or position.
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.TRANSLUCENT;
    }

    @Override
    public int func_149745_a(Random random) {
        return 0;
    }

    @Override
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return ItemStack.field_190927_a;
    }

    /** La puerta se deshace si se rompe cualquiera de sus cuatro cimientos. */
    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos,
                              Block blockIn, BlockPos fromPos) {
        // The four positions checked are the block above, the block below, and the neighbours on
        // both sides along this portal's axis; && stops at the first one that fails.
        EnumFacing der = PortalUmbria.positivo(state.func_177229_b(AXIS));
        boolean entero = sostiene(world, pos.func_177984_a())
                && sostiene(world, pos.func_177977_b())
                && sostiene(world, pos.func_177972_a(der))
                && sostiene(world, pos.func_177972_a(der.func_176734_d()));
        if (!entero) {
            // Clearing this block changes the neighbourhood of the portal blocks next to it, so
            // they run this same check, and the removal spreads through the whole sheet.
            world.func_175698_g(pos);
        }
    }

    /** Sostienen el marco umbrio y otros bloques de portal: al romper uno, el resto cae en cadena. */
    private static boolean sostiene(World world, BlockPos pos) {
        Block b = world.func_180495_p(pos).func_177230_c();
        return b == ModBlocks.MARCO_UMBRIO || b == ModBlocks.PORTAL_UMBRIA;
    }

    /**
     * Cuenta los ticks consecutivos que la entidad pasa dentro del portal
     * (una sola vez por tick aunque toque varios bloques); si sale, la cuenta
     * vuelve a empezar.
     */
    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        // On the world flagged by field_72995_K, and for entities failing any of the three entity
        // checks, nothing is counted or reset.
        if (world.field_72995_K
                || entity.func_184218_aH()
                || entity.func_184207_aI()
                || !entity.func_184222_aU()) {
            return;
        }
        // Only overlap with this block's own box, shifted to pos, counts, so brushing the empty
        // part of the block next to the sheet does nothing.
        if (!entity.func_174813_aQ().func_72326_a(state.func_185900_c(world, pos).func_186670_a(pos))) {
            return;
        }
        NBTTagCompound datos = entity.getEntityData();
        // While field_71088_bW is positive, each contact refreshes it to the full func_82147_ab()
        // value and zeroes the count, so the entity has to leave the portal before a new crossing
        // can start.
        if (entity.field_71088_bW > 0) {
            entity.field_71088_bW = entity.func_82147_ab();
            datos.func_74768_a(NBT_TICKS, 0);
            return;
        }
        // A wait of 1 means non-players, and players whose field_75098_d flag is set, cross on
        // their first counted tick.
        int espera = 1;
        if (entity instanceof EntityPlayer && !((EntityPlayer) entity).field_71075_bZ.field_75098_d) {
            espera = ESPERA_JUGADOR;
        }
        long ahora = world.func_82737_E();
        long ultimo = datos.func_74763_f(NBT_ULTIMO);
        // Several portal blocks can touch the same entity in one tick; this check makes only the
        // first call for a given world time count.
        if (ultimo == ahora) {
            return;
        }
        // The count grows only when the last counted time is exactly one tick earlier; any gap
        // starts again at 1. With a wait of 80, contact from time 1000 through 1079 reaches 80 at
        // 1079, while a gap at 1005 restarts the count at 1 on the next contact.
        int ticks = (ultimo == ahora - 1) ? datos.func_74762_e(NBT_TICKS) + 1 : 1;
        datos.func_74772_a(NBT_ULTIMO, ahora);
        datos.func_74768_a(NBT_TICKS, ticks);
        if (ticks < espera) {
            return;
        }
        // Zeroed before teleporting so that the next visit to any portal starts a fresh count.
        datos.func_74768_a(NBT_TICKS, 0);
        // Desde la dimension 77 se vuelve a la 0; desde cualquier otra se va a la 77.
        int destino = world.field_73011_w.getDimension() == DimensionUmbria.DIM_ID ? 0 : DimensionUmbria.DIM_ID;
        // changeDimension needs the target world to exist, so an unloaded destination is
        // initialised through Forge's DimensionManager first.
        if (DimensionManager.getWorld(destino) == null) {
            DimensionManager.initDimension(destino);
        }
        // Set before the move, so an entity that is still touching a portal afterwards falls into
        // the refresh-and-reset branch above instead of counting toward another crossing.
        entity.field_71088_bW = entity.func_82147_ab();
        entity.changeDimension(destino, new TeleporterPortalUmbria());
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {
        // A 1-in-100 chance per call to play the sound at the block centre, at volume 0.4 and a
        // random pitch from 0.8 to 1.2.
        if (rand.nextInt(100) == 0) {
            world.func_184134_a(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
                    pos.func_177952_p() + 0.5, SoundEvents.field_187810_eg,
                    SoundCategory.BLOCKS, 0.4F, rand.nextFloat() * 0.4F + 0.8F, false);
        }
        // Three random points inside the block each get one particle, with even odds between the
        // two types.
        for (int i = 0; i < 3; i++) {
            double x = pos.func_177958_n() + rand.nextDouble();
            double y = pos.func_177956_o() + rand.nextDouble();
            double z = pos.func_177952_p() + rand.nextDouble();
            if (rand.nextBoolean()) {
                // END_ROD particles rise at a steady 0.02 with sideways drift of at most ±0.01.
                world.func_175688_a(EnumParticleTypes.END_ROD, x, y, z,
                        (rand.nextDouble() - 0.5) * 0.02, 0.02, (rand.nextDouble() - 0.5) * 0.02);
            } else {
                // PORTAL particles get a random velocity of up to ±0.25 on each axis.
                world.func_175688_a(EnumParticleTypes.PORTAL, x, y, z,
                        (rand.nextDouble() - 0.5) * 0.5, (rand.nextDouble() - 0.5) * 0.5,
                        (rand.nextDouble() - 0.5) * 0.5);
            }
        }
    }
}
