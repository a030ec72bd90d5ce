/*
 * Casts a web spell on use, only when world.field_9236 is false. It samples up to 20 points along
 * the player's look vector, spawning particles at each and stopping at the first non-air block. It
 * then searches a box stretched 15 blocks ahead and traps at most three living entities that lie
 * roughly ahead in cobweb rings, applying two effects and WandUtils rune effects. If none are
 * trapped, one web goes into the last open block the ray crossed. Two static helpers read and
 * write a ClimbingEnabled stack flag that defaults to on.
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
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class WebWandItem extends class_1792 {
    
    /**
     * Constant ids for the damage and speed modifiers built in the constructor; being static,
     * every instance of this item shares the same two ids.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5C2");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785AC02");
    /**
     * Built once per instance and returned unchanged by method_7844 for slot field_6173; it is a
     * Guava immutable multimap, so callers cannot alter the shared map.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;
    
    public WebWandItem(class_1792.class_1793 settings) {
        super(settings);
        
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Adds +4.0 to field_23721 and -2.0 to field_23723, both with operation field_6328.
        builder.put(class_5134.field_23721, new class_1322(ATTACK_DAMAGE_UUID, "Weapon modifier", 4.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(ATTACK_SPEED_UUID, "Weapon modifier", -2.0, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // The stack in the used hand; rune effects, the cooldown and the return value all receive
        // this same stack.
        class_1799 stack = player.method_5998(hand);
        
        // Particles, blocks, effects, sound, message and cooldown all happen only in this branch;
        // otherwise the method just returns the stack.
        if (!world.field_9236) {
            // The cast assumes any world reaching this branch is a class_3218; it is needed for
            // the method_14199 particle calls below.
            class_3218 serverWorld = (class_3218) world;
            
            // Target looked-at block (or entity)
            class_243 lookVec = player.method_5720();
            class_243 startPos = player.method_33571();
            
            // Raycast for target
            class_2338 lastAirPos = null;
            // Steps 1 to 20 times lookVec from the eye position; with lookVec (0,0,1) and start z
            // 10.3, step 3 samples z 13.3, which floors to block z 13.
            for (int i = 1; i <= 20; i++) {
                class_243 checkPos = startPos.method_1019(lookVec.method_1021(i));
                // Math.floor rather than a bare int cast, so negative coordinates land in the
                // right block: -0.5 floors to -1, while (int) would give 0.
                class_2338 blockPos = new class_2338((int) Math.floor(checkPos.field_1352), (int) Math.floor(checkPos.field_1351), (int) Math.floor(checkPos.field_1350));
                
                // Spawn web particles
                serverWorld.method_14199(class_2398.field_23956, checkPos.field_1352, checkPos.field_1351, checkPos.field_1350, 2, 0.1, 0.1, 0.1, 0.0);
                
                // Check if we hit a block
                if (!world.method_8320(blockPos).method_26215()) {
                    // Particles for this step were already spawned, so the blocking block also
                    // gets them; if step 1 is blocked, lastAirPos stays null and no fallback web
                    // is placed.
                    break;
                }
                // After the loop this is the farthest open block reached, or the step-20 block if
                // nothing was hit.
                lastAirPos = blockPos;
            }
            
            // Find all enemies in a cone in front of player
            class_238 searchBox = player.method_5829().method_18804(lookVec.method_1021(15)).method_1014(3);
            // The box is the player's box stretched 15 blocks along lookVec and grown by 3 on
            // every side; it only prefilters, and the angle and distance test below decides who is
            // trapped.
            List<class_1309> enemies = world.method_8390(
                class_1309.class, searchBox, e -> e != player && e.method_5805()
            );
            
            // Drives the three-target cap, the fallback web and the choice of message.
            int trappedCount = 0;
            
            for (class_1309 enemy : enemies) {
                class_243 toEnemy = enemy.method_19538().method_1020(player.method_19538()).method_1029();
                // toEnemy is normalized, so for a unit lookVec this is the cosine of the angle
                // between them; 0.7 allows about 45.6 degrees, and method_5739 must also be within
                // 15.
                double dot = lookVec.method_1026(toEnemy);
                
                // If enemy is roughly in front (within ~45 degrees) and close enough
                if (dot > 0.7 && player.method_5739(enemy) <= 15) {
                    // Webs fill the 3x3 cells around the entity's block at its own height, up to 9
                    // webs and fewer where a cell is not air.
                    class_2338 enemyPos = enemy.method_24515();
                    
                    // Place cobwebs around enemy
                    for (int dx = -1; dx <= 1; dx++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            class_2338 webPos = enemyPos.method_10069(dx, 0, dz);
                            // Each cell is checked on its own, so a ring pressed against a wall
                            // still places webs in its open cells and never replaces an existing
                            // block.
                            if (world.method_8320(webPos).method_26215()) {
                                world.method_8501(webPos, class_2246.field_10343.method_9564());
                            }
                        }
                    }
                    
                    // Poison + Slowness
                    enemy.method_6092(new class_1293(class_1294.field_5899, 100, 1));
                    // Both effects go on before applyRuneEffects runs, each with its own duration
                    // (100, 80) and amplifier (1, 3).
                    enemy.method_6092(new class_1293(class_1294.field_5909, 80, 3));
                    
                    // Apply rune effects
                    WandUtils.applyRuneEffects(player, enemy, stack);
                    
                    // Particles
                    serverWorld.method_14199(class_2398.field_23956, enemy.method_23317(), enemy.method_23318() + 1, enemy.method_23321(), 30, 0.5, 0.5, 0.5, 0.1);
                    
                    // The cap is checked after counting, so a fourth qualifying entity is never
                    // touched; entities are taken in method_8390's order, not by distance.
                    trappedCount++;
                    if (trappedCount >= 3) break; // Max 3 targets
                }
            }
            
            // If no enemies hit, place a single cobweb at look target
            if (trappedCount == 0 && lastAirPos != null) {
                // Runs only when no entity qualified and the ray crossed at least one open block.
                world.method_8501(lastAirPos, class_2246.field_10343.method_9564());
            }
            
            // Sound
            world.method_8396(null, player.method_24515(), class_3417.field_14760, class_3419.field_15248, 1.0f, 1.5f);
            
            // Message
            if (trappedCount > 0) {
                // The count shown is at most 3, because the loop stops at the cap.
                player.method_7353(class_2561.method_43470("§7🕷 Trapped " + trappedCount + " enemies in webs!"), true);
            } else {
                player.method_7353(class_2561.method_43470("§7🕸 Web shot!"), true);
            }
            
            // Cooldown (scaled by level)
            if (!player.method_7337()) {
                // Base 30 goes to WandUtils.getCooldown with the player and stack, which yields
                // the applied length; when method_7337 is true no cooldown is set.
                player.method_7357().method_7906(this, WandUtils.getCooldown(player, 30, stack));
            }
        }
        
        // Reached on every call, including when the branch above was skipped.
        return class_1271.method_29237(stack, world.method_8608());
    }
    
    // === TOOLTIP (EASY TO READ) ===
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Clean display - hide vanilla attribute modifier lines
        stack.method_7948().method_10569("HideFlags", 2);
        
        // Rarity header (colored)
        tooltip.add(class_2561.method_43470("COMMON").method_27692(class_124.field_1068));
        // HideFlags 2 is written into the stack's tag on every tooltip build, before any line is
        // added; empty literals like this one act as section spacers.
        tooltip.add(class_2561.method_43470(""));
        
        // Primary ability (white/gray)
        tooltip.add(class_2561.method_43470("§7🕸 Web Shot"));
        tooltip.add(class_2561.method_43470("§7Trap enemies in sticky webs"));
        tooltip.add(class_2561.method_43470(""));
        
        // Spider Climb passive (white/gray)
        tooltip.add(class_2561.method_43470("§7🕷 Spider Climb §8(Passive)"));
        tooltip.add(class_2561.method_43470("§7Walk on walls §8[N to toggle]"));
        
        // Shift for details
        if (class_437.method_25442()) {
            // The branch is chosen by method_25442 each time the tooltip is built, so the shown
            // lines change with that state.
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8━━━━━ §7DETAILS §8━━━━━"));
            tooltip.add(class_2561.method_43470("§7Trap up to §f3 §7enemies"));
            tooltip.add(class_2561.method_43470("§7Applies: §2Poison §7+ §9Slowness"));
            tooltip.add(class_2561.method_43470("§7Speed IV in cobwebs"));
            tooltip.add(class_2561.method_43470("§7Cooldown: §e1.5s"));
            
            // Level info
            WandTooltipHelper.addLevelInfo(stack, tooltip);
        } else {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8Hold §7SHIFT §8for details"));
        }
    }
    
    // === ATTRIBUTES ===
    
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 gets the damage and speed modifiers; every other slot falls back to
        // the superclass.
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }
    
    // === CLIMBING STATE (NBT-based for sync) ===
    
    public static boolean isClimbingEnabled(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        // A missing tag or missing key both read as enabled, so only an explicit false turns
        // climbing off: no tag gives true, ClimbingEnabled=false gives false.
        return nbt == null || !nbt.method_10545("ClimbingEnabled") || nbt.method_10577("ClimbingEnabled");
    }
    
    public static void setClimbingEnabled(class_1799 stack, boolean enabled) {
        // Writes the key that isClimbingEnabled reads; setting true reads the same as never
        // setting it.
        stack.method_7948().method_10556("ClimbingEnabled", enabled);
    }
}
