// Stand-in for Minecraft's net.minecraft.text.MutableText.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String text;
    private String style = "";

    class_5250(String text) { this.text = text; }
    public class_5250 method_27692(class_124 f) { style += f.code; return this; }
    @Override public String getString() { return text; }
    @Override public String toString() { return style + text; }
}
