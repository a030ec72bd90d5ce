/*
 * Implements a light weapon wand whose use starts a timed flower trail by storing an end tick in
 * the stack's NBT under FlowerTrailEnd. On the server, method_7836 writes that tick, plays a sound
 * and particles, and sets a cooldown. isFlowerTrailActive and getFlowerTrailEndTime are static
 * readers of the same key, so the wand stack itself carries the trail state. Hits made by a player
 * are passed to WandUtils.applyRuneEffects, and both method_7888 and the tooltip write HideFlags
 * into the stack.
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
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class PetalWandItem extends class_1792 {
    /**
     * Fixed ids, so the damage and speed modifiers keep the same identity on every stack.
     */
    private static final UUID ATTACK_DAMAGE_MODIFIER_ID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5D0");
    private static final UUID ATTACK_SPEED_MODIFIER_ID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACD0");
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public PetalWandItem(class_1792.class_1793 settings) {
        super(settings);
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721, new class_1322(ATTACK_DAMAGE_MODIFIER_ID, "Weapon modifier", 2, class_1322.class_1323.field_6328));
        // Values returned by method_7844 for one slot only: 2 on the first attribute and -2.4 on
        // the second.
        builder.put(class_5134.field_23723, new class_1322(ATTACK_SPEED_MODIFIER_ID, "Weapon modifier", -2.4, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Apply rune effects to target only
        if (attacker instanceof class_1657 player && !player.method_37908().field_9236) {
            WandUtils.applyRuneEffects(player, target, stack);
        }

        return super.method_7873(stack, target, attacker);
    }
    
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Hide attributes tooltip if not set yet
        if (!stack.method_7985() || !stack.method_7969().method_10545("HideFlags")) {
            stack.method_7948().method_10569("HideFlags", 2);
        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Everything here, including the cooldown, happens only on the server; the client only
        // gets the result below.
        if (!world.field_9236) {
            // Store activation data in the wand's NBT
            class_2487 nbt = stack.method_7948();
            long currentTime = world.method_8510();
            // The end tick is an absolute world time, so time 2000 stores 2100. A new use
            // overwrites any earlier end tick, which extends the trail.
            long activationEnd = currentTime + 100; // 5 seconds in ticks

            // Store on the wand instead of player
            nbt.method_10544("FlowerTrailEnd", activationEnd);

            // Give feedback
            user.method_7353(class_2561.method_43470("§d🌸 Flower Trail activated!"), true);

            // Play sound and particle effect
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_28558,
                class_3419.field_15248, 1.0F, 1.2F);

            if (world instanceof class_3218 serverWorld) {
                // Spawns 20 particles spread 0.5 on each axis, one block above the user's
                // position.
                serverWorld.method_14199(class_2398.field_43379,
                    user.method_23317(), user.method_23318() + 1.0, user.method_23321(),
                    20, 0.5, 0.5, 0.5, 0.05);
            }

            // Set cooldown
            if (!user.method_7337()) {
        // 120 is the base value passed to WandUtils.getCooldown along with the user and stack; no
        // cooldown is set while user.method_7337() is true.
        user.method_7357().method_7906(this, WandUtils.getCooldown(user, 120, stack));
            }
        }

        // The same stack is returned; only its NBT was edited above.
        return class_1271.method_29237(stack, world.method_8608());
    }

    // Helper method to check if a wand has the effect active
    public static boolean isFlowerTrailActive(class_1799 stack) {
        // Checks only that the key is present, not whether the stored tick has passed;
        // getFlowerTrailEndTime supplies that tick.
        if (!stack.method_7985()) return false;
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10545("FlowerTrailEnd");
    }

    // Helper method to get end time from wand
    public static long getFlowerTrailEndTime(class_1799 stack) {
        // Returns 0 when the stack has no tag, so 0 also stands for no recorded trail.
        if (!stack.method_7985()) return 0;
        class_2487 nbt = stack.method_7969();
        return nbt != null ? nbt.method_10537("FlowerTrailEnd") : 0;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Hide attributes tooltip
        stack.method_7948().method_10569("HideFlags", 2);

        tooltip.add(class_2561.method_43470("UNCOMMON").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§d🌸 Flower Trail"));
        tooltip.add(class_2561.method_43470("§7Plant flowers as you walk"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§d🐾 Nature's Call §8(Passive)"));
        tooltip.add(class_2561.method_43470("§7Passive mobs follow you"));

        // Shift for detailed info
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8━━━━━ §7DETAILS §8━━━━━"));
            tooltip.add(class_2561.method_43470("§7Trail Duration: §d5s"));
            tooltip.add(class_2561.method_43470("§7Attract Range: §b50 blocks"));
            tooltip.add(class_2561.method_43470("§7Cooldown: §e6s"));
            WandTooltipHelper.addLevelInfo(stack, tooltip);
        } else {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8Hold §7SHIFT §8for details"));
        }
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only class_1304.field_6173 receives the wand's modifiers; other slots use the
        // superclass.
        if (slot == class_1304.field_6173) {
            return this.attributeModifiers;
        }
        return super.method_7844(slot);
    }
}
