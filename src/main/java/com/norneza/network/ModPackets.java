/*
 * Declares the channel identifiers for the mod's packets and registers their handlers. The
 * server-side receivers flip ability flags kept in NecromancerPlayerData or on a held item, fire
 * staff and wand abilities, and open or act on screens; the one client-side receiver passes flags
 * to SoulBarHudRenderer. Every server receiver wraps its work in server.execute, so it runs on the
 * server thread and not in the networking callback. Most receivers first look for the needed item
 * in the main hand, then the off hand, and return early when it is missing. Flight and life-drain
 * changes reach the client through syncAbilitiesToClient, which writes two booleans that
 * registerS2CPackets reads back in the same order.
 */
package com.norneza.network;

import com.norneza.NecromancerMod;
import com.norneza.client.SoulBarHudRenderer;
import com.norneza.data.NecromancerPlayerData;
import com.norneza.entity.ModEntities;
import com.norneza.entity.SummonedSkeletonEntity;
import com.norneza.item.GravityMasterItem;
import com.norneza.item.LightningWandItem;
import com.norneza.item.ModItems;
import com.norneza.item.NecromancerStaffItem;
import com.norneza.item.VenomWandItem;
import com.norneza.item.WebWandItem;
import com.norneza.screen.ArcaneXpShopScreenHandler;
import com.norneza.screen.RuneFusionScreenHandler;
import com.norneza.screen.WandInfuserScreenHandler;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

/**
 * Holds only static members and is not instantiated in this code; registration happens through the
 * two register methods.
 */
public class ModPackets {

    /**
     * Client-to-server toggles for the staff and wand abilities. None of their handlers reads the
     * packet buffer, so each packet is a bare signal and carries no payload.
     */
    public static final class_2960 TOGGLE_FLIGHT = new class_2960("necromancer", "toggle_flight");
    public static final class_2960 TOGGLE_SOUL_SIGHT = new class_2960("necromancer", "toggle_soul_sight");
    public static final class_2960 TOGGLE_LIFE_DRAIN = new class_2960("necromancer", "toggle_life_drain");
    public static final class_2960 TOGGLE_TOXIC_SKIN = new class_2960("necromancer", "toggle_toxic_skin");
    public static final class_2960 TOGGLE_POISON_CLOUD = new class_2960("necromancer", "toggle_poison_cloud");
    public static final class_2960 TOGGLE_SPIDER_CLIMB = new class_2960("necromancer", "toggle_spider_climb");

    // Gravity Master Toggles
    public static final class_2960 TOGGLE_GRAV_ANCHOR = new class_2960("necromancer", "toggle_grav_anchor");
    public static final class_2960 TOGGLE_SINGULARITY = new class_2960("necromancer", "toggle_singularity");
    public static final class_2960 TOGGLE_ORBIT_SHIELD = new class_2960("necromancer", "toggle_orbit_shield");
    public static final class_2960 TOGGLE_TIME_DILATION = new class_2960("necromancer", "toggle_time_dilation");
    public static final class_2960 TOGGLE_SLOW_FALLING = new class_2960("necromancer", "toggle_slow_falling");

    /**
     * Action triggers for staff and wand abilities; like the toggles, their handlers ignore the
     * buffer contents.
     */
    public static final class_2960 CORPSE_NOVA = new class_2960("necromancer", "corpse_nova");
    public static final class_2960 SUMMON_ARMORED_SKELETON = new class_2960("necromancer", "summon_armored_skeleton");
    public static final class_2960 LIGHTNING_DASH = new class_2960("necromancer", "lightning_dash");
    public static final class_2960 LIGHTNING_SUMMON = new class_2960("necromancer", "lightning_summon");
    public static final class_2960 LIGHTNING_EXPLOSION = new class_2960("necromancer", "lightning_explosion");
    /**
     * The only server-to-client channel here; its payload layout is fixed by syncAbilitiesToClient
     * and must match the reader in registerS2CPackets.
     */
    public static final class_2960 SYNC_ABILITIES = new class_2960("necromancer", "sync_abilities");
    /**
     * The three infuser channels act only while the player has a WandInfuserScreenHandler open, as
     * checked in their handlers.
     */
    public static final class_2960 WAND_INFUSER_UPGRADE = new class_2960("necromancer", "wand_infuser_upgrade");
    public static final class_2960 WAND_INFUSER_CONFIRM = new class_2960("necromancer", "wand_infuser_confirm");
    public static final class_2960 WAND_INFUSER_FUSE = new class_2960("necromancer", "wand_infuser_fuse");
    public static final class_2960 APPRENTICE_WAND_LEFT_CLICK = new class_2960("necromancer", "apprentice_wand_left_click");
    public static final class_2960 OPEN_XP_SHOP = new class_2960("necromancer", "open_xp_shop");
    /**
     * Buys a fixed item for a fixed XP cost; the price lives in the handler, not in the packet.
     */
    public static final class_2960 BUY_WITH_XP = new class_2960("necromancer", "buy_with_xp");

