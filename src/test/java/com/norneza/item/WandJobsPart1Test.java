package com.norneza.item;

import static com.norneza.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norneza.block.ModBlocks;
import com.norneza.entity.CustomWitherSkullEntity;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1686;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WandJobsPart1Test {

    @BeforeEach
    void setUp() {
        reset();
    }

    private static int amp(class_1309 e, class_1291 effect) {
        return e.method_6112(effect) == null ? -1 : e.method_6112(effect).method_5578();
    }

    private static class_2248 block(int dx, int y, int dz) {
        return player().method_37908().method_8320(new class_2338(x0() + dx, y, dz)).method_26204();
    }

    private static <T extends class_1297> List<T> live(Class<T> type) {
        return player().method_37908().method_8390(type, player().method_5829().method_1014(40),
                e -> !e.isRemoved());
    }

    @Test
    void magicMissileHitsTheNearestTargetOnUseAndOnLeftClickIntoTheAir() {
        class_1309 near = spawn("villager", 0, 0, 4);
        class_1309 far = spawn("villager", 0, 0, 7);
        String out = run("give apprentice_wand", "use");
        assertTrue(out.contains("Magic Missile hit!"), out);
        assertEquals(15.0f, near.method_6032());
        assertEquals(20.0f, far.method_6032());
        assertEquals(15, player().method_7357().remaining(ModItems.APPRENTICE_WAND));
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
        String out = run("give bubble_wand", "use");
        assertTrue(out.contains("Bubble Shield activated!"), out);
        assertEquals(1, amp(player(), class_1294.field_5898));
        reset();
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
        String out = run("give web_wand", "face 0 45", "use");
        assertTrue(out.contains("Web shot!"), out);
        assertEquals(class_2246.field_10343, block(0, 64, 1));
        reset();
        class_1588 a = spawn("zombie", 0, 0, 4);
        class_1588 b = spawn("zombie", 1, 0, 9);
        class_1588 far = spawn("zombie", 0, 0, 17);
        class_1588 aside = spawn("zombie", 3, 0, 1);
        out = run("give web_wand", "use");
        assertTrue(out.contains("Trapped 2 enemies in webs!"), out);
        for (int dx = -1; dx <= 1; dx++) assertEquals(class_2246.field_10343, block(dx, 64, 4));
        assertEquals(class_2246.field_10343, block(1, 64, 9));
        assertEquals(1, amp(a, class_1294.field_5899));
        assertEquals(3, amp(b, class_1294.field_5909));
        assertTrue(far.method_6026().isEmpty() && aside.method_6026().isEmpty());
        assertTrue(block(0, 64, 17) != class_2246.field_10343 && block(0, 65, 20) != class_2246.field_10343);
    }

    @Test
    void frostBlastFreezesTheNearestTargetAndSparesTheCooldownOnAMiss() {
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
        assertEquals(now + 100, hand().method_7969().method_10537("FlowerTrailEnd"));
        assertNotEquals(class_2246.field_10124, block(0, 64, 0));
        run("tp " + at(5, 64, 0), "place cobweb " + at(5, 64, 0), "tick 2");
        assertEquals(class_2246.field_10343, block(5, 64, 0));
        run("tick 100", "tp " + at(10, 64, 0), "tick 2");
        assertEquals(class_2246.field_10124, block(10, 64, 0));
    }

    @Test
    void sweepAttackHitsOnlyLivingEntitiesInFrontWithinFour() {
        class_1588 behind = spawn("zombie", 0, 0, -2);
        run("give soul_scythe_wand", "use");
        assertEquals(20.0f, behind.method_6032());
        assertEquals(0, player().method_7357().remaining(ModItems.SOUL_SCYTHE_WAND));
        class_1588 a = spawn("zombie", 0, 0, 2);
        class_1588 b = spawn("zombie", 2, 0, 2);
        class_1588 far = spawn("zombie", 0, 0, 5);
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
        run("tick 10");
        class_1588 undead = spawn("zombie", 0, 0, 5);
        class_1588 living = spawn("spider", 0, 0, 20);
        class_1588 aside = spawn("zombie", 2, 0, 4);
        class_1588 beyond = spawn("zombie", 0, 0, 34);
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
        player().method_6033(10);
        tick(40);
        assertEquals(11.0f, player().method_6032());
        assertEquals(16.0f, weak.method_6032());
        assertTrue(weak.method_23321() > z, "pushed away");
        assertEquals(100.0f, strong.method_6032());
        assertEquals(20.0f, far.method_6032());
        assertTrue(player().method_6059(class_1294.field_5924));
        tick(365);
        assertEquals(class_2246.field_10124, block(1, 64, 3));
    }

    @Test
    void witherBarrageSkullsFlyAlongTheLookAndWitherWhatTheyHit() {
        class_1588 hit = spawn("zombie", 0, 0, 6);
        class_1588 aside = spawn("zombie", 4, 0, 6);
        String out = run("give wither_wand", "use");
        assertTrue(out.contains("Wither Barrage!"), out);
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
}
