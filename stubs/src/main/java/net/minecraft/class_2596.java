// Stand-in for Minecraft's net.minecraft.network.packet.Packet (client and server share one process: packets are not sent).
package net.minecraft;

public interface class_2596<T> {}
