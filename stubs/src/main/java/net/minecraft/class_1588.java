// Stand-in for Minecraft's net.minecraft.entity.mob.HostileEntity: vanilla monsters here only fight back when hit.
package net.minecraft;

public class class_1588 extends class_1308 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); experiencePoints = 5; }
    @Override
    protected void method_5959() {
        field_6201.method_6277(2, new class_1366(this, 1.0, false));
        field_6185.method_6277(1, new class_1399(this));
    }
    public static class_5132.class_5133 method_26918() { return method_26828().method_26868(class_5134.field_23721, 3); }
}
