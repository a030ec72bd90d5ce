// Stand-in for Minecraft's net.minecraft.world.poi.PointOfInterestStorage: the heads of placed beds are HOME points.
package net.minecraft;

import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Each query scans the world's beds, yields only bed heads as HOME, and ignores the status
 * argument.
 */
public class class_4153 {
    private static final class_6880<class_4158> HOME = new class_6880<>(new class_4158(), class_7477.field_39291);
    private final class_1937 world;

    class_4153(class_1937 world) { this.world = world; }
    public Stream<class_4156> method_19125(Predicate<class_6880<class_4158>> type, class_2338 center, int radius, class_4155 status) {
        if (!type.test(HOME)) return Stream.empty();
        return world.data.blocks.entrySet().stream()
                .filter(e -> e.getValue().method_26204() instanceof class_2244 && e.getValue().method_11654(class_2244.field_9967) == class_2742.field_12560)
                .map(java.util.Map.Entry::getKey)
                .filter(p -> sq(p.method_10263() - center.method_10263()) + sq(p.method_10260() - center.method_10260()) <= (long) radius * radius)
                .map(class_4156::new);
    }
    private static long sq(long v) { return v * v; }

    public enum class_4155 { field_18489 }
}
