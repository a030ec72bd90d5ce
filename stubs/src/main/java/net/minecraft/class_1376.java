// Stand-in for Minecraft's net.minecraft.entity.ai.goal.LookAroundGoal (looking is not shown: it never starts).
package net.minecraft;

public class class_1376 extends class_1352 {
    public class_1376(class_1308 mob) {}
    @Override public boolean method_6264() { return false; }
}
