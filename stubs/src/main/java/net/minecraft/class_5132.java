// Stand-in for Minecraft's net.minecraft.entity.attribute.DefaultAttributeContainer, with the per-type registry Fabric fills.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    public static final Map<class_1299<?>, class_5132> BY_TYPE = new HashMap<>();
    final Map<class_1320, Double> values;

    private class_5132(Map<class_1320, Double> values) { this.values = values; }
    static class_5132 get(class_1299<?> type) {
        return BY_TYPE.getOrDefault(type, new class_5133().method_26868(class_5134.field_23716, type.health).method_26868(class_5134.field_23719, 0.25).build());
    }

    public static class class_5133 {
        private final Map<class_1320, Double> values = new HashMap<>();

        public class_5133 method_26868(class_1320 a, double v) { values.put(a, v); return this; }
        public class_5132 build() { return new class_5132(new HashMap<>(values)); }
    }
}
