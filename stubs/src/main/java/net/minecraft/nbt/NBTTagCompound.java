// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values kept with their type: numbers as Byte/Short/Integer/Long/Float/Double (booleans are
 * bytes 0/1), strings, and nested tags. Numeric getters read any numeric value; missing keys give 0,
 * false, "" or a new empty compound (not stored).
 */
public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public void func_74774_a(String key, byte v) { map.put(key, v); }
    public void func_74757_a(String key, boolean v) { map.put(key, (byte) (v ? 1 : 0)); }
    public void func_74768_a(String key, int v) { map.put(key, v); }
    public void func_74772_a(String key, long v) { map.put(key, v); }
    public void func_74782_a(String key, NBTBase tag) { map.put(key, tag); }

    public boolean func_74764_b(String key) { return map.containsKey(key); }
    public byte func_74771_c(String key) { return num(key).byteValue(); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }
    public int func_74762_e(String key) { return num(key).intValue(); }
    public long func_74763_f(String key) { return num(key).longValue(); }
    public NBTTagCompound func_74775_l(String key) {
        Object v = map.get(key);
        return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
    }

    /** Host: other typed values. */
    public void setFloat(String key, float v) { map.put(key, v); }
    public void setDouble(String key, double v) { map.put(key, v); }
    public void setString(String key, String v) { map.put(key, v); }
    public float getFloat(String key) { return num(key).floatValue(); }
    public double getDouble(String key) { return num(key).doubleValue(); }
    public String getString(String key) { Object v = map.get(key); return v instanceof String ? (String) v : ""; }
    /** Host: forgets a key. */
    public void removeTag(String key) { map.remove(key); }
    /** Host: copies every entry of other into this (nested compounds merged). */
    public void merge(NBTTagCompound other) {
        for (Map.Entry<String, Object> e : other.map.entrySet()) {
            Object v = e.getValue();
            if (v instanceof NBTTagCompound && map.get(e.getKey()) instanceof NBTTagCompound)
                ((NBTTagCompound) map.get(e.getKey())).merge((NBTTagCompound) v);
            else map.put(e.getKey(), v instanceof NBTBase ? ((NBTBase) v).copy() : v);
        }
    }

    private Number num(String key) { Object v = map.get(key); return v instanceof Number ? (Number) v : 0; }

    @Override public NBTTagCompound copy() { NBTTagCompound c = new NBTTagCompound(); c.merge(this); return c; }
    @Override public boolean equals(Object o) { return o instanceof NBTTagCompound && map.equals(((NBTTagCompound) o).map); }
    @Override public int hashCode() { return map.hashCode(); }
    @Override public String toString() { return map.toString(); }
}
