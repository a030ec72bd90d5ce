// Stand-in for Minecraft's net.minecraft.stat.StatType.
package net.minecraft;

public class class_3448<T> {
    /**
     * New Stat each call; Minecraft caches one per key.
     */
    public class_3445 method_14956(T key) { return new class_3445(); }
}
