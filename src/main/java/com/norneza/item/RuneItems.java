/*
 * Declares and registers the mod's rune items: ten core items built as RuneItem instances, each
 * given a one-line effect label, and forty plain shard items, four numbered levels for each of the
 * ten rune prefixes. Every static field is assigned by calling registerItem or registerShard, so
 * all fifty registrations happen while the class initializes, before any other member can run.
 * registerModItems is the entry point: calling it forces that initialization, then subscribes a
 * listener that lists all fifty items in the NecromancerMod.ITEM_GROUP tab.
 */
package com.norneza.item;

import com.norneza.NecromancerMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Holds only static final item references; Java runs their initializers top to bottom when the
 * class is first used, and that is the order in which the items enter the registry.
 */
public class RuneItems {

    // ===== CORE ITEMS =====
    // 10 Core Items for different Runes

    public static final class_1792 ZEPHYR_CORE = registerItem("zephyr_core",
            new RuneItem(new class_1792.class_1793().method_7894(class_1814.field_8903), "Speed II (3s)"));
    /**
     * Every core shares the same settings chain, a fresh class_1793 with
     * method_7894(class_1814.field_8903), so changing that argument means editing each core line;
     * only the id and the label string differ between cores.
     */
    public static final class_1792 VELOCITY_CORE = registerItem("velocity_core",
            new RuneItem(new class_1792.class_1793().method_7894(class_1814.field_8903), "Knockback"));
    public static final class_1792 TEMPO_CORE = registerItem("tempo_core",
            new RuneItem(new class_1792.class_1793().method_7894(class_1814.field_8903), "Temporal Freeze (3s)"));
    public static final class_1792 BLOOD_CORE = registerItem("blood_core",
            new RuneItem(new class_1792.class_1793().method_7894(class_1814.field_8903), "Lifesteal (1 HP)"));
    public static final class_1792 VITALITY_CORE = registerItem("vitality_core",
            new RuneItem(new class_1792.class_1793().method_7894(class_1814.field_8903), "Regeneration II (5s)"));

    /**
     * The label is handed to RuneItem as written and is not parsed here, so nothing in this file
     * ties the effect, level or seconds in the text to actual behaviour.
     */
    public static final class_1792 SIPHON_CORE = registerItem("siphon_core",
            new RuneItem(new class_1792.class_1793().method_7894(class_1814.field_8903), "Wither II (5s)"));
    public static final class_1792 MAGMA_CORE = registerItem("magma_core",
            new RuneItem(new class_1792.class_1793().method_7894(class_1814.field_8903), "Ignite (2s)"));
    public static final class_1792 INFERNO_CORE = registerItem("inferno_core",
            new RuneItem(new class_1792.class_1793().method_7894(class_1814.field_8903), "Ignite (4s) + Weakness"));
    public static final class_1792 FROST_CORE = registerItem("frost_core",
            new RuneItem(new class_1792.class_1793().method_7894(class_1814.field_8903), "Slowness II (4s)"));
    public static final class_1792 GLACIAL_CORE = registerItem("glacial_core",
            new RuneItem(new class_1792.class_1793().method_7894(class_1814.field_8903), "Freeze + Slowness IV"));

    // ===== UPGRADE SHARDS =====
    // 10 Runes × 4 Levels = 40 Shards
    // Format: [rune]_shard_[number]

    // Zephyr Shards (Speed Buff)
    public static final class_1792 ZEPHYR_SHARD_1 = registerShard("zephyr_shard_1");
    /**
     * Shards have no link to their core beyond the shared name prefix; the suffix 1 to 4 is only
     * part of the id string and is never read as a number in this file.
     */
    public static final class_1792 ZEPHYR_SHARD_2 = registerShard("zephyr_shard_2");
    public static final class_1792 ZEPHYR_SHARD_3 = registerShard("zephyr_shard_3");
    public static final class_1792 ZEPHYR_SHARD_4 = registerShard("zephyr_shard_4");

    // Velocity Shards (Knockback)
    public static final class_1792 VELOCITY_SHARD_1 = registerShard("velocity_shard_1");
    public static final class_1792 VELOCITY_SHARD_2 = registerShard("velocity_shard_2");
    public static final class_1792 VELOCITY_SHARD_3 = registerShard("velocity_shard_3");
    public static final class_1792 VELOCITY_SHARD_4 = registerShard("velocity_shard_4");

