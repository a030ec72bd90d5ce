/*
 * Drives each station through console actions after TestGame.reset, then checks slots, NBT values,
 * drops and printed messages. The helpers place a block with its item three blocks ahead, open it
 * with a use, and read slots of the open screen or the player's inventory. Other helpers read
 * block states relative to the test's spot or list stacks lying on the ground. Screen slot numbers
 * put the station's own slots first, then 27 main slots, then the hotbar, so a player slot's
 * handler number depends on each screen's size.
 */
package com.norneza.block;

import static com.norneza.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norneza.block.entity.WandDisplayBlockEntity;
import com.norneza.item.ModItems;
import com.norneza.item.RuneItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StationJobsTest {
    @BeforeEach
    void setUp() {
        reset();
    }

    /** Places the station 3 blocks ahead (at y 64) with its block item and returns the console output. */
    private static String place(String block, int dx) {
        return run("give " + block, "use on " + at(dx, 63, 3));
    }

    private static String open() {
        return run("use on " + at(0, 64, 3));
    }

    private static class_1799 slot(int i) {
        return player().field_7512.method_7611(i).method_7677();
    }

    private static class_1799 inv(int i) {
        return player().method_31548().method_5438(i);
    }

    private static class_2680 block(int dx, int y, int dz) {
        return Main.server.overworld.method_8320(new class_2338(x0() + dx, y, dz));
    }

    private static List<class_1799> drops() {
        // Every item entity in the overworld counts here, which relies on reset removing all
        // entities except the player.
        return Main.server.overworld.entities().stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).method_6983()).toList();
    }

    @Test
    void arcaneAltarCraftsRecipesAfterFortyTicksAndIgnoresUnknownGrids() {
        place("arcane_altar", 0);
        run("give stick 2 1", "give diamond 1 2", "give packed_ice 1 3", "give amethyst_shard 1 4", "give bone 1 5");
        assertTrue(open().contains("Arcane Altar"));
        // Handler slot 38 is player slot 1 (37 + 1), so 2 sticks go to grid 4 and a diamond to
        // grid 7. That grid is no recipe, so nothing is made in 40 ticks.
        run("slot 38", "slot 4", "slot 39", "slot 7", "tick 40");
        assertTrue(slot(9).method_7960());
        assertEquals(2, slot(4).method_7947());
        // Packed ice in grid 1 completes a recipe. After 39 ticks there is still nothing; the 40th
        // tick makes a frost wand and takes one item from each used slot.
        run("slot 40", "slot 1", "tick 39");
        assertTrue(slot(9).method_7960());
        tick(1);
        assertTrue(slot(9).method_31574(ModItems.FROST_WAND));
        assertEquals(1, slot(4).method_7947());
        assertTrue(slot(1).method_7960() && slot(7).method_7960());
        // The wand moves to player slot 0. Amethyst in grid 7 with a bone in grid 0 crafts
        // nothing, and the bone stays.
        run("slot 9", "slot 37", "slot 41", "slot 7", "slot 42", "slot 0", "tick 40");
        assertTrue(slot(9).method_7960() && slot(0).method_31574(class_1802.field_8606));
        run("slot 0", "slot 42", "tick 40");
        assertTrue(slot(9).method_31574(ModItems.APPRENTICE_WAND));
        assertTrue(slot(4).method_7960() && slot(7).method_7960());
        assertTrue(inv(0).method_31574(ModItems.FROST_WAND));
    }

    @Test
    void xpShopSellsARuneBagForFiveHundredPoints() {
        place("arcane_altar", 0);
        open();
        assertTrue(run("click XP Shop").contains("XP Points: 0"));
        String out = run("click Buy Rune Bag");
        assertTrue(out.contains("Not enough XP! Need 500 Points."), out);
        assertTrue(inv(0).method_7960());
        // 600 points followed by losing 10 levels still leaves too few points, so the purchase
        // fails.
        out = run("xp 600", "levels -10", "click Buy Rune Bag");
        assertTrue(out.contains("Not enough XP! Need 500 Points."), out);
        out = run("xp 500", "click Buy Rune Bag");
        assertTrue(out.contains("Purchased Rune Bag!"), out);
        assertTrue(run("screen").contains("XP Points: 182"));
        assertTrue(inv(0).method_31574(ModItems.RUNE_BAG));
    }

    @Test
    void wandInfuserLevelsUpTheWandForXpAndShortensItsCooldown() {
        place("wand_infuser", 0);
        run("give apprentice_wand 1 1", "levels 15");
        open();
        // On this screen, player slot 1 is handler 29 (1 station slot, 27 main slots, then hotbar
        // slot 1).
        run("slot 29", "slot 0");
        // 15 levels pay 5 and then 10, leaving 0, and level 2 prints 2*15 = 30% off.
        String out = run("click Level Up", "click Level Up");
        assertTrue(out.contains("Wand infused to level 2! -30% cooldown"), out);
        assertEquals(0, player().field_7520);
        out = run("click Level Up");
        assertTrue(out.contains("Not enough XP! Need 15 levels."), out);
        assertEquals(2, slot(0).method_7969().method_10550("WandLevel"));
        run("click Take", "select 0", "use");
        assertNull(player().field_7512);
        assertTrue(hand().method_31574(ModItems.APPRENTICE_WAND));
        assertEquals(10, player().method_7357().remaining(ModItems.APPRENTICE_WAND));
        // A wand given at WandLevel 5 is refused, and all 40 levels remain.
        run("give apprentice_wand 1 2 {WandLevel:5}", "levels 40");
        open();
        out = run("slot 30", "slot 0", "click Level Up");
        assertTrue(out.contains("This wand is already at max level!"), out);
        assertEquals(40, player().field_7520);
        assertEquals(5, slot(0).method_7969().method_10550("WandLevel"));
    }

    @Test
    void runeFusionSocketsACoreIntoAWandUsingOneCore() {
        place("wand_infuser", 0);
        run("give apprentice_wand 1 1", "give frost_core 3 2");
        open();
        assertTrue(run("click Fuse").contains("Rune Fusion"));
        // Slots 0-2 belong to the fusion screen, so handler 31 and 32 are player slots 1 and 2.
        // The wand and the three cores go in, and slot 2 previews the wand carrying the core's id
        // and name.
        run("slot 31", "slot 0", "slot 32", "slot 1");
        assertEquals("frost_core", slot(2).method_7969().method_10558("SocketedRune"));
        assertEquals("Frost Core", slot(2).method_7969().method_10558("SocketedRuneName"));
        run("slot 2", "slot 30");
        assertTrue(slot(0).method_7960() && slot(2).method_7960());
        assertEquals(2, slot(1).method_7947());
        // With two cores still in slot 1, the already fused wand gives no result.
        run("slot 30", "slot 0");
        assertTrue(slot(2).method_7960());
        run("slot 0", "slot 30", "close", "select 0");
        class_1588 zombie = spawn("zombie", 0, 0, 3);
        run("use");
        assertEquals(15.0f, zombie.method_6032());
        assertEquals(1, zombie.method_6112(class_1294.field_5909).method_5578());
    }

    @Test
    void runeTableTurnsFourShardsOfOneFamilyIntoItsCore() {
        place("rune_table", 0);
        run("give frost_shard_1 2 1", "give frost_shard_2 2 2", "give frost_shard_3 2 3", "give magma_shard_4 1 4",
                "give frost_shard_4 2 5");
        open();
        // On the 5-slot table screen, handler 33-36 are player slots 1-4; three frost shards and a
        // magma shard give no core.
        run("slot 33", "slot 0", "slot 34", "slot 1", "slot 35", "slot 2", "slot 36", "slot 3");
        assertTrue(slot(4).method_7960());
        // Swapping the magma shard for a frost shard, and dropping the magma shard into player
        // slot 5, makes four of one family.
        run("slot 37", "slot 3", "slot 37");
        assertTrue(slot(4).method_31574(RuneItems.FROST_CORE));
        run("slot 4", "slot 32");
        assertTrue(inv(0).method_31574(RuneItems.FROST_CORE));
        for (int i = 0; i < 4; i++) assertEquals(1, slot(i).method_7947());
        // Breaking the table drops the four remaining shards and no core.
        run("break " + at(0, 64, 3));
        List<class_1799> drops = drops();
        assertEquals(4, drops.size());
        assertTrue(drops.stream().noneMatch(s -> s.method_31574(RuneItems.FROST_CORE)));
    }

    @Test
    void wandDisplayShowsOneItemGivesItBackAndDropsItWhenBroken() {
        place("wand_display", 0);
        class_2338 pos = new class_2338(x0(), 64, 3);
        run("give stick 2", "use on " + at(0, 64, 3));
        WandDisplayBlockEntity display = (WandDisplayBlockEntity) Main.server.overworld.method_8321(pos);
        assertEquals(1, display.getDisplayedItem().method_7947());
        assertEquals(1, hand().method_7947());
        run("use on " + at(0, 64, 3));
        assertTrue(display.getDisplayedItem().method_7960());
        assertEquals(2, hand().method_7947());
        run("select 1");
        class_3965 hit = new class_3965(new class_243(x0() + 0.5, 65, 3.5), class_2350.field_11036, pos, false);
        class_2680 state = block(0, 64, 3);
        // With an empty hand and nothing displayed, the use handler returns field_5811.
        assertEquals(class_1269.field_5811, state.method_26204().method_9534(state, Main.server.overworld, pos, player(), class_1268.field_5808, hit));
        run("select 0", "use on " + at(0, 64, 3), "break " + at(0, 64, 3));
        assertEquals(1, drops().size());
        assertTrue(drops().get(0).method_31574(class_1802.field_8600));
    }

    @Test
    void magicMirrorSendsAWalkingMobToTheOtherMirror() {
        place("magic_mirror", 0);
        class_1297 pig = spawn("pig", 0, 0, 3);
        tick(40);
        assertEquals(x0() + 0.5, pig.method_23317(), 0.01);
        place("magic_mirror", 30);
        tick(40);
        assertEquals(x0() + 30.5, pig.method_23317(), 0.01);
        assertEquals(2.5, pig.method_23321(), 0.01);
        // Breaking the second mirror at y 65 also clears its y 64 block, while the first mirror's
        // y 65 block stays.
        run("break " + at(30, 65, 3));
        assertTrue(block(30, 64, 3).method_26215());
        assertFalse(block(0, 65, 3).method_26215());
    }

    @Test
    void anvilAddsAKillCounterToAWandForFiveLevels() {
        // On the anvil, handler 30 and 31 are player slots 0 and 1, so the wand goes in the left
        // input and two tags in the right.
        run("give frost_wand", "give kill_counter_tag 2 1", "levels 7", "anvil", "slot 30", "slot 0", "slot 31", "slot 1");
        assertTrue(run("screen").contains("cost: 5 levels"));
        run("slot 2");
        class_1799 wand = player().field_7512.cursor;
        assertTrue(wand.method_7969().method_10577("HasKillCounter"));
        assertEquals(0, wand.method_7969().method_10550("KillCount"));
        assertEquals(2, player().field_7520);
        assertEquals(1, slot(1).method_7947());
        // The wand put back with the remaining tag gives no result.
        run("slot 0");
        assertTrue(slot(2).method_7960());
    }

    @Test
    void decorativeBlocksArePlacedAndStay() {
        String[] blocks = {"arcane_bricks", "arcane_bricks_slab", "arcane_bricks_stairs", "runic_carpet", "void_fabric_carpet",
                "arcane_glass", "arcane_glass_pane", "ancient_bookshelf", "skull_candle", "globe_of_the_overworld"};
        // Spacing of 2 from dx -10 to 8 keeps any two blocks from touching.
        for (int i = 0; i < blocks.length; i++) place(blocks[i], 2 * i - 10);
        tick(20);
        for (int i = 0; i < blocks.length; i++)
            assertEquals("necromancer:" + blocks[i], block(2 * i - 10, 64, 3).method_26204().toString());
    }

    @Test
    void craftingTableCraftsTheGuidesArcaneAltarGrid() {
        run("place crafting_table " + at(0, 64, 3));
        String[] grid = {"obsidian", "amethyst_block", "obsidian", "obsidian", "crafting_table", "obsidian", "obsidian", "amethyst_block", "obsidian"};
        // On the crafting screen (output 0, grid 1-9), handler 10-18 are player slots 9-17, and
        // each gets two of one grid item.
        for (int i = 0; i < 9; i++) run("give " + grid[i] + " 2 " + (9 + i));
        open();
        for (int i = 0; i < 9; i++) run("slot " + (10 + i), "slot " + (1 + i));
        assertTrue(slot(0).method_31574(ModBlocks.ARCANE_ALTAR.method_8389()) && slot(0).method_7947() == 1, slot(0).toString());
        run("slot 0", "slot 19");
        assertTrue(inv(18).method_31574(ModBlocks.ARCANE_ALTAR.method_8389()));
        for (int i = 1; i <= 9; i++) assertEquals(1, slot(i).method_7947());
        assertTrue(slot(0).method_31574(ModBlocks.ARCANE_ALTAR.method_8389()));
        // Taking the centre crafting table out of grid slot 5 breaks the recipe, and the output
        // clears.
        run("slot 5", "slot 20");
        assertTrue(slot(0).method_7960());
    }
}
