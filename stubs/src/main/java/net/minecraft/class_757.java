// Stand-in for Minecraft's net.minecraft.client.render.GameRenderer (there is no GPU: no shader programs).
package net.minecraft;

public class class_757 {
    public static class_5944 method_34542() { return null; }
}
