// Stand-in for Minecraft's net.minecraft.entity.ai.control.LookControl: turns the mob toward what it looks at.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;

    class_1333(class_1308 mob) { this.mob = mob; }
    /**
     * Turns at once, ignoring both speed limits, unlike Minecraft.
     */
    public void method_6226(class_1297 e, float yawSpeed, float pitchSpeed) {
        double dx = e.method_23317() - mob.method_23317(), dy = e.method_23320() - mob.method_23320(), dz = e.method_23321() - mob.method_23321();
        mob.method_5710((float) Math.toDegrees(Math.atan2(-dx, dz)), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
