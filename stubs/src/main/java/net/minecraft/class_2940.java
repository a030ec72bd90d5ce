// Stand-in for Minecraft's net.minecraft.entity.data.TrackedData.
package net.minecraft;

public record class_2940<T>(int id) {}
