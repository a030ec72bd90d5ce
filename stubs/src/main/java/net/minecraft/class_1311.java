// Stand-in for Minecraft's net.minecraft.entity.SpawnGroup.
package net.minecraft;

public enum class_1311 { field_6294, field_17715 }
