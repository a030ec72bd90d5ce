// Stand-in for Minecraft's net.minecraft.text.Text (a translatable text reads from the en_us lang files on the class path, else as its key).
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String s) { return new class_5250(s); }
    static class_5250 method_43471(String key) { return new class_5250(class_5250.LANG.getOrDefault(key, key)); }
}
