// Stand-in for Minecraft's net.minecraft.entity.projectile.WitherSkullEntity (its vanilla hit and explosion are not simulated).
package net.minecraft;

public class class_1687 extends class_1668 {
    public class_1687(class_1299<? extends class_1687> type, class_1937 world) { super(type, world); }
    public class_1687(class_1937 world, class_1309 owner, double dx, double dy, double dz) { super(class_1299.WITHER_SKULL, owner, dx, dy, dz, world); }
    /**
     * Ignored; Minecraft stores the flag.
     */
    public void method_7502(boolean charged) {}
}
