// Stand-in for Minecraft's net.minecraft.registry.Registry: keeps id -> value and value -> id.
package net.minecraft;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    final class_5321<class_2378<T>> key;

    public class_2378(String name) { key = class_5321.ofRegistry(new class_2960(name)); }
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // A repeated id silently replaces the earlier value here, where vanilla refuses
        // duplicates.
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }
    public static <T> T method_39197(class_2378<T> registry, class_5321<T> key, T value) { return method_10230(registry, key.getValue(), value); }
    public T method_10223(class_2960 id) { return byId.get(id); }
    public class_2960 method_10221(T value) { return ids.get(value); }
    public Collection<T> values() { return byId.values(); }
}
