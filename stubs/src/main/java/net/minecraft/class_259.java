// Stand-in for Minecraft's net.minecraft.util.shape.VoxelShapes.
package net.minecraft;

public class class_259 {
    public static final class_265 FULL = new class_265(0, 0, 0, 16, 16, 16);

    public static class_265 method_17786(class_265 first, class_265... others) {
        double[] b = first.box.clone();
        // Merges to one bounding box, not a true union.
        for (class_265 s : others) for (int i = 0; i < 6; i++) b[i] = i < 3 ? Math.min(b[i], s.box[i]) : Math.max(b[i], s.box[i]);
        return new class_265(b);
    }
}
