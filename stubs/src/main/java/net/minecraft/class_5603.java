// Stand-in for Minecraft's net.minecraft.client.model.ModelTransform.
package net.minecraft;

/**
 * Pivot only; Minecraft's ModelTransform also holds pitch, yaw and roll.
 */
public record class_5603(float x, float y, float z) {
    public static class_5603 method_32090(float x, float y, float z) { return new class_5603(x, y, z); }
}
