// Stand-in for Minecraft's net.minecraft.network.packet.s2c.play.BlockEntityUpdateS2CPacket.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    /**
     * Ignores the block entity; carries nothing.
     */
    public static class_2622 method_38585(class_2586 blockEntity) { return new class_2622(); }
}
