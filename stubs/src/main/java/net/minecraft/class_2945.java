// Stand-in for Minecraft's net.minecraft.entity.data.DataTracker.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Ids use one global counter, ignoring owner, unlike Minecraft's per-class numbering.
 */
public class class_2945 {
    private static int nextId;
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) { return new class_2940<>(nextId++); }
    public <T> void method_12784(class_2940<T> data, T value) { values.put(data, value); }
    public <T> void method_12778(class_2940<T> data, T value) {
        if (!values.containsKey(data)) throw new IllegalArgumentException("Data value id not tracked: " + data);
        values.put(data, value);
    }
    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) { return (T) values.get(data); }
}
