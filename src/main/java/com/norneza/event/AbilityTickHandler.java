/*
 * Runs at the end of every server tick and applies item-driven passive effects to each online
 * player. NecromancerPlayerData toggles (flight, soul sight, life drain) need the staff in a hand.
 * Other effects come from wands held in either hand, and from a GravityMasterItem anywhere in the
 * inventory. One static tickCounter, shared by all players, paces the periodic work through modulo
 * checks and wraps after 1400. Soul costs go through NecromancerStaffItem.removeSouls; when that
 * fails or the staff leaves the hands, the toggle is cleared and ModPackets.syncAbilitiesToClient
 * sends the new state.
 */
package com.norneza.event;

import com.norneza.data.NecromancerPlayerData;
import com.norneza.item.FrostWandItem;
import com.norneza.item.GravityMasterItem;
import com.norneza.item.ModItems;
import com.norneza.item.NecromancerStaffItem;
import com.norneza.item.PetalWandItem;
import com.norneza.item.VenomWandItem;
import com.norneza.item.WebWandItem;
import com.norneza.item.WitherWandItem;
import com.norneza.network.ModPackets;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

/**
 * Handles ongoing passive abilities for the Necromancer's Staff and other magical items.
 */
public class AbilityTickHandler {

    /**
     * Counts from 1 to 1400 and then starts over. 1400 is a multiple of 10, 20 and 140, so those
     * cadences keep even spacing across the wrap.
     */
    private static int tickCounter = 0;

