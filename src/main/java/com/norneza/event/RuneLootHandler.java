package com.norneza.event;

import com.norneza.item.RuneItems;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_77;

/**
 * Adds rune shard loot table pools to mobs.
 * Runs whenever loot tables are loaded to modify mob loot tables.
 */
public class RuneLootHandler {

    // Loot table IDs are resolved once at class initialization.

    // Fire mob loot table IDs
    private static final Set<class_2960> FIRE_MOBS = Set.of(
            class_1299.field_6099.method_16351(),
            class_1299.field_6102.method_16351(),
            class_1299.field_6107.method_16351(),
            class_1299.field_6076.method_16351(),
            class_1299.field_23214.method_16351(),
            class_1299.field_6050.method_16351()
    );

    // Cold mob loot table IDs
    private static final Set<class_2960> COLD_MOBS = Set.of(
            class_1299.field_6098.method_16351(),
            class_1299.field_6123.method_16351(),
            class_1299.field_6047.method_16351(),
            class_1299.field_6042.method_16351(),
            class_1299.field_30052.method_16351()
    );

    // Vampire mob loot table IDs
    private static final Set<class_2960> VAMPIRE_MOBS = Set.of(
            class_1299.field_6145.method_16351(),
            class_1299.field_6090.method_16351(),
            class_1299.field_6117.method_16351(),
            class_1299.field_6059.method_16351(),
            class_1299.field_6054.method_16351(),
            class_1299.field_6108.method_16351(),
            class_1299.field_6077.method_16351(),
            class_1299.field_17713.method_16351()
    );

    // Swiftness mob loot table IDs
    private static final Set<class_2960> SWIFTNESS_MOBS = Set.of(
            class_1299.field_6091.method_16351(),
            class_1299.field_6078.method_16351(),
            class_1299.field_6079.method_16351(),
            class_1299.field_6084.method_16351(),
            class_1299.field_6125.method_16351(),
            class_1299.field_6139.method_16351(),
            class_1299.field_6081.method_16351(),
            class_1299.field_16281.method_16351(),
            class_1299.field_6140.method_16351(),
            class_1299.field_38384.method_16351()
    );

    /**
     * The lambda runs for every loot table on each load or reload. In the else-if chain, an ID
     * that sits in two sets only gets the first match (fire, cold, vampire, then swiftness).
     * Tables in no set are left unchanged.
     */
    public static void register() {
        // Register loot table modification (fires when loot tables are loaded/reloaded)
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            // Note: We rely on random chance in the loot pool rather than LootContext checks

            if (FIRE_MOBS.contains(id)) {
                // Each matching table gets a freshly built list, so no list is shared between
                // pools.
                addRandomShardPool(tableBuilder, getFireShards());
            } else if (COLD_MOBS.contains(id)) {
                addRandomShardPool(tableBuilder, getColdShards());
            } else if (VAMPIRE_MOBS.contains(id)) {
                addRandomShardPool(tableBuilder, getVampireShards());
            } else if (SWIFTNESS_MOBS.contains(id)) {
                addRandomShardPool(tableBuilder, getSwiftnessShards());
            }
        });
    }

    /**
     * Add a loot pool that gives one random shard from the provided list
     * with 20% chance to drop.
     */
    private static void addRandomShardPool(class_52.class_53 tableBuilder, List<class_1792> shardList) {
        // One roll gated by a 0.2 chance gives at most one shard per kill. With 8 shards each one
        // drops 0.2 / 8 = 2.5% of the time; with 12 shards about 1.67%.
        class_55.class_56 poolBuilder = class_55.method_347()
                .method_352(class_44.method_32448(1.0F)) // Roll once
                .method_356(class_219.method_932(0.2F)); // 20% chance

        // Add all shards with equal weight
        for (class_1792 shard : shardList) {
            // Equal weights make the pick uniform among the shards that pass the chance check.
            // Giving one entry weight 2 in an 8-entry list would raise its share to 2/9.
            poolBuilder.method_351(
                    class_77.method_411(shard)
                            .method_437(1) // Weight 1 (equal chance)
            );
        }

        // The pool is added next to the table's existing pools, so the normal drops still roll.
        tableBuilder.method_336(poolBuilder);
    }

    /**
     * Order has no effect because all weights are equal. The list size sets each shard's share: 8
     * entries gives 1/8 of the 20%.
     */
    private static List<class_1792> getFireShards() {
        return Arrays.asList(
                // Magma Line (4)
                RuneItems.MAGMA_SHARD_1,
                RuneItems.MAGMA_SHARD_2,
                RuneItems.MAGMA_SHARD_3,
                RuneItems.MAGMA_SHARD_4,
                // Inferno Line (4)
                RuneItems.INFERNO_SHARD_1,
                RuneItems.INFERNO_SHARD_2,
                RuneItems.INFERNO_SHARD_3,
                RuneItems.INFERNO_SHARD_4
        );
    }

    private static List<class_1792> getColdShards() {
        return Arrays.asList(
                // Frost Line (4)
                RuneItems.FROST_SHARD_1,
                RuneItems.FROST_SHARD_2,
                RuneItems.FROST_SHARD_3,
                RuneItems.FROST_SHARD_4,
                // Glacial Line (4)
                RuneItems.GLACIAL_SHARD_1,
                RuneItems.GLACIAL_SHARD_2,
                RuneItems.GLACIAL_SHARD_3,
                RuneItems.GLACIAL_SHARD_4
        );
    }

    /**
     * 12 entries, so each shard gets 1/12 of the drops, a smaller share than on the fire and cold
     * lists.
     */
    private static List<class_1792> getVampireShards() {
        return Arrays.asList(
                // Blood Line (4)
                RuneItems.BLOOD_SHARD_1,
                RuneItems.BLOOD_SHARD_2,
                RuneItems.BLOOD_SHARD_3,
                RuneItems.BLOOD_SHARD_4,
                // Vitality Line (4)
                RuneItems.VITALITY_SHARD_1,
                RuneItems.VITALITY_SHARD_2,
                RuneItems.VITALITY_SHARD_3,
                RuneItems.VITALITY_SHARD_4,
                // Siphon Line (4)
                RuneItems.SIPHON_SHARD_1,
                RuneItems.SIPHON_SHARD_2,
                RuneItems.SIPHON_SHARD_3,
                RuneItems.SIPHON_SHARD_4
        );
    }

    /**
     * Also 12 entries, so each shard drops about 1.67% of the time per kill.
     */
    private static List<class_1792> getSwiftnessShards() {
        return Arrays.asList(
                // Zephyr Line (4)
                RuneItems.ZEPHYR_SHARD_1,
                RuneItems.ZEPHYR_SHARD_2,
                RuneItems.ZEPHYR_SHARD_3,
                RuneItems.ZEPHYR_SHARD_4,
                // Velocity Line (4)
                RuneItems.VELOCITY_SHARD_1,
                RuneItems.VELOCITY_SHARD_2,
                RuneItems.VELOCITY_SHARD_3,
                RuneItems.VELOCITY_SHARD_4,
                // Tempo Line (4)
                RuneItems.TEMPO_SHARD_1,
                RuneItems.TEMPO_SHARD_2,
                RuneItems.TEMPO_SHARD_3,
                RuneItems.TEMPO_SHARD_4
        );
    }
}
