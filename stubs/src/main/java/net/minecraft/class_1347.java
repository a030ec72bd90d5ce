// Stand-in for Minecraft's net.minecraft.entity.ai.goal.SwimGoal (the flat world has no deep water to swim in: it never starts).
package net.minecraft;

public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) {}
    @Override public boolean method_6264() { return false; }
}
