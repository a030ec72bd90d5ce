// Stand-in for Minecraft's net.minecraft.entity.ai.goal.Goal.
package net.minecraft;

public abstract class class_1352 {
    static final int MOVE = 1, LOOK = 2, TARGET = 4;
    int controls;

    public abstract boolean method_6264();
    public boolean method_6266() { return method_6264(); }
    public void method_6269() {}
    public void method_6270() {}
    public void method_6268() {}
}
