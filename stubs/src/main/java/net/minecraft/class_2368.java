// Stand-in for Minecraft's net.minecraft.block.GlassBlock.
package net.minecraft;

public class class_2368 extends class_2248 {
    public class_2368(class_2251 settings) { super(settings); }
}
