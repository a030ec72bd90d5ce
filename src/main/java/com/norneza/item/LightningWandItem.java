/*
 * Implements the lightning wand as an item whose state lives entirely in the stack's NBT: an
 * energy value, a "Call of Light" stage with a countdown timer, a dash-trail tick counter and the
 * tick of the last lightning strike. Dash hits, via onDashHit, raise the stage and reset its
 * timer. The per-tick inventory callback counts timers down on the server, drops the stage once
 * the timer hits zero, and refills energy up to the stage's cap. Right-click spends that energy on
 * an area blast, and triggerLightning throttles strikes by a stage-dependent cooldown. The same
 * NBT drives client-side particles and the tooltip text.
 */
package com.norneza.item;

import com.norneza.util.WandTooltipHelper;
import com.norneza.util.WandUtils;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;

import org.jetbrains.annotations.Nullable;

/**
 * Stage caps and rates are written out in several places (the inventory tick, getMaxEnergy, the
 * tooltip and the strike cooldown), so a change to one stage value must be made in each of them.
 */
public class LightningWandItem extends class_1792 {

    // --- NBT Keys ---
    private static final String ENERGY_KEY = "LightningEnergy";
    /**
     * Stage is clamped to 0..2 by onDashHit. Any other value read here falls through to the
     * stage-0 branch of every ternary.
     */
    private static final String STAGE_KEY = "CallOfLightStage";
    /**
     * Counts down by one per server tick. While it is above zero the stage is held; once it is
     * zero, the next tick resets the stage.
     */
    private static final String STAGE_TIME_KEY = "CallOfLightTime";

    // --- Visual Trail State ---
    private static final String DASH_TRAIL_KEY = "DashTrailTicks";
    private static final int DASH_TRAIL_DURATION = 40; // 2 Seconds of lightning trail

    private static final int STAGE_DURATION = 100; // 5 seconds before the stage decays

