// Stand-in for Minecraft's net.minecraft.block.BlockState: a block and its property values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { this.block = block; this.values = values; }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        return (T) values.get(p);
    }
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> p, V v) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
        Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(p, v);
        return new class_2680(block, m);
    }
    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 b) { return block == b; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    public boolean isCollidable() { return block.settings.collidable && !method_26215(); }
    /**
     * Counts as solid only when the shape is the same FULL object, not any full-cube shape as
     * vanilla tests.
     */
    public boolean method_26212(class_1922 world, class_2338 pos) { return block.settings.opaque && isCollidable() && block.method_9530(this, world, pos, null) == class_259.FULL; }
    public boolean method_26184(class_4538 world, class_2338 pos) { return block.method_9558(this, world, pos); }
    /**
     * Ignores the placement context; vanilla also weighs the item being placed.
     */
    public boolean method_26166(class_1750 context) { return block.settings.replaceable; }
    @Override public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
