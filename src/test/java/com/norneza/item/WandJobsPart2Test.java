package com.norneza.item;

import static com.norneza.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norneza.client.WandcraftGuideScreen;
import com.norneza.entity.SummonedSkeletonEntity;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1538;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WandJobsPart2Test {
    @BeforeEach
    void setUp() {
        reset();
    }

    private static class_2487 nbt() {
        return hand().method_7969();
    }

    private static float lost(Runnable hurt) {
        tick(20);
        player().method_6033(20);
        hurt.run();
        return 20 - player().method_6032();
    }

    private static long count(Class<?> type) {
        return Main.server.overworld.entities().stream().filter(type::isInstance).count();
    }

    @Test
    void lifeDrainMovesFiveHealthFromTheTargetToThePlayer() {
        class_1588 zombie = spawn("zombie", 0, 0, 4);
        player().method_6033(10);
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
        class_1588 a = spawn("zombie", 3, 0, 0);
        class_1588 b = spawn("zombie", 0, 0, -8);
        class_1588 far = spawn("zombie", 0, 0, 14);
        player().method_6033(8);
        String out = run("give vampire_scepter", "sneak on", "use");
        assertTrue(out.contains("Not enough blood to sacrifice..."), out);
        assertEquals(8.0f, player().method_6032());
        assertEquals(20.0f, a.method_6032());
        player().method_6033(20);
        out = run("use");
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
        run("break " + at(0, 63, 2), "place water " + at(0, 63, 2), "break " + at(2, 63, 2), "place water " + at(2, 63, 2),
                "tick 5", "give lightning_wand", "attack " + wet.getId());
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
        run("tick 60", "give lightning_wand", "face 0 90", "attack block " + at(0, 63, 0));
        assertEquals(1, count(class_1538.class));
        class_1297 bolt = Main.server.overworld.entities().stream().filter(class_1538.class::isInstance).findFirst().get();
        assertEquals(x0() + 0.5, bolt.method_23317(), 1e-6);
        assertEquals(0.5, bolt.method_23321(), 1e-6);
        assertEquals(Main.server.overworld.method_8510(), nbt().method_10537("LastLightningUse"));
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
        run("give lightning_wand 1 3 {LightningEnergy:10f,CallOfLightStage:1,CallOfLightTime:100}", "tick 20");
        class_1799 wand = player().method_31548().method_5438(3);
        assertEquals(25.0f, wand.method_7969().method_10583("LightningEnergy"));
        assertNull(player().method_6112(class_1294.field_5904));
        run("give lightning_wand 1 4 {LightningEnergy:10f}", "tick 20");
        assertEquals(15.0f, player().method_31548().method_5438(4).method_7969().method_10583("LightningEnergy"));
        run("select 3", "tick 1");
        assertEquals(2, player().method_6112(class_1294.field_5904).method_5578());
        assertEquals(40.75f, wand.method_7969().method_10583("LightningEnergy"));
    }

    @Test
    void gravityControlLaunchesMobsNearbyAndCoolsDown() {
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
        String out = run("give rune_bag 2", "use");
        assertEquals(1, hand().method_7947());
        class_1799 shard = player().method_31548().method_5438(1);
        assertTrue(shard.method_7909().toString().matches("[a-z]+_shard_[1-4]"), shard.toString());
        assertEquals(1, shard.method_7947());
        assertTrue(out.matches("(?s).*You found a [A-Z][a-z]+ Shard [1-4]!.*"), out);
    }

    @Test
    void wandcraftGuideOpensAndTurnsItsPages() {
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
        run("give wizard_hat 1 head", "give wizard_robe 1 chest", "give wizard_leggings 1 legs", "give vampire_scepter", "use");
        assertEquals(24, player().method_7357().remaining(ModItems.VAMPIRE_SCEPTER));
    }

    @Test
    void eachWizardPieceCutsOnlyItsOwnKindOfDamage() {
        Runnable fall = () -> run("tp " + (x0() + 0.5) + " 74 0.5", "tick 30");
        Runnable fire = () -> { player().method_5639(1); tick(20); };
        Runnable blast = () -> player().method_5643(player().method_48923().method_48819(null, null), 10);
        assertEquals(7.0f, lost(fall));
        run("give wizard_robe 1 chest");
        assertEquals(7.0f, lost(fall));
        assertEquals(0.0f, lost(fire));
        assertEquals(10.0f, lost(blast));
        run("give wizard_boots 1 feet", "give wizard_leggings 1 legs");
        assertEquals(5.0f, lost(fall));
        assertEquals(9.0f, lost(blast));
    }

    @Test
    void wizardHatAddsFivePercentOfTheVictimsXp() {
        class_1588 a = spawn("silverfish", 0, 0, 2);
        class_1588 b = spawn("silverfish", 1, 0, 2);
        run("give vampire_scepter", "attack " + a.getId());
        assertTrue(a.isDead());
        assertEquals(0, player().field_7495);
        run("give wizard_hat 1 head", "attack " + b.getId());
        assertTrue(b.isDead());
        assertEquals(1, player().field_7495);
    }
}
