// Stand-in for Minecraft's net.minecraft.entity.ItemEntity: a dropped stack that a player walking over picks up.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    public int pickupDelay = 10;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.ITEM, world);
        method_23327(x, y, z);
        this.stack = stack;
    }
    public class_1799 method_6983() { return stack; }
    @Override protected void method_5693() {}
    @Override protected void method_5749(class_2487 nbt) { stack = class_1799.method_7915(nbt.method_10562("Item")); }
    @Override protected void method_5652(class_2487 nbt) { nbt.method_10566("Item", stack.method_7953(new class_2487())); }
    @Override public class_2596<class_2602> method_18002() { return new class_2604(this); }
    @Override protected double gravity() { return 0.04; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236 || pickupDelay-- > 0) return;
        // Items never merge or despawn in this stub, unlike Minecraft; any live player whose box
        // meets this one grown by 1 takes what fits.
        for (class_1657 p : method_37908().method_8390(class_1657.class, method_5829().method_1014(1), class_1297::method_5805)) {
            p.method_31548().method_7394(stack);
            if (stack.method_7960()) { method_31472(); return; }
        }
    }
    @Override public String toString() { return super.toString() + " (" + stack + ")"; }
}
