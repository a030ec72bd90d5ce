// Stand-in for Minecraft's net.minecraft.client.util.Window.
package net.minecraft;

/**
 * Each method returns a fixed value here, unlike Minecraft's Window, which reads its values from
 * the actual window.
 */
public class class_1041 {
    public int method_4486() { return 427; }
    public int method_4502() { return 240; }
    public long method_4490() { return 1L; }
}
