// Stand-in for Minecraft's net.minecraft.entity.ai.goal.WanderAroundFarGoal.
package net.minecraft;

public class class_1394 extends class_1379 {
    public class_1394(class_1308 mob, double speed) { super(mob, speed); }
}
