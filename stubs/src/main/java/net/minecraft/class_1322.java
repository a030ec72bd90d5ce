// Stand-in for Minecraft's net.minecraft.entity.attribute.EntityAttributeModifier.
package net.minecraft;

import java.util.UUID;

public class class_1322 {
    final double value;

    public class_1322(UUID id, String name, double value, class_1323 operation) { this.value = value; }

    /**
     * Only the additive operation exists here; Minecraft also has two multiplying ones.
     */
    public enum class_1323 { field_6328 }
}
