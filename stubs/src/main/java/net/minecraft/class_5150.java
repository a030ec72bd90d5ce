// Stand-in for Minecraft's net.minecraft.item.Vanishable.
package net.minecraft;

public interface class_5150 {}
