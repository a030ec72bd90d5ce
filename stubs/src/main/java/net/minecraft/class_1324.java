// Stand-in for Minecraft's net.minecraft.entity.attribute.EntityAttributeInstance.
package net.minecraft;

public class class_1324 {
    private double base;

    public class_1324(class_1320 attribute) { base = attribute.fallback; }
    public double method_6201() { return base; }
    public void method_6192(double v) { base = v; }
    /**
     * Gives the base value, since this stub applies no modifiers; Minecraft's instance adds them
     * in.
     */
    public double method_6194() { return base; }
}
