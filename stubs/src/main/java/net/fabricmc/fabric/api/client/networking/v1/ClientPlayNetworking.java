// Stand-in for Fabric API's net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking: a copy of each packet goes to the server's receiver, with the server player.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    private static final PacketSender SENDER = new PacketSender() {};

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }
    public static void send(class_2960 channel, class_2540 buf) {
        ServerPlayNetworking.PlayChannelHandler h = ServerPlayNetworking.RECEIVERS.get(channel);
        class_3222 p = class_310.method_1551().serverPlayer;
        // The server handler runs at once on the calling thread; in Fabric the packet crosses the
        // network and is received on a network thread.
        if (h != null) h.receive(p.server, p, p.field_13987, buf.copy(), SENDER);
    }
    public static void deliver(class_2960 channel, class_2540 buf) {
        PlayChannelHandler h = RECEIVERS.get(channel);
        // Passes null as the handler, where Fabric passes the client's play network handler.
        if (h != null) h.receive(class_310.method_1551(), null, buf.copy(), SENDER);
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, Object handler, class_2540 buf, PacketSender responseSender);
    }
}
