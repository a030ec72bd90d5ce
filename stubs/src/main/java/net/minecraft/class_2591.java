// Stand-in for Minecraft's net.minecraft.block.entity.BlockEntityType (blocks create their block entities here).
package net.minecraft;

public class class_2591<T extends class_2586> {}
