// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A list refusing null elements; fixed-size lists keep a default element. */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final boolean fixed;

    protected NonNullList(List<E> list, boolean fixed) { this.list = list; this.fixed = fixed; }

    /** Host: an empty growable list. */
    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<E>(), false); }

    /** Host: a list of the given size filled with the given element (no add/remove). */
    public static <E> NonNullList<E> withSize(int size, E fill) {
        List<E> l = new ArrayList<>(size);
        for (int i = 0; i < size; i++) l.add(Objects.requireNonNull(fill));
        return new NonNullList<>(l, true);
    }

    @Override public E get(int i) { return list.get(i); }
    @Override public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }
    @Override public void add(int i, E e) {
        if (fixed) throw new UnsupportedOperationException();
        list.add(i, Objects.requireNonNull(e));
    }
    @Override public E remove(int i) {
        if (fixed) throw new UnsupportedOperationException();
        return list.remove(i);
    }
    @Override public int size() { return list.size(); }
}
