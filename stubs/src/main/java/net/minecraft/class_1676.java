// Stand-in for Minecraft's net.minecraft.entity.projectile.ProjectileEntity.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }
    public void method_7432(class_1297 o) { owner = o; }
    public class_1297 method_24921() { return owner; }
    /**
     * Divergence is ignored; Minecraft adds random spread scaled by it.
     */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 v = new class_243(x, y, z).method_1029().method_1021(speed);
        method_18799(v);
        method_5710((float) Math.toDegrees(Math.atan2(-v.field_1352, v.field_1350)), (float) -Math.toDegrees(Math.atan2(v.field_1351, Math.hypot(v.field_1352, v.field_1350))));
    }
    /**
     * Block hits are dropped; Minecraft handles them in onBlockHit.
     */
    protected void method_7488(class_239 hit) { if (hit instanceof class_3966 e) method_7454(e); }
    protected void method_7454(class_3966 hit) {}
    @Override protected void method_5693() {}
    @Override protected void method_5749(class_2487 nbt) {}
    @Override protected void method_5652(class_2487 nbt) {}
    @Override public class_2596<class_2602> method_18002() { return new class_2604(this); }
}
