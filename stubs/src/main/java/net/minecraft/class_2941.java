// Stand-in for Minecraft's net.minecraft.entity.data.TrackedDataHandler.
package net.minecraft;

public class class_2941<T> {}
