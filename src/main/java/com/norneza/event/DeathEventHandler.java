/*
 * Listens for living-entity deaths on the server and credits a player. That player is the attacker
 * in the damage source, or the owner of a SummonedSkeletonEntity that made the kill. The player is
 * healed by 1 when either hand holds a SoulScytheWandItem. When the main hand holds the
 * Necromancer staff, the victim's value from SOUL_VALUES is added to it. Only if the staff accepts
 * the souls do a message, particles and a sound follow.
 */
package com.norneza.event;

import com.norneza.entity.SummonedSkeletonEntity;
import com.norneza.item.ModItems;
import com.norneza.item.NecromancerStaffItem;
import com.norneza.item.SoulScytheWandItem;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Handles death events to:
 * - Give soul points to Necromancer's Staff based on mob rarity
 * - Heal players holding the Soul Scythe when they or their summons kill
 */
public class DeathEventHandler {

    // Soul values for different mob types based on rarity/difficulty
    private static final Map<class_1299<?>, Integer> SOUL_VALUES = new HashMap<>();

    static {
        // === COMMON MOBS (3 souls) ===
        SOUL_VALUES.put(class_1299.field_6132, 3);
        SOUL_VALUES.put(class_1299.field_6085, 3);
        SOUL_VALUES.put(class_1299.field_6093, 3);
        SOUL_VALUES.put(class_1299.field_6115, 3);
        SOUL_VALUES.put(class_1299.field_6140, 3);
        SOUL_VALUES.put(class_1299.field_6108, 3);
        SOUL_VALUES.put(class_1299.field_6114, 3);
        SOUL_VALUES.put(class_1299.field_28402, 3);
        SOUL_VALUES.put(class_1299.field_6073, 3);
        SOUL_VALUES.put(class_1299.field_6070, 3);
        SOUL_VALUES.put(class_1299.field_6111, 3);
        SOUL_VALUES.put(class_1299.field_6062, 3);
        SOUL_VALUES.put(class_1299.field_28315, 3);
        SOUL_VALUES.put(class_1299.field_6104, 3);
        SOUL_VALUES.put(class_1299.field_16281, 3);
        SOUL_VALUES.put(class_1299.field_6081, 3);
        SOUL_VALUES.put(class_1299.field_20346, 3);
        SOUL_VALUES.put(class_1299.field_17943, 3);
        SOUL_VALUES.put(class_1299.field_37419, 3);
        SOUL_VALUES.put(class_1299.field_37420, 3);
        SOUL_VALUES.put(class_1299.field_38384, 3);
        SOUL_VALUES.put(class_1299.field_42622, 3);

        // === UNCOMMON MOBS (5 souls) ===
        SOUL_VALUES.put(class_1299.field_6051, 5);
        SOUL_VALUES.put(class_1299.field_6137, 5);
        SOUL_VALUES.put(class_1299.field_6079, 5);
        SOUL_VALUES.put(class_1299.field_6046, 5);
        SOUL_VALUES.put(class_1299.field_6069, 5);
        SOUL_VALUES.put(class_1299.field_6123, 5);
        SOUL_VALUES.put(class_1299.field_6071, 5);
        SOUL_VALUES.put(class_1299.field_6098, 5);
        SOUL_VALUES.put(class_1299.field_6078, 5);
        SOUL_VALUES.put(class_1299.field_6125, 5);
        SOUL_VALUES.put(class_1299.field_6084, 5);
        SOUL_VALUES.put(class_1299.field_6128, 5);
        SOUL_VALUES.put(class_1299.field_6102, 5);
        SOUL_VALUES.put(class_1299.field_6145, 5);
        SOUL_VALUES.put(class_1299.field_6059, 5);

        // === RARE MOBS (7 souls) ===
        SOUL_VALUES.put(class_1299.field_6099, 7);
        SOUL_VALUES.put(class_1299.field_6091, 7);
        SOUL_VALUES.put(class_1299.field_6107, 7);
        SOUL_VALUES.put(class_1299.field_22281, 7);
        SOUL_VALUES.put(class_1299.field_25751, 7);
        SOUL_VALUES.put(class_1299.field_21973, 7);
        SOUL_VALUES.put(class_1299.field_23696, 7);
        SOUL_VALUES.put(class_1299.field_6050, 7);
        SOUL_VALUES.put(class_1299.field_6076, 7);

        // === BOSS TIER (10-25 souls) ===
        SOUL_VALUES.put(class_1299.field_6118, 10);
        SOUL_VALUES.put(class_1299.field_6086, 10);
        SOUL_VALUES.put(class_1299.field_6090, 10);
        SOUL_VALUES.put(class_1299.field_6117, 10);
        SOUL_VALUES.put(class_1299.field_6105, 10);
        SOUL_VALUES.put(class_1299.field_6134, 10);
        // These two boss-tier entries are worth 25, which gets its own message colour and the
        // 50-particle cap.
        SOUL_VALUES.put(class_1299.field_38095, 25);
        SOUL_VALUES.put(class_1299.field_6147, 25);

        // === MYTHIC TIER (100 souls) ===
        SOUL_VALUES.put(class_1299.field_6119, 100);
        // Values of 100 pick the top colour, and their particle count is capped at 50 like the
        // 25-soul entries.
        SOUL_VALUES.put(class_1299.field_6116, 100);
    }