    public LightningWandItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // --- R-Click: Explosion ---
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Only the server runs the blast. The client just returns the other result kind, so damage
        // and energy use are never applied twice.
        if (!world.field_9236) {
            triggerExplosion((class_3218) world, user, stack);
            return class_1271.method_22427(stack);
        }
        return class_1271.method_22430(stack);
    }

    /**
     * Always returns false, whatever the block, position or player.
     */
    @Override
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        return false;
    }

    // --- R-Click: Explosion ---
    private void triggerExplosion(class_3218 sw, class_1657 player, class_1799 stack) {
        // Energy is read once before spending, so both the cost and the power tier are chosen from
        // the pre-spend amount.
        float energy = getEnergy(stack);
        // Below 40 the cheaper 20 cost applies. For example, 35 energy costs 20 and leaves 15,
        // while 45 energy costs 40 and leaves 5.
        float cost = energy < 40 ? 20 : 40;

        // Only energy below 20 can fail here, because 20 to 39 pays 20 and 40 or more pays 40. At
        // 15 energy the cost is 20, so the player gets the message and nothing is spent.
        if (energy < cost) {
            player.method_7353(class_2561.method_43470("§cNot enough energy! (Need " + (int) cost + ")"), true);
            return;
        }

        // useEnergy clamps through setEnergy, but the check above already guarantees the result
        // stays at or above zero.
        useEnergy(stack, cost);

        float power;
        float range;
        String msg;

        // Tiers use the pre-spend energy: 20-49 gives Zap (8 power, range 6), 50-69 gives
        // Thunderous Blast, 70-89 gives Storm Strike, and 90 or more scales linearly.
        if (energy < 50) {
            power = 8.0f;
            range = 6.0f;
            msg = "§e⚡ Electric Zap!";
        } else if (energy < 70) {
            power = 15.0f;
            range = 10.0f;
            msg = "§6⚡ Thunderous Blast!";
        } else if (energy < 90) {
            power = 25.0f;
            range = 15.0f;
            msg = "§c⚡ STORM STRIKE!";
        } else {
            // 90+ Energy: Godlike, scales with energy
            power = energy / 2.5f; // 40.0 Power at 100 energy
            // With stage caps above 100 this grows further. At 250 energy, power is 100 and range
            // about 83.3. The explosion call below uses a third of range, so 33.3 range gives
            // about 11.1.
            range = energy / 3.0f; // 33.3 Range at 100 energy
            msg = "§b§l⚡ GOD OF THUNDER! ⚡";
        }

        player.method_7353(class_2561.method_43470(msg), true);

        // Wide Explosion
        sw.method_8537(player, player.method_23317(), player.method_23318(), player.method_23321(), range / 3.0f, false, class_1937.class_7867.field_40888);

        // Gathers living entities inside the player's bounding box expanded by range, excluding
        // the player. Each one takes the tier's damage, rune effects and a particle count of
        // energy/5 (20 at 100 energy).
        List<class_1309> entities = sw.method_8390(class_1309.class, player.method_5829().method_1014(range), e -> e != player);
        for (class_1309 target : entities) {
            target.method_5643(sw.method_48963().method_48815(player, player), power);
            WandUtils.applyRuneEffects(player, target, stack);
            sw.method_14199(class_2398.field_29644, target.method_23317(), target.method_23318() + 1, target.method_23321(), (int)(energy/5), 0.3, 0.3, 0.3, 0.1);
        }

        // Burst
        sw.method_14199(class_2398.field_17909, player.method_23317(), player.method_23318(), player.method_23321(), 10, 0.2, 0.2, 0.2, 0.0);

        // Thunder sounds
        sw.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14956, class_3419.field_15248, 1.5f, 0.8f);
        sw.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15152, class_3419.field_15248, 1.0f, 1.0f);
    }

    /**
     * Static helper to trigger the actual lightning mechanics.
     */
    public static void triggerLightning(class_1657 player, class_1799 stack) {
        // Server-only. On the client the method returns at once and leaves NBT untouched.
        class_1937 world = player.method_37908();
        if (world.field_9236) return;

        // Creates the tag if the stack has none, so a fresh wand reads stage 0 and last-use 0.
        class_2487 nbt = stack.method_7948();

        // Dynamic Cooldown: Stage 0=60, Stage 1=40, Stage 2=20
        int stage = nbt.method_10550(STAGE_KEY);
        // Values are in ticks. At 20 ticks per second that is 3s, 2s and 1s, which matches the
        // tooltip's cdStr.
        long cooldown = stage == 2 ? 20 : (stage == 1 ? 40 : 60);

        long lastUse = nbt.method_10537("LastLightningUse");
        // Since a missing key reads as 0, the first strike passes once world time is past the
        // cooldown.
        if (world.method_8510() - lastUse < cooldown) return;

        // Looks up to 64 blocks along the player's view. A hit of the field_1333 kind spawns
        // nothing and leaves the cooldown unset.
        class_239 hit = player.method_5745(64.0, 0, false);
        if (hit.method_17783() != class_239.class_240.field_1333) {
            class_243 pos = hit.method_17784();

            class_1538 lightning = class_1299.field_6112.method_5883(world);
            if (lightning != null) {
                lightning.method_24203(pos.field_1352, pos.field_1351, pos.field_1350);
                // The entity gets the player attached only when the user is a class_3222.
                if (player instanceof class_3222 sp) {
                    lightning.method_6961(sp);
                }
                world.method_8649(lightning);

                // The timestamp is written only after a successful spawn, so failed aims don't
                // start the cooldown.
                nbt.method_10544("LastLightningUse", world.method_8510());
            }
        }
    }

    // --- Inventory Tick: Passive Speed & Stage Decay ---
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (entity instanceof class_1657 player) {
            // Compares by identity, so only this exact stack object in either hand counts as held.
            boolean isHeld = player.method_6047() == stack || player.method_6079() == stack;
            class_2487 nbt = stack.method_7948();

            if (!world.field_9236) {
                // 1. Decrement Visuals Timers
                // Dash Trail
                int trailTicks = nbt.method_10550(DASH_TRAIL_KEY);
                // Runs every server tick from any inventory slot, so a 40-tick trail set by
                // triggerDashTrail lasts 2 seconds.
                if (trailTicks > 0) nbt.method_10569(DASH_TRAIL_KEY, trailTicks - 1);

                // 2. Stage Decay
                int timer = nbt.method_10550(STAGE_TIME_KEY);
                // After onDashHit sets 100, the stage holds for 100 ticks (5s) from the last dash
                // hit, then resets on the tick after reaching zero.
                if (timer > 0) {
                    nbt.method_10569(STAGE_TIME_KEY, timer - 1);
                } else {
                    // Energy earned above 100 is cut back to 100 as the stage drops. Stage 0 is
                    // also the stage the cap below is computed from.
                    if (nbt.method_10550(STAGE_KEY) > 0) {
                        nbt.method_10569(STAGE_KEY, 0);
                        // Cap energy back to the base maximum when the stage expires
                        if (nbt.method_10583(ENERGY_KEY) > 100f) nbt.method_10548(ENERGY_KEY, 100f);
                    }
                }

                // Read after decay so this tick's cap and regen already reflect a stage that just
                // expired.
                int stageLevel = nbt.method_10550(STAGE_KEY);
                float maxEnergy = (stageLevel == 2) ? 250.0f : (stageLevel == 1) ? 150.0f : 100.0f;
                // Buffs to Energy Regen
                float regenRate = (stageLevel == 2) ? 1.0f : (stageLevel == 1) ? 0.75f : 0.25f;

                // 3. Passive Speed
                if (isHeld) {
                    float energy = getEnergy(stack);

                    // Speed IV once the current stage's energy cap is reached, otherwise Speed III
                    int speedAmp = (energy >= maxEnergy) ? 3 : 2; // 3 = IV, 2 = III

                    // Reapplied every tick with a 20-tick duration, so the effect never runs out
                    // while the wand is held. Amplifier 2 or 3 is Speed III or IV.
                    player.method_6092(new class_1293(class_1294.field_5904, 20, speedAmp, false, false, true));

                    // About one tick in ten shows a single server-spawned particle at the player.
                    if (world.field_9229.method_43057() < 0.1f) {
                        ((class_3218)world).method_14199(class_2398.field_29644,
                                player.method_23317(), player.method_23319(), player.method_23321(),
                                1, 0.3, 0.3, 0.3, 0.05);
                    }

                }

                // 4. Slow Energy Charge (Independent of holding)
                float currentEnergy = nbt.method_10583(ENERGY_KEY);
                // Per-tick regen of 0.25, 0.75 or 1.0 equals 5, 15 or 20 per second. From 0, stage
                // 0 fills 100 in 400 ticks, and Math.min stops the last step from overshooting.
                if (currentEnergy < maxEnergy) {
                    // Cap at max energy
                    nbt.method_10548(ENERGY_KEY, Math.min(maxEnergy, currentEnergy + regenRate));
                }

            } else {
                // Client-side Visuals
                if (isHeld) {
                    // Lightning Dash Trail
                    int trailTicks = nbt.method_10550(DASH_TRAIL_KEY);
                    // The client never decrements this counter and only reads whatever value the
                    // stack carries.
                    if (trailTicks > 0) {
                        // Burst of particles
                        for(int i = 0; i < 3; i++) {
                            world.method_8406(class_2398.field_29644,
                                    player.method_23317() + (world.field_9229.method_43058() - 0.5) * 1.5,
                                    player.method_23318() + (world.field_9229.method_43058() * 2.0),
                                    player.method_23321() + (world.field_9229.method_43058() - 0.5) * 1.5,
                                    0, 0, 0);
                        }
                        // Roughly one tick in five adds one extra particle of a second kind at
                        // chest height.
                        if (world.field_9229.method_43057() < 0.2f) {
                            world.method_8406(class_2398.field_17909, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 0, 0, 0);
                        }
                    }

                    // Sprinting Sparks
                    if (player.method_5624() && world.field_9229.method_43057() < 0.4f) {
                        world.method_8406(class_2398.field_29644,
                                player.method_23317(), player.method_23318() + 0.1, player.method_23321(), 0, 0, 0);
                    }

                    // Full Energy Aura
                    int stageLevel = nbt.method_10550(STAGE_KEY);
                    // Recomputes the same cap as the server branch, from the stage value visible
                    // on this side.
                    float maxEnergy = (stageLevel == 2) ? 250.0f : (stageLevel == 1) ? 150.0f : 100.0f;
                    if (getEnergy(stack) >= maxEnergy) {
                        if (world.field_9229.method_43057() < 0.2f) {
                            world.method_8406(class_2398.field_28479,
                                    player.method_23317() + (world.field_9229.method_43058() - 0.5),
                                    player.method_23318() + (world.field_9229.method_43058() * 2.0),
                                    player.method_23321() + (world.field_9229.method_43058() - 0.5),
                                    0, 0.1, 0);
                        }
                    }

                    // Auto Jump
                    if (player.method_5816() && !player.method_5715()) {
                        // Checks the fluid state at the block directly above the player's block
                        // position.
                        class_2338 posAbove = player.method_24515().method_10084();
                        if (world.method_8316(posAbove).method_15769()) {
                            class_243 velocity = player.method_18798();
                            // Stronger horizontal boost while sprinting
                            double boost = player.method_5624() ? 1.22 : 1.15;
                            // Horizontal velocity grows by 15%, or 22% while sprinting: x 0.2
                            // becomes 0.23 or 0.244. Downward motion is zeroed and upward motion
                            // is kept.
                            player.method_18800(velocity.field_1352 * boost, velocity.field_1351 < 0 ? 0 : velocity.field_1351, velocity.field_1350 * boost);
                            player.method_24830(true);
                        }
                    }
                }
            }
        }
        // Runs for every entity and both sides, after the wand's own logic.
        super.method_7888(stack, world, entity, slot, selected);
    }

    // Stage Up Logic
    public static void onDashHit(class_1799 stack) {
        class_2487 nbt = stack.method_7948();
        int currentStage = nbt.method_10550(STAGE_KEY);
        // Each hit raises the stage by one up to 2, so a third hit only refreshes the timer.
        nbt.method_10569(STAGE_KEY, Math.min(2, currentStage + 1));
        // Extend timer
        nbt.method_10569(STAGE_TIME_KEY, STAGE_DURATION);
    }

    // Trigger Visual Trail
    public static void triggerDashTrail(class_1799 stack) {
        // Overwrites rather than adds, so repeated triggers reset the trail to 40 ticks.
        stack.method_7948().method_10569(DASH_TRAIL_KEY, DASH_TRAIL_DURATION);
    }

    // --- Melee Combat: Chain Lightning ---
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (attacker instanceof class_1657 player) {
            class_1937 world = player.method_37908();
            if (!world.field_9236) {
                float damage = 4.0f;

                // Only a target passing the method_5816 check triggers the chain. Otherwise the
                // hit runs only the super behaviour.
                if (target.method_5816()) {
                    target.method_5643(world.method_48963().method_48815(player, player), damage);

                    List<class_1309> entities = world.method_8390(class_1309.class,
                            target.method_5829().method_1014(4.0), e -> e != attacker && e != target && e.method_5816());

                    // Chain targets within 4 blocks of the struck target, excluding attacker and
                    // target and passing the same check, take 8, which is double the 4 dealt to
                    // the first target.
                    for (class_1309 entity : entities) {
                        entity.method_5643(world.method_48963().method_48815(player, player), damage * 2.0f);
                    }
                }
            }
        }
        return super.method_7873(stack, target, attacker);
    }

    // --- NBT Helpers ---
    public static float getEnergy(class_1799 stack) {
        // A stack without NBT reads 0 without creating a tag.
        if (!stack.method_7985()) return 0;
        return stack.method_7969().method_10583(ENERGY_KEY);
    }

    public static float getMaxEnergy(class_1799 stack) {
        // Defaults to the stage-0 cap when the stack has no NBT, matching an unset stage.
        if (!stack.method_7985()) return 100.0f;
        int stage = stack.method_7969().method_10550(STAGE_KEY);
        return (stage == 2) ? 250.0f : (stage == 1) ? 150.0f : 100.0f;
    }

    public static void setEnergy(class_1799 stack, float energy) {
        float max = getMaxEnergy(stack);
        // Clamps to 0..cap for the current stage, so energy above the cap, or going negative, is
        // cut back.
        stack.method_7948().method_10548(ENERGY_KEY, Math.max(0, Math.min(max, energy)));
    }

    /**
     * Example: 30 energy minus 20 stores 10. Subtracting more than is present stores 0.
     */
    public static void useEnergy(class_1799 stack, float amount) {
        setEnergy(stack, getEnergy(stack) - amount);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Writes into the stack's NBT every time the tooltip is built, creating a tag on a stack
        // that had none.
        stack.method_7948().method_10569("HideFlags", 2);

        tooltip.add(class_2561.method_43470("RARE").method_27692(class_124.field_1078));
        tooltip.add(class_2561.method_43470(""));

        float energy = getEnergy(stack);
        float max = getMaxEnergy(stack);
        // Read with method_7948, so this also ensures a tag exists.
        int stage = stack.method_7948().method_10550(STAGE_KEY);

        tooltip.add(class_2561.method_43470("§e⚡ Energy: " + (int)energy + "/" + (int)max));

        if (stage > 0) {
            tooltip.add(class_2561.method_43470("§b§l⚡ CALL OF LIGHT: STAGE " + stage).method_27692(class_124.field_1075));
        }

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§b⚡ Call Lightning §8(L-Click)"));
        // Mirrors the tick cooldowns in triggerLightning (60, 40, 20 ticks) divided by 20.
        String cdStr = stage == 2 ? "1s" : (stage == 1 ? "2s" : "3s");
        tooltip.add(class_2561.method_43470("§7Summon lightning at your target §8(" + cdStr + " CD)"));

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§b💥 Overcharge Explosion §8(R-Click)"));
        tooltip.add(class_2561.method_43470("§7Electrical blast §8(20/40 Energy)"));

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§b⚡ Lightning Dash §8(C)"));
        tooltip.add(class_2561.method_43470("§7Surge forward §8(Hit enemies to charge!)"));

        // Passive Section
        tooltip.add(class_2561.method_43470(""));
        // If energy reaches the stage cap (100/150/250), Speed IV. Otherwise Speed III.
        String speedType = (energy >= max) ? "IV" : "III";
        // Uses the same energy-versus-cap test as the server tick that picks the speed amplifier.
        tooltip.add(class_2561.method_43470("§6🛡 Passive: Speed " + speedType));
        tooltip.add(class_2561.method_43470("§6🛡 Passive: Water Walking"));
        tooltip.add(class_2561.method_43470("§6🛡 Passive: Conductivity"));

        // The details block shows only while the method_25442 check passes; otherwise a hint line
        // replaces it.
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8━━━━━ §7DETAILS §8━━━━━"));
            tooltip.add(class_2561.method_43470("§7Dash hits grant §bCall of Light§7."));
            tooltip.add(class_2561.method_43470("§7Stage 1: 150 Max Energy, 15/s Regen, 2s Strike CD."));
            tooltip.add(class_2561.method_43470("§7Stage 2: 250 Max Energy, 20/s Regen, 1s Strike CD."));
            tooltip.add(class_2561.method_43470("§7Explosion costs 20 (minor) or 40 (heavy) energy."));
            tooltip.add(class_2561.method_43470("§7Power scales with energy (25-40+ max)."));
            tooltip.add(class_2561.method_43470("§7Cannot break blocks with this wand."));
            WandTooltipHelper.addLevelInfo(stack, tooltip);
        } else {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8Hold §7SHIFT §8for details"));
        }
    }
}
