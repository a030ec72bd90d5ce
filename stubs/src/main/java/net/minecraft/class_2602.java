// Stand-in for Minecraft's net.minecraft.network.listener.ClientPlayPacketListener.
package net.minecraft;

public interface class_2602 {}
