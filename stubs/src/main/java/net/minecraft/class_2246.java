// Stand-in for Minecraft's net.minecraft.block.Blocks: the vanilla blocks the mod and the flat world use.
package net.minecraft;

public class class_2246 {
    private static class_4970.class_2251 solid() { return new class_4970.class_2251(); }
    private static class_4970.class_2251 clear() { return new class_4970.class_2251().method_22488(); }
    private static class_4970.class_2251 open() { return new class_4970.class_2251().method_9634(); }
    private static class_4970.class_2251 replaceable() { class_4970.class_2251 s = open(); s.replaceable = true; return s; }
    private static class_2248 reg(String id, class_2248 block) { return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block); }
    private static class_2248 reg(String id, class_4970.class_2251 s) { return reg(id, new class_2248(s)); }

    /**
     * Door, lantern, candle and enchanting table are plain blocks here, unlike vanilla's special
     * classes; the stairs take a null base state.
     */
    public static final class_2248 field_10124 = reg("air", replaceable()), field_10382 = reg("water", replaceable()),
            field_10340 = reg("stone", solid()), field_10566 = reg("dirt", solid()), field_10219 = reg("grass_block", solid()),
            field_10033 = reg("glass", new class_2368(clear())), field_10056 = reg("stone_bricks", solid()),
            field_10075 = reg("dark_oak_planks", solid()), field_10161 = reg("oak_planks", solid()), field_10155 = reg("spruce_wood", solid()),
            field_10570 = reg("purple_terracotta", solid()), field_28892 = reg("polished_deepslate", solid()), field_10504 = reg("bookshelf", solid()),
            field_9980 = reg("crafting_table", new class_2248(solid()) {
                @Override public class_1269 method_9534(class_2680 s, class_1937 w, class_2338 pos, class_1657 p, class_1268 h, class_3965 hit) { return class_1714.open(w, p); }
            }), field_10114 = reg("soul_sand", solid()), field_22090 = reg("soul_soil", solid()),
            field_27159 = reg("amethyst_block", solid()), field_10019 = reg("purple_bed", new class_2244(clear())),
            field_10182 = reg("dandelion", open()), field_10449 = reg("poppy", open()), field_10086 = reg("blue_orchid", open()),
            field_10226 = reg("allium", open()), field_10573 = reg("azure_bluet", open()), field_10270 = reg("red_tulip", open()),
            field_10048 = reg("orange_tulip", open()), field_10343 = reg("cobweb", open()), field_10106 = reg("black_carpet", new class_2577(clear())),
            field_10110 = reg("frosted_ice", new class_2248(clear()) {
                // Turns to water on its first scheduled tick; vanilla frosted ice ages through
                // stages and melts only in enough light.
                @Override public void method_9588(class_2680 s, class_3218 w, class_2338 pos, class_5819 r) { w.method_8501(pos, field_10382.method_9564()); }
            }), field_10399 = reg("purple_stained_glass", new class_2368(clear())),
            field_10152 = reg("purple_stained_glass_pane", new class_2389(clear())), field_10485 = reg("enchanting_table", clear()),
            field_10521 = reg("spruce_door", clear()), field_16541 = reg("lantern", clear()), field_27099 = reg("candle", clear()),
            field_10616 = reg("dark_oak_stairs", new class_2510(null, clear()));
}
