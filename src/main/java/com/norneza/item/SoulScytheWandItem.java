/*
 * Defines a melee wand whose use action hits every living entity within four blocks on the side
 * the user faces, dealing 6 damage, horizontal knockback and rune effects from WandUtils to each.
 * The attribute map built once in the constructor is returned only for slot class_1304.field_6173.
 * Both the tick hook and the tooltip write HideFlags 2 into the stack's tag.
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
import net.minecraft.class_1297;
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

public class SoulScytheWandItem extends class_1792 {
    /**
     * Fixed UUIDs give both modifiers the same identity on every run and for every stack.
     */
    private static final UUID ATTACK_DAMAGE_MODIFIER_ID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5D1");
    private static final UUID ATTACK_SPEED_MODIFIER_ID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACD1");
    /**
     * Built once and shared by every stack of this item; being an ImmutableMultimap, callers of
     * method_7844 cannot change it.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public SoulScytheWandItem(class_1792.class_1793 settings) {
        super(settings);

        // +5 attack damage modifier (6 total), -2.4 attack speed (1.6 total)
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721,
                new class_1322(ATTACK_DAMAGE_MODIFIER_ID, "Weapon modifier", 5.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(ATTACK_SPEED_MODIFIER_ID, "Weapon modifier", -2.4, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // method_7985 is checked first so method_7969 is read only when it returned true; the
        // write happens only while the HideFlags key is missing, so later ticks leave the tag
        // alone.
        if (!stack.method_7985() || !stack.method_7969().method_10545("HideFlags")) {
            stack.method_7948().method_10569("HideFlags", 2); // Hide attributes
        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // The sweep runs only when world.field_9236 is false; otherwise the method just returns
        // the stack with the result chosen by method_8608.
        if (!world.field_9236) {
            // Sweep Attack (Wide Arc)
            double range = 4.0;
            class_243 playerPos = user.method_19538();
            class_243 lookVec = user.method_5828(1.0f);
            // The search area is a cube, the user's box grown by range on every side, filtered to
            // entities other than the user that pass method_5805.
            class_238 box = user.method_5829().method_1014(range);

            List<class_1309> targets = world.method_8390(class_1309.class, box,
                    e -> e != user && e.method_5805());
            int hitCount = 0;

            for (class_1309 target : targets) {
                class_243 targetDir = target.method_19538().method_1020(playerPos).method_1029();
                // targetDir is normalized, so with a unit look vector the dot product is the
                // cosine of the angle: a target 60° off the look line gives 0.5 and is hit, one at
                // 90° gives 0 and is skipped.
                double dotProduct = lookVec.method_1026(targetDir);

                // dotProduct > 0 corresponds to < 90 degrees angle (180 total)
                if (dotProduct > 0.0) {
                    // Needed because the cube reaches farther than range at its corners: a target
                    // 4 blocks along x and 4 along z is about 5.66 away and is dropped here.
                    if (user.method_5739(target) <= range) {
                        // Apply Damage
                        target.method_5643(user.method_48923().method_48802(user), 6.0f);

                        // Knockback pushing away from the user
                        target.method_6005(0.4, -targetDir.field_1352, -targetDir.field_1350);

                        // Apply Runes
                        WandUtils.applyRuneEffects(user, target, stack);

                        // Counts only targets that passed both checks; it alone decides whether
                        // the sound and cooldown below happen.
                        hitCount++;

                        // Sweep Particle
                        if (world instanceof class_3218 serverWorld) {
                            serverWorld.method_14199(class_2398.field_11227,
                                    target.method_23317(), target.method_23318() + 1.0, target.method_23321(),
                                    1, 0.0, 0.0, 0.0, 0.0);
                        }
                    }
                }
            }

            // A swing that hits nothing plays no sound and starts no cooldown, so it can be
            // retried at once.
            if (hitCount > 0) {
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14706,
                        class_3419.field_15248, 1.0f, 1.0f);
                // Cooldown for successful hits
                if (!user.method_7337()) {
                    // Skipped while method_7337 is true; WandUtils.getCooldown receives 15 as the
                    // base along with the stack.
                    user.method_7357().method_7906(this,
                            WandUtils.getCooldown(user, 15, stack)); // 0.75s base
                }
            }
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Unlike the tick hook, this overwrites HideFlags with 2 every time the tooltip is built.
        stack.method_7948().method_10569("HideFlags", 2);

        tooltip.add(class_2561.method_43470("UNCOMMON").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§5⚔ Sweep Attack"));
        tooltip.add(class_2561.method_43470("§7Wide 180° arc slash"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§5💀 Soul Harvest §8(Passive)"));
        tooltip.add(class_2561.method_43470("§7Heal on every kill"));

        // Detail lines and the WandTooltipHelper level info appear only while method_25442 returns
        // true; otherwise a blank line and the SHIFT hint follow.
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8━━━━━ §7DETAILS §8━━━━━"));
            tooltip.add(class_2561.method_43470("§7Arc: §f180°"));
            tooltip.add(class_2561.method_43470("§7Heal per Kill: §c1 HP"));
            tooltip.add(class_2561.method_43470("§7No cooldown"));
            WandTooltipHelper.addLevelInfo(stack, tooltip);
        } else {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8Hold §7SHIFT §8for details"));
        }
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Any other slot gets the superclass map, so the damage and speed modifiers apply only in
        // class_1304.field_6173.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }
}
