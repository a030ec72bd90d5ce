// Stand-in for Minecraft's net.minecraft.nbt.NbtElement.
package net.minecraft;

public interface class_2520 {
    class_2520 copy();
}
