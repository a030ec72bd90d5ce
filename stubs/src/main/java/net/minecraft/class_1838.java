// Stand-in for Minecraft's net.minecraft.item.ItemUsageContext.
package net.minecraft;

public class class_1838 {
    final class_1937 world;
    final class_1657 player;
    final class_1268 hand;
    final class_3965 hit;

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) { this.world = world; this.player = player; this.hand = hand; this.hit = hit; }
    public class_1937 method_8045() { return world; }
    public class_1657 method_8036() { return player; }
    /**
     * Reads the hand on each call, where Minecraft captures the stack when the context is created.
     */
    public class_1799 method_8041() { return player.method_5998(hand); }
    public class_2338 method_8037() { return hit.method_17777(); }
    public class_2350 method_8042() { return player == null ? class_2350.field_11043 : player.method_5735(); }
}
