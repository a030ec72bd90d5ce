// Stand-in for Minecraft's net.minecraft.entity.LightningEntity: spawned and kept; its vanilla fire and damage are not simulated.
package net.minecraft;

public class class_1538 extends class_1297 {
    private class_3222 channeler;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) { super(type, world); }
    public void method_6961(class_3222 p) { channeler = p; }
    @Override protected void method_5693() {}
    @Override protected void method_5749(class_2487 nbt) {}
    @Override protected void method_5652(class_2487 nbt) {}
    @Override public class_2596<class_2602> method_18002() { return new class_2604(this); }
    @Override public String toString() { return super.toString() + (channeler != null ? " (channeled)" : ""); }
}
