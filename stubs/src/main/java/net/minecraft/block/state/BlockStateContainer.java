// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Makes every combination of a block's property values once (properties sorted by name). */
public class BlockStateContainer {
    private final ImmutableList<IProperty<?>> properties;
    private final ImmutableList<IBlockState> validStates;

    /**
     * Minecraft throws for a property that has fewer than two values, or whose name or value names
     * break its lowercase naming pattern. This stub checks neither, so such a property builds
     * states here but would be rejected by the game.
     */
    public BlockStateContainer(Block block, IProperty<?>... props) {
        List<IProperty<?>> sorted = new ArrayList<>(Arrays.asList(props));
        sorted.sort(Comparator.comparing(IProperty::getName));
        for (int i = 1; i < sorted.size(); i++)
            if (sorted.get(i).getName().equals(sorted.get(i - 1).getName()))
                throw new IllegalArgumentException("Duplicate property " + sorted.get(i).getName() + " in " + block);
        this.properties = ImmutableList.copyOf(sorted);
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (IProperty<?> p : properties) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.getAllowedValues()) {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            combos = next;
        }
        Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> byValues = new HashMap<>();
        List<IBlockState> states = new ArrayList<>();
        for (Map<IProperty<?>, Comparable<?>> c : combos) {
            StateImplementation s = new StateImplementation(block, ImmutableMap.copyOf(c));
            byValues.put(c, s);
            states.add(s);
        }
        for (IBlockState st : states) {
            StateImplementation s = (StateImplementation) st;
            for (IProperty<?> p : properties) {
                Map<Comparable<?>, IBlockState> row = new HashMap<>();
                for (Comparable<?> v : p.getAllowedValues()) {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(s.values);
                    m.put(p, v);
                    row.put(v, byValues.get(m));
                }
                s.neighbours.put(p, row);
            }
        }
        this.validStates = ImmutableList.copyOf(states);
    }

    /** The first combination (each property's first allowed value). */
    public IBlockState func_177621_b() { return validStates.get(0); }

    /** Host: every state of the block. */
    public ImmutableList<IBlockState> getValidStates() { return validStates; }

    /** The states themselves; each asks its block for behaviour. */
    public static class StateImplementation implements IBlockState {
        private final Block block;
        private final ImmutableMap<IProperty<?>, Comparable<?>> values;
        private final Map<IProperty<?>, Map<Comparable<?>, IBlockState>> neighbours = new HashMap<>();

        protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> values) {
            this.block = block;
            this.values = values;
        }

        @Override public Block func_177230_c() { return block; }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> v = values.get(property);
            if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
            return property.getValueClass().cast(v);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Map<Comparable<?>, IBlockState> row = neighbours.get(property);
            if (row == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
            IBlockState s = row.get(value);
            if (s == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this + ", it is not an allowed value");
            return s;
        }

        @Override public Material func_185904_a() { return block.getMaterial(this); }
        @Override public float func_185887_b(World world, BlockPos pos) { return block.getBlockHardness(this, world, pos); }
        @Override public boolean func_185896_q() { return block.isTopSolid(this); }
        @Override public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { return block.func_185496_a(this, world, pos); }
        @Override public boolean func_185917_h() { return block.func_149686_d(this); }
        @Override public boolean isOpaqueCube() { return block.func_149662_c(this); }
        @Override public ImmutableMap<IProperty<?>, Comparable<?>> getProperties() { return values; }

        /** e.g. umbrial:portal_umbria[axis=x] */
        @Override
        public String toString() {
            StringBuilder b = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (!values.isEmpty()) {
                b.append('[');
                boolean first = true;
                for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    b.append(e.getKey().getName()).append('=').append(valueName(e.getKey(), e.getValue()));
                }
                b.append(']');
            }
            return b.toString();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static String valueName(IProperty p, Comparable v) { return p.getName(v); }
    }
}
