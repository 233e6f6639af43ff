// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer.block.statemap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

/** Maps a state to "&lt;block id&gt;#k=v,..." (names sorted) leaving out the ignored properties; "normal" when none left. */
public class StateMap extends StateMapperBase {
    /** Host: the properties left out of the variant. */
    public final Set<IProperty<?>> ignored;

    private StateMap(Set<IProperty<?>> ignored) { this.ignored = ignored; }

    @Override
    protected ModelResourceLocation func_178132_a(IBlockState state) {
        List<IProperty<?>> props = new ArrayList<IProperty<?>>(state.getProperties().keySet());
        props.removeAll(ignored);
        Collections.sort(props, new Comparator<IProperty<?>>() {
            @Override public int compare(IProperty<?> a, IProperty<?> b) { return a.getName().compareTo(b.getName()); }
        });
        StringBuilder sb = new StringBuilder();
        for (IProperty<?> p : props) {
            if (sb.length() > 0) sb.append(',');
            sb.append(p.getName()).append('=').append(valueName(p, state.getProperties().get(p)));
        }
        return new ModelResourceLocation(state.func_177230_c().getRegistryName(), sb.length() == 0 ? "normal" : sb.toString());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(IProperty<T> p, Comparable<?> v) { return p.getName((T) v); }

    /**
     * Only ignored properties can be set, unlike Minecraft's builder, which also takes a naming
     * property and a suffix.
     */
    public static class Builder {
        private final Set<IProperty<?>> ignored = new HashSet<IProperty<?>>();

        public Builder func_178442_a(IProperty<?>... props) {
            ignored.addAll(Arrays.asList(props));
            return this;
        }

        public StateMap func_178441_a() { return new StateMap(ignored); }
    }
}
