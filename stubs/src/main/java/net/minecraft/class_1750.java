// Stand-in for Minecraft's net.minecraft.item.ItemPlacementContext: the block the hit face points to, unless the hit block is replaceable.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placePos;

    public class_1750(class_1838 c) {
        super(c.world, c.player, c.hand, c.hit);
        class_2338 p = c.method_8037();
        placePos = world.method_8320(p).method_26166(null) ? p : p.method_10093(hit.method_17780());
    }
    @Override public class_2338 method_8037() { return placePos; }
}
