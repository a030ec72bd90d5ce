// Stand-in for Minecraft's net.minecraft.item.BlockItem: places its block where it is used.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) { super(settings); this.block = block; block.item = this; }
    @Override protected String translationKey() { return "block." + class_7923.field_41175.method_10221(block).toString().replace(':', '.'); }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1750 ctx = new class_1750(context);
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        if (!world.method_8320(pos).method_26166(ctx)) return class_1269.field_5814;
        class_2680 state = block.method_9605(ctx);
        if (state == null || !state.method_26184(world, pos)) return class_1269.field_5814;
        if (world.field_9236) return class_1269.field_5812;
        world.method_8652(pos, state, 11);
        block.method_9567(world, pos, state, ctx.method_8036(), ctx.method_8041());
        if (ctx.method_8036() == null || !ctx.method_8036().method_7337()) ctx.method_8041().method_7934(1);
        // On the server this returns SUCCESS, where Minecraft returns CONSUME, and no placement
        // sound plays.
        return class_1269.field_5812;
    }
}
