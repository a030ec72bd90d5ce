/*
 * Defines a wand that, on server-side use, catches up to five living non-player entities within 8
 * blocks of the user. Each caught entity gets a tiny damage hit and three status effects, bubble
 * particles, and a pass through WandUtils for rune effects. If nothing is caught, the user gains a
 * status effect instead. The cooldown from WandUtils.getCooldown is skipped when method_7337 is
 * true. Melee modifiers are built once for a single slot, and the tooltip shows a passive line
 * even without Shift.
 */
package com.norneza.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.norneza.util.WandTooltipHelper;
import com.norneza.util.WandUtils;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * Bubble Wand - Common tier wand that traps enemies in floating bubbles.
 *
 * Ability: BUBBLE PRISON
 * - Traps up to 5 nearby enemies in a floating bubble (Levitation effect)
 * - Applies slowness and weakness to trapped enemies
 * - If no enemies nearby, gives user an absorption shield
 * - 10s Cooldown (skipped in creative mode)
 *
 * Fits water/defense theme - keeps enemies at bay while providing safety.
 */
public class BubbleWandItem extends class_1792 {

    // Attack damage modifier UUID
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5C1");
    /**
     * These differ from ApprenticeWandItem's pair only in the last hex digit, so each wand keeps
     * its own modifiers.
     */
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785AC01");

    private final Multimap<class_1320, class_1322> attributeModifiers;

    public BubbleWandItem(class_1792.class_1793 settings) {
        super(settings);

        // Set attribute modifiers (Common tier - decent damage)
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Adds 4.0 through field_23721, one more than the starter wand's 3.0, and -2.0 through
        // field_23723.
        builder.put(class_5134.field_23721,
                new class_1322(ATTACK_DAMAGE_UUID, "Weapon modifier", 4.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(ATTACK_SPEED_UUID, "Weapon modifier", -2.0, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;

            // All effects are based on player position (self-centered)
            class_238 searchBox = player.method_5829().method_1014(8.0);

            // The box is the user's bounding box grown 8 blocks on every side. The filter drops
            // the user, dead entities and any class_1657, the same type as the user.
            List<class_1309> enemies = world.method_8390(
                    class_1309.class,
                    searchBox,
                    e -> e != player && e.method_5805() && !(e instanceof class_1657)
            );
            int trappedCount = 0;

            for (class_1309 enemy : enemies) {
                // The check runs before each entity is processed, so exactly the first five
                // returned are caught. The order is whatever the world query yields, not nearest
                // first.
                if (trappedCount >= 5) break; // Max 5 enemies

                // Apply trapped effects
                enemy.method_5643(world.method_48963().method_48815(player, player), 0.1f);
                // These effects follow the 0.1 damage hit credited to the user. Amplifiers are
                // zero-based, so 1 gives level 2 and 4 gives level 5.
                enemy.method_6092(new class_1293(class_1294.field_5902, 60, 1)); // 3 seconds, Lvl 2
                enemy.method_6092(new class_1293(class_1294.field_5909, 80, 4)); // 4 seconds, Lvl 5
                enemy.method_6092(new class_1293(class_1294.field_5911, 80, 1)); // 4 seconds, Lvl 2

                // Bubble particles around enemy
                serverWorld.method_14199(
                        class_2398.field_11241,
                        enemy.method_23317(), enemy.method_23318() + enemy.method_17682() / 2.0f, enemy.method_23321(),
                        40, 0.5, 0.5, 0.5, 0.1
                );
                serverWorld.method_14199(
                        class_2398.field_11247,
                        enemy.method_23317(), enemy.method_23318() + 1.0, enemy.method_23321(),
                        20, 0.3, 0.3, 0.3, 0.02
                );

                // Runes from the held stack apply once per caught entity, so five catches trigger
                // them five times.
                WandUtils.applyRuneEffects(player, enemy, stack);
                // The counter is incremented only after an entity is fully handled; it drives both
                // the cap and the message below.
                trappedCount++;
            }

            // Self-centered bubble particle burst
            serverWorld.method_14199(
                    class_2398.field_11241,
                    player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                    50, 1.0, 1.0, 1.0, 0.15
            );

            // Bubble sounds
            world.method_8396(null, player.method_24515(),
                    class_3417.field_15235, class_3419.field_15248,
                    1.0f, 1.2f);
            // Both sounds and the burst above play at the user's position whether or not anything
            // was caught.
            world.method_8396(null, player.method_24515(),
                    class_3417.field_15065, class_3419.field_15248,
                    1.0f, 1.0f);

            // The count is zero only when the query returned nothing, since every returned entity
            // is processed until the cap; that case swaps the message for the shield.
            if (trappedCount > 0) {
                player.method_7353(class_2561.method_43470("§b🫧 Trapped " + trappedCount + " enemies in bubbles!"), true);
            } else {
                // No enemies - grant an absorption shield
                player.method_6092(new class_1293(class_1294.field_5898, 200, 1)); // 10 seconds, Lvl 2
                player.method_7353(class_2561.method_43470("§b🫧 Bubble Shield activated!"), true);
            }

            // Apply cooldown - skip in creative mode
            if (!player.method_7337()) {
                // The base is 200 ticks, 10 seconds at 20 per second. When method_7337 is true no
                // cooldown is set at all, so the wand can be used again at once.
                player.method_7357().method_7906(this, WandUtils.getCooldown(player, 200, stack));
            }
        }

        return class_1271.method_29237(stack, world.field_9236);
    }



    /**
     * Like the starter wand, every tooltip build writes HideFlags 2 into the stack's tag before
     * adding fixed lines.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Hide vanilla attributes
        stack.method_7948().method_10569("HideFlags", 2);

        // === ROW 1: Rarity tier ===
        tooltip.add(class_2561.method_43470("COMMON").method_27692(class_124.field_1068));

        // === ROW 2: Empty ===
        tooltip.add(class_2561.method_43470(""));

        // === ROW 3: Ability name ===
        tooltip.add(class_2561.method_43470("§b🫧 Bubble Prison"));

        // === ROW 4: Short description ===
        tooltip.add(class_2561.method_43470("§7Trap enemies in floating bubbles"));

        // The passive lines after this blank line show whether or not Shift is held.
        tooltip.add(class_2561.method_43470(""));

        // Passive hint
        tooltip.add(class_2561.method_43470("§b⚓ Aqua Lungs §8(Passive)")); // §b = Aqua
        tooltip.add(class_2561.method_43470("§7Breathe underwater"));

        // === DETAILS (only while holding Shift) ===
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470(""));

            // STATS
            tooltip.add(class_2561.method_43470("§8━━━━━ §7DETAILS §8━━━━━"));
            // These literals mirror the code: 5 is the trap cap and 10s is the 200-tick base, so
            // they must be updated together.
            tooltip.add(class_2561.method_43470("§7Trap up to §f5 §7enemies"));
            tooltip.add(class_2561.method_43470("§7Applies: §dLevitate §7+ §9Slow §7+ §cWeakness"));
            tooltip.add(class_2561.method_43470("§7No enemies? Gain §eAbsorption Shield"));
            tooltip.add(class_2561.method_43470("§7Cooldown: §e10s"));

            // === LEVEL DISPLAY ===
            WandTooltipHelper.addLevelInfo(stack, tooltip);
        } else {
            // Without Shift, WandTooltipHelper's level info is left out.
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8Hold §7SHIFT §8for details"));
        }
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 receives the modifiers; other slots use the superclass result.
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }
}
