// Stand-in for Minecraft's net.minecraft.util.ItemScatterer.
package net.minecraft;

public class class_1264 {
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        // Each stack is passed whole to class_2248.method_9577, unlike Minecraft, which scatters
        // it as randomly sized, randomly moving pieces.
        for (int i = 0; i < inventory.method_5439(); i++) class_2248.method_9577(world, pos, inventory.method_5438(i));
    }
}
