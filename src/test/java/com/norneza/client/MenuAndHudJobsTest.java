/*
 * Drives the game through text commands (press, click, give, tick, hud, tooltip, render) and
 * checks chat output, HUD text, item NBT and entity state for the item menus, HUD overlays,
 * tooltips and renderers. setUp calls reset before every test, so no test sees another's entities
 * or inventory. Most tests pair a confirmation message from the N-key menu with the state it
 * changes. They then use "select 1" to move off the item and check that the ability stops, or that
 * a later menu click is refused, once the item is no longer held.
 */
package com.norneza.client;

import static com.norneza.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norneza.entity.SummonedSkeletonEntity;
import com.norneza.item.NecromancerStaffItem;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_5134;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuAndHudJobsTest {

    @BeforeEach
    void setUp() {
        // Starts every test from the same world and player, so entities, inventory and time from
        // an earlier test cannot change the counts asserted here.
        reset();
    }

    /**
     * Opens the menu with N and clicks the named button in a single run call, and returns the
     * combined output so callers can search it for the confirmation line. The click acts on
     * whatever is held at that moment; the last checks of the flight test rely on that.
     */
    private static String menu(String button) {
        return run("press n", "click " + button);
    }

    /**
     * Reads the tag of the stack in hand each time it is called, so after a later give it follows
     * the new item rather than the old one.
     */
    private static class_2487 nbt() {
        return hand().method_7948();
    }

    private static <T> List<T> all(Class<T> type) {
        // Entities flagged removed are filtered out, so a detonated or discarded skeleton counts
        // as gone even while it is still in the overworld list.
        return Main.server.overworld.entities().stream().filter(e -> type.isInstance(e) && !e.isRemoved()).map(type::cast).toList();
    }

    private static boolean glows(class_1309 mob) {
        return mob.method_6059(class_1294.field_5912);
    }

    @Test
    void wraithFlightCostsSoulsAndEndsWhenTheStaffIsPutAway() {
        run("give necromancer_staff 1 main {Souls:20}");
        assertTrue(menu("wraith flight").contains("WRAITH FLIGHT ENABLED"));
        assertTrue(player().method_31549().field_7478);
        assertTrue(run("hud").contains("Flight"));
        // After 140 ticks of flight the staff holds 19 souls instead of 20.
        tick(140);
        assertEquals(19, NecromancerStaffItem.getSouls(hand()));
        // Slot 1 is not the staff. Two ticks are enough for the passive check to report the
        // missing staff and turn flight off.
        String out = run("select 1", "tick 2");
        assertTrue(out.contains("Flight disabled - staff not held!"), out);
        assertFalse(player().method_31549().field_7478);
        assertFalse(run("select 0", "hud").contains("Flight"));
        // The menu is opened with the staff held but the click comes after switching slots, and it
        // is refused, so the held item is checked when the button is clicked.
        out = run("press n", "select 1", "click wraith flight");
        assertTrue(out.contains("You need to hold the Necromancer Staff!"), out);
        assertFalse(player().method_31549().field_7478);
    }

    @Test
    void soulSightMakesHostilesWithin30GlowOnlyWhileTheStaffIsHeld() {
        run("give necromancer_staff");
        menu("soul sight");
        // The zombies at 20 and 40 blocks lie on either side of the 30-block range in the test
        // name.
        class_1588 near = spawn("zombie", 0, 0, 20);
        class_1588 far = spawn("zombie", 0, 0, 40);
        tick(20);
        assertTrue(glows(near));
        assertFalse(glows(far));
        // This zombie appears after the first 20 ticks and gets no glow once the staff is put
        // away, so the effect is only handed out on ticks while the staff is held.
        class_1588 late = spawn("zombie", 5, 0, 20);
        run("select 1", "tick 40");
        assertFalse(glows(late));
    }

    @Test
    void lifeDrainHurtsHostilesHealsAndStopsWhenSoulsRunOut() {
        run("give necromancer_staff 1 main {Souls:1}");
        // Starting at 10 health leaves room to observe the heal.
        player().method_6033(10);
        class_1588 zombie = spawn("zombie", 0, 0, 8);
        assertTrue(menu("life drain").contains("LIFE DRAIN ENABLED"));
        assertTrue(run("hud").contains("Life Drain"));
        // Steps one tick at a time, for at most 25 ticks, until the first drain lands, so the
        // check does not depend on where the drain interval starts. One drain takes the zombie
        // from 20 to 17 and the player from 10 to 11.5.
        for (int i = 0; i < 25 && zombie.method_6032() == 20; i++) tick(1);
        assertEquals(17, zombie.method_6032());
        assertEquals(11.5f, player().method_6032());
        // Only one soul was loaded, so a later drain tick within these 25 ticks runs out and turns
        // the ability off.
        String out = run("tick 25");
        assertTrue(out.contains("Out of souls! Life Drain disabled."), out);
        assertFalse(run("hud").contains("Life Drain"));
    }

    @Test
    void corpseNovaDetonatesOnlyTheOwnersSkeletons() {
        // Each use on a block spends souls and raises one skeleton owned by the player, which
        // gives the two counted below.
        run("give necromancer_staff 1 main {Souls:100}", "use on " + at(0, 63, 4), "use on " + at(1, 63, 4));
        // The zombie stands beside the skeletons, inside the blast, and dies with them.
        class_1588 zombie = spawn("zombie", 3, 0, 4);
        assertEquals(2, all(SummonedSkeletonEntity.class).size());
        String out = menu("corpse nova");
        assertTrue(out.contains("2 minions detonated!"), out);
        assertTrue(all(SummonedSkeletonEntity.class).isEmpty());
        assertFalse(zombie.method_5805());
        // A skeleton spawned directly has no owner, so the second nova finds no minion to detonate
        // and this one stays alive.
        SummonedSkeletonEntity stray = spawn("summoned_skeleton", 0, 0, 3);
        assertFalse(menu("corpse nova").contains("detonated"));
        assertTrue(stray.method_5805() && !stray.isRemoved());
    }

    @Test
    void armoredSkeletonCosts75SoulsAndOnlyOneServes() {
        // 74 is one short of the 75-soul cost, so the click summons nothing.
        run("give necromancer_staff 1 main {Souls:74}");
        menu("armored");
        assertTrue(all(SummonedSkeletonEntity.class).isEmpty());
        run("give necromancer_staff 1 main {Souls:200}");
        assertTrue(menu("armored").contains("ARMORED SKELETON summoned!"));
        // This second click is refused while the first armored skeleton exists: one skeleton
        // remains and souls fall only once, 200 - 75 = 125.
        menu("armored");
        List<SummonedSkeletonEntity> skeletons = all(SummonedSkeletonEntity.class);
        assertEquals(1, skeletons.size());
        assertEquals(125, NecromancerStaffItem.getSouls(hand()));
        SummonedSkeletonEntity s = skeletons.get(0);
        assertTrue(s.isArmoredVariant());
        assertEquals(player(), s.getOwner());
        assertEquals(2.5, s.method_23321(), 0.01);
        assertTrue(s.method_6118(class_1304.field_6169).method_31574(class_1802.field_22027));
        assertTrue(s.method_6118(class_1304.field_6166).method_31574(class_1802.field_22030));
        assertTrue(s.method_6047().method_31574(class_1802.field_22022));
    }

    @Test
    void killsWithTheStaffAbsorbSoulsByMobUntil500() {
        run("give necromancer_staff");
        class_1297 cow = spawn("cow", 0, 0, 2);
        // A cow gives 3 souls and a ghast 7, so the running total reads 3/500 and then 10/500.
        assertTrue(run("attack " + cow.getId()).contains("+3 Souls absorbed! (3/500)"));
        class_1297 ghast = spawn("ghast", 2, 0, 2);
        run("tick 20");
        assertTrue(run("attack " + ghast.getId()).contains("+7 Souls absorbed! (10/500)"));
        assertEquals(10, NecromancerStaffItem.getSouls(hand()));
        // With the staff already at 500, the kill below still works but adds nothing and prints no
        // absorb message.
        run("give necromancer_staff 1 main {Souls:500}", "tick 20");
        class_1297 spider = spawn("spider", -2, 0, 2);
        String out = run("attack " + spider.getId());
        assertFalse(spider.method_5805());
        assertFalse(out.contains("Souls absorbed"), out);
        assertEquals(500, NecromancerStaffItem.getSouls(hand()));
    }

    @Test
    void venomTogglesSetTheWandAndToxicSkinPoisonsAttackers() {
        run("give venom_wand");
        assertTrue(menu("toxic skin").contains("Toxic Skin ENABLED"));
        assertTrue(menu("poison cloud").contains("Poison Cloud Mode ENABLED"));
        // Each toggle writes a boolean flag on the held wand: ToxicSkin and CloudMode.
        assertTrue(nbt().method_10577("ToxicSkin") && nbt().method_10577("CloudMode"));
        // The player is given field_5899 for 200 ticks. After attacking the zombie and 40 ticks,
        // the zombie carries it at amplifier 1 and the player no longer has it.
        player().method_6092(new class_1293(class_1294.field_5899, 200, 0));
        class_1588 zombie = spawn("zombie", 0, 0, 2);
        run("attack " + zombie.getId(), "tick 40");
        assertEquals(1, zombie.method_6112(class_1294.field_5899).method_5578());
        assertFalse(player().method_6059(class_1294.field_5899));
        // With slot 1 selected the click does not disable anything, and the wand in slot 0 keeps
        // ToxicSkin.
        assertFalse(run("press n", "select 1", "click toxic skin").contains("Toxic Skin DISABLED"));
        assertTrue(player().method_31548().method_5438(0).method_7969().method_10577("ToxicSkin"));
    }

    @Test
    void gravityTogglesFlipTheWandAndTheAnchorHoldsThePlayer() {
        // Holding the wand for two ticks applies field_5906. After anchor is on and slow falling
        // is off, that effect is gone by the end of the 60 ticks.
        run("give gravity_master", "tick 2");
        assertTrue(player().method_6059(class_1294.field_5906));
        assertTrue(menu("mode").contains("Mode: SINGULARITY"));
        assertTrue(menu("anchor").contains("Gravitational Anchor ENABLED"));
        assertTrue(menu("slow falling").contains("Slow Falling DISABLED"));
        assertTrue(menu("time dilation").contains("Time Dilation ENABLED"));
        tick(60);
        assertTrue(nbt().method_10577("Singularity") && nbt().method_10577("GravAnchor") && nbt().method_10577("TimeDilation"));
        assertFalse(nbt().method_10577("SlowFalling"));
        // With GravAnchor set, this attribute's base reads exactly 1.0.
        assertEquals(1.0, player().method_5996(class_5134.field_23718).method_6201());
        assertFalse(player().method_6059(class_1294.field_5906));
        // As in the venom test, a click made while another slot is selected leaves the wand's
        // GravAnchor flag set.
        assertFalse(run("press n", "select 1", "click anchor").contains("Anchor DISABLED"));
        assertTrue(player().method_31548().method_5438(0).method_7969().method_10577("GravAnchor"));
    }

    @Test
    void orbitShieldReflectsHitsUntilDepletedThenCoolsDown() {
        // OrbitLastUse is far in the past, so the cooldown has already run out when the menu is
        // first clicked.
        run("give gravity_master 1 main {OrbitLastUse:-5000L}");
        assertTrue(menu("orbit").contains("Orbit Shield ACTIVATED!"));
        assertEquals(12, nbt().method_10550("OrbitStones"));
        class_1588 zombie = spawn("zombie", 0, 0, 5);
        // The zombie is attacked from slot 1, then slot 0 is selected again so the shield wand is
        // held when the zombie strikes back.
        run("select 1", "attack " + zombie.getId(), "select 0");
        // Waits at most 60 ticks for the first reflected hit. It spends one of the 12 stones and
        // leaves the zombie at 15 health.
        for (int i = 0; i < 60 && nbt().method_10550("OrbitStones") == 12; i++) tick(1);
        assertEquals(11, nbt().method_10550("OrbitStones"));
        assertEquals(15, zombie.method_6032());
        // Neither of the next two hits uses a stone or hurts the zombie again. The first comes
        // right after the reflected hit; the second has no attacker.
        player().method_5643(Main.server.overworld.method_48963().method_48815(zombie, zombie), 1);
        tick(11);
        player().method_5643(Main.server.overworld.method_48963().method_48831(), 1);
        assertEquals(11, nbt().method_10550("OrbitStones"));
        assertEquals(15, zombie.method_6032());
        // Forces the shield down to its last stone, then ticks until the count changes, keeping
        // all output so the depletion message can be found.
        nbt().method_10569("OrbitStones", 1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 60 && nbt().method_10550("OrbitStones") == 1; i++) out.append(run("tick"));
        assertTrue(out.toString().contains("Orbit Shield depleted!"), out.toString());
        assertFalse(nbt().method_10577("OrbitActive"));
        // Reopening right after depletion reports the cooldown and does not set OrbitActive again.
        assertTrue(menu("orbit").contains("Orbit Shield is on cooldown!"));
        assertFalse(nbt().method_10577("OrbitActive"));
    }

    @Test
    void spiderClimbKeyTogglesTheServerPassive() {
        // The stone at x+1 gives a wall beside the player. Holding the web wand next to it applies
        // field_5902 within two ticks.
        run("give web_wand", "place stone " + at(1, 64, 0), "tick 2");
        assertTrue(player().method_6059(class_1294.field_5902));
        // On the web wand, N toggles climbing directly instead of opening a menu. It clears
        // ClimbingEnabled, and field_5902 wears off within 25 ticks.
        assertTrue(run("press n").contains("Spider Climb: OFF"));
        assertFalse(nbt().method_10577("ClimbingEnabled"));
        tick(25);
        assertFalse(player().method_6059(class_1294.field_5902));
        assertTrue(run("press n").contains("Spider Climb: ON"));
        tick(2);
        assertTrue(player().method_6059(class_1294.field_5902));
    }

    @Test
    void hudsShowSoulsEnergyAndKillsOnlyWhileTabIsHeld() {
        run("give necromancer_staff 1 main {Souls:42}");
        assertTrue(run("hud").contains("Souls: 42"));
        run("give lightning_wand 1 main {LightningEnergy:60.0f}");
        String hud = run("hud");
        // Only the held item's HUD is shown: the lightning wand shows its energy, not the staff's
        // souls.
        assertTrue(hud.contains("⚡ 60/100") && !hud.contains("Souls"), hud);
        run("give frost_wand 1 main {HasKillCounter:true,KillCount:7}");
        assertFalse(run("hud").contains("Kills"));
        // The frost wand's kill count appears only while tab is held.
        hud = run("hold tab", "hud");
        assertTrue(hud.contains("Kills:") && hud.contains("7"), hud);
        run("give frost_wand");
        assertFalse(run("hud").contains("Kills"));
    }

    @Test
    void shiftTooltipsShowInfuserLevelKillsRuneAndTheMenuKey() {
        run("give frost_wand 1 main {WandLevel:2,HasKillCounter:true,KillCount:7,SocketedRune:blood_core}");
        String tip = run("tooltip");
        // Without shift the tooltip is the name plus a hint, and level details stay hidden.
        assertTrue(tip.startsWith("Frost Wand\n") && tip.contains("Hold SHIFT for details") && !tip.contains("Level:"), tip);
        tip = run("hold shift", "tooltip");
        // At WandLevel 2 the detailed tooltip shows a 30% cooldown cut, the kill count and the
        // blood_core rune as lifesteal.
        for (String line : List.of("Level: 2/5", "Cooldown: -30%", "Kills: 7", "Rune Socketed:", "Lifesteal (1 HP)"))
            assertTrue(tip.contains(line), tip);
        assertTrue(run("give necromancer_staff", "tooltip").contains("Press N to open menu"));
        assertTrue(run("give gravity_master", "tooltip").contains("Press N for settings menu"));
        assertTrue(run("give web_wand", "tooltip").contains("[N to toggle]"));
    }

    @Test
    void renderersDrawSkeletonMerchantAndTheDisplayedWandWithLabels() {
        // Places a wand display block and uses the wand on it, so the display holds the frost wand
        // that the render output lists with its level and rune labels.
        run("give frost_wand 1 main {WandLevel:3,SocketedRuneName:Blood}", "place wand_display " + at(0, 64, 2), "use on " + at(0, 64, 2));
        SummonedSkeletonEntity skeleton = spawn("summoned_skeleton", 2, 0, 2);
        class_1297 merchant = spawn("arcane_merchant", -2, 0, 2);
        String out = run("render");
        assertTrue(out.contains("entity #" + skeleton.getId() + " SummonedSkeletonRenderer"), out);
        assertTrue(out.contains("entity #" + merchant.getId() + " ArcaneMerchantRenderer texture necromancer:textures/entity/arcane_merchant.png"), out);
        assertTrue(out.contains("item 1 frost_wand"), out);
        assertTrue(out.contains("text Lv: 3/5") && out.contains("text ✦ Blood"), out);
    }
}
