/*
 * Defines the starter wand: on server-side use it picks the closest living entity the player can
 * see near their line of aim, damages it, draws a particle line to it and passes it to WandUtils
 * for rune effects. A miss draws particles straight ahead instead. The cooldown from
 * WandUtils.getCooldown is applied after either outcome. Melee modifiers are built once in the
 * constructor and offered for a single slot. The tooltip writes HideFlags onto the stack and adds
 * its own lines.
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
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * Apprentice's Wand - starter wand.
 *
 * Ability: MAGIC MISSILE (Auto-targeting arcane bolt)
 * - Launches a magic bolt at the nearest visible entity within range
 * - Short cooldown, good for learning the ropes
 *
 * Stats:
 * - Damage: 5
 * - Cooldown: 15 ticks (0.75s)
 *
 * Rune effects are applied through WandUtils so slotted runes
 * add their effects on hit.
 */
public class ApprenticeWandItem extends class_1792 {

    // Attack damage modifier UUID
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5C0");
    /**
     * These fixed identifiers differ from BubbleWandItem's pair only in the last hex digit, so
     * each wand keeps its own pair of modifiers.
     */
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785AC00");

    // Cooldown in ticks (0.75 second)
    private static final int COOLDOWN_TICKS = 15;

    /**
     * This map is built once per instance and handed out as-is on every query, so it stays
     * immutable.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public ApprenticeWandItem(class_1792.class_1793 settings) {
        super(settings);

        // Set attribute modifiers for melee use
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Pairs field_23721 with +3.0 and field_23723 with -2.0; BubbleWandItem uses 4.0 and -2.0.
        builder.put(class_5134.field_23721,
                new class_1322(ATTACK_DAMAGE_UUID, "Weapon modifier", 3.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(ATTACK_SPEED_UUID, "Weapon modifier", -2.0, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // All effects run only when field_9236 is false, the server side. The same flag goes into
        // the result, so a client call returns without touching the world.
        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;
            class_243 eyePos = player.method_33571();
            class_243 lookVec = player.method_5720();
            double range = 20.0;

            // Find the nearest living entity in range (auto-target)
            // Only target entities the player has line of sight to
            class_1309 target = null;
            // The box is the player's bounding box swept 20 blocks along the look vector and then
            // grown by 2 on every side. Candidates therefore lie mostly ahead, but a few just
            // beside or behind the player can also qualify.
            class_238 searchBox = player.method_5829().method_18804(lookVec.method_1021(range)).method_1014(2.0);
            List<class_1309> entities = world.method_8390(
                    class_1309.class,
                    searchBox,
                    e -> e != player && e.method_5805() && player.method_6057(e)
            );

            // Starting at the range means an entity 20 or more blocks away is never chosen, even
            // inside the box. Otherwise the strictly closest wins: candidates at 12.0 and 5.0
            // yield the one at 5.0, and a tie keeps the first found.
            double closestDist = range;
            for (class_1309 entity : entities) {
                double dist = player.method_5739(entity);
                if (dist < closestDist) {
                    closestDist = dist;
                    target = entity;
                }
            }

            if (target != null) {
                // Visual: arcane bolt from wand to target
                class_243 startPos = eyePos.method_1019(lookVec.method_1021(0.5));
                class_243 endPos = target.method_19538().method_1031(0.0, target.method_17682() / 2.0f, 0.0);
                class_243 direction = endPos.method_1020(startPos);
                double distance = direction.method_1033();
                direction = direction.method_1029();

                // One particle is placed every 0.5 blocks from a point 0.5 ahead of the eyes to
                // the target's mid-height. A 6.2-block path gives 13 particles, at d = 0, 0.5, up
                // to 6.0.
                for (double d = 0; d < distance; d += 0.5) {
                    class_243 particlePos = startPos.method_1019(direction.method_1021(d));
                    serverWorld.method_14199(
                            class_2398.field_11207,
                            particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
                            1, 0.05, 0.05, 0.05, 0.01
                    );
                }

                // Impact effect
                serverWorld.method_14199(
                        class_2398.field_11205,
                        target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
                        15, 0.3, 0.3, 0.3, 0.1
                );
                serverWorld.method_14199(
                        class_2398.field_11215,
                        target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
                        10, 0.2, 0.2, 0.2, 0.05
                );

                // Arcane damage credited to the player
                target.method_5643(world.method_48963().method_48815(player, player), 5.0f);
                // This runs after the damage, with the held stack, so whatever runes that stack
                // carries act on the same target.
                WandUtils.applyRuneEffects(player, target, stack);

                // Sound
                world.method_8396(null, target.method_24515(),
                        class_3417.field_14627, class_3419.field_15248,
                        1.0f, 1.5f);

                player.method_7353(class_2561.method_43470("§d✧ Magic Missile hit!"), true);

            } else {
                // No target - just visual poof
                for (double d = 0; d < 15.0; d += 0.5) {
                    // With no target, 30 particles (d = 0 to 14.5) are drawn straight along the
                    // look vector from the eyes themselves.
                    class_243 particlePos = eyePos.method_1019(lookVec.method_1021(d));
                    serverWorld.method_14199(
                            class_2398.field_11207,
                            particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
                            1, 0.02, 0.02, 0.02, 0.0
                    );
                }
                world.method_8396(null, player.method_24515(),
                        class_3417.field_14627, class_3419.field_15248,
                        0.5f, 0.8f);
            }

            // The cooldown is set after both branches, so a miss costs the same as a hit.
            // getCooldown receives the base of 15 ticks together with the player and the stack.
            player.method_7357().method_7906(this, WandUtils.getCooldown(player, COOLDOWN_TICKS, stack));
        }

        return class_1271.method_29237(stack, world.field_9236);
    }

    /**
     * Every tooltip build writes HideFlags 2 into the stack's tag before adding fixed lines; the
     * second half depends on Shift at render time.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Hide vanilla attribute modifiers from the tooltip
        stack.method_7948().method_10569("HideFlags", 2);

        // === ROW 1: Rarity tier ===
        tooltip.add(class_2561.method_43470("STARTER").method_27692(class_124.field_1080));

        // === ROW 2: Empty ===
        tooltip.add(class_2561.method_43470(""));

        // === ROW 3: Ability name ===
        tooltip.add(class_2561.method_43470("§e⚡ Magic Missile")); // §e = Yellow

        // === ROW 4: Short description ===
        tooltip.add(class_2561.method_43470("§7Auto-targeting arcane bolt")); // §7 = Gray

        // === DETAILS (only while holding Shift) ===
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470(""));

            // STATS
            tooltip.add(class_2561.method_43470("§8━━━━━ §7DETAILS §8━━━━━"));
            // These figures are literals that mirror the code: 5 matches the damage call, 0.75s is
            // COOLDOWN_TICKS at 20 ticks per second, and 20 blocks matches range. Changing one
            // means changing its twin.
            tooltip.add(class_2561.method_43470("§7Damage: §c5"));
            tooltip.add(class_2561.method_43470("§7Cooldown: §e0.75s"));
            tooltip.add(class_2561.method_43470("§7Range: §b20 blocks"));

            tooltip.add(class_2561.method_43470(""));

            // Flavor text
            tooltip.add(class_2561.method_43470("§7§o\"Every master was once a beginner...\""));

            // === LEVEL DISPLAY ===
            WandTooltipHelper.addLevelInfo(stack, tooltip);
        } else {
            // Without Shift, only a blank line and the hint follow, so WandTooltipHelper's level
            // info appears only in the detailed view.
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8Hold §7SHIFT §8for details"));
        }
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 gets the wand's modifiers; every other slot falls back to the
        // superclass result.
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }

    // NO enchantment glint - this is a starter wand
    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns false whatever the stack holds.
        return false;
    }
}
