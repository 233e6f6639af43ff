// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableMap;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** One combination of a block's property values; the same object for the same combination. */
public interface IBlockState {
    Block func_177230_c();

    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    /** The state of the same block with the property set to the value. */
    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

    Material func_185904_a();

    float func_185887_b(World world, BlockPos pos);

    boolean func_185896_q();

    AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos);

    boolean func_185917_h();

    /** Host: the block's isOpaqueCube for this state. */
    boolean isOpaqueCube();

    /** Host: property to value, in the container's order. */
    ImmutableMap<IProperty<?>, Comparable<?>> getProperties();
}
