// Stand-in for Minecraft's net.minecraft.client.model.ModelPartData.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5610 {
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(class_5603 transform) { this.transform = transform; }
    /**
     * Ignores the builder, so no cuboids exist, unlike Minecraft's ModelPartData.
     */
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) { class_5610 c = new class_5610(transform); children.put(name, c); return c; }
    class_630 build() {
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((n, c) -> parts.put(n, c.build()));
        class_630 p = new class_630(parts);
        p.field_3657 = transform.x(); p.field_3656 = transform.y(); p.field_3655 = transform.z();
        return p;
    }
}