    /**
     * Any type missing from the map is worth 3, the same as the common tier, so unlisted mobs
     * still give souls.
     */
    public static int getSoulValue(class_1309 entity) {
        class_1299<?> type = entity.method_5864();
        return SOUL_VALUES.getOrDefault(type, 3);
    }

    /**
     * Event handler for when living entities die. Captures player kills and rewards the
     * Necromancer Staff for collected souls.
     */
    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            class_1937 world = entity.method_37908();
            // Client-side deaths return here. serverWorld is used later for particles and sound.
            if (!(world instanceof class_3218 serverWorld)) {
                return;
            }

            // 1. Identify the responsible party (direct kill or summoned skeleton)
            class_1297 attackerEntity = damageSource.method_5529();
            // A missing or non-living attacker becomes null, and that ends processing below.
            class_1309 attacker = (attackerEntity instanceof class_1309 living) ? living : null;
            class_1657 player = null;

            if (attacker instanceof class_1657 p) {
                player = p;
            } else if (attacker instanceof SummonedSkeletonEntity summoned) {
                // getOwner may return null, which is handled the same as having no player.
                player = summoned.getOwner();
            }

            if (player == null) {
                return;
            }

            class_1799 mainHand = player.method_6047();
            class_1799 offHand = player.method_6079();

            // 2. Handle Soul Scythe (Heart Recovery)
            if (mainHand.method_7909() instanceof SoulScytheWandItem ||
                    offHand.method_7909() instanceof SoulScytheWandItem) {
                // Heals 1 on every credited kill, whether or not a staff is held, and before souls
                // are counted.
                player.method_6025(1.0f);

                // Small life drain visual for Scythe
                serverWorld.method_14199(class_2398.field_11201, player.method_23317(), player.method_23318() + 1.0,
                        player.method_23321(), 2, 0.4, 0.4, 0.4, 0.1);
            }

            // 3. Handle Necromancer Staff (Soul Collection)
            if (mainHand.method_31574(ModItems.NECROMANCER_STAFF)) {
                // Only the main hand collects souls. A staff in the off hand earns nothing, unlike
                // the scythe check above.
                int soulValue = getSoulValue(entity);
                boolean added = NecromancerStaffItem.addSouls(mainHand, soulValue);

                // When addSouls returns false, the message, particles and sound are all skipped.
                if (added) {
                    int currentSouls = NecromancerStaffItem.getSouls(mainHand);

                    // The colour follows the tiers in order 100, 25, 10, 7, 5 and below. For
                    // example, a value of 7 fails the first three tests and picks field_1065.
                    class_124 color = soulValue >= 100 ? class_124.field_1076 :
                                       soulValue >= 25 ? class_124.field_1075 :
                                       soulValue >= 10 ? class_124.field_1061 :
                                       soulValue >= 7  ? class_124.field_1065 :
                                       soulValue >= 5  ? class_124.field_1054 : class_124.field_1080;

                    // Sent with true as the second argument, reading for example "+5 Souls
                    // absorbed! (42/" followed by MAX_SOULS and ")".
                    player.method_7353(class_2561.method_43470("+" + soulValue + " Souls absorbed! (" + currentSouls + "/" + NecromancerStaffItem.MAX_SOULS + ")").method_27692(color), true);

                    // Better visual effect for high-tier kills
                    double x = entity.method_23317();
                    // Particles and sound are centred at the victim's mid-height.
                    double y = entity.method_23318() + entity.method_17682() / 2.0f;
                    double z = entity.method_23321();
                    // Three particles per soul, capped at 50: 3 souls give 9, 7 give 21, and both
                    // 25 and 100 give 50.
                    int particleCount = Math.min(soulValue * 3, 50);

                    serverWorld.method_14199(
                            class_2398.field_23114,
                            x, y, z,
                            particleCount,
                            0.5, 0.5, 0.5,
                            0.05
                    );

                    // The player argument is null, so no player is excluded from hearing the
                    // sound.
                    serverWorld.method_43128(null, x, y, z,
                            class_3417.field_23060, class_3419.field_15248, 1.0f, 1.0f);
                }
            }
        });
    }
}
