// Stand-in for Minecraft's net.minecraft.util.Hand.
package net.minecraft;

/**
 * Only one hand value exists here; Minecraft's Hand also has an off hand.
 */
public enum class_1268 { field_5808 }
