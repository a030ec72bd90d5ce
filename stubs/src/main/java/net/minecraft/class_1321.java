// Stand-in for Minecraft's net.minecraft.entity.passive.TameableEntity.
package net.minecraft;

public abstract class class_1321 extends class_1429 {
    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }
    /**
     * Always null in this stub; Minecraft looks up the owner.
     */
    public class_1309 method_35057() { return null; }
}
