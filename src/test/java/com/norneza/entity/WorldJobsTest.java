/*
 * Checks world-side behaviour through TestGame commands: summoned skeleton movement and targeting,
 * kill counting, merchant trading, the first-join gift, sleeping near mobs, shard drops, passive
 * effects from held wands, mage house generation and the creative tab. Every test starts from
 * reset. Positions are built with at() and x0(): x is offset from the player's start column, while
 * y and z are absolute. Small helpers read the player's world entity list, block states and effect
 * amplifiers; effect returns -1 when an effect is absent so that amplifier 0 can be told apart
 * from no effect.
 */
package com.norneza.entity;

import static com.norneza.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norneza.item.ModItems;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldJobsTest {
    @BeforeEach
    void setUp() {
        reset();
    }

    /**
     * shardsDroppedBy calls removeIf on this list to clear item entities before it counts drops.
     */
    private static List<class_1297> entities() {
        return player().method_37908().entities();
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_1297> T last() {
        // Takes the entity at the end of the list as the one just created, so call it straight
        // after the command that spawns it.
        return (T) entities().get(entities().size() - 1);
    }

    private static SummonedSkeletonEntity summon(int dx, int y, int dz) {
        // 50 souls covers one summon, which costs 10 souls as the staff test in WandJobsTest
        // shows.
        run("give necromancer_staff 1 main {Souls:50}", "use on " + at(dx, y, dz));
        return last();
    }

    private static class_2680 block(int dx, int y, int dz) {
        // dx is added to the start column x0(); y and z are used as given.
        return player().method_37908().method_8320(new class_2338(x0() + dx, y, dz));
    }

    private static int effect(class_1291 type) {
        class_1293 e = player().method_6112(type);
        // Returns -1 when the effect is missing, so an amplifier of 0 and no effect give different
        // values.
        return e == null ? -1 : e.method_5578();
    }

    @Test
    void summonedSkeletonLandsUnhurtAndFollowsItsOwner() {
        // The stone at y 70 makes the skeleton appear high up. It lands at y 64 and still has 25
        // health.
        run("place stone " + at(0, 70, 2));
        SummonedSkeletonEntity skeleton = summon(0, 70, 2);
        tick(30);
        assertEquals(64.0, skeleton.method_23318());
        assertEquals(25.0f, skeleton.method_6032());
        // A 9-block gap makes the skeleton walk after the player. At 60 blocks it ends within 2
        // blocks of the player after 20 ticks.
        run("tp " + at(0, 64, 9));
        tick(60);
        assertTrue(skeleton.method_23321() > 3.0 && skeleton.method_5739(player()) < 4.5, skeleton.toString());
        run("tp " + at(0, 64, 60));
        tick(20);
        assertTrue(skeleton.method_5739(player()) < 2.0, skeleton.toString());
    }

    @Test
    void summonedSkeletonFightsHostilesButSparesItsOwnerAndKin() {
        SummonedSkeletonEntity first = summon(-1, 63, 2);
        SummonedSkeletonEntity second = summon(1, 63, 2);
        // The player hits its own skeleton. It keeps 25 health, and neither skeleton takes the
        // player as a target.
        run("attack " + first.getId());
        tick(20);
        assertEquals(25.0f, first.method_6032());
        assertNull(first.method_5968());
        assertNull(second.method_5968());
        // A zombie 7 blocks away becomes the first skeleton's target within two ticks, and that
        // skeleton targets neither the player nor the other skeleton.
        class_1588 zombie = spawn("zombie", 0, 0, 7);
        tick(2);
        assertSame(zombie, first.method_5968());
        assertFalse(first.method_18395(player()) || first.method_18395(second));
        tick(100);
        assertEquals(0.0f, zombie.method_6032());
    }

    @Test
    void killWithCountingWandRaisesItsKillCount() {
        run("give apprentice_wand 1 main {HasKillCounter:true,KillCount:2}");
        run("attack " + spawn("chicken", 0, 0, 2).getId());
        // A wand with HasKillCounter goes from 2 to 3 kills. A plain wand gets no KillCount key at
        // all.
        assertEquals(3, hand().method_7969().method_10550("KillCount"));
        run("give apprentice_wand");
        run("attack " + spawn("chicken", 0, 0, 2).getId());
        assertFalse(hand().method_7948().method_10545("KillCount"));
    }

    @Test
    void arcaneMerchantTradesItsSixOffersWithOneCustomerAtATime() {
        // The spawn egg is used on a block to place the merchant, and 20 emeralds go into slot 1.
        run("give arcane_merchant_spawn_egg", "use on " + at(0, 63, 3), "give emerald 20 1");
        ArcaneMerchantEntity merchant = last();
        String out = run("use entity " + merchant.getId());
        // Each offer appears as a "[trade " marker, so splitting on it gives the offer count plus
        // one.
        assertEquals(6, out.split("\\[trade ").length - 1, out);
        class_1703 handler = player().field_7512;
        // Trade 0 takes 12 emeralds (20 to 8) and puts 4 of the result item in hand.
        assertTrue(run("trade 0").contains("(used 1/10)"));
        assertEquals(8, player().method_31548().method_5438(1).method_7947());
        assertEquals(class_1802.field_27063, hand().method_7909());
        assertEquals(4, hand().method_7947());
        // A second use while the trade screen is open prints nothing and leaves the same handler
        // open.
        assertEquals("", run("use entity " + merchant.getId()));
        assertSame(handler, player().field_7512);
    }

    @Test
    void starterWandIsGivenOnlyOnTheFirstJoin() {
        // reset has already made the player join once, so the tag is present and a rejoin gives
        // nothing.
        String tag = "necromancer:received_starter_wand";
        assertTrue(player().method_5752().contains(tag));
        assertEquals("", run("rejoin"));
        assertTrue(hand().method_7960());
        // Removing the tag makes the next join count as the first, which gives the apprentice wand
        // and sets the tag again.
        player().method_5752().remove(tag);
        String out = run("rejoin");
        assertTrue(out.contains("Welcome to the Dark Arts!"), out);
        assertEquals(ModItems.APPRENTICE_WAND, hand().method_7909());
        assertTrue(player().method_5752().contains(tag));
    }

    @Test
    void sleepIsAllowedBesideOwnSkeletonsButNotOtherHostiles() {
        run("place purple_bed " + at(2, 64, 0), "time night");
        summon(0, 63, 3);
        // Sleep works with only an owned skeleton 3 blocks away. A zombie 5 blocks away then
        // brings back the standard not-safe message.
        String out = run("sleep " + at(2, 64, 0));
        assertTrue(out.contains("Sleeping in the bed"), out);
        spawn("zombie", 0, 0, 5);
        out = run("sleep " + at(2, 64, 0));
        assertTrue(out.contains("block.minecraft.bed.not_safe"), out);
    }

    private static long shardsDroppedBy(String mob, int kills) {
        // Clears old item drops so that only drops from these kills are counted.
        entities().removeIf(e -> e instanceof class_1542);
        run("gamemode creative", "give necromancer_staff");
        for (int i = 0; i < kills; i++) {
            class_1297 victim = spawn(mob, 0, 0, 4);
            run("attack " + victim.getId());
            tick(11);
            // A mob that survives the first attack is hit once more after 11 ticks.
            if (victim.method_5805()) run("attack " + victim.getId());
        }
        // Counts dropped stacks whose registry path contains _shard_, and fails if any of them is
        // not a magma or inferno shard.
        return entities().stream().filter(e -> e instanceof class_1542)
                .map(e -> class_7923.field_41178.method_10221(((class_1542) e).method_6983().method_7909()).getPath())
                .filter(p -> p.contains("_shard_"))
                .peek(p -> assertTrue(p.startsWith("magma_shard_") || p.startsWith("inferno_shard_"), p))
                .count();
    }

    @Test
    void blazesSometimesDropFireShardsAndCowsNever() {
        // Drops are random, so 60 blazes only need to give at least one shard; 40 cows must give
        // none.
        assertTrue(shardsDroppedBy("blaze", 60) > 0);
        assertEquals(0, shardsDroppedBy("cow", 40));
    }

    @Test
    void webWandClimbsBesideWallsAndSpeedsThroughCobweb() {
        // The stone at x+1 is the wall and the cobweb sits in the feet block. The wand gives
        // field_5902 at amplifier 1 and field_5904 at 3, and sneaking adds field_5906 at 0.
        run("place stone " + at(1, 64, 0), "place cobweb " + at(0, 64, 0), "give web_wand");
        tick(2);
        assertEquals(1, effect(class_1294.field_5902));
        assertEquals(3, effect(class_1294.field_5904));
        run("sneak on");
        tick(2);
        assertEquals(0, effect(class_1294.field_5906));
    }

    @Test
    void bubbleWandRefillsAirUnderWater() {
        // Two water blocks cover feet and head, so air drops below 300 in 20 ticks. Holding the
        // bubble wand brings it back to 300 in one tick.
        run("place water " + at(0, 64, 0), "place water " + at(0, 65, 0));
        tick(20);
        assertTrue(player().method_5669() < 300);
        run("give bubble_wand");
        tick(1);
        assertEquals(300, player().method_5669());
    }

    @Test
    void heldWandsGiveTheirEffects() {
        // The scepter is in the main hand and the light wand in the offhand, and both take effect.
        // field_5910 appears only after the time is set to night.
        run("give vampire_scepter", "give light_wand 1 offhand");
        player().method_6092(new class_1293(class_1294.field_5899, 200, 0));
        tick(2);
        assertEquals(-1, effect(class_1294.field_5910));
        assertEquals(0, effect(class_1294.field_5925));
        run("time night");
        tick(2);
        assertEquals(0, effect(class_1294.field_5910));
        // Switching to the venom wand removes the field_5899 that was applied to the player above.
        run("give venom_wand");
        tick(2);
        assertEquals(-1, effect(class_1294.field_5899));
    }

    @Test
    void witherWandGivesStrengthOnSoulSand() {
        // The block under the feet is replaced with soul sand before the wither wand is given.
        run("break " + at(0, 63, 0), "place soul_sand " + at(0, 63, 0), "tp " + at(0, 64, 0), "give wither_wand");
        tick(2);
        assertEquals(3, effect(class_1294.field_5910));
    }

    @Test
    void gravityMasterAnywhereGivesJumpBoostMagnetAndAnchor() {
        // The wand sits in slot 5, not in hand, and still gives field_5913 at 4, pulls the item at
        // z 12.5 closer than 11 within 5 ticks, and sets the anchor attribute to 1.0.
        run("give gravity_master 1 5 {GravAnchor:true}");
        class_1542 drop = new class_1542(player().method_37908(), x0() + 0.5, 64, 12.5, new class_1799(class_1802.field_8687));
        player().method_37908().method_8649(drop);
        tick(5);
        assertEquals(4, effect(class_1294.field_5913));
        assertTrue(drop.method_23321() < 11.0, drop.toString());
        assertEquals(1.0, player().method_5996(class_5134.field_23718).method_6201());
    }

    @Test
    void frostWandFreezesWaterBesideTheFeet() {
        // Water next to the feet turns to field_10110 within two ticks. After switching away, it
        // is field_10382 again within 100 ticks.
        run("break " + at(1, 63, 0), "place water " + at(1, 63, 0), "give frost_wand");
        tick(2);
        assertEquals(class_2246.field_10110, block(1, 63, 0).method_26204());
        run("select 1");
        tick(100);
        assertEquals(class_2246.field_10382, block(1, 63, 0).method_26204());
    }

    @Test
    void petalWandPullsAnimalsAndLaysItsFlowerTrail() {
        // FlowerTrailEnd is set 100 ticks ahead, so the trail lasts through these 40 ticks.
        // Meanwhile the cow starting 12 blocks away is pulled closer than 11.
        long end = player().method_37908().method_8510() + 100;
        class_1429 cow = spawn("cow", 0, 0, 12);
        run("give petal_wand 1 main {FlowerTrailEnd:" + end + "L}");
        tick(40);
        assertTrue(cow.method_5739(player()) < 11.0, cow.toString());
        assertFalse(block(0, 64, 0).method_26215());
    }

    private static class_2680 bed(class_2742 part) {
        // The expected bed state: the given part, facing field_11043.
        return class_2246.field_10019.method_9564().method_11657(class_2244.field_9967, part).method_11657(class_2244.field_11177, class_2350.field_11043);
    }

    @Test
    void fourBedsNearbyGetAMageHouseWithItsMerchant() {
        // Rounds x0() down to a multiple of 128 and adds one cell. For x0() = 300: 256 + 128 - 300
        // = 84.
        int b = (x0() >> 7 << 7) + 128 - x0(); // the village grid's next cell starts at x0() + b
        run("tp " + at(b, 64, 0));
        // Three beds at b-16, b-14 and b-12 are not enough; the fourth, at b-10, makes the house
        // appear.
        for (int dx = -16; dx <= -12; dx += 2) run("place purple_bed " + at(b + dx, 64, 0));
        tick(300);
        assertTrue(entities().stream().noneMatch(e -> e instanceof ArcaneMerchantEntity));
        run("place purple_bed " + at(b - 10, 64, 0));
        tick(300);
        assertEquals(class_2246.field_28892, block(b - 13, 64, 4).method_26204());
        assertEquals(class_2246.field_10570, block(b - 11, 65, 6).method_26204());
        assertEquals(bed(class_2742.field_12557), block(b - 12, 65, 4));
        assertEquals(bed(class_2742.field_12560), block(b - 12, 65, 3));
        assertEquals(class_2246.field_10019, block(b - 12, 64, 1).method_26204());
        // Five more beds at b+10 to b+26 still leave exactly one merchant.
        for (int dx = 10; dx <= 26; dx += 4) run("place purple_bed " + at(b + dx, 64, 0));
        tick(300);
        assertEquals(1, entities().stream().filter(e -> e instanceof ArcaneMerchantEntity).count());
    }

    @Test
    void creativeTabListsTheModsItems() {
        String out = run("tab");
        assertTrue(out.startsWith("Necromancer: ["), out);
        for (class_1792 item : class_7923.field_41178.values()) {
            if (class_7923.field_41178.method_10221(item).getNamespace().equals("necromancer"))
                assertTrue(out.contains(" " + item + ",") || out.contains(" " + item + "]"), item.toString());
        }
    }
}
