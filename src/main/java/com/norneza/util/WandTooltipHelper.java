package com.norneza.util;

import com.norneza.item.RuneItem;
import com.norneza.screen.WandInfuserScreenHandler;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Helper for adding custom tooltip information to the Wand Infuser system
 * Rune-aware.
 */
public class WandTooltipHelper {

    /**
     * Add level and cooldown information to wand tooltip
     */
    public static void addLevelInfo(class_1799 stack, List<class_2561> tooltip) {
        // Both values are read fresh on every tooltip build, so the tooltip always matches what is
        // currently stored on the stack.
        int level = WandInfuserScreenHandler.getWandLevel(stack);
        int reduction = WandInfuserScreenHandler.getCooldownReduction(stack);

        // Separator
        tooltip.add(class_2561.method_43470(""));
        // Each section-sign code sets the colour for the text after it, until the next code.
        tooltip.add(class_2561.method_43470("§8━━━━━ §5INFUSER §8━━━━━"));

        // Level (shown even at level 0)
        tooltip.add(class_2561.method_43470("§dLevel: §f" + level + "§7/§f5"));

        // Cooldown reduction
        if (reduction > 0) {
            tooltip.add(class_2561.method_43470("§bCooldown: §a-" + reduction + "%"));
        } else {
            tooltip.add(class_2561.method_43470("§7Cooldown: §8No bonus"));
        }

        // Kill counter (if enabled)
        if (stack.method_7948().method_10577("HasKillCounter")) {
            int kills = stack.method_7948().method_10550("KillCount");
            tooltip.add(class_2561.method_43470("§5Kills: §e" + kills));
        }

        // Rune (if socketed)
        if (stack.method_7948().method_10545("SocketedRune")) {
            // Only the path part of the id is stored here. The namespace is added when the id is
            // built below.
            String runeId = stack.method_7948().method_10558("SocketedRune");

            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§5✦ Rune Socketed:"));

            // Look up the actual rune item
            class_2960 id = new class_2960("necromancer", runeId);
            // An unknown id returns the item registry's default entry rather than a rune, so the
            // instanceof check sends it to the raw-id fallback.
            class_1792 item = class_7923.field_41178.method_10223(id);

            if (item instanceof RuneItem) {
                String desc = ((RuneItem) item).getEffectDescription();
                // Uses the item's display name, so it follows the client's language instead of the
                // raw id.
                tooltip.add(class_2561.method_43470("  §d" + item.method_7848().getString()));
                tooltip.add(class_2561.method_43470("  §7" + desc));
            } else {
                // Fallback if rune item not found
                tooltip.add(class_2561.method_43470("  §d" + runeId));
            }
        }
    }
}
