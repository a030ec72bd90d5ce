// Stand-in for Minecraft's net.minecraft.entity.passive.AnimalEntity.
package net.minecraft;

public class class_1429 extends class_1296 {
    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) { super(type, world); experiencePoints = 1 + field_5974.method_43048(3); }
}
