// Stand-in for Minecraft's net.minecraft.structure.pool.StructurePool.
package net.minecraft;

public class class_3785 {
    public enum class_3786 {}
}
