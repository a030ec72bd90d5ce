// Stand-in for Minecraft's net.minecraft.world.LightType.
package net.minecraft;

public enum class_1944 { field_9284 }
