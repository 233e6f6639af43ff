/*
 * Non-solid cave plant with five variants fixed at construction by Tipo. The variant picks the
 * material, bounding box, random offset, support rule and particle pattern. ALGA and ANEMONA are
 * submerged: entities inside count as in the submarine material, and when they break or lose
 * support they become AGUA_CRISTALINA instead of the default empty block. Placement and neighbour
 * updates both use puedeQuedarse, so a plant that would be rejected at placement is dropped as
 * items when its support changes. The luz flag only chooses the particle type in chispa.
 */
package com.david.umbrial;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Flora de cueva: algas, anémonas, nenúfares, farolillos y musgo. */
public class BlockFloraCueva extends Block {

    /**
     * ANEMONA and MUSGO have no case of their own in puedeQuedarse, and both fall to the default
     * rule of needing firm ground below.
     */
    public enum Tipo { ALGA, ANEMONA, NENUFAR, FAROLILLO, MUSGO }

    private static final AxisAlignedBB CAJA_ALGA =
            new AxisAlignedBB(0.15, 0.0, 0.15, 0.85, 1.0, 0.85);
    private static final AxisAlignedBB CAJA_ANEMONA =
            new AxisAlignedBB(0.10, 0.0, 0.10, 0.90, 0.7, 0.90);
    private static final AxisAlignedBB CAJA_FAROLILLO =
            new AxisAlignedBB(0.20, 0.0, 0.20, 0.80, 1.0, 0.80);
    /**
     * The box sits below the block's own floor, from −0.125 to −0.0625, so the plant outline lies
     * on the block beneath it.
     */
    private static final AxisAlignedBB CAJA_NENUFAR =
            new AxisAlignedBB(0.0, -0.125, 0.0, 1.0, -0.0625, 1.0);
    private static final AxisAlignedBB CAJA_MUSGO =
            new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 0.0625, 1.0);

    private final Tipo tipo;
    private final boolean luz;

    public BlockFloraCueva(String nombre, Tipo tipo, boolean luz, float luminosidad) {
        super(material(tipo));
        this.tipo = tipo;
        this.luz = luz;
        setRegistryName("umbrial", nombre);
        func_149663_c("umbrial." + nombre);
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185850_c);
        func_149715_a(luminosidad);
        func_149647_a(ModTab.TAB);
        // BlockLiquid's property is declared in the state container and pinned to 0. Because meta
        // is always 0 and every meta loads as the default state, no other value of it is ever
        // saved.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(
                BlockLiquid.field_176367_b, 0));
    }

    /**
     * Called before the constructor stores tipo, so it takes the variant as an argument. ALGA and
     * ANEMONA share one material, and esSubmarina uses the same two types.
     */
    private static Material material(Tipo tipo) {
        return (tipo == Tipo.ALGA || tipo == Tipo.ANEMONA) ? Material.field_151586_h : Material.field_151585_k;
    }

    // ---------------- propiedades ----------------

    public boolean esSubmarina() {
        return tipo == Tipo.ALGA || tipo == Tipo.ANEMONA;
    }

    public Tipo getTipo() {
        return tipo;
    }

    // ---------------- estados ----------------

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, BlockLiquid.field_176367_b);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return 0;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    // ---------------- geometría ----------------

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        switch (tipo) {
            case ALGA:
                return CAJA_ALGA;
            case ANEMONA:
                return CAJA_ANEMONA;
            case NENUFAR:
                return CAJA_NENUFAR;
            case FAROLILLO:
                return CAJA_FAROLILLO;
            default:
                return CAJA_MUSGO;
        }
    }

    @Override
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k; // sin colisión al andar
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state,
                                        BlockPos pos, EnumFacing cara) {
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public EnumOffsetType func_176218_Q() {
        // Only the standing or hanging variants get a random horizontal jitter. NENUFAR and MUSGO
        // stay aligned, so they keep covering the full block face.
        return (tipo == Tipo.ALGA || tipo == Tipo.ANEMONA || tipo == Tipo.FAROLILLO)
                ? EnumOffsetType.XZ : EnumOffsetType.NONE;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return false;
    }

    // ---------------- comportamiento de agua ----------------

    @Override
    @Nullable
    public Boolean isEntityInsideMaterial(IBlockAccess world, BlockPos pos, IBlockState state, Entity entity,
                                          double yToTest, Material material, boolean testingHead) {
        // TRUE applies only to submarine variants tested against their own material. Null for
        // every other case leaves the default check in charge.
        if (esSubmarina() && material == Material.field_151586_h) {
            return Boolean.TRUE; // las entidades cuentan como dentro del agua
        }
        return null;
    }

    /**
     * Firm ground needs both the support's material check and the state check to pass.
     */
    private static boolean firme(World world, BlockPos pos) {
        IBlockState s = world.func_180495_p(pos);
        return s.func_185904_a().func_76230_c() && s.func_185917_h();
    }

    /**
     * ALGA stacks upward on itself or on firm ground, and FAROLILLO hangs from itself or firm
     * ground above, so columns survive as long as their end block is anchored. NENUFAR needs
     * AGUA_CRISTALINA directly beneath. For example, an ALGA with another ALGA below is kept even
     * when nothing firm lies further down.
     */
    public boolean puedeQuedarse(World world, BlockPos pos) {
        switch (tipo) {
            case ALGA:
                return world.func_180495_p(pos.func_177977_b()).func_177230_c() == this
                        || firme(world, pos.func_177977_b());
            case NENUFAR:
                return world.func_180495_p(pos.func_177977_b()).func_177230_c() == ModBlocks.AGUA_CRISTALINA;
            case FAROLILLO:
                return world.func_180495_p(pos.func_177984_a()).func_177230_c() == this
                        || firme(world, pos.func_177984_a());
            default:
                return firme(world, pos.func_177977_b());
        }
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        // The parent's placement check must pass as well as the support rule, so a spot that fails
        // either one is refused.
        return super.func_176196_c(world, pos) && puedeQuedarse(world, pos);
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block bloque, BlockPos desde) {
        // Skipped when world.field_72995_K is set. The drop call is made with 0 as its last
        // argument, and flag 3 is passed with the replacement block.
        if (!world.field_72995_K && !puedeQuedarse(world, pos)) {
            func_176226_b(world, pos, state, 0);
            // A submerged plant is refilled with AGUA_CRISTALINA, so removing it never leaves a
            // gap in the water.
            world.func_180501_a(pos, esSubmarina() ? ModBlocks.AGUA_CRISTALINA.func_176223_P() : Blocks.field_150350_a.func_176223_P(), 3);
        }
    }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer jugador, boolean recolectar) {
        // The submarine branch returns the result of placing the water block and skips the parent
        // removal entirely.
        if (esSubmarina()) {
            return world.func_180501_a(pos, ModBlocks.AGUA_CRISTALINA.func_176223_P(), 3);
        }
        return super.removedByPlayer(state, world, pos, jugador, recolectar);
    }

    // ---------------- efectos visuales ----------------

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {
        // Horizontal spread is ±0.3 around the centre. The chance per call varies by variant: 1/14
        // bubbles for ALGA, then 1/9, 1/18, 1/11 and 1/30 for the others in switch order.
        double x = pos.func_177958_n() + 0.5 + (rand.nextDouble() - 0.5) * 0.6;
        double z = pos.func_177952_p() + 0.5 + (rand.nextDouble() - 0.5) * 0.6;
        switch (tipo) {
            case ALGA:
                if (rand.nextInt(14) == 0) {
                    world.func_175688_a(EnumParticleTypes.WATER_BUBBLE, x,
                            pos.func_177956_o() + 0.6 + rand.nextDouble() * 0.4, z, 0, 0.04, 0, new int[0]);
                }
                break;
            case ANEMONA:
                if (rand.nextInt(9) == 0) {
                    chispa(world, x, pos.func_177956_o() + 0.5, z, 0.01);
                }
                break;
            case NENUFAR:
                if (rand.nextInt(18) == 0) {
                    // Spawned at 0.05 below the block's floor to match the lowered NENUFAR box.
                    chispa(world, x, pos.func_177956_o() - 0.05, z, 0.012);
                }
                break;
            case FAROLILLO:
                if (rand.nextInt(11) == 0) {
                    // FAROLILLO alone uses a random height across the whole block and a negative
                    // vertical speed, so its sparks drift downward from the hanging plant.
                    chispa(world, x, pos.func_177956_o() + rand.nextDouble(), z, -0.006);
                }
                break;
            default:
                if (rand.nextInt(30) == 0) {
                    chispa(world, x, pos.func_177956_o() + 0.15, z, 0.01);
                }
                break;
        }
    }

    @SideOnly(Side.CLIENT)
    private void chispa(World world, double x, double y, double z, double vy) {
        // Shared by every variant except ALGA. luz swaps END_ROD for PORTAL, and vy is the
        // vertical speed passed in by the caller.
        world.func_175688_a(luz ? EnumParticleTypes.END_ROD : EnumParticleTypes.PORTAL,
                x, y, z, 0, vy, 0, new int[0]);
    }
}