    /**
     * Nothing here runs until this is called. Each call registers another END_SERVER_TICK
     * listener, and each listener advances the counter and applies every effect again.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Incremented once before the player loop, so every player in the same tick sees the
            // same value and 0 is never seen inside the loop.
            tickCounter++;

            for (class_3222 player : server.method_3760().method_14571()) {
                NecromancerPlayerData data = NecromancerPlayerData.get(player);
                // Main hand wins over the off hand, so with two staffs the main-hand one pays the
                // soul costs.
                class_1799 staff = getHeldStaff(player);
                // Soul sight and life drain need hasStaff as well as their toggle. Flight reads it
                // separately so losing the staff can switch flight off.
                boolean hasStaff = staff != null;

                // === FLIGHT ===
                if (data.flightEnabled) {
                    // Flight is switched off on the first tick without the staff, without waiting
                    // for the 140-tick cost check.
                    if (!hasStaff) {
                        data.flightEnabled = false;
                        player.method_31549().field_7478 = false;
                        player.method_31549().field_7479 = false;
                        // Both ability flags are cleared before method_7355 and the mod's own
                        // sync, so both kinds of state report flight off.
                        player.method_7355();
                        ModPackets.syncAbilitiesToClient(player, data);
                        player.method_7353(class_2561.method_43470("§cFlight disabled - staff not held!"), true);
                    } else {
                        // One soul per 140 ticks, which is 10 souls over a full 1400-tick cycle
                        // (counter values 140, 280, ... 1400).
                        if (tickCounter % 140 == 0) {
                            // A false result from removeSouls takes the same shutdown path as
                            // losing the staff, with a different message.
                            if (!NecromancerStaffItem.removeSouls(staff, 1)) {
                                data.flightEnabled = false;
                                player.method_31549().field_7478 = false;
                                player.method_31549().field_7479 = false;
                                player.method_7355();
                                ModPackets.syncAbilitiesToClient(player, data);
                                player.method_7353(class_2561.method_43470("§cOut of souls! Flight disabled."), true);
                            }
                        }
                    }
                }

                // === SOUL SIGHT / THE VOID'S EYE ===
                if (data.soulSightEnabled && hasStaff) {
                    // Costs no souls. Every 10 ticks, each class_1588 inside the player's box
                    // widened by 30 on every side gets the effect for 25 ticks. Each renewal comes
                    // before it runs out, and it fades within 25 ticks after the entity leaves
                    // range or the toggle goes off.
                    if (tickCounter % 10 == 0) {
                        class_3218 world = player.method_51469();
                        List<class_1588> nearbyHostiles = world.method_8390(class_1588.class,
                                player.method_5829().method_1014(30.0),
                                entity -> true);

                        for (class_1588 hostile : nearbyHostiles) {
                            hostile.method_6092(new class_1293(
                                    class_1294.field_5912, 25, 0, false, false, false));
                        }
                    }
                }

                // === LIFE DRAIN ===
                if (data.lifeDrainEnabled && hasStaff) {
                    // One soul is paid every 20 ticks before any damage, so an empty staff turns
                    // the ability off instead of draining for free.
                    if (tickCounter % 20 == 0) {
                        if (!NecromancerStaffItem.removeSouls(staff, 1)) {
                            data.lifeDrainEnabled = false;
                            ModPackets.syncAbilitiesToClient(player, data);
                            player.method_7353(class_2561.method_43470("§cOut of souls! Life Drain disabled."), true);
                        } else {
                            class_3218 world = player.method_51469();
                            // Targets must be class_1588 instances that are still alive
                            // (method_5805) inside the box widened by 10.
                            List<class_1309> nearbyEnemies = world.method_8390(class_1309.class,
                                    player.method_5829().method_1014(10.0),
                                    entity -> entity instanceof class_1588 && entity.method_5805());

                            // Sums only the damage that was accepted, so immune targets add
                            // nothing.
                            float totalDrained = 0.0f;
                            for (class_1309 enemy : nearbyEnemies) {
                                float damage = 3.0f;
                                // Every target gets the same 3.0, and only hits that method_5643
                                // reports as applied add to totalDrained.
                                if (enemy.method_5643(player.method_37908().method_48963().method_48815(player, player), damage)) {
                                    totalDrained += damage;
                                }
                            }

                            // Heals half of what was applied: three hits give 9 drained and 4.5
                            // health. With no accepted hit, nothing is healed.
                            if (totalDrained > 0) {
                                player.method_6025(totalDrained / 2);
                            }
                        }
                    }
                }

                // === WEB WAND ABILITIES ===
                class_1799 webWandStack = getWebWand(player);
                // Web wand in either hand: one effect while standing in a field_10343 block, and
                // more effects next to a wall when climbing is enabled on the stack.
                if (webWandStack != null) {
                    class_2338 playerPos = player.method_24515();
                    // Reads the block at the player's own position, not the one below.
                    if (player.method_37908().method_8320(playerPos).method_26204() == class_2246.field_10343) {
                        // Renewed for 40 ticks every tick the condition holds, so it lasts up to
                        // 40 ticks after leaving the block.
                        player.method_6092(new class_1293(
                                class_1294.field_5904, 40, 3, false, false, false));
                    }

                    if (WebWandItem.isClimbingEnabled(webWandStack)) {
                        // Not sneaking gives one effect at amplifier 1. Sneaking swaps it for
                        // another effect at amplifier 0, so sneaking chooses between the two near
                        // a wall.
                        if (isTouchingSolidBlock(player)) {
                            if (!player.method_5715()) {
                                player.method_6092(new class_1293(
                                        class_1294.field_5902, 20, 1, false, false, false));
                            } else {
                                player.method_6092(new class_1293(
                                        class_1294.field_5906, 20, 0, false, false, false));
                            }
                            // Zeroed on each tick beside a wall, so a later landing only counts
                            // the distance fallen after leaving it.
                            player.field_6017 = 0.0f;
                        }
                    }
                }

                // === BUBBLE WAND ABILITIES ===
                if (isHoldingBubbleWand(player)) {
                    // While method_5869 holds, the value set by method_5855 is reset to
                    // method_5748 every tick, so it cannot fall while the wand is held.
                    if (player.method_5869()) {
                        player.method_5855(player.method_5748());
                    }
                }

                // === VENOM WAND ABILITIES ===
                class_1799 venomWand = getVenomWand(player);
                if (venomWand != null) {
                    // The holder is cleared of field_5899 every tick, the same effect that toxic
                    // skin passes to attackers below.
                    if (player.method_6059(class_1294.field_5899)) {
                        player.method_6016(class_1294.field_5899);
                    }
                    if (VenomWandItem.isToxicSkinEnabled(venomWand)) {
                        class_1309 attacker = player.method_6065();
                        // While field_6235 is above zero and method_6065 returns an attacker, that
                        // attacker gets field_5899 for 100 ticks at amplifier 1, renewed each tick
                        // the condition holds.
                        if (player.field_6235 > 0 && attacker != null) {
                            attacker.method_6092(new class_1293(
                                    class_1294.field_5899, 100, 1));
                        }
                    }
                }

                // === VAMPIRE SCEPTER ===
                if (isHoldingVampireScepter(player)) {
                    class_3218 world = player.method_51469();
                    // Either condition is enough: a level below 7 of the field_9284 light at the
                    // player's position, or method_8530 returning false.
                    boolean isDark = world.method_8314(class_1944.field_9284, player.method_24515()) < 7
                            || !world.method_8530();
                    if (isDark) {
                        // Renewed every tick while dark, so it lasts up to 40 ticks after the
                        // player reaches light.
                        player.method_6092(new class_1293(
                                class_1294.field_5910, 40, 0, false, false, true));
                        // Adds 1 health every 60 ticks while dark, on top of the renewed effect.
                        if (tickCounter % 60 == 0) {
                            player.method_6025(1.0f);
                        }
                    }
                }

                // === LIGHT WAND ABILITIES ===
                if (isHoldingLightWand(player)) {
                    // The 400-tick effect is reapplied every tick while held, so its time only
                    // counts down once the wand leaves the hands.
                    player.method_6092(new class_1293(
                            class_1294.field_5925, 400, 0, false, false, true));
                }

                // === WITHER WAND ABILITIES ===
                if (isHoldingWitherWand(player)) {
                    class_2338 below = player.method_24515().method_10074();
                    // The block one below the player's position must be one of these two blocks
                    // for the 40-tick, amplifier 3 effect.
                    if (player.method_37908().method_8320(below).method_27852(class_2246.field_10114) ||
                            player.method_37908().method_8320(below).method_27852(class_2246.field_22090)) {
                        player.method_6092(new class_1293(
                                class_1294.field_5910, 40, 3, false, false, true));
                    }
                }

                // === GRAVITY MASTER ABILITIES ===
                // Active whenever the item is in any inventory slot.
                class_1799 gravityWand = getGravityMasterFromInventory(player);
                if (gravityWand != null) {
                    handleGravityMasterAbilities(player, gravityWand);
                } else {
                    // Safety: ensure stat is reset if somehow left active
                    class_1324 kbRes = player.method_5996(class_5134.field_23718);
                    // Only a base of 1.0 or more is reset. handleGravityMasterAbilities writes 1.0
                    // in anchor mode, so this undoes that after the item leaves the inventory, and
                    // base values below 1.0 are left alone.
                    if (kbRes != null && kbRes.method_6201() >= 1.0) {
                        kbRes.method_6192(0.0);
                    }
                }

                // === FROST WAND ABILITIES ===
                if (isHoldingFrostWand(player)) {
                    class_2338 playerPos = player.method_24515();
                    class_3218 world = player.method_51469();

                    // Scans the 3 by 3 layer one below the player (dx and dz from -1 to 1).
                    for (int dx = -1; dx <= 1; dx++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            class_2338 checkPos = playerPos.method_10069(dx, -1, dz);
                            if (world.method_8320(checkPos).method_27852(class_2246.field_10382)) {
                                world.method_8501(checkPos, class_2246.field_10110.method_9564());
                                // method_43048(40) gives 0 to 39, so each converted block gets its
                                // scheduled tick 60 to 99 ticks later.
                                world.method_39279(checkPos, class_2246.field_10110, 60 + world.field_9229.method_43048(40));
                            }
                        }
                    }
                }

                // === PETAL WAND ABILITIES ===
                class_1799 petalWand = getPetalWandFromHands(player);
                if (petalWand != null) {
                    class_3218 world = player.method_51469();

                    if (PetalWandItem.isFlowerTrailActive(petalWand)) {
                        long endTime = PetalWandItem.getFlowerTrailEndTime(petalWand);
                        // The trail runs only while the world time from method_8510 is below the
                        // end time stored on the stack.
                        if (world.method_8510() < endTime) {
                            class_2338 belowPlayer = player.method_24515().method_10074();
                            class_2338 flowerPos = player.method_24515();

                            // A flower goes at the player's own position only if the block below
                            // passes method_26212 and that position passes method_26215, so
                            // existing blocks are never replaced.
                            if (world.method_8320(belowPlayer).method_26212(world, belowPlayer) &&
                                    world.method_8320(flowerPos).method_26215()) {

                                class_2248[] flowers = {
                                        class_2246.field_10182, class_2246.field_10449, class_2246.field_10086,
                                        class_2246.field_10226, class_2246.field_10573, class_2246.field_10270,
                                        class_2246.field_10048
                                };
                                // method_43048(7) picks an index from 0 to 6, so each of the seven
                                // blocks is equally likely.
                                class_2248 flower = flowers[world.field_9229.method_43048(flowers.length)];
                                world.method_8501(flowerPos, flower.method_9564());
                            }
                        }
                    }

                    // Every 20 ticks, class_1429 entities in the box widened by 50 are scanned,
                    // skipping those for which method_6109 is true.
                    if (tickCounter % 20 == 0) {
                        List<class_1429> animals = world.method_8390(class_1429.class,
                                player.method_5829().method_1014(50.0),
                                animal -> !animal.method_6109());

                        for (class_1429 animal : animals) {
                            // Only animals more than 4 blocks away are sent toward the player at
                            // speed 1.25, so those already close are not sent again.
                            if (animal.method_5739(player) > 4.0f) {
                                animal.method_5942().method_6335(player, 1.25);
                            }
                        }
                    }
                }
            }

            // The reset comes after the loop, so every player in this tick saw 1400, and the next
            // tick starts at 1.
            if (tickCounter >= 1400) {
                tickCounter = 0;
            }
        });
    }

    /**
     * Handles all gravity-based abilities when Gravity Master is carried.
     */
    private static void handleGravityMasterAbilities(class_3222 player, class_1799 gravityWand) {
        // Jump boost is always active
        player.method_6092(new class_1293(
                class_1294.field_5913, 40, 4, false, false, true));

        // Gravity Buffer: prevent fall damage
        if (GravityMasterItem.isSlowFallingEnabled(gravityWand)) {
            player.method_6092(new class_1293(
                    class_1294.field_5906, 40, 0, false, false, true));
        }
        // Zeroed every tick whether or not the slow-falling option is on, so fall distance never
        // builds up while the item is carried.
        player.field_6017 = 0.0f;

        // Item Magnet: attract nearby drops
        List<class_1297> loot = player.method_37908().method_8333(player,
                player.method_5829().method_1014(30.0),
                e -> e instanceof class_1542 || e instanceof class_1303);
        // Matches class_1542 and class_1303 entities, other than the player, in the box widened by
        // 30.
        for (class_1297 e : loot) {
            // The vector runs from the entity to a point one block above the player's position and
            // is normalized. Velocity is then replaced, not added to, with length 0.4. For
            // example, an item straight below that point moves up at 0.4.
            class_243 dir = player.method_19538().method_1031(0, 1.0, 0).method_1020(e.method_19538()).method_1029();
            e.method_18799(dir.method_1021(0.4));
            // Setting field_6037 makes the changed velocity get sent to clients.
            e.field_6037 = true;
        }

        // Update Anchor Mode (Knockback Resistance) - Active anywhere in inventory
        class_1324 kbRes = player.method_5996(class_5134.field_23718);
        if (kbRes != null) {
            boolean wantAnchor = GravityMasterItem.isGravAnchor(gravityWand);
            // Written every tick from the stack's anchor flag: 1.0 when on, 0.0 when off.
            kbRes.method_6192(wantAnchor ? 1.0 : 0.0);
        }

        // Orbital Navigator Particles
        if (GravityMasterItem.isOrbitActive(gravityWand)) {
            // Simple particle orbit effect
            int stones = GravityMasterItem.getOrbitStones(gravityWand);
            // With zero stones, or a world that is not a server world, the orbit flag on the stack
            // is switched off instead of drawing.
            if (stones > 0 && player.method_37908() instanceof class_3218 serverWorld) {
                double time = player.method_37908().method_8510() * 0.1;
                for (int i = 0; i < stones; i++) {
                    // Stones sit 2π/stones apart, and the ring turns 0.1 radian per world tick.
                    // With 4 stones they are a quarter turn apart, at radius 1.5 and one block
                    // above the player's y.
                    double angle = time + (i * (Math.PI * 2 / stones));
                    double x = player.method_23317() + Math.cos(angle) * 1.5;
                    double z = player.method_23321() + Math.sin(angle) * 1.5;
                    serverWorld.method_14199(class_2398.field_11207, x,
                            player.method_23318() + 1.0, z, 1, 0, 0, 0, 0);
                }
            } else {
                GravityMasterItem.setOrbitActive(gravityWand, false);
            }
        }
    }

