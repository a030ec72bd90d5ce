// Stand-in for Minecraft's net.minecraft.client.model.ModelPartBuilder (cuboids are not drawn).
package net.minecraft;

public class class_5606 {
    public static class_5606 method_32108() { return new class_5606(); }
    public class_5606 method_32101(int u, int v) { return this; }
    public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) { return this; }
}
