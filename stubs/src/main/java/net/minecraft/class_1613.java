// Stand-in for Minecraft's net.minecraft.entity.mob.SkeletonEntity.
package net.minecraft;

public class class_1613 extends class_1588 {
    /**
     * Fights only in melee here; Minecraft's skeletons shoot arrows.
     */
    public class_1613(class_1299<? extends class_1613> type, class_1937 world) { super(type, world); }
    public static class_5132.class_5133 method_26905() { return method_26918().method_26868(class_5134.field_23719, 0.25); }
}
