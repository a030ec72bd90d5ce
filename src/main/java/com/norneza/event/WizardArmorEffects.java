package com.norneza.event;

import com.norneza.item.WizardArmorItem;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8111;

/**
 * Registers passive effects and event listeners for Wizard Armor.
 *
 * Each piece grants its own bonus:
 * - Helmet: +5% XP from kills
 * - Chestplate: reduced fire damage
 * - Leggings: reduced explosion knockback
 * - Boots: reduced fall damage
 */
public class WizardArmorEffects {

    /**
     * Register all event handlers.
     * Wearing a Wizard Helmet grants +5% bonus XP from all kills.
     */
    public static void register() {
        // Fires server-side after any living entity dies, players included.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only process if killed by a player
            class_1297 attacker = damageSource.method_5529();
            // Deaths that have no player attacker return here and give no bonus.
            if (!(attacker instanceof class_3222 player)) return;

            // Check head slot for Wizard Helmet
            class_1799 helmet = player.method_6118(class_1304.field_6169);

            // Only give XP bonus if wearing Wizard Helmet specifically
            if (helmet.method_7909() instanceof WizardArmorItem) {
                // Calculate base XP from the killed entity
                int baseXp = entity.method_6110();

                // Add 5% bonus XP (always a minimum of 1 bonus XP if base > 0)
                int bonusXp = (int) Math.ceil(baseXp * 0.05);
                // Ceil rounds any fraction up. Base 7 gives 0.35, which becomes 1; base 30 gives
                // 1.5, which becomes 2. A base of 0 or less yields nothing to add.
                if (bonusXp > 0) {
                    player.method_7255(bonusXp);
                }
            }
        });
    }

    /**
     * Static method for fall damage reduction when wearing Wizard Boots.
     *
     * @param player The player taking fall damage
     * @param originalDamage The original fall damage amount
     * @return Modified damage (original - 2, minimum 0)
     */
    public static float modifyFallDamage(class_1657 player, float originalDamage) {
        class_1799 boots = player.method_6118(class_1304.field_6166);

        // Flat 2-point cut regardless of fall height: 5 becomes 3, and 1.5 becomes 0 rather than
        // going negative.
        if (boots.method_7909() instanceof WizardArmorItem) {
            // Reduce fall damage by 2 (1 heart), minimum 0
            return Math.max(0, originalDamage - 2.0f);
        }

        return originalDamage;
    }

    /**
     * Static method for fire damage reduction when wearing Wizard Chestplate.
     *
     * @param player The player taking fire damage
     * @param originalDamage The original fire damage amount
     * @param source The damage source
     * @return Modified damage
     */
    public static float modifyFireDamage(class_1657 player, float originalDamage,
                                         class_1282 source) {
        // Only reduce fire/lava/burn damage
        if (source.method_49708(class_8111.field_42337) ||
            source.method_49708(class_8111.field_42335) ||
            source.method_49708(class_8111.field_42338)) {

            // The slot is read only after the damage-type check, so other damage never looks at
            // armor.
            class_1799 chestplate = player.method_6118(class_1304.field_6174);

            // The check is by item class, so any WizardArmorItem in this slot qualifies.
            if (chestplate.method_7909() instanceof WizardArmorItem) {
                // Reduce fire damage by 1, minimum 0
                return Math.max(0, originalDamage - 1.0f);
            }
        }

        return originalDamage;
    }

    /**
     * Get explosion knockback multiplier for wizard leggings.
     * Wearing Wizard Leggings reduces explosion knockback by 10%.
     *
     * @param player The player being knocked back
     * @return Knockback multiplier (0.9 = 10% reduction, 1.0 = no reduction)
     */
    public static double getExplosionKnockbackMultiplier(class_1657 player) {
        class_1799 leggings = player.method_6118(class_1304.field_6172);

        if (leggings.method_7909() instanceof WizardArmorItem) {
            // This is a multiplier, not an amount: a knockback of 1.0 scaled by it becomes 0.9.
            return 0.90; // 10% reduction
        }

        return 1.0; // No reduction
    }

    /**
     * Check if player is wearing a wizard armor piece in the given slot.
     */
    public static boolean isWearingPiece(class_1657 player, class_1304 slot) {
        // Accepts any slot, hands included, and tests only the item class.
        class_1799 stack = player.method_6118(slot);
        return stack.method_7909() instanceof WizardArmorItem;
    }
}
