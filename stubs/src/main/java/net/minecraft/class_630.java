// Stand-in for Minecraft's net.minecraft.client.model.ModelPart: a pivot, a rotation and named children.
package net.minecraft;

import java.util.Map;
import java.util.NoSuchElementException;

public class class_630 {
    public float field_3657, field_3656, field_3655, field_3654, field_3675, field_3674;
    private final Map<String, class_630> children;

    class_630(Map<String, class_630> children) { this.children = children; }
    public class_630 method_32086(String name) {
        class_630 c = children.get(name);
        if (c == null) throw new NoSuchElementException("Can't find part " + name);
        return c;
    }
    /**
     * Draws no cuboids and has no visibility check; Minecraft's ModelPart skips invisible parts
     * and draws its cuboids.
     */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        matrices.method_22903();
        matrices.method_46416(field_3657 / 16, field_3656 / 16, field_3655 / 16);
        matrices.method_22907(new org.joml.Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        for (class_630 c : children.values()) c.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        matrices.method_22909();
    }
}
