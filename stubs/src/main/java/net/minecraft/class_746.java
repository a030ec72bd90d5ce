// Stand-in for Minecraft's net.minecraft.client.network.ClientPlayerEntity: its inventory holds copies of the server player's stacks (the stand-in's slot sync); cooldowns are shared.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, class_3222 server) {
        super(world);
        method_5826(server.method_5667());
        cooldowns = server.method_7357();
    }
}
