// Stand-in for Minecraft's net.minecraft.client.network.ClientPlayerEntity: shares the server player's inventory and cooldowns (the stand-in's slot sync).
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, class_3222 server) {
        super(world);
        method_5826(server.method_5667());
        inventory = server.method_31548();
        cooldowns = server.method_7357();
    }
}