    // Tempo Shards (Time Freeze)
    public static final class_1792 TEMPO_SHARD_1 = registerShard("tempo_shard_1");
    public static final class_1792 TEMPO_SHARD_2 = registerShard("tempo_shard_2");
    public static final class_1792 TEMPO_SHARD_3 = registerShard("tempo_shard_3");
    public static final class_1792 TEMPO_SHARD_4 = registerShard("tempo_shard_4");

    // Blood Shards (Lifesteal)
    public static final class_1792 BLOOD_SHARD_1 = registerShard("blood_shard_1");
    public static final class_1792 BLOOD_SHARD_2 = registerShard("blood_shard_2");
    public static final class_1792 BLOOD_SHARD_3 = registerShard("blood_shard_3");
    public static final class_1792 BLOOD_SHARD_4 = registerShard("blood_shard_4");

    // Vitality Shards (Regeneration)
    public static final class_1792 VITALITY_SHARD_1 = registerShard("vitality_shard_1");
    public static final class_1792 VITALITY_SHARD_2 = registerShard("vitality_shard_2");
    public static final class_1792 VITALITY_SHARD_3 = registerShard("vitality_shard_3");
    public static final class_1792 VITALITY_SHARD_4 = registerShard("vitality_shard_4");

    // Siphon Shards (Wither)
    public static final class_1792 SIPHON_SHARD_1 = registerShard("siphon_shard_1");
    public static final class_1792 SIPHON_SHARD_2 = registerShard("siphon_shard_2");
    public static final class_1792 SIPHON_SHARD_3 = registerShard("siphon_shard_3");
    public static final class_1792 SIPHON_SHARD_4 = registerShard("siphon_shard_4");

    // Magma Shards (Fire)
    public static final class_1792 MAGMA_SHARD_1 = registerShard("magma_shard_1");
    public static final class_1792 MAGMA_SHARD_2 = registerShard("magma_shard_2");
    public static final class_1792 MAGMA_SHARD_3 = registerShard("magma_shard_3");
    public static final class_1792 MAGMA_SHARD_4 = registerShard("magma_shard_4");

    // Inferno Shards (Fire + Weakness)
    public static final class_1792 INFERNO_SHARD_1 = registerShard("inferno_shard_1");
    public static final class_1792 INFERNO_SHARD_2 = registerShard("inferno_shard_2");
    public static final class_1792 INFERNO_SHARD_3 = registerShard("inferno_shard_3");
    public static final class_1792 INFERNO_SHARD_4 = registerShard("inferno_shard_4");

    // Frost Shards (Slowness)
    public static final class_1792 FROST_SHARD_1 = registerShard("frost_shard_1");
    public static final class_1792 FROST_SHARD_2 = registerShard("frost_shard_2");
    public static final class_1792 FROST_SHARD_3 = registerShard("frost_shard_3");
    public static final class_1792 FROST_SHARD_4 = registerShard("frost_shard_4");

    // Glacial Shards (Freeze + Slowness)
    public static final class_1792 GLACIAL_SHARD_1 = registerShard("glacial_shard_1");
    public static final class_1792 GLACIAL_SHARD_2 = registerShard("glacial_shard_2");
    public static final class_1792 GLACIAL_SHARD_3 = registerShard("glacial_shard_3");
    public static final class_1792 GLACIAL_SHARD_4 = registerShard("glacial_shard_4");

    // ===== REGISTRATION =====

    private static class_1792 registerItem(String name, class_1792 item) {
        // Builds the identifier from the fixed namespace necromancer and the given path, so the
        // name frost_core yields necromancer:frost_core. It registers the item in
        // class_7923.field_41178 through class_2378.method_10230 and returns that call's result,
        // which is what each static field stores.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("necromancer", name), item);
    }

    // Helper for shards (no custom class needed, just simple items)
    private static class_1792 registerShard(String name) {
        // Shards get a bare class_1792 with default settings: no label and none of the method_7894
        // setting the cores use. The item is created and registered in a single step.
        return registerItem(name, new class_1792(new class_1792.class_1793()));
    }

