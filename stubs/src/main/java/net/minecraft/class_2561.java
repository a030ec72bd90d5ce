// Stand-in for Minecraft's net.minecraft.text.Text (no lang files: a translatable text reads as its key).
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String s) { return new class_5250(s); }
    static class_5250 method_43471(String key) { return new class_5250(key); }
}
