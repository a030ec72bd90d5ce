// Stand-in for Minecraft's net.minecraft.entity.EntityType: a factory, a size, and (for vanilla mobs) health and the undead group.
package net.minecraft;

public class class_1299<T extends class_1297> {
    final class_4049<T> factory;
    /**
     * Health and undead exist only in this stub; Minecraft keeps max health in attributes and the
     * undead grouping on the entity side.
     */
    final float width, height, health;
    final boolean undead;

    public class_1299(class_4049<T> factory, class_4048 size, float health, boolean undead) {
        this.factory = factory; width = size.width; height = size.height; this.health = health; this.undead = undead;
    }
    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }
    public class_2960 method_16351() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return new class_2960(id.getNamespace(), "entities/" + id.getPath());
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    private static <T extends class_1297> class_1299<T> reg(String id, class_4049<T> f, float w, float h, float health, boolean undead) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), new class_1299<>(f, class_4048.method_18385(w, h), health, undead));
    }
    /**
     * Every hostile mob here shares one class and a 0.6 by 1.95 size, and every animal a 0.9 by
     * 1.4 size; in Minecraft each type has its own class and dimensions, such as a spider 1.4 wide
     * and 0.9 tall.
     */
    private static class_1299<class_1588> hostile(String id, float health, boolean undead) { return reg(id, class_1588::new, 0.6f, 1.95f, health, undead); }
    private static class_1299<class_1429> animal(String id, float health) { return reg(id, class_1429::new, 0.9f, 1.4f, health, false); }
    private static class_1299<class_1308> mob(String id, float health, boolean undead) { return reg(id, class_1308::new, 0.6f, 1.95f, health, undead); }
    private static class_1299<class_1296> passive(String id) { return reg(id, class_1296::new, 0.6f, 1.95f, 20, false); }

    public static final class_1299<class_1657> PLAYER = reg("player", null, 0.6f, 1.8f, 20, false);
    public static final class_1299<class_1542> ITEM = reg("item", class_1542::new, 0.25f, 0.25f, 0, false);
    public static final class_1299<class_1686> POTION = reg("potion", class_1686::new, 0.25f, 0.25f, 0, false);
    public static final class_1299<class_1687> WITHER_SKULL = reg("wither_skull", class_1687::new, 0.3125f, 0.3125f, 0, false);
    public static final class_1299<class_1538> field_6112 = reg("lightning_bolt", class_1538::new, 0, 0, 0, false);
    public static final class_1299<class_1613> field_6137 = reg("skeleton", class_1613::new, 0.6f, 1.99f, 20, true);
    public static final class_1299<class_1588> field_6051 = hostile("zombie", 20, true), field_6046 = hostile("creeper", 20, false),
            field_6079 = hostile("spider", 16, false), field_6084 = hostile("cave_spider", 12, false), field_6091 = hostile("enderman", 40, false),
            field_6145 = hostile("witch", 26, false), field_6099 = hostile("blaze", 20, false), field_6125 = hostile("silverfish", 8, false),
            field_6128 = hostile("endermite", 8, false), field_6098 = hostile("stray", 20, true), field_6071 = hostile("husk", 20, true),
            field_6123 = hostile("drowned", 20, true), field_6076 = hostile("wither_skeleton", 20, true), field_6054 = hostile("zombie_villager", 20, true),
            field_6050 = hostile("zombified_piglin", 20, true), field_22281 = hostile("piglin", 16, false), field_25751 = hostile("piglin_brute", 50, false),
            field_6105 = hostile("pillager", 24, false), field_6117 = hostile("vindicator", 24, false), field_6090 = hostile("evoker", 24, false),
            field_6134 = hostile("ravager", 100, false), field_6059 = hostile("vex", 14, false), field_6118 = hostile("guardian", 30, false),
            field_6086 = hostile("elder_guardian", 80, false), field_6119 = hostile("wither", 300, true), field_38095 = hostile("warden", 500, false),
            field_23696 = hostile("zoglin", 40, true);
    public static final class_1299<class_1308> field_6069 = mob("slime", 16, false), field_6102 = mob("magma_cube", 16, false),
            field_6107 = mob("ghast", 10, false), field_6078 = mob("phantom", 20, true), field_6116 = mob("ender_dragon", 200, false),
            field_6108 = mob("bat", 6, false), field_6114 = mob("squid", 10, false), field_28402 = mob("glow_squid", 10, false),
            field_6070 = mob("cod", 3, false), field_6073 = mob("salmon", 3, false), field_6062 = mob("pufferfish", 3, false),
            field_6111 = mob("tropical_fish", 3, false), field_37420 = mob("tadpole", 6, false), field_38384 = mob("allay", 20, false),
            field_6147 = mob("iron_golem", 100, false), field_6047 = mob("snow_golem", 4, false);
    public static final class_1299<class_1429> field_6085 = animal("cow", 10), field_6093 = animal("pig", 10), field_6115 = animal("sheep", 8),
            field_6132 = animal("chicken", 4), field_6140 = animal("rabbit", 3), field_6139 = animal("horse", 20), field_16281 = animal("cat", 10),
            field_6081 = animal("ocelot", 10), field_17943 = animal("fox", 10), field_20346 = animal("bee", 10), field_6042 = animal("polar_bear", 30),
            field_30052 = animal("goat", 10), field_28315 = animal("axolotl", 14), field_37419 = animal("frog", 10), field_42622 = animal("sniffer", 14),
            field_21973 = animal("hoglin", 40), field_6104 = animal("parrot", 6), field_23214 = animal("strider", 20);
    public static final class_1299<class_1296> field_6077 = passive("villager"), field_17713 = passive("wandering_trader");
}