    /**
     * Registers every client-to-server receiver. Each lambda defers to server.execute so that
     * player, world and item state change on the server thread; touching them directly inside the
     * networking callback would run beside the game tick.
     */
    public static void registerC2SPackets() {

        // ── Wraith Flight ─────────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(TOGGLE_FLIGHT, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> {
                // Unlike the other staff toggles, this one tells the player why nothing happened
                // instead of returning silently.
                if (!isHoldingStaff(player)) {
                    player.method_7353(class_2561.method_43470("You need to hold the Necromancer Staff!")
                            .method_27692(class_124.field_1061), true);
                    return;
                }

                NecromancerPlayerData data = NecromancerPlayerData.get(player);
                data.flightEnabled = !data.flightEnabled;
                // field_7478 becomes true when either data.flightEnabled or method_7337() holds,
                // so switching the ability off leaves field_7478 set whenever method_7337() is
                // true.
                player.method_31549().field_7478 = data.flightEnabled || player.method_7337();
                // When field_7478 ends up false, field_7479 is cleared as well, so field_7479 is
                // never left true beside a false field_7478.
                if (!player.method_31549().field_7478) player.method_31549().field_7479 = false;
                // Called only after both fields hold their final values for this toggle.
                player.method_7355();

                // Pushes the new flight and life-drain flags so the HUD matches the server right
                // after the toggle.
                syncAbilitiesToClient(player, data);
                player.method_7353(class_2561.method_43470(data.flightEnabled
                        ? "§d⚡ WRAITH FLIGHT §aENABLED"
                        : "§d⚡ WRAITH FLIGHT §cDISABLED"), true);
            });
        });

        // ── Soul Sight ────────────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(TOGGLE_SOUL_SIGHT, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> {
                // No message is sent when the staff is missing. Soul sight is not part of
                // syncAbilitiesToClient, which carries only flight and life drain.
                if (!isHoldingStaff(player)) return;
                NecromancerPlayerData data = NecromancerPlayerData.get(player);
                data.soulSightEnabled = !data.soulSightEnabled;
                player.method_7353(class_2561.method_43470(data.soulSightEnabled
                        ? "§5👁 SOUL SIGHT §aENABLED"
                        : "§5👁 SOUL SIGHT §cDISABLED"), true);
            });
        });

        // ── Life Drain ────────────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(TOGGLE_LIFE_DRAIN, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> {
                if (!isHoldingStaff(player)) return;
                NecromancerPlayerData data = NecromancerPlayerData.get(player);
                data.lifeDrainEnabled = !data.lifeDrainEnabled;
                // Sync comes before the message; both values go out together, so flight is resent
                // unchanged.
                syncAbilitiesToClient(player, data);
                player.method_7353(class_2561.method_43470(data.lifeDrainEnabled
                        ? "§4❤ LIFE DRAIN §aENABLED"
                        : "§4❤ LIFE DRAIN §cDISABLED"), true);
            });
        });

        // ── Corpse Nova ───────────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(CORPSE_NOVA, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> {
                if (!isHoldingStaff(player)) return;
                class_3218 world = player.method_51469();
                // Collects only summoned skeletons in the region from
                // method_5829().method_1014(25.0) whose owner UUID equals this player's, so other
                // players' minions are never detonated.
                List<SummonedSkeletonEntity> minions = world.method_8390(
                        SummonedSkeletonEntity.class,
                        player.method_5829().method_1014(25.0),
                        skeleton -> player.method_5667().equals(skeleton.getOwnerUuid())
                );

                // With no owned minions nearby the handler stops before the sound and message,
                // giving no feedback at all.
                if (minions.isEmpty()) return;
                // The count in the message is taken from this list, so it reports every minion
                // found even if explode removes them from the world.
                for (SummonedSkeletonEntity minion : minions) minion.explode();

                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_15152, class_3419.field_15248, 1.5f, 0.6f);

                player.method_7353(class_2561.method_43470("§4§l💀 CORPSE NOVA! §7" + minions.size() + " minions detonated!"), true);
            });
        });

        // ── Armored Skeleton Summon ───────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(SUMMON_ARMORED_SKELETON, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> {
                // Needs the stack itself, not just a yes or no, because the soul cost is read from
                // and removed from it; main hand wins when both hands hold a staff.
                class_1799 staff = getStaffFromPlayer(player);
                if (staff == null) return;

                int souls = NecromancerStaffItem.getSouls(staff);
                // Requests below 75 souls are ignored; the same 75 is removed below, so a staff
                // with exactly 75 souls ends at 0.
                if (souls < 75) return;

                class_3218 world = player.method_51469();
                // Searches a wider 100.0 region than Corpse Nova for an armored skeleton owned by
                // this player; finding one refuses the summon, so a second armored minion cannot
                // be raised while one is in that region.
                List<SummonedSkeletonEntity> existing = world.method_8390(
                        SummonedSkeletonEntity.class,
                        player.method_5829().method_1014(100.0),
                        s -> player.method_5667().equals(s.getOwnerUuid()) && s.isArmoredVariant()
                );
                if (!existing.isEmpty()) return;

                // Souls are deducted only after both checks pass, so a refused summon costs
                // nothing.
                NecromancerStaffItem.removeSouls(staff, 75);
                class_2338 spawnPos = player.method_24515().method_10079(player.method_5735(), 2);

                SummonedSkeletonEntity skeleton = new SummonedSkeletonEntity(ModEntities.SUMMONED_SKELETON, world);
                // Adding 0.5 to x and z centers the skeleton on the block; e.g. a spawnPos of (12,
                // 64, 10) places it at (12.5, 64, 10.5).
                skeleton.method_5814(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5);
                // Owner and armored flag are set before spawning so the duplicate check above and
                // Corpse Nova's owner filter match this skeleton from the start.
                skeleton.setOwner(player);
                skeleton.setArmoredVariant(true);
                // Each of the five slots gets its own new stack, so no stack instance is shared
                // between slots.
                skeleton.method_5673(class_1304.field_6169, new class_1799(class_1802.field_22027));
                skeleton.method_5673(class_1304.field_6174, new class_1799(class_1802.field_22028));
                skeleton.method_5673(class_1304.field_6172, new class_1799(class_1802.field_22029));
                skeleton.method_5673(class_1304.field_6166, new class_1799(class_1802.field_22030));
                skeleton.method_5673(class_1304.field_6173, new class_1799(class_1802.field_22022));
                // The entity is added to the world only after position, owner, flag and equipment
                // are all set.
                world.method_8649(skeleton);

                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_14703, class_3419.field_15248, 0.5f, 1.2f);
                player.method_7353(class_2561.method_43470("§b§l⚔ ARMORED SKELETON §7summoned!"), true);
            });
        });

        // ── Toxic Skin ────────────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(TOGGLE_TOXIC_SKIN, (s, p, h, b, r) -> s.execute(() -> {
            // Toxic skin is read and written through the venom wand stack, not
            // NecromancerPlayerData, and is not sent by syncAbilitiesToClient.
            class_1799 stack = getVenomWandFromPlayer(p);
            if (stack != null) {
                // cur holds the old value, so the message built from !cur reports the new state.
                boolean cur = VenomWandItem.isToxicSkinEnabled(stack);
                VenomWandItem.setToxicSkinEnabled(stack, !cur);
                p.method_7353(class_2561.method_43470(!cur ? "§2🌵 Toxic Skin §aENABLED" : "§2🌵 Toxic Skin §cDISABLED"), true);
            }
        }));

        // ── Poison Cloud Mode ─────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(TOGGLE_POISON_CLOUD, (s, p, h, b, r) -> s.execute(() -> {
            class_1799 stack = getVenomWandFromPlayer(p);
            if (stack != null) {
                boolean cur = VenomWandItem.isCloudModeEnabled(stack);
                VenomWandItem.setCloudModeEnabled(stack, !cur);
                p.method_7353(class_2561.method_43470(!cur ? "§5☁ Poison Cloud Mode §aENABLED" : "§5☁ Poison Cloud Mode §cDISABLED"), true);
            }
        }));

        // ── Spider Climb ──────────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(TOGGLE_SPIDER_CLIMB, (s, p, h, b, r) -> s.execute(() -> {
            // Same flip pattern as the venom toggles, with the state kept on the web wand stack.
            class_1799 stack = getWebWandFromPlayer(p);
            if (stack != null) {
                boolean cur = WebWandItem.isClimbingEnabled(stack);
                WebWandItem.setClimbingEnabled(stack, !cur);
                p.method_7353(class_2561.method_43470("§7Spider Climb: " + (!cur ? "§aON" : "§cOFF")), true);
            }
        }));

        // ── Gravitational Anchor ──────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(TOGGLE_GRAV_ANCHOR, (s, p, h, b, r) -> s.execute(() -> {
            // All five gravity handlers use getGravityMasterFromPlayer, so with one in each hand
            // only the main-hand item is changed.
            class_1799 stack = getGravityMasterFromPlayer(p);
            if (stack != null) {
                boolean cur = GravityMasterItem.isGravAnchor(stack);
                GravityMasterItem.setGravAnchor(stack, !cur);
                p.method_7353(class_2561.method_43470(!cur ? "§6⚓ Gravitational Anchor §aENABLED" : "§6⚓ Gravitational Anchor §cDISABLED"), true);
            }
        }));

        // ── Singularity Mode ──────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(TOGGLE_SINGULARITY, (s, p, h, b, r) -> s.execute(() -> {
            class_1799 stack = getGravityMasterFromPlayer(p);
            if (stack != null) {
                boolean cur = GravityMasterItem.isSingularityMode(stack);
                GravityMasterItem.setSingularityMode(stack, !cur);
                // The message names the resulting mode rather than on or off: a true flag shows
                // SINGULARITY, false shows LAUNCH.
                p.method_7353(class_2561.method_43470(!cur ? "§d❂ Mode: SINGULARITY" : "§b❂ Mode: LAUNCH"), true);
            }
        }));

        // ── Time Dilation ─────────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(TOGGLE_TIME_DILATION, (s, p, h, b, r) -> s.execute(() -> {
            class_1799 stack = getGravityMasterFromPlayer(p);
            if (stack != null) {
                boolean cur = GravityMasterItem.isTimeDilation(stack);
                GravityMasterItem.setTimeDilation(stack, !cur);
                p.method_7353(class_2561.method_43470(!cur ? "§9⌛ Time Dilation §aENABLED" : "§9⌛ Time Dilation §cDISABLED"), true);
            }
        }));

        // ── Orbit Shield ──────────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(TOGGLE_ORBIT_SHIELD, (s, p, h, b, r) -> s.execute(() -> {
            class_1799 stack = getGravityMasterFromPlayer(p);
            if (stack != null) {
                // Switching off is always allowed and leaves OrbitLastUse untouched, so the
                // cooldown still counts from the last activation.
                if (GravityMasterItem.isOrbitActive(stack)) {
                    GravityMasterItem.setOrbitActive(stack, false);
                    p.method_7353(class_2561.method_43470("§cOrbit Shield DEACTIVATED"), true);
                } else {
                    // The cooldown compares method_8510() against the stored OrbitLastUse on this
                    // stack, so each Gravity Master stack keeps its own cooldown.
                    long last = stack.method_7948().method_10537("OrbitLastUse");
                    long now = p.method_37908().method_8510();
                    // Activation is refused while fewer than 1200 units have passed, unless
                    // method_7337() is true; e.g. last 5000 and now 5900 gives 900, refused, while
                    // now 6200 gives 1200, allowed.
                    if (now - last < 1200L && !p.method_7337()) {
                        p.method_7353(class_2561.method_43470("§cOrbit Shield is on cooldown!"), true);
                        // Returning here leaves the shield off and the timestamp unchanged, so
                        // failed attempts do not extend the cooldown.
                        return;
                    }
                    GravityMasterItem.setOrbitActive(stack, true);
                    // Each activation starts again at 12 stones, whatever count the stack held
                    // before.
                    GravityMasterItem.setOrbitStones(stack, 12);
                    // The timestamp is written on every successful activation, including ones
                    // where method_7337() skipped the cooldown check.
                    stack.method_7948().method_10544("OrbitLastUse", now);
                    p.method_7353(class_2561.method_43470("§e⟁ Orbit Shield ACTIVATED!"), true);
                    p.method_51469().method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(),
                        class_3417.field_14891, class_3419.field_15248, 1f, 1.5f);
                }
            }
        }));

        // ── Slow Falling ──────────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(TOGGLE_SLOW_FALLING, (s, p, h, b, r) -> s.execute(() -> {
            // Same flip pattern as the other Gravity Master toggles.
            class_1799 stack = getGravityMasterFromPlayer(p);
            if (stack != null) {
                boolean cur = GravityMasterItem.isSlowFallingEnabled(stack);
                GravityMasterItem.setSlowFallingEnabled(stack, !cur);
                p.method_7353(class_2561.method_43470(!cur ? "§b🪶 Slow Falling §aENABLED" : "§b🪶 Slow Falling §cDISABLED"), true);
            }
        }));

        // ── Lightning Dash ────────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(LIGHTNING_DASH, (s, player, h, b, r) -> s.execute(() -> {
            // Picks the wand inline instead of through a helper; the main hand takes priority over
            // the off hand.
            class_1799 stack = player.method_6047().method_31574(ModItems.LIGHTNING_WAND) ? player.method_6047() :
                             player.method_6079().method_31574(ModItems.LIGHTNING_WAND) ? player.method_6079() : null;

            if (stack != null) {
                float energy = LightningWandItem.getEnergy(stack);
                // Each dash needs and spends 20 energy; e.g. 35 energy leaves 15, and a following
                // dash is refused until energy reaches 20 again.
                if (energy >= 20.0f) {
                    LightningWandItem.useEnergy(stack, 20.0f);
                    LightningWandItem.triggerDashTrail(stack);
                    
                    // Dash velocity
                    player.method_5762(player.method_5828(1.0f).field_1352 * 2.5, 0.2, player.method_5828(1.0f).field_1350 * 2.5);
                    // Paired with the method_5762 call above, which adds the look vector's x and z
                    // times 2.5 plus a fixed 0.2 upward; looking straight up or down gives little
                    // horizontal push.
                    player.field_6037 = true;

                    // Server-side particles along dash path
                    class_3218 sw = player.method_51469();
                    class_243 start = player.method_19538();
                    // The particle path is the look vector scaled by the same 2.5 used for the
                    // push.
                    class_243 look = player.method_5828(1.0f).method_1021(2.5);
                    for (int i = 0; i < 15; i++) {
                        // t runs from 0 to 1 in 14 equal steps over 15 points, so the first point
                        // is at the start and the last at the full scaled look vector; e.g. i = 7
                        // gives t = 0.5, halfway.
                        double t = i / 14.0;
                        double px = start.field_1352 + look.field_1352 * t;
                        // The 0.5 lift raises the trail above the position returned by
                        // method_19538.
                        double py = start.field_1351 + 0.5 + look.field_1351 * t;
                        double pz = start.field_1350 + look.field_1350 * t;
                        sw.method_14199(class_2398.field_29644, px, py, pz, 5, 0.1, 0.1, 0.1, 0.2);
                        // The second particle appears only at i = 0, 3, 6, 9 and 12, five points
                        // in all.
                        if (i % 3 == 0) sw.method_14199(class_2398.field_17909, px, py, pz, 1, 0.0, 0.0, 0.0, 0.0);
                    }

                    sw.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                                 class_3417.field_14865, class_3419.field_15248, 0.8f, 1.8f);

                    // Damage living entities caught in the dash
                    List<class_1309> targets = player.method_37908().method_8390(
                        class_1309.class, player.method_5829().method_1014(3.0), e -> e != player);
                    
                    // onDashHit runs once per dash when at least one target is found, not once per
                    // target.
                    if (!targets.isEmpty()) {
                        LightningWandItem.onDashHit(stack);
                    }

                    for (class_1309 t : targets) {
                        // Every living entity in the region from method_5829().method_1014(3.0),
                        // apart from the player, takes 7.0 damage from a source built with the
                        // player in both arguments.
                        t.method_5643(player.method_37908().method_48963().method_48815(player, player), 7.0f);
                        sw.method_14199(class_2398.field_29644, t.method_23317(), t.method_23318() + 1.0, t.method_23321(), 5, 0.2, 0.2, 0.2, 0.2);
                    }
                }
            }
        }));

        // ── Lightning Summon ──────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(LIGHTNING_SUMMON, (s, p, h, b, r) -> s.execute(() -> {
            class_1799 stack = p.method_6047().method_31574(ModItems.LIGHTNING_WAND) ? p.method_6047() :
                             p.method_6079().method_31574(ModItems.LIGHTNING_WAND) ? p.method_6079() : null;
            // This handler makes no energy check of its own, unlike the dash.
            if (stack != null) LightningWandItem.triggerLightning(p, stack);
        }));

        // ── Wand Infuser Upgrade ──────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(WAND_INFUSER_UPGRADE, (s, p, h, b, r) -> s.execute(() -> {
            // Acts only when the player's field_7512 is a WandInfuserScreenHandler; any other open
            // handler makes the packet a no-op.
            if (p.field_7512 instanceof WandInfuserScreenHandler handler) handler.tryUpgrade(p);
        }));

        // ── Wand Infuser Confirm ──────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(WAND_INFUSER_CONFIRM, (s, p, h, b, r) -> s.execute(() -> {
            if (p.field_7512 instanceof WandInfuserScreenHandler handler) {
                // Same screen check as the upgrade handler, then the confirm step is handed to the
                // open handler.
                handler.confirmUpgradeAndReturn(p);
            }
        }));

        // ── Wand Infuser Fuse ──────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(WAND_INFUSER_FUSE, (s, p, h, b, r) -> s.execute(() -> {
            // Fusing is reachable only from the infuser screen; the new Rune Fusion handler is
            // built from the syncId and inventory alone.
            if (!(p.field_7512 instanceof WandInfuserScreenHandler)) return;
            NecromancerMod.LOGGER.info("Fuse button pressed - opening Rune Fusion screen");
            p.method_17355(new ExtendedScreenHandlerFactory() {
                @Override public class_2561 method_5476() { return class_2561.method_43470("Rune Fusion"); }
                @Override public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
                    return new RuneFusionScreenHandler(syncId, inv);
                }
                // No extra opening data is written, so the buffer sent with this screen stays
                // empty.
                @Override public void writeScreenOpeningData(class_3222 player, class_2540 buf) {}
            });
        }));

        // ── Apprentice Wand Left Click ──────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(APPRENTICE_WAND_LEFT_CLICK, (s, p, h, b, r) -> s.execute(() -> {
            // Only the main hand is checked, and method_7836 is called with class_1268.field_5808;
            // its return value is discarded.
            if (p.method_6047().method_31574(ModItems.APPRENTICE_WAND)) {
                ModItems.APPRENTICE_WAND.method_7836(p.method_37908(), p, class_1268.field_5808);
            }
        }));
        
        // ── Open XP Shop ──────────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(OPEN_XP_SHOP, (s, p, h, b, r) -> s.execute(() -> {
            // Opens the shop with no item or screen precondition, unlike the infuser-bound
            // handlers.
            p.method_17355(new ExtendedScreenHandlerFactory() {
                @Override public class_2561 method_5476() { return class_2561.method_43470("Arcane XP Shop"); }
                @Override public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
                    return new ArcaneXpShopScreenHandler(syncId, inv);
                }
                // Like the fusion screen, the shop sends an empty opening buffer.
                @Override public void writeScreenOpeningData(class_3222 player, class_2540 buf) {}
            });
        }));

        // ── Buy with XP ───────────────────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(BUY_WITH_XP, (s, p, h, b, r) -> s.execute(() -> {
            int xpCost = 500;
            // Compares against the point total from getXpPoints, not the level; e.g. a level 20
            // player with no progress holds 550 points and can pay 500.
            if (getXpPoints(p) >= xpCost) {
                // The cost is taken before the item is given, and both happen in the same
                // server-thread task.
                p.method_7255(-xpCost);
                p.method_31548().method_7398(new class_1799(ModItems.RUNE_BAG));
                // Sounds are looked up by identifier in class_7923.field_41172 rather than through
                // a constant.
                p.method_37908().method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(), class_7923.field_41172.method_10223(new class_2960("entity.player.levelup")), class_3419.field_15248, 1.0f, 1.0f);
                p.method_7353(class_2561.method_43470("§aPurchased Rune Bag!"), true);
            } else {
                // The required amount is written into the text, so it must change together with
                // xpCost.
                p.method_7353(class_2561.method_43470("§cNot enough XP! Need 500 Points."), true);
                p.method_37908().method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(), class_7923.field_41172.method_10223(new class_2960("block.note_block.bass")), class_3419.field_15248, 1.0f, 0.5f);
            }
        }));
    }

    /** The points the player holds now; the total ever gained stays up when levels are spent. */
    public static int getXpPoints(class_1657 player) {
        int level = player.field_7520;
        // Piecewise quadratic total for a whole number of levels, truncated to int; e.g. level 10
        // gives 100 + 60 = 160, level 16 gives 352, level 17 gives 394, level 20 gives 550 and
        // level 32 gives 1628.
        int levelPoints = level >= 32 ? (int) (4.5 * level * level - 162.5 * level + 2220) : level >= 17 ? (int) (2.5 * level * level - 40.5 * level + 360) : level * level + 6 * level;
        // Adds the points inside the current level as field_7510 times method_7349(), rounded;
        // e.g. 0.5 and 20 add 10.
        return levelPoints + Math.round(player.field_7510 * player.method_7349());
    }

    /**
     * True when either hand holds the staff; used by the toggles that don't need the stack itself.
     */
    private static boolean isHoldingStaff(class_3222 player) {
        return player.method_6047().method_31574(ModItems.NECROMANCER_STAFF)
                || player.method_6079().method_31574(ModItems.NECROMANCER_STAFF);
    }

    /**
     * Main hand is checked first; null means neither hand holds a staff, and callers must test for
     * it.
     */
    private static class_1799 getStaffFromPlayer(class_3222 player) {
        if (player.method_6047().method_31574(ModItems.NECROMANCER_STAFF)) return player.method_6047();
        if (player.method_6079().method_31574(ModItems.NECROMANCER_STAFF)) return player.method_6079();
        return null;
    }

    /**
     * Same main-then-off-hand lookup as getStaffFromPlayer, returning null when neither hand
     * matches.
     */
    private static class_1799 getVenomWandFromPlayer(class_3222 player) {
        if (player.method_6047().method_31574(ModItems.VENOM_WAND)) return player.method_6047();
        if (player.method_6079().method_31574(ModItems.VENOM_WAND)) return player.method_6079();
        return null;
    }

    /**
     * Same lookup for the web wand; its only caller is the spider climb toggle.
     */
    private static class_1799 getWebWandFromPlayer(class_3222 player) {
        if (player.method_6047().method_31574(ModItems.WEB_WAND)) return player.method_6047();
        if (player.method_6079().method_31574(ModItems.WEB_WAND)) return player.method_6079();
        return null;
    }

    /**
     * Same lookup for the Gravity Master; with two in hand, only the main-hand stack is returned.
     */
    private static class_1799 getGravityMasterFromPlayer(class_3222 player) {
        if (player.method_6047().method_31574(ModItems.GRAVITY_MASTER)) return player.method_6047();
        if (player.method_6079().method_31574(ModItems.GRAVITY_MASTER)) return player.method_6079();
        return null;
    }

    /**
     * Writes flight first, then life drain; registerS2CPackets reads in that order, so both sides
     * must change together. Public so other code can resend the flags.
     */
    public static void syncAbilitiesToClient(class_3222 player, NecromancerPlayerData data) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(data.flightEnabled);
        buf.writeBoolean(data.lifeDrainEnabled);
        ServerPlayNetworking.send(player, SYNC_ABILITIES, buf);
    }

    /**
     * Registers the client side of SYNC_ABILITIES.
     */
    public static void registerS2CPackets() {
        ClientPlayNetworking.registerGlobalReceiver(SYNC_ABILITIES, (client, handler, buf, responseSender) -> {
            // Both booleans are read inside the callback, before client.execute, because the
            // buffer is only valid while the callback runs; only the copied values reach the
            // client thread.
            boolean flight = buf.readBoolean();
            boolean lifeDrain = buf.readBoolean();
            client.execute(() -> {
                // The HUD renderer holds the last received flags.
                SoulBarHudRenderer.setFlightEnabled(flight);
                SoulBarHudRenderer.setLifeDrainEnabled(lifeDrain);
            });
        });
    }
}
