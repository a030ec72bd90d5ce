// Stand-in for Minecraft's net.minecraft.entity.projectile.thrown.PotionEntity: thrown and kept; its vanilla splash is not simulated.
package net.minecraft;

public class class_1686 extends class_1676 {
    private class_1799 item = class_1799.field_8037;

    public class_1686(class_1299<? extends class_1686> type, class_1937 world) { super(type, world); }
    public class_1686(class_1937 world, class_1309 owner) {
        this(class_1299.POTION, world);
        method_23327(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        method_7432(owner);
    }
    public void method_16940(class_1799 stack) { item = stack.method_7972(); }
    @Override protected double gravity() { return 0.05; }
    @Override public String toString() { return super.toString() + " (" + item + ")"; }
}
