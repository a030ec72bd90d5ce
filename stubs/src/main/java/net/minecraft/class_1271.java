// Stand-in for Minecraft's net.minecraft.util.TypedActionResult.
package net.minecraft;

public class class_1271<T> {
    public final class_1269 result;
    public final T value;

    public class_1271(class_1269 result, T value) { this.result = result; this.value = value; }
    public static <T> class_1271<T> method_22427(T v) { return new class_1271<>(class_1269.field_5812, v); }
    public static <T> class_1271<T> method_22430(T v) { return new class_1271<>(class_1269.field_5811, v); }
    public static <T> class_1271<T> method_29237(T v, boolean swing) { return new class_1271<>(class_1269.method_29236(swing), v); }
}
