// Stand-in for Minecraft's net.minecraft.entity.attribute.EntityAttribute.
package net.minecraft;

public class class_1320 {
    final double fallback;

    public class_1320(double fallback) { this.fallback = fallback; }
}
