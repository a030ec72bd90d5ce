// Stand-in for Minecraft's net.minecraft.entity.ExperienceOrbEntity (this stand-in drops no orbs).
package net.minecraft;

public abstract class class_1303 extends class_1297 {
    protected class_1303(class_1299<?> type, class_1937 world) { super(type, world); }
}
