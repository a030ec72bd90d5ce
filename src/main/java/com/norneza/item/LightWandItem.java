/*
 * Runs two abilities from one right-click when field_9236 is false, chosen by method_5715, which
 * the tooltip labels Shift+Click. One branch finds a spot about 3 blocks ahead, drops to solid
 * ground and places ModBlocks.HOLY_WARD_BLOCK there if the spot is air, with a 600-tick base
 * cooldown. The other draws a 30-block particle line and damages every living entity within a
 * narrow cone along the look direction. Each entity it hits also goes to
 * WandUtils.applyRuneEffects, and this branch has a 10-tick base cooldown. In slot field_6173 the
 * item adds 13 attack damage and -1.0 attack speed.
 */
package com.norneza.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.norneza.block.ModBlocks;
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
import net.minecraft.class_2338;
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
 * Light Wand - RARE
 * 
 * Active Ability: Solar Beam - Damage ALL enemies in a line.
 * Secondary: Holy Ward - Places a Holy Ward Block (healing totem).
 * Passive: Sun's Vision (Night Vision + Phantom Immunity).
 * 
 * Stats:
 * - Attack Damage: 13
 * - Attack Speed: -1.0
 */
public class LightWandItem extends class_1792 {

    /**
     * Fixed ids, so all stacks share the same two modifier ids.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5C3");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785AC03");

    /**
     * Immutable, built once and returned by method_7844 only for slot field_6173.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public LightWandItem(class_1792.class_1793 settings) {
        super(settings);

        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721,
                new class_1322(ATTACK_DAMAGE_UUID, "Weapon modifier", 13, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(ATTACK_SPEED_UUID, "Weapon modifier", -1.0, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!world.field_9236) {
            // Unlike the other wands, this cast is unguarded and relies on the non-client world
            // being class_3218.
            class_3218 serverWorld = (class_3218) world;

            if (player.method_5715()) {
                // SHIFT + RIGHT CLICK = Place Holy Ward
                class_243 lookVec = player.method_5720();
                // Only the horizontal look components are used, times 3 and truncated toward zero.
                // Looking with x = 0.5 and z = 0.866 gives an offset of (1, 0, 2). A component
                // under 1/3 contributes nothing, so looking straight down targets the player's own
                // column.
                class_2338 targetPos = player.method_24515().method_10069((int)(lookVec.field_1352 * 3), 0, (int)(lookVec.field_1350 * 3));

                // Find valid ground
                while (!world.method_8320(targetPos.method_10074()).method_26212(world, targetPos.method_10074()) && targetPos.method_10264() > world.method_31607()) {
                    // Steps down one block at a time until method_26212 accepts the block below or
                    // method_31607's bottom Y is reached. It never moves up, so a spot inside a
                    // wall stays there.
                    targetPos = targetPos.method_10074();
                }

                // Placement, message and cooldown all need an air block at the final spot. If it
                // is not air, the call ends silently with no cooldown.
                if (world.method_22347(targetPos)) {
                    // Place the Holy Ward Block
                    world.method_8501(targetPos, ModBlocks.HOLY_WARD_BLOCK.method_9564());
                    world.method_8396(null, targetPos, class_3417.field_14703, class_3419.field_15248, 1.0F, 1.5F);
                    serverWorld.method_14199(class_2398.field_11207, targetPos.method_10263() + 0.5, targetPos.method_10264() + 1, targetPos.method_10260() + 0.5, 30, 0.5, 1.0, 0.5, 0.05);
                    player.method_7353(class_2561.method_43470("§e✦ Holy Ward placed!"), true);

                    if (!player.method_7337()) {
                        player.method_7357().method_7906(this, WandUtils.getCooldown(player, 600, stack)); // 30s
                    }
                }
            } else {
                // RIGHT CLICK = Solar Beam (PIERCES ALL)
                class_243 startPos = player.method_33571();
                class_243 lookVec = player.method_5720();

                // Beam effect
                for (int i = 1; i <= 30; i++) {
                    // Points 1 to 30 blocks from the eyes, one block apart along the unit look
                    // vector. They are visual only and play no part in choosing hits.
                    class_243 particlePos = startPos.method_1019(lookVec.method_1021(i));
                    serverWorld.method_14199(class_2398.field_11207, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 2, 0.1, 0.1, 0.1, 0.0);
                    serverWorld.method_14199(class_2398.field_11240, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 1, 0.05, 0.05, 0.05, 0.0);
                }

                // Damage ALL entities in beam line
                class_238 beamBox = player.method_5829().method_18804(lookVec.method_1021(30)).method_1014(2);
                // The player's box is stretched 30 blocks along the look and grown by 2, and the
                // cone test narrows it further. No line of sight is checked, so entities behind
                // blocks can be hit.
                List<class_1309> entities = world.method_8390(class_1309.class, beamBox, e -> e != player && e.method_5805());

                int hitCount = 0;
                for (class_1309 entity : entities) {
                    // Unit vector from the eyes to the entity's mid-height, its position raised by
                    // half of method_17682.
                    class_243 toEntity = entity.method_19538().method_1031(0, entity.method_17682()/2, 0).method_1020(startPos).method_1029();
                    double dot = lookVec.method_1026(toEntity);

                    // Both vectors are unit length, so the dot is the cosine of the angle, and
                    // 0.90 allows about 25.8 degrees off the look line. In the look plane, an
                    // entity 10 ahead and 3 to the side gives 10/10.44 ≈ 0.958 and is hit. One 10
                    // ahead and 5 to the side gives 10/11.18 ≈ 0.894 and is missed.
                    if (dot > 0.90) { // Narrow cone
                        float damage = 2.0f; // Base 1 heart
                        // When method_5999 is true (the case the tooltip lists as vs undead),
                        // damage doubles and method_5639(5) also sets the entity on fire.
                        if (entity.method_5999()) {
                            damage = 4.0f; // 2 hearts
                            entity.method_5639(5);
                        }
                        
                        entity.method_5643(world.method_48963().method_48815(player, player), damage);
                        serverWorld.method_14199(class_2398.field_17909, entity.method_23317(), entity.method_23318() + 1, entity.method_23321(), 1, 0, 0, 0, 0);

                        // Apply rune effects
                        WandUtils.applyRuneEffects(player, entity, stack);

                        // The count only feeds the message below.
                        hitCount++;
                    }
                }

                // The sound plays at the player's block whether or not anything was hit.
                world.method_8396(null, player.method_24515(), class_3417.field_14970, class_3419.field_15248, 1.0F, 2.0F);

                if (hitCount > 0) {
                    player.method_7353(class_2561.method_43470("§e☀ Solar Beam hit " + hitCount + " targets!"), true);
                } else {
                    player.method_7353(class_2561.method_43470("§e☀ Solar Beam!"), true);
                }

                // This cooldown starts even when the beam hits nothing, unlike the Frost and
                // Gravity abilities.
                if (!player.method_7337()) {
                    player.method_7357().method_7906(this, WandUtils.getCooldown(player, 10, stack)); // 0.5s
                }
            }
        }

        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Showing the tooltip writes HideFlags, creating the stack's tag if needed.
        stack.method_7948().method_10569("HideFlags", 2);

        tooltip.add(class_2561.method_43470("RARE").method_27692(class_124.field_1078));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§e☀ Solar Beam"));
        tooltip.add(class_2561.method_43470("§7Fire a beam of pure light"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§e✚ Holy Ward §8(Shift+Click)"));
        tooltip.add(class_2561.method_43470("§7Place a healing totem"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§e👁 Sun's Vision §8(Passive)"));
        tooltip.add(class_2561.method_43470("§7Night Vision + Phantom immunity"));
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8━━━━━ §7DETAILS §8━━━━━"));
            tooltip.add(class_2561.method_43470("§7Beam Damage: §c2 §8(§c4 §7vs undead§8)"));
            tooltip.add(class_2561.method_43470("§7Beam Cooldown: §e0.5s"));
            tooltip.add(class_2561.method_43470("§7Ward Duration: §d20s"));
            tooltip.add(class_2561.method_43470("§7Ward Cooldown: §e30s"));
            WandTooltipHelper.addLevelInfo(stack, tooltip);
        } else {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8Hold §7SHIFT §8for details"));
        }
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Every slot other than field_6173 falls back to the parent's map.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }
}