    /**
     * Gets the Necromancer's Staff from the player's hands, if present.
     * Returns null if the staff is not held.
     */
    private static class_1799 getHeldStaff(class_3222 player) {
        // Main hand is checked first, so it wins when both hands hold a staff.
        if (player.method_6047().method_31574(ModItems.NECROMANCER_STAFF)) {
            return player.method_6047();
        }
        if (player.method_6079().method_31574(ModItems.NECROMANCER_STAFF)) {
            return player.method_6079();
        }
        return null;
    }

    /**
     * Bubble, venom, vampire and light checks compare against one registered item with
     * method_31574. Wither, frost, petal, web and gravity checks use instanceof, which also
     * matches subclasses.
     */
    private static boolean isHoldingBubbleWand(class_3222 player) {
        return player.method_6047().method_31574(ModItems.BUBBLE_WAND) ||
                player.method_6079().method_31574(ModItems.BUBBLE_WAND);
    }

    private static class_1799 getVenomWand(class_3222 player) {
        if (player.method_6047().method_31574(ModItems.VENOM_WAND)) {
            return player.method_6047();
        }
        if (player.method_6079().method_31574(ModItems.VENOM_WAND)) {
            return player.method_6079();
        }
        return null;
    }

    private static boolean isHoldingVampireScepter(class_3222 player) {
        return player.method_6047().method_31574(ModItems.VAMPIRE_SCEPTER) ||
                player.method_6079().method_31574(ModItems.VAMPIRE_SCEPTER);
    }

