package com.norneza.util;

import com.norneza.item.ModItems;
import com.norneza.screen.WandInfuserScreenHandler;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Helper methods for wand cooldowns and Wizard Set bonuses
 * Also includes infuser support and rune effects.
 */
public class WandUtils {

    /**
     * Calculate cooldown with both infuser level AND Wizard Set bonus
     */
    public static int getCooldown(class_1657 player, int baseCooldown, class_1799 wand) {
        float multiplier = 1.0f;

        // APPLY WIZARD SET BONUS (20% base reduction)
        if (isWearingWizardSet(player)) {
            multiplier -= 0.2f;
        }

        // APPLY WAND LEVEL BONUS
        int wandLevelReduction = WandInfuserScreenHandler.getCooldownReduction(wand);
        // The reductions add together. For example, the set (0.2) plus a 30% wand gives 0.5, not
        // 0.8 × 0.7 = 0.56.
        multiplier -= (wandLevelReduction / 100.0f);

        // Cap at 10% minimum
        multiplier = Math.max(multiplier, 0.1f);

        // The cast truncates. Base 25 at multiplier 0.5 gives 12.5, which becomes 12. At the 0.1
        // floor, base 100 still gives 10.
        return (int)(baseCooldown * multiplier);
    }

    /**
     * Calculate cooldown with only Wizard Set bonus
     */
    public static int getCooldown(class_1657 player, int baseCooldown) {
        if (isWearingWizardSet(player)) {
            // This overload has no 10% floor because only the single 20% cut can apply. For
            // example, 100 becomes 80.
            return (int)(baseCooldown * 0.8f); // 20% reduction
        }
        return baseCooldown;
    }

    /**
     * Check if player is wearing the complete Wizard Set
     */
    public static boolean isWearingWizardSet(class_1657 player) {
        class_1799 head = player.method_6118(class_1304.field_6169);
        class_1799 chest = player.method_6118(class_1304.field_6174);
        class_1799 legs = player.method_6118(class_1304.field_6172);
        class_1799 feet = player.method_6118(class_1304.field_6166);

        // All four slots must hold the exact set items. Any empty or different slot gives no
        // bonus.
        return head.method_31574(ModItems.WIZARD_HAT) &&
                chest.method_31574(ModItems.WIZARD_ROBE) &&
                legs.method_31574(ModItems.WIZARD_LEGGINGS) &&
                feet.method_31574(ModItems.WIZARD_BOOTS);
    }

    /**
     * Check if an item is any of the wands
     */
    public static boolean isWand(class_1799 stack) {
        // This compares exact item identity, so every new wand item has to be listed here to
        // count.
        return stack.method_7909() == ModItems.APPRENTICE_WAND ||
                stack.method_7909() == ModItems.BUBBLE_WAND ||
                stack.method_7909() == ModItems.WEB_WAND ||
                stack.method_7909() == ModItems.FROST_WAND ||
                stack.method_7909() == ModItems.PETAL_WAND ||
                stack.method_7909() == ModItems.SOUL_SCYTHE_WAND ||
                stack.method_7909() == ModItems.LIGHT_WAND ||
                stack.method_7909() == ModItems.WITHER_WAND ||
                stack.method_7909() == ModItems.VENOM_WAND ||
                stack.method_7909() == ModItems.VAMPIRE_SCEPTER ||
                stack.method_7909() == ModItems.LIGHTNING_WAND ||
                stack.method_7909() == ModItems.GRAVITY_MASTER ||
                stack.method_7909() == ModItems.NECROMANCER_STAFF;
    }

    /**
     * Increment the kill counter on a stack that has one enabled
     */
    public static void incrementKillCount(class_1799 stack) {
        // Null and empty stacks are rejected before the tag is read or created. A missing
        // KillCount reads as 0, so the first kill stores 1.
        if (stack != null && !stack.method_7960() && stack.method_7948().method_10577("HasKillCounter")) {
            int currentKills = stack.method_7948().method_10550("KillCount");
            stack.method_7948().method_10569("KillCount", currentKills + 1);
        }
    }

    /**
     * Apply rune effects when dealing damage
     *
     * @param attacker The player using the wand
     * @param target The entity being damaged
     * @param wand The wand being used
     */
    public static void applyRuneEffects(class_1657 attacker, class_1309 target, class_1799 wand) {
        // Checking for a tag first avoids reading a stack that has none. This path only reads and
        // never creates a tag on the wand.
        if (wand.method_7960() || !wand.method_7985()) {
            return;
        }

        if (!wand.method_7969().method_10545("SocketedRune")) {
            return;
        }

        String runeId = wand.method_7969().method_10558("SocketedRune");

        // Any id not listed here falls through and applies no effect.
        switch (runeId) {
            // ========== MOVEMENT RUNES ==========
            case "zephyr_core" -> {
                // Speed after attack
                attacker.method_6092(new class_1293(class_1294.field_5904, 60, 1));
            }

            // The vector points from the target to the attacker, which pushes the target away from
            // the attacker. If both are at the same x/z, there is no horizontal push.
            case "velocity_core" -> {
                // Knockback along the line between attacker and target
                double dx = attacker.method_23317() - target.method_23317();
                double dz = attacker.method_23321() - target.method_23321();
                target.method_6005(1.5, dx, dz);
            }

            // 60 ticks is 3 seconds at 20 ticks per second.
            case "tempo_core" -> {
                // Immobilize and slow attacks
                target.method_6092(new class_1293(class_1294.field_5909, 60, 255));
                target.method_6092(new class_1293(class_1294.field_5901, 60, 255));
            }

            // ========== DEFENSIVE/RESOURCE RUNES ==========
            case "blood_core" -> {
                // Heal 1 heart
                attacker.method_6025(2.0f);
            }

            // Amplifier 1 is level II. 100 ticks is 5 seconds.
            case "vitality_core" -> {
                // Regeneration
                attacker.method_6092(new class_1293(class_1294.field_5924, 100, 1));
            }

            case "siphon_core" -> {
                // Apply wither
                target.method_6092(new class_1293(class_1294.field_5920, 100, 1));
            }

            // ========== DAMAGE/ELEMENTAL RUNES ==========
            case "magma_core" -> {
                // Fire damage (2 seconds = 40 ticks)
                target.method_5639(2);
            }

            // The fire duration is given in seconds (4 s is 80 ticks), while the Weakness II
            // duration is in ticks (100 ticks is 5 s).
            case "inferno_core" -> {
                // 4 seconds fire (80 ticks) + Weakness
                target.method_5639(4);
                target.method_6092(new class_1293(class_1294.field_5911, 100, 1));
            }

            case "frost_core" -> {
                // Slowness for 4 seconds (80 ticks, level 1 = Slowness II)
                target.method_6092(new class_1293(class_1294.field_5909, 80, 1));
            }

            case "glacial_core" -> {
                // Freeze + immobilize
                target.method_32317(200); // Freeze for 10 seconds
                // Frozen ticks are set directly to 200, replacing any current value instead of
                // adding to it.
                target.method_6092(new class_1293(class_1294.field_5909, 60, 255)); // Complete immobilization
            }
        }
    }
}
