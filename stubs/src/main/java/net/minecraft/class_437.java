// Stand-in for Minecraft's net.minecraft.client.gui.screen.Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    public final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }
    protected void method_25426() {}
    /**
     * Renders nothing; each button is recorded as a line of text.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { for (class_4185 b : buttons) context.record("[button] " + b.message.getString()); }
    public void method_25420(class_332 context) {}
    public boolean method_25421() { return true; }
    public void method_25419() { field_22787.method_1507(null); }
    public static boolean method_25442() { return GLFW.glfwGetKey(1L, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS || GLFW.glfwGetKey(1L, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS; }
    /**
     * Only buttons are kept; other children are returned untracked.
     */
    protected <T extends class_364> T method_37063(T child) { if (child instanceof class_4185 b) buttons.add(b); return child; }
}
