// Stand-in for Minecraft's net.minecraft.nbt.NbtCompound: typed values, missing keys read as 0/false/"".
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class class_2487 implements class_2520 {
    /**
     * Lists are kept as plain Java lists of compounds, so a list of any other tag type cannot be
     * stored, unlike vanilla's typed lists.
     */
    private final Map<String, Object> values = new TreeMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }
    public boolean method_25928(String key) { return values.get(key) instanceof UUID; }
    private Number num(String key) { return values.get(key) instanceof Number n ? n : 0; }
    public int method_10550(String key) { return num(key).intValue(); }
    public long method_10537(String key) { return num(key).longValue(); }
    public float method_10583(String key) { return num(key).floatValue(); }
    public double method_10574(String key) { return num(key).doubleValue(); }
    public boolean method_10577(String key) { return num(key).byteValue() != 0; }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
    public UUID method_25926(String key) { return (UUID) values.get(key); }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
    @SuppressWarnings("unchecked")
    public List<class_2487> getList(String key) { return values.get(key) instanceof List<?> l ? (List<class_2487>) l : new ArrayList<>(); }
    public class_2520 method_10566(String key, class_2520 value) { values.put(key, value); return value; }
    public void putList(String key, List<class_2487> list) { values.put(key, list); }
    public void method_10556(String key, boolean b) { values.put(key, (byte) (b ? 1 : 0)); }
    public void putByte(String key, byte b) { values.put(key, b); }
    public void method_10575(String key, short s) { values.put(key, s); }
    public void method_10569(String key, int i) { values.put(key, i); }
    public void method_10544(String key, long l) { values.put(key, l); }
    public void method_10548(String key, float f) { values.put(key, f); }
    public void method_10549(String key, double d) { values.put(key, d); }
    public void method_10582(String key, String s) { values.put(key, s); }
    public void method_25927(String key, UUID u) { values.put(key, u); }

    @Override
    public class_2487 copy() {
        class_2487 c = new class_2487();
        values.forEach((k, v) -> c.values.put(k, v instanceof class_2520 e ? e.copy()
                : v instanceof List<?> l ? new ArrayList<>(l.stream().map(x -> ((class_2487) x).copy()).toList()) : v));
        return c;
    }
    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        // Doubles get no d suffix and strings are not escaped, unlike vanilla's text form.
        values.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v instanceof String ? "\"" + v + "\""
                : v instanceof Byte ? v + "b" : v instanceof Short ? v + "s" : v instanceof Long ? v + "L" : v instanceof Float ? v + "f" : v));
        return b.append('}').toString();
    }
}
