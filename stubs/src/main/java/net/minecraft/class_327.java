// Stand-in for Minecraft's net.minecraft.client.font.TextRenderer: 6 pixels a character; text drawn in the world goes to the render log.
package net.minecraft;

import org.joml.Matrix4f;

public class class_327 {
    /**
     * Minecraft instead measures each glyph's own width.
     */
    public int method_1727(String s) { return s.replaceAll("§.", "").length() * 6; }
    public int method_27525(class_5348 text) { return method_1727(text.getString()); }
    public int method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertices, class_6415 layer, int background, int light) {
        class_310.method_1551().renderLog.add("text " + text.replaceAll("§.", ""));
        return method_1727(text);
    }

    public enum class_6415 { field_33994 }
}
