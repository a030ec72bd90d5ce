// Stand-in for Minecraft's net.minecraft.block.BedBlock: two halves, the head a HOME point of interest.
package net.minecraft;

public class class_2244 extends class_2383 {
    public static final class_2754<class_2742> field_9967 = class_2741.BED_PART;

    public class_2244(class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_9967, class_2742.field_12557));
    }
    /**
     * Lacks vanilla's occupied property.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11177, field_9967); }
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9541(0, 0, 0, 16, 9, 16); }
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 facing = ctx.method_8042();
        return ctx.method_8045().method_8320(ctx.method_8037().method_10093(facing)).method_26166(ctx) ? method_9564().method_11657(field_11177, facing) : null;
    }
    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        // Places the head half on client and server alike; vanilla skips the client.
        world.method_8652(pos.method_10093(state.method_11654(field_11177)), state.method_11657(field_9967, class_2742.field_12560), 3);
    }
}
