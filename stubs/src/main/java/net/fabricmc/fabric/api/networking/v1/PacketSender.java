// Stand-in for Fabric API's net.fabricmc.fabric.api.networking.v1.PacketSender.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {}
