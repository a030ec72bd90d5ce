// Stand-in for Minecraft's net.minecraft.client.gui.DrawContext: records the text it is asked to draw, so a screen or HUD reads as text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws nothing: text calls record the string with formatting codes removed, and fills, textures
 * and items are ignored.
 */
public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void record(String s) { s = s.replaceAll("§.", "").strip(); if (!s.isEmpty()) lines.add(s); }
    public void method_25294(int x1, int y1, int x2, int y2, int color) {}
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int w, int h) {}
    public int method_25303(class_327 r, String text, int x, int y, int color) { record(text); return r.method_1727(text); }
    public void method_27534(class_327 r, class_2561 text, int x, int y, int color) { record(text.getString()); }
    public int method_51433(class_327 r, String text, int x, int y, int color, boolean shadow) { record(text); return r.method_1727(text); }
    public int method_51439(class_327 r, class_2561 text, int x, int y, int color, boolean shadow) { return method_51433(r, text.getString(), x, y, color, shadow); }
    public void method_51427(class_1799 stack, int x, int y) {}
    public void method_51431(class_327 r, class_1799 stack, int x, int y) {}
}
