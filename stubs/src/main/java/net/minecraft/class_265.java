// Stand-in for Minecraft's net.minecraft.util.shape.VoxelShape (its boxes in sixteenths of a block).
package net.minecraft;

public class class_265 {
    final double[] box;

    class_265(double... box) { this.box = box; }
}
