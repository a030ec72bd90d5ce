/*
 * Exercises wand and staff rules through the TestGame harness. Each test starts from reset, places
 * mobs with spawn, equips the player and acts through text commands passed to run, and reads the
 * held stack back with hand. Most rune checks go through hitWith, so they share its zombie
 * position and its main-hand wand. Cooldown, lightning energy and soul limits are checked as small
 * tables of inputs and expected results.
 */
package com.norneza.util;

import static com.norneza.TestGame.*;
import static com.norneza.item.NecromancerStaffItem.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1799;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WandRulesTest {
    @BeforeEach
    void setUp() {
        // Runs before each test; the lightning test also calls reset once per row because each row
        // needs a fresh ravager.
        reset();
    }

    /**
     * Spawns a zombie at (0, 0, 2), gives a petal_wand carrying the given SocketedRune and applies
     * it from the player to that zombie. The zombie is returned so callers can check the target,
     * while the user is read through player().
     */
    private static class_1588 hitWith(String rune) {
        class_1588 zombie = spawn("zombie", 0, 0, 2);
        run("give petal_wand 1 main {SocketedRune:" + rune + "}");
        WandUtils.applyRuneEffects(player(), zombie, hand());
        return zombie;
    }

    private static int amp(class_1309 e, class_1291 effect) {
        return e.method_6112(effect).method_5578();
    }

    @Test
    void cooldownStacksWizardSetAndInfuserLevelDownToTenPercent() {
        // Each row is {WandLevel, cooldown with three wizard pieces, cooldown with all four}, all
        // for a base of 100. For example, level 2 expects 70 and then 50, while levels 5 and 9
        // both expect 25 and 10, so a higher level gives no further cut.
        int[][] cases = {{0, 100, 80}, {2, 70, 50}, {5, 25, 10}, {9, 25, 10}};
        run("give wizard_hat 1 head", "give wizard_robe 1 chest", "give wizard_leggings 1 legs");
        // The boots given at the end of the first pass make the second pass a full set, so c[set]
        // picks the matching column.
        for (int set = 1; set <= 2; set++) {
            for (int[] c : cases) {
                run("give vampire_scepter 1 main {WandLevel:" + c[0] + "}");
                assertEquals(c[set], WandUtils.getCooldown(player(), 100, hand()), "level " + c[0]);
            }
            // The overload without a stack expects only the armour effect: 100 with three pieces
            // and 80 with four.
            assertEquals(set == 1 ? 100 : 80, WandUtils.getCooldown(player(), 100));
            run("give wizard_boots 1 feet");
        }
    }

    @Test
    void attackerRunesBuffTheWandUser() {
        hitWith("zephyr_core");
        assertEquals(1, amp(player(), class_1294.field_5904));
        assertEquals(60, player().method_6112(class_1294.field_5904).method_5584());
        hitWith("vitality_core");
        assertEquals(1, amp(player(), class_1294.field_5924));
        // Health is set to 10 first so the blood_core gain shows as exactly 12.0.
        player().method_6033(10);
        hitWith("blood_core");
        assertEquals(12.0f, player().method_6032());
    }

    @Test
    void targetRunesHinderTheTargetAndNoRuneDoesNothing() {
        class_1588 z = hitWith("tempo_core");
        assertEquals(255, amp(z, class_1294.field_5909));
        assertEquals(255, amp(z, class_1294.field_5901));
        assertEquals(1, amp(hitWith("siphon_core"), class_1294.field_5920));
        assertEquals(40, hitWith("magma_core").getFireTicks());
        z = hitWith("inferno_core");
        assertEquals(80, z.getFireTicks());
        assertEquals(1, amp(z, class_1294.field_5911));
        z = hitWith("frost_core");
        assertEquals(1, amp(z, class_1294.field_5909));
        assertEquals(80, z.method_6112(class_1294.field_5909).method_5584());
        z = hitWith("glacial_core");
        assertEquals(200, z.method_32312());
        assertEquals(255, amp(z, class_1294.field_5909));
        assertEquals(1.5, hitWith("velocity_core").method_18798().field_1350, 1e-6);
        // zephyr_core acts on the user, so the zombie's method_6026 must stay empty.
        assertTrue(hitWith("zephyr_core").method_6026().isEmpty());
        // A wand without a SocketedRune tag must leave the target with no effects and zero fire
        // ticks.
        z = spawn("zombie", 0, 0, 2);
        run("give petal_wand");
        WandUtils.applyRuneEffects(player(), z, hand());
        assertTrue(z.method_6026().isEmpty());
        assertEquals(0, z.getFireTicks());
    }

    @Test
    void staffSoulStoreStaysWithinZeroAndFiveHundred() {
        // At 495, adding 10 clamps to 500 and still returns true, while adding 1 at the cap
        // returns false.
        run("give necromancer_staff 1 main {Souls:495}");
        class_1799 staff = hand();
        assertTrue(addSouls(staff, 10));
        assertEquals(500, getSouls(staff));
        assertFalse(addSouls(staff, 1));
        // Asking for more than is stored fails and leaves the count at 500.
        assertFalse(removeSouls(staff, 501));
        assertEquals(500, getSouls(staff));
        assertTrue(removeSouls(staff, 500));
        // Reads the raw Souls tag, so the stored value itself must be 0 and not only what getSouls
        // reports.
        assertEquals(0, staff.method_7969().method_10550("Souls"));
        assertFalse(removeSouls(staff, 1));
        // setSouls clamps both ways: -5 stores 0 and 900 stores 500.
        setSouls(staff, -5);
        assertEquals(0, getSouls(staff));
        setSouls(staff, 900);
        assertEquals(500, getSouls(staff));
    }

    @Test
    void overchargeCostAndPowerFollowTheEnergyTiers() {
        // Each row is {starting LightningEnergy, energy left, damage to the ravager, message
        // fragment}. At 39, 20 is spent, leaving 19, for 8 damage. From 40 up, 40 is spent each
        // time (40→0, 55→15, 80→40, 100→60), for 8, 15, 25 and 40 damage.
        Object[][] tiers = {{39, 19f, 8f, "Electric Zap!"}, {40, 0f, 8f, "Electric Zap!"},
                {55, 15f, 15f, "Thunderous Blast!"}, {80, 40f, 25f, "STORM STRIKE!"}, {100, 60f, 40f, "GOD OF THUNDER!"}};
        for (Object[] t : tiers) {
            reset();
            class_1588 ravager = spawn("ravager", 0, 0, 3);
            String out = run("give lightning_wand 1 main {LightningEnergy:" + t[0] + "f}", "use");
            assertTrue(out.contains((String) t[3]), out);
            assertEquals(t[1], hand().method_7969().method_10583("LightningEnergy"), "energy " + t[0]);
            // Damage is taken as 100 minus the ravager's remaining health, with a 1e-4 tolerance.
            assertEquals((float) t[2], 100 - ravager.method_6032(), 1e-4, "energy " + t[0]);
        }
    }

    @Test
    void cooldownStopsASecondUseUntilItEnds() {
        // One use takes the zombie to 15. After 15 ticks a second use is refused with the
        // cooling-down message, and after 30 ticks in all it drops the zombie to 10, so the
        // cooldown ends between tick 15 and tick 30.
        class_1588 zombie = spawn("zombie", 0, 0, 4);
        run("give vampire_scepter", "use");
        assertEquals(15.0f, zombie.method_6032());
        String out = run("tick 15", "use");
        assertTrue(out.contains("(the item is cooling down)"), out);
        assertEquals(15.0f, zombie.method_6032());
        run("tick 15", "use");
        assertEquals(10.0f, zombie.method_6032());
    }
}