    /**
     * Invoking this static method first initializes the class, which runs all fifty registrations
     * above; class initialization happens only once, so those registrations never repeat, and the
     * body itself only logs and adds a tab listener.
     */
    public static void registerModItems() {
        // Logged after registration has already taken place through the static initializers, not
        // before it.
        NecromancerMod.LOGGER.info("Registering Rune Items for necromancer");

        // Add all Runes + Shards to Item Group
        ItemGroupEvents.modifyEntriesEvent(NecromancerMod.ITEM_GROUP).register(entries -> {
            // Core Items
            entries.method_45421(ZEPHYR_CORE);
            // The lambda runs when the tab's entries are built, not at registration time, so it
            // reads static fields that already hold registered items; cores are listed first, in
            // declaration order.
            entries.method_45421(VELOCITY_CORE);
            entries.method_45421(TEMPO_CORE);
            entries.method_45421(BLOOD_CORE);
            entries.method_45421(VITALITY_CORE);
            entries.method_45421(SIPHON_CORE);
            entries.method_45421(MAGMA_CORE);
            entries.method_45421(INFERNO_CORE);
            entries.method_45421(FROST_CORE);
            entries.method_45421(GLACIAL_CORE);

            // Zephyr Shards
            entries.method_45421(ZEPHYR_SHARD_1);
            // Each rune contributes its four shards in ascending level, and the runes follow the
            // same order as the cores, e.g. zephyr 1 to 4, then velocity 1 to 4.
            entries.method_45421(ZEPHYR_SHARD_2);
            entries.method_45421(ZEPHYR_SHARD_3);
            entries.method_45421(ZEPHYR_SHARD_4);

            // Velocity Shards
            entries.method_45421(VELOCITY_SHARD_1);
            entries.method_45421(VELOCITY_SHARD_2);
            entries.method_45421(VELOCITY_SHARD_3);
            entries.method_45421(VELOCITY_SHARD_4);

            // Tempo Shards
            entries.method_45421(TEMPO_SHARD_1);
            entries.method_45421(TEMPO_SHARD_2);
            entries.method_45421(TEMPO_SHARD_3);
            entries.method_45421(TEMPO_SHARD_4);

            // Blood Shards
            entries.method_45421(BLOOD_SHARD_1);
            entries.method_45421(BLOOD_SHARD_2);
            entries.method_45421(BLOOD_SHARD_3);
            entries.method_45421(BLOOD_SHARD_4);

            // Vitality Shards
            entries.method_45421(VITALITY_SHARD_1);
            entries.method_45421(VITALITY_SHARD_2);
            entries.method_45421(VITALITY_SHARD_3);
            entries.method_45421(VITALITY_SHARD_4);

            // Siphon Shards
            entries.method_45421(SIPHON_SHARD_1);
            entries.method_45421(SIPHON_SHARD_2);
            entries.method_45421(SIPHON_SHARD_3);
            entries.method_45421(SIPHON_SHARD_4);

            // Magma Shards
            entries.method_45421(MAGMA_SHARD_1);
            entries.method_45421(MAGMA_SHARD_2);
            entries.method_45421(MAGMA_SHARD_3);
            entries.method_45421(MAGMA_SHARD_4);

            // Inferno Shards
            entries.method_45421(INFERNO_SHARD_1);
            entries.method_45421(INFERNO_SHARD_2);
            entries.method_45421(INFERNO_SHARD_3);
            entries.method_45421(INFERNO_SHARD_4);

            // Frost Shards
            entries.method_45421(FROST_SHARD_1);
            entries.method_45421(FROST_SHARD_2);
            entries.method_45421(FROST_SHARD_3);
            entries.method_45421(FROST_SHARD_4);

            // Glacial Shards
            entries.method_45421(GLACIAL_SHARD_1);
            entries.method_45421(GLACIAL_SHARD_2);
            entries.method_45421(GLACIAL_SHARD_3);
            // Last of fifty entries, ten cores plus forty shards; a new core or shard needs both a
            // field above and a call here to be listed by this listener.
            entries.method_45421(GLACIAL_SHARD_4);
        });
    }
}
