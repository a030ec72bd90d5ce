// Stand-in for Minecraft's net.minecraft.world.WorldView.
package net.minecraft;

public interface class_4538 extends class_1922 {
    boolean method_22347(class_2338 pos);
    boolean method_8608();
    int method_8624(class_2902.class_2903 type, int x, int z);
    int method_31600();
    int method_31607();
}
