// Stand-in for Minecraft's net.minecraft.item.Items: the vanilla items the mod names, registered under their ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 AIR = register("air");
    public static final class_1792 field_20417 = register("honey_bottle"), field_22020 = register("netherite_ingot"), field_22022 = register("netherite_sword"),
            field_22027 = register("netherite_helmet"), field_22028 = register("netherite_chestplate"), field_22029 = register("netherite_leggings"),
            field_22030 = register("netherite_boots"), field_27022 = register("copper_ingot"), field_27063 = register("amethyst_shard"),
            field_38746 = register("echo_shard"), field_8070 = register("ghast_tear"), field_8137 = register("nether_star"),
            field_8150 = register("lingering_potion"), field_8264 = register("red_dye"), field_8276 = register("string"), field_8407 = register("paper"),
            field_8434 = register("prismarine_crystals"), field_8436 = register("splash_potion"), field_8449 = register("ender_eye"),
            field_8477 = register("diamond"), field_8598 = register("enchanted_book"), field_8600 = register("stick"), field_8606 = register("bone"),
            field_8620 = register("iron_ingot"), field_8634 = register("ender_pearl"), field_8662 = register("prismarine_shard"),
            field_8680 = register("spider_eye"), field_8687 = register("emerald"), field_8695 = register("gold_ingot"),
            field_8711 = register("fermented_spider_eye"), field_8713 = register("coal"), field_8725 = register("redstone"),
            field_8745 = register("leather"), field_8777 = register("slime_ball"), field_8894 = register("blaze_rod"),
            field_22421 = register("crying_obsidian"), field_27051 = register("lightning_rod"), field_27064 = register("amethyst_block"),
            field_27069 = register("amethyst_cluster"), field_42696 = register("pink_petals"), field_8067 = register("soul_sand"),
            field_8081 = register("packed_ice"), field_8178 = register("blue_ice"), field_8281 = register("obsidian"),
            field_8465 = register("crafting_table"), field_8603 = register("diamond_block"), field_8791 = register("wither_skeleton_skull"),
            field_8801 = register("glowstone");

    /**
     * Every item here is a plain Item that stacks to 64, so tools, armor, potions and books stack
     * higher than in Minecraft. Block entries such as obsidian are not block items and place
     * nothing.
     */
    private static class_1792 register(String id) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), new class_1792(new class_1792.class_1793()));
    }
}
