// Stand-in for Minecraft's net.minecraft.registry.entry.RegistryEntry.
package net.minecraft;

public class class_6880<T> {
    private final T value;
    private final class_5321<T> key;

    public class_6880(T value, class_5321<T> key) { this.value = value; this.key = key; }
    public static <T> class_6880<T> method_40223(T value) { return new class_6880<>(value, null); }
    public boolean method_40225(class_5321<T> k) { return k.equals(key); }
    public T value() { return value; }
}
