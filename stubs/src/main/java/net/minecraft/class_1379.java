// Stand-in for Minecraft's net.minecraft.entity.ai.goal.WanderAroundGoal (mobs stand still so every run is repeatable: it never starts).
package net.minecraft;

public class class_1379 extends class_1352 {
    public class_1379(class_1308 mob, double speed) {}
    @Override public boolean method_6264() { return false; }
}
