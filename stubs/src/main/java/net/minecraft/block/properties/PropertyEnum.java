// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import com.google.common.base.Predicate;
import net.minecraft.util.IStringSerializable;

/** Enum property; values in enum order, named by their IStringSerializable name. */
public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowed) { super(name, valueClass, allowed); }

    @Override public String getName(T value) { return value.getName(); }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177706_a(String name, Class<T> c, T... values) {
        return create(name, c, Arrays.asList(values));
    }

    /** Host (vanilla create): every constant of the enum. */
    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> create(String name, Class<T> c) {
        return create(name, c, Arrays.asList(c.getEnumConstants()));
    }

    /** Host (vanilla create): the constants the filter accepts. */
    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> create(String name, Class<T> c, Predicate<T> filter) {
        List<T> v = new ArrayList<>();
        for (T t : c.getEnumConstants()) if (filter.apply(t)) v.add(t);
        return create(name, c, v);
    }

    /** Host (vanilla create): the given constants, kept in enum order. */
    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> create(String name, Class<T> c, Collection<T> values) {
        List<T> v = new ArrayList<>();
        for (T t : c.getEnumConstants()) if (values.contains(t)) v.add(t);
        return new PropertyEnum<>(name, c, v);
    }
}
