/*
 * Checks each wand's use, sneak-use, hit and passive effects, plus runes, armor pieces, the rune
 * bag and the guide screen. Every test runs from reset and measures results as health, effect
 * amplifiers, velocities, NBT values and cooldowns read from the player's cooldown manager.
 * Targets are spawned at chosen offsets so that one lies just inside and one just outside each
 * range, cone or beam. live and count look up entities in different ways: live searches a 40-block
 * box and drops removed entities, while count scans the whole overworld list including removed
 * ones. lost sets full health before a hit and returns the damage taken.
 */
package com.norneza.item;

import static com.norneza.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norneza.block.ModBlocks;
import com.norneza.client.WandcraftGuideScreen;
import com.norneza.entity.CustomWitherSkullEntity;
import com.norneza.entity.SummonedSkeletonEntity;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1588;
import net.minecraft.class_1686;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WandJobsTest {

    @BeforeEach
    void setUp() {
        reset();
    }

    private static int amp(class_1309 e, class_1291 effect) {
        // Returns -1 when the effect is missing, so "no effect" differs from amplifier 0.
        return e.method_6112(effect) == null ? -1 : e.method_6112(effect).method_5578();
    }

    private static class_2248 block(int dx, int y, int dz) {
        return player().method_37908().method_8320(new class_2338(x0() + dx, y, dz)).method_26204();
    }

    private static <T extends class_1297> List<T> live(Class<T> type) {
        // Searches the player's box grown by 40 blocks, which holds every spawn offset used here,
        // and skips removed entities.
        return player().method_37908().method_8390(type, player().method_5829().method_1014(40),
                e -> !e.isRemoved());
    }

    @Test
    void magicMissileHitsTheNearestTargetOnUseAndOnLeftClickIntoTheAir() {
        // Villagers at 4 and 7 blocks: only the nearer one is hit, 20 to 15, and the use sets a
        // 15-tick cooldown.
        class_1309 near = spawn("villager", 0, 0, 4);
        class_1309 far = spawn("villager", 0, 0, 7);
        String out = run("give apprentice_wand", "use");
        assertTrue(out.contains("Magic Missile hit!"), out);
        assertEquals(15.0f, near.method_6032());
        assertEquals(20.0f, far.method_6032());
        assertEquals(15, player().method_7357().remaining(ModItems.APPRENTICE_WAND));
        // Looking straight up, a left click fires nothing. Looking level, it hits the near
        // villager (15 to 10), though only 11 of the 15 cooldown ticks have passed.
        out = run("face 0 -90", "tick 11", "attack");
        assertFalse(out.contains("Magic Missile"), out);
        assertEquals(15.0f, near.method_6032());
        out = run("face 0 0", "attack");
        assertTrue(out.contains("Magic Missile hit!"), out);
        assertEquals(10.0f, near.method_6032());
        assertEquals(20.0f, far.method_6032());
    }

    @Test
    void bubbleWandTrapsUpToFiveNearbyMobsOrShieldsThePlayer() {
        // With no mobs nearby, use shields the player with field_5898 at amplifier 1.
        String out = run("give bubble_wand", "use");
        assertTrue(out.contains("Bubble Shield activated!"), out);
        assertEquals(1, amp(player(), class_1294.field_5898));
        reset();
        // Six zombies at x -3 to 2 and z 3, but only five get trapped. The zombie at 12 and the
        // player receive no effects.
        for (int i = 0; i < 6; i++) spawn("zombie", i - 3, 0, 3);
        class_1588 far = spawn("zombie", 0, 0, 12);
        out = run("give bubble_wand", "use");
        assertTrue(out.contains("Trapped 5 enemies"), out);
        List<class_1588> trapped = live(class_1588.class).stream().filter(z -> z.method_6059(class_1294.field_5902)).toList();
        assertEquals(5, trapped.size());
        assertEquals(1, amp(trapped.get(0), class_1294.field_5902));
        assertEquals(4, amp(trapped.get(0), class_1294.field_5909));
        assertEquals(1, amp(trapped.get(0), class_1294.field_5911));
        assertTrue(far.method_6026().isEmpty());
        assertEquals(-1, amp(player(), class_1294.field_5898));
    }

    @Test
    void webShotWebsTargetsInTheConeOrTheLastAirBlockAlongTheLook() {
        // Looking 45 degrees down with no target, the web lands in the last air block along the
        // look, at z 1.
        String out = run("give web_wand", "face 0 45", "use");
        assertTrue(out.contains("Web shot!"), out);
        assertEquals(class_2246.field_10343, block(0, 64, 1));
        reset();
        // Zombies at z 4 and 9 are in the cone. The one at 17 is beyond the range, and the one at
        // x 3, z 1 is outside the cone.
        class_1588 a = spawn("zombie", 0, 0, 4);
        class_1588 b = spawn("zombie", 1, 0, 9);
        class_1588 far = spawn("zombie", 0, 0, 17);
        class_1588 aside = spawn("zombie", 3, 0, 1);
        out = run("give web_wand", "use");
        assertTrue(out.contains("Trapped 2 enemies in webs!"), out);
        // The nearer target gets webs across three x positions; the one at 9 gets a single web.
        for (int dx = -1; dx <= 1; dx++) assertEquals(class_2246.field_10343, block(dx, 64, 4));
        assertEquals(class_2246.field_10343, block(1, 64, 9));
        assertEquals(1, amp(a, class_1294.field_5899));
        assertEquals(3, amp(b, class_1294.field_5909));
        assertTrue(far.method_6026().isEmpty() && aside.method_6026().isEmpty());
        assertTrue(block(0, 64, 17) != class_2246.field_10343 && block(0, 65, 20) != class_2246.field_10343);
    }

    @Test
    void frostBlastFreezesTheNearestTargetAndSparesTheCooldownOnAMiss() {
        // A miss leaves the cooldown at 0. A hit on the zombie at 3 deals 4 damage, sets 140
        // frozen ticks and a 40-tick cooldown, and leaves the zombie at 5 untouched.
        String out = run("give frost_wand", "use");
        assertTrue(out.contains("No target in range..."), out);
        assertEquals(0, player().method_7357().remaining(ModItems.FROST_WAND));
        class_1588 near = spawn("zombie", 0, 0, 3);
        class_1588 far = spawn("zombie", 0, 0, 5);
        out = run("use");
        assertTrue(out.contains("Target frozen!"), out);
        assertEquals(16.0f, near.method_6032());
        assertEquals(4, amp(near, class_1294.field_5909));
        assertEquals(2, amp(near, class_1294.field_5901));
        assertEquals(140, near.method_32312());
        assertEquals(20.0f, far.method_6032());
        assertEquals(40, player().method_7357().remaining(ModItems.FROST_WAND));
    }

    @Test
    void flowerTrailPlantsFlowersAtTheFeetOnlyOnFreeGroundWhileItLasts() {
        long now = player().method_37908().method_8510();
        String out = run("give petal_wand", "use", "tick 2");
        assertTrue(out.contains("Flower Trail activated!"), out);
        // The trail end is the game time at use plus 100 ticks.
        assertEquals(now + 100, hand().method_7969().method_10537("FlowerTrailEnd"));
        assertNotEquals(class_2246.field_10124, block(0, 64, 0));
        // A cobweb in the feet block is not replaced by a flower. After 100 more ticks the trail
        // is over and no flower appears.
        run("tp " + at(5, 64, 0), "place cobweb " + at(5, 64, 0), "tick 2");
        assertEquals(class_2246.field_10343, block(5, 64, 0));
        run("tick 100", "tp " + at(10, 64, 0), "tick 2");
        assertEquals(class_2246.field_10124, block(10, 64, 0));
    }

    @Test
    void sweepAttackHitsOnlyLivingEntitiesInFrontWithinFour() {
        // A zombie behind the player is not hit, and a swing that hits nothing sets no cooldown.
        class_1588 behind = spawn("zombie", 0, 0, -2);
        run("give soul_scythe_wand", "use");
        assertEquals(20.0f, behind.method_6032());
        assertEquals(0, player().method_7357().remaining(ModItems.SOUL_SCYTHE_WAND));
        class_1588 a = spawn("zombie", 0, 0, 2);
        class_1588 b = spawn("zombie", 2, 0, 2);
        class_1588 far = spawn("zombie", 0, 0, 5);
        // Both zombies within 4 blocks in front lose 6 health and the first is pushed toward +z.
        // The one at 5 and the one behind are spared, and the cooldown is 15.
        run("use");
        assertEquals(14.0f, a.method_6032());
        assertEquals(14.0f, b.method_6032());
        assertTrue(a.method_18798().field_1350 > 0, "knocked away");
        assertEquals(20.0f, far.method_6032());
        assertEquals(20.0f, behind.method_6032());
        assertEquals(15, player().method_7357().remaining(ModItems.SOUL_SCYTHE_WAND));
    }

    @Test
    void solarBeamPiercesEveryoneInTheBeamAndBurnsTheUndead() {
        String out = run("give light_wand", "use");
        assertTrue(out.contains("Solar Beam!"), out);
        // Waits 10 ticks after the first cast before the second.
        run("tick 10");
        class_1588 undead = spawn("zombie", 0, 0, 5);
        class_1588 living = spawn("spider", 0, 0, 20);
        class_1588 aside = spawn("zombie", 2, 0, 4);
        class_1588 beyond = spawn("zombie", 0, 0, 34);
        // Along the beam, the zombie at 5 loses 4 and burns for 100 ticks, and the spider at 20
        // loses 6 and does not burn. The zombie off to the side and the one at 34 are missed.
        out = run("use");
        assertTrue(out.contains("Solar Beam hit 2 targets!"), out);
        assertEquals(16.0f, undead.method_6032());
        assertEquals(100, undead.getFireTicks());
        assertEquals(14.0f, living.method_6032());
        assertFalse(living.method_5809());
        assertEquals(20.0f, aside.method_6032());
        assertEquals(20.0f, beyond.method_6032());
    }

    @Test
    void holyWardHealsPlayersAndHurtsWeakHostilesUntilItFades() {
        // The sneak-use with a cobweb 3 blocks ahead places nothing and sets no cooldown. The same
        // use from x+1 places the ward 3 blocks ahead.
        run("place cobweb " + at(0, 64, 3), "give light_wand", "sneak on", "use");
        assertEquals(class_2246.field_10343, block(0, 64, 3));
        assertEquals(0, player().method_7357().remaining(ModItems.LIGHT_WAND));
        String out = run("tp " + at(1, 64, 0), "use");
        assertTrue(out.contains("Holy Ward placed!"), out);
        assertEquals(ModBlocks.HOLY_WARD_BLOCK, block(1, 64, 3));
        class_1588 weak = spawn("zombie", 0, 0, 5);
        class_1588 strong = spawn("ravager", -3, 0, 3);
        class_1588 far = spawn("zombie", 0, 0, 12);
        double z = weak.method_23321();
        // Over 40 ticks the ward heals the player 10 to 11 and hurts and pushes the zombie at 5
        // (20 to 16). The ravager at 100 health and the zombie at 12 are untouched.
        player().method_6033(10);
        tick(40);
        assertEquals(11.0f, player().method_6032());
        assertEquals(16.0f, weak.method_6032());
        assertTrue(weak.method_23321() > z, "pushed away");
        assertEquals(100.0f, strong.method_6032());
        assertEquals(20.0f, far.method_6032());
        assertTrue(player().method_6059(class_1294.field_5924));
        // By 405 ticks after placement the ward block is air again.
        tick(365);
        assertEquals(class_2246.field_10124, block(1, 64, 3));
    }

    @Test
    void witherBarrageSkullsFlyAlongTheLookAndWitherWhatTheyHit() {
        class_1588 hit = spawn("zombie", 0, 0, 6);
        class_1588 aside = spawn("zombie", 4, 0, 6);
        String out = run("give wither_wand", "use");
        assertTrue(out.contains("Wither Barrage!"), out);
        // Three skulls are launched. After 30 ticks the zombie straight ahead has lost 8 and has
        // field_5920 at 1, the zombie at x 4 is missed, and the second listed skull is removed.
        List<CustomWitherSkullEntity> skulls = live(CustomWitherSkullEntity.class);
        assertEquals(3, skulls.size());
        tick(30);
        assertEquals(12.0f, hit.method_6032());
        assertEquals(1, amp(hit, class_1294.field_5920));
        assertEquals(20.0f, aside.method_6032());
        assertTrue(skulls.get(1).isRemoved());
    }

    @Test
    void deathSpiralWithersEveryNonPlayerWithinEight() {
        // Distances are 3 and about 6.3 blocks, inside 8; the zombie at 12 is outside and keeps
        // full health and no effects.
        class_1588 a = spawn("zombie", 0, 0, 3);
        class_1588 b = spawn("spider", -6, 0, -2);
        class_1588 far = spawn("zombie", 0, 0, 12);
        String out = run("give wither_wand", "sneak on", "use");
        assertTrue(out.contains("Death Spiral! 2 enemies withered!"), out);
        assertEquals(17.0f, a.method_6032());
        assertEquals(2, amp(a, class_1294.field_5920));
        assertEquals(2, amp(b, class_1294.field_5909));
        assertEquals(13.0f, b.method_6032());
        assertEquals(20.0f, far.method_6032());
        assertTrue(far.method_6026().isEmpty());
    }

    @Test
    void poisonThrowThrowsTwoSplashOrLingeringPoisonPotions() {
        run("give venom_wand", "use");
        // A plain use throws two splash poison potions, each moving at more than 0.5 toward +z.
        // With CloudMode set, both are lingering.
        List<class_1686> thrown = live(class_1686.class);
        assertEquals(2, thrown.size());
        assertTrue(thrown.stream().allMatch(p -> p.toString().contains("1 splash_potion {Potion:\"minecraft:poison\"}")
                && p.method_18798().field_1350 > 0.5), thrown::toString);
        reset();
        run("give venom_wand {CloudMode:1b}", "use");
        thrown = live(class_1686.class);
        assertEquals(2, thrown.size());
        assertTrue(thrown.stream().allMatch(p -> p.toString().contains("1 lingering_potion {Potion:\"minecraft:poison\"}")), thrown::toString);
    }

    @Test
    void venomousEruptionPoisonsEveryNonPlayerWithinSix() {
        // Distances are 3 and 5 blocks, inside 6; the zombie at 10 is outside. Each zombie hit
        // loses 4 and gets three effects.
        class_1588 a = spawn("zombie", 0, 0, 3);
        class_1588 b = spawn("zombie", 4, 0, -3);
        class_1588 far = spawn("zombie", 0, 0, 10);
        String out = run("give venom_wand", "sneak on", "use");
        assertTrue(out.contains("Venomous Eruption! 2 poisoned!"), out);
        for (class_1588 z : List.of(a, b)) {
            assertEquals(16.0f, z.method_6032());
            assertEquals(3, amp(z, class_1294.field_5899));
            assertEquals(0, amp(z, class_1294.field_5916));
            assertEquals(2, amp(z, class_1294.field_5909));
        }
        assertEquals(20.0f, far.method_6032());
        assertTrue(far.method_6026().isEmpty());
    }

    private static class_2487 nbt() {
        return hand().method_7969();
    }

    private static float lost(Runnable hurt) {
        // Waits 20 ticks and restores 20 health before the hit, so each reading starts from full
        // health.
        tick(20);
        player().method_6033(20);
        hurt.run();
        return 20 - player().method_6032();
    }

    private static long count(Class<?> type) {
        // Scans the whole overworld list and, unlike live, counts removed entities too.
        return Main.server.overworld.entities().stream().filter(type::isInstance).count();
    }

    @Test
    void lifeDrainMovesFiveHealthFromTheTargetToThePlayer() {
        class_1588 zombie = spawn("zombie", 0, 0, 4);
        player().method_6033(10);
        // Facing away finds no target and heals nothing. After 30 ticks, facing the zombie moves 5
        // health from it to the player and sets a 30-tick cooldown.
        String out = run("give vampire_scepter", "face 180 0", "use");
        assertTrue(out.contains("No blood found..."), out);
        assertEquals(10.0f, player().method_6032());
        out = run("tick 30", "face 0 0", "use");
        assertTrue(out.contains("Life Stolen! +5 HP"), out);
        assertEquals(15.0f, player().method_6032());
        assertEquals(15.0f, zombie.method_6032());
        assertEquals(30, player().method_7357().remaining(ModItems.VAMPIRE_SCEPTER));
    }

    @Test
    void bloodRitualSacrificesSixToHitAndWitherMobsAround() {
        // Zombies at 3 and 8 blocks are in range; the one at 14 is not.
        class_1588 a = spawn("zombie", 3, 0, 0);
        class_1588 b = spawn("zombie", 0, 0, -8);
        class_1588 far = spawn("zombie", 0, 0, 14);
        player().method_6033(8);
        String out = run("give vampire_scepter", "sneak on", "use");
        // At 8 health the ritual is refused and nothing changes.
        assertTrue(out.contains("Not enough blood to sacrifice..."), out);
        assertEquals(8.0f, player().method_6032());
        assertEquals(20.0f, a.method_6032());
        player().method_6033(20);
        out = run("use");
        // At 20 health the ritual costs 6 and heals 4, ending at 18. Each mob in range drops from
        // 20 to 8 and gets field_5920 at amplifier 1.
        assertTrue(out.contains("BLOOD RITUAL! Healed 4 HP!"), out);
        assertEquals(18.0f, player().method_6032());
        for (class_1588 z : new class_1588[]{a, b}) {
            assertEquals(8.0f, z.method_6032());
            assertEquals(1, z.method_6112(class_1294.field_5920).method_5578());
        }
        assertEquals(20.0f, far.method_6032());
    }

    @Test
    void vampiricHitGrantsAbsorptionAtFullHealthElseHealsFour() {
        class_1588 a = spawn("zombie", 0, 0, 2);
        class_1588 b = spawn("zombie", 1, 0, 2);
        // At full health the hit takes 10 from the zombie and gives 2 absorption plus field_5898
        // at 4. At 10 health it heals 4 instead, and absorption stays at 2.
        run("give vampire_scepter", "attack " + a.getId());
        assertEquals(10.0f, a.method_6032());
        assertEquals(2.0f, player().method_6067());
        assertEquals(4, player().method_6112(class_1294.field_5898).method_5578());
        player().method_6033(10);
        run("attack " + b.getId());
        assertEquals(14.0f, player().method_6032());
        assertEquals(2.0f, player().method_6067());
    }

    @Test
    void petalHitAppliesItsSocketedRuneToTheTarget() {
        class_1588 zombie = spawn("zombie", 0, 0, 2);
        // The frost_core rune adds field_5909 at amplifier 1 for 80 ticks on top of 3 damage.
        run("give petal_wand 1 main {SocketedRune:frost_core}", "attack " + zombie.getId());
        assertEquals(17.0f, zombie.method_6032());
        assertEquals(1, zombie.method_6112(class_1294.field_5909).method_5578());
        assertEquals(80, zombie.method_6112(class_1294.field_5909).method_5584());
    }

    @Test
    void conductiveHitShocksTargetsStandingInWater() {
        class_1588 wet = spawn("zombie", 0, 0, 2);
        class_1588 wetNear = spawn("zombie", 2, 0, 2);
        class_1588 dryNear = spawn("zombie", -2, 0, 2);
        // Water goes under the target and the zombie 2 blocks to +x, and 5 ticks pass so both
        // stand in it before the hit.
        run("break " + at(0, 63, 2), "place water " + at(0, 63, 2), "break " + at(2, 63, 2), "place water " + at(2, 63, 2),
                "tick 5", "give lightning_wand", "attack " + wet.getId());
        // The wet target loses 4 and its wet neighbour 8. The dry one loses nothing; hit directly,
        // it loses 1 and the wet neighbour takes no more.
        assertEquals(16.0f, wet.method_6032());
        assertEquals(12.0f, wetNear.method_6032());
        assertEquals(20.0f, dryNear.method_6032());
        run("attack " + dryNear.getId());
        assertEquals(19.0f, dryNear.method_6032());
        assertEquals(12.0f, wetNear.method_6032());
    }

    @Test
    void overchargeSpendsEnergyToBlastMobsInRange() {
        class_1588 near = spawn("zombie", 0, 0, 5);
        class_1588 far = spawn("zombie", 0, 0, 13);
        // The blast spends 40 of 55 energy and takes the zombie at 5 from 20 to 5, while the
        // zombie at 13 is out of range. With 15 left the next use is refused and nothing changes.
        String out = run("give lightning_wand 1 main {LightningEnergy:55f}", "use");
        assertTrue(out.contains("Thunderous Blast!"), out);
        assertEquals(15.0f, nbt().method_10583("LightningEnergy"));
        assertEquals(5.0f, near.method_6032());
        assertEquals(20.0f, far.method_6032());
        out = run("use");
        assertTrue(out.contains("Not enough energy! (Need 20)"), out);
        assertEquals(15.0f, nbt().method_10583("LightningEnergy"));
        assertEquals(5.0f, near.method_6032());
    }

    @Test
    void callLightningStrikesTheLookedAtBlockOncePerStageCooldown() {
        // Aiming down at the block below strikes its centre and stores the current game time in
        // LastLightningUse.
        run("tick 60", "give lightning_wand", "face 0 90", "attack block " + at(0, 63, 0));
        assertEquals(1, count(class_1538.class));
        class_1297 bolt = Main.server.overworld.entities().stream().filter(class_1538.class::isInstance).findFirst().get();
        assertEquals(x0() + 0.5, bolt.method_23317(), 1e-6);
        assertEquals(0.5, bolt.method_23321(), 1e-6);
        assertEquals(Main.server.overworld.method_8510(), nbt().method_10537("LastLightningUse"));
        // 30 ticks later no new bolt falls. At 61 ticks, aiming level strikes nothing; aiming down
        // again does.
        run("tick 30", "attack block " + at(0, 63, 0));
        assertEquals(1, count(class_1538.class));
        run("tick 31", "face 0 0", "attack block " + at(0, 63, 0));
        assertEquals(1, count(class_1538.class));
        run("face 0 90", "attack block " + at(0, 63, 0));
        assertEquals(2, count(class_1538.class));
    }

    @Test
    void lightningDashSpendsTwentyToHitMobsAndRaiseTheStage() {
        class_1588 zombie = spawn("zombie", 0, 0, 2);
        // With 10 energy the dash does not happen: no damage, no movement, and one tick of
        // regeneration brings the energy to 10.25. With 50 it spends 20, deals 7, moves the player
        // at 2.5 along z and sets the stage to 1, leaving 30.25.
        run("give lightning_wand 1 main {LightningEnergy:10f}", "press c");
        assertEquals(10.25f, nbt().method_10583("LightningEnergy"));
        assertEquals(20.0f, zombie.method_6032());
        assertEquals(0.0, player().method_18798().field_1350);
        run("give lightning_wand 1 main {LightningEnergy:50f}", "press c");
        assertEquals(30.25f, nbt().method_10583("LightningEnergy"));
        assertEquals(13.0f, zombie.method_6032());
        assertEquals(1, nbt().method_10550("CallOfLightStage"));
        assertEquals(2.5, player().method_18798().field_1350, 1e-6);
    }

    @Test
    void lightningWandRegeneratesByStageAndSpeedsWhileHeld() {
        // Over 20 ticks a stage-1 wand in slot 3 goes 10 to 25 (0.75 a tick) and gives no speed
        // while unheld. A stage-0 wand in slot 4 goes 10 to 15 (0.25 a tick).
        run("give lightning_wand 1 3 {LightningEnergy:10f,CallOfLightStage:1,CallOfLightTime:100}", "tick 20");
        class_1799 wand = player().method_31548().method_5438(3);
        assertEquals(25.0f, wand.method_7969().method_10583("LightningEnergy"));
        assertNull(player().method_6112(class_1294.field_5904));
        run("give lightning_wand 1 4 {LightningEnergy:10f}", "tick 20");
        assertEquals(15.0f, player().method_31548().method_5438(4).method_7969().method_10583("LightningEnergy"));
        run("select 3", "tick 1");
        assertEquals(2, player().method_6112(class_1294.field_5904).method_5578());
        // Slot 3 gains another 15 during slot 4's 20 ticks, then 0.75 after selection: 25 + 15 +
        // 0.75 = 40.75.
        assertEquals(40.75f, wand.method_7969().method_10583("LightningEnergy"));
    }

    @Test
    void gravityControlLaunchesMobsNearbyAndCoolsDown() {
        // The zombie at 3 is thrown up at 1.2 and takes 0.1 damage, the one at 14 is not touched,
        // and the cooldown is 160.
        class_1588 near = spawn("zombie", 0, 0, 3);
        class_1588 far = spawn("zombie", 0, 0, 14);
        run("give gravity_master", "use");
        assertEquals(1.2, near.method_18798().field_1351, 1e-6);
        assertEquals(19.9f, near.method_6032(), 1e-4);
        assertEquals(20.0f, far.method_6032());
        assertEquals(160, player().method_7357().remaining(ModItems.GRAVITY_MASTER));
    }

    @Test
    void singularityPullsMobsInAndTimeDilationSlowsThem() {
        // With nothing nearby the use reports the message and sets no cooldown. Then the zombie at
        // 5 is pulled toward the player at -1.5 and gets field_5909 at 4.
        String out = run("give gravity_master 1 main {Singularity:true,TimeDilation:true}", "use");
        assertTrue(out.contains("The gravity remains stable..."), out);
        assertEquals(0, player().method_7357().remaining(ModItems.GRAVITY_MASTER));
        class_1588 zombie = spawn("zombie", 0, 0, 5);
        run("use");
        assertEquals(-1.5, zombie.method_18798().field_1350, 1e-6);
        assertEquals(4, zombie.method_6112(class_1294.field_5909).method_5578());
    }

    @Test
    void necromancerStaffSpendsTenSoulsToRaiseAnOwnedSkeleton() {
        // 25 - 10 leaves 15 souls. The skeleton stands on the used block at its centre and is
        // owned by the player. With 9 souls the use is refused and no second skeleton appears.
        String out = run("give necromancer_staff 1 main {Souls:25}", "use on " + at(0, 63, 2));
        assertTrue(out.contains("A soul rises to serve you! (15/500 souls)"), out);
        assertEquals(15, nbt().method_10550("Souls"));
        SummonedSkeletonEntity sk = (SummonedSkeletonEntity) Main.server.overworld.entities().stream()
                .filter(SummonedSkeletonEntity.class::isInstance).findFirst().get();
        assertEquals(player().method_5667(), sk.getOwnerUuid());
        assertEquals(x0() + 0.5, sk.method_23317());
        assertEquals(64.0, sk.method_23318());
        assertEquals(2.5, sk.method_23321());
        out = run("give necromancer_staff 1 main {Souls:9}", "use on " + at(0, 63, 2));
        assertTrue(out.contains("Not enough souls! Need 10 souls."), out);
        assertEquals(9, nbt().method_10550("Souls"));
        assertEquals(1, count(SummonedSkeletonEntity.class));
    }

    @Test
    void runeBagGivesOneRandomShardAndIsUsedUp() {
        // Two bags become one, and slot 1 gets one shard whose name and chat line both match the
        // shard pattern.
        String out = run("give rune_bag 2", "use");
        assertEquals(1, hand().method_7947());
        class_1799 shard = player().method_31548().method_5438(1);
        assertTrue(shard.method_7909().toString().matches("[a-z]+_shard_[1-4]"), shard.toString());
        assertEquals(1, shard.method_7947());
        assertTrue(out.matches("(?s).*You found a [A-Z][a-z]+ Shard [1-4]!.*"), out);
    }

    @Test
    void wandcraftGuideOpensAndTurnsItsPages() {
        // The guide opens on page 1 of 25. "<" on the first page stays there and ">" goes to page
        // 2.
        String out = run("give wandcraft_guide", "use");
        assertInstanceOf(WandcraftGuideScreen.class, Main.client.field_1755);
        assertTrue(out.contains("Welcome to Wandcraft") && out.contains("1 / 25"), out);
        out = run("click <", "screen");
        assertTrue(out.contains("1 / 25"), out);
        out = run("click >", "screen");
        assertTrue(out.contains("Apprentice Wand") && out.contains("2 / 25"), out);
    }

    @Test
    void socketedRuneAddsItsEffectToASpellHit() {
        class_1588 zombie = spawn("zombie", 0, 0, 4);
        // A plain wand deals 5 and no effects. After 20 ticks clear the 15-tick cooldown, a
        // tempo_core wand deals 5 more and adds two effects at amplifier 255.
        run("give apprentice_wand", "use");
        assertEquals(15.0f, zombie.method_6032());
        assertTrue(zombie.method_6026().isEmpty());
        run("tick 20", "give apprentice_wand 1 main {SocketedRune:tempo_core}", "use");
        assertEquals(10.0f, zombie.method_6032());
        assertEquals(255, zombie.method_6112(class_1294.field_5909).method_5578());
        assertEquals(255, zombie.method_6112(class_1294.field_5901).method_5578());
    }

    @Test
    void fullWizardSetCutsCooldownsByAFifth() {
        run("give wizard_boots 1 feet", "give petal_wand", "use");
        assertEquals(120, player().method_7357().remaining(ModItems.PETAL_WAND));
        // With all four pieces the scepter's cooldown is 24 instead of the 30 seen in the life
        // drain test, a cut of one fifth.
        run("give wizard_hat 1 head", "give wizard_robe 1 chest", "give wizard_leggings 1 legs", "give vampire_scepter", "use");
        assertEquals(24, player().method_7357().remaining(ModItems.VAMPIRE_SCEPTER));
    }

    @Test
    void eachWizardPieceCutsOnlyItsOwnKindOfDamage() {
        // A fall from y 74 costs 7 with or without the robe. The robe stops all fire damage but no
        // blast damage.
        Runnable fall = () -> run("tp " + (x0() + 0.5) + " 74 0.5", "tick 30");
        Runnable fire = () -> { player().method_5639(1); tick(20); };
        Runnable blast = () -> player().method_5643(player().method_48923().method_48819(null, null), 10);
        assertEquals(7.0f, lost(fall));
        run("give wizard_robe 1 chest");
        assertEquals(7.0f, lost(fall));
        assertEquals(0.0f, lost(fire));
        assertEquals(10.0f, lost(blast));
        // Boots and leggings bring the fall to 5 and the 10-point blast to 9.
        run("give wizard_boots 1 feet", "give wizard_leggings 1 legs");
        assertEquals(5.0f, lost(fall));
        assertEquals(9.0f, lost(blast));
    }

    @Test
    void wizardHatAddsFivePercentOfTheVictimsXp() {
        class_1588 a = spawn("silverfish", 0, 0, 2);
        class_1588 b = spawn("silverfish", 1, 0, 2);
        // Without the hat the kill gives 0 XP; with it, the kill gives 1.
        run("give vampire_scepter", "attack " + a.getId());
        assertTrue(a.isDead());
        assertEquals(0, player().field_7495);
        run("give wizard_hat 1 head", "attack " + b.getId());
        assertTrue(b.isDead());
        assertEquals(1, player().field_7495);
    }
}