    private static boolean isHoldingLightWand(class_3222 player) {
        return player.method_6047().method_31574(ModItems.LIGHT_WAND) ||
                player.method_6079().method_31574(ModItems.LIGHT_WAND);
    }

    private static boolean isHoldingWitherWand(class_3222 player) {
        return player.method_6047().method_7909() instanceof WitherWandItem ||
                player.method_6079().method_7909() instanceof WitherWandItem;
    }

    private static class_1799 getGravityMasterFromInventory(class_3222 player) {
        // Check hands first for efficiency
        if (player.method_6047().method_7909() instanceof GravityMasterItem) {
            return player.method_6047();
        }
        if (player.method_6079().method_7909() instanceof GravityMasterItem) {
            return player.method_6079();
        }

        // Scan entire inventory
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() instanceof GravityMasterItem) {
                return stack;
            }
        }
        return null;
    }

    /**
     * Checks the four horizontal neighbours of the player's position and the block above each. A
     * solid block at either height counts.
     */
    private static boolean isTouchingSolidBlock(class_3222 player) {
        class_2338 pos = player.method_24515();
        class_3218 world = player.method_51469();

        class_2338[] directions = {
                pos.method_10095(), pos.method_10072(), pos.method_10078(), pos.method_10067()
        };

        for (class_2338 checkPos : directions) {
            if (world.method_8320(checkPos).method_26212(world, checkPos) ||
                    world.method_8320(checkPos.method_10084()).method_26212(world, checkPos.method_10084())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isHoldingFrostWand(class_3222 player) {
        return player.method_6047().method_7909() instanceof FrostWandItem ||
                player.method_6079().method_7909() instanceof FrostWandItem;
    }

    /**
     * Main hand wins over the off hand, so the trail flag and end time are read from that stack.
     */
    private static class_1799 getPetalWandFromHands(class_3222 player) {
        if (player.method_6047().method_7909() instanceof PetalWandItem) {
            return player.method_6047();
        }
        if (player.method_6079().method_7909() instanceof PetalWandItem) {
            return player.method_6079();
        }
        return null;
    }

    /**
     * Main hand wins, so the climbing flag comes from the main-hand stack when both hands hold
     * one.
     */
    private static class_1799 getWebWand(class_3222 player) {
        if (player.method_6047().method_7909() instanceof WebWandItem) {
            return player.method_6047();
        }
        if (player.method_6079().method_7909() instanceof WebWandItem) {
            return player.method_6079();
        }
        return null;
    }
}
