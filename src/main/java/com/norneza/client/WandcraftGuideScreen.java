/*
 * Builds and draws a paged, read-only guide. The constructor fills a fixed list of GuidePage
 * records, each holding a title, newline-separated text, an optional icon item and an optional
 * nine-slot recipe. The setup override centers a 280 by 200 panel and adds two buttons that move a
 * shared currentPage index within the list's bounds. Each render call draws the panel, then the
 * page at that index through drawPage, then the page counter. drawPage places the icon and text
 * lines and, when a recipe exists, a 3x3 grid through drawCraftingGrid. Page state lives only in
 * instance fields, so each new instance starts on the first page.
 */
package com.norneza.client;

import com.norneza.block.ModBlocks;
import com.norneza.item.ModItems;
import com.norneza.item.RuneItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class WandcraftGuideScreen extends class_437 {

    /**
     * Zero-based index into pages; the buttons keep it between 0 and pages.size() - 1, and the
     * counter shows it plus one, so index 0 reads as "1 / 25".
     */
    private int currentPage = 0;
    /**
     * Filled once, in order, by initPages from the constructor; list position is page order, and
     * nothing shown removes entries afterwards.
     */
    private List<GuidePage> pages = new ArrayList<>();

    /**
     * Panel size in pixels; the centering in the setup override, the button positions, the grid
     * placement and the page counter are all offsets from these two values.
     */
    private static final int GUI_WIDTH = 280;
    private static final int GUI_HEIGHT = 200;
    /**
     * Top-left corner of the panel, recomputed each time the setup override runs; every drawing
     * method reads it, and until that override runs both values stay 0.
     */
    private int guiLeft;
    private int guiTop;

    public WandcraftGuideScreen() {
        super(class_2561.method_43470("Wandcraft Guide"));
        // Pages are built here rather than in the setup override, so running that override again
        // does not rebuild or duplicate the list.
        initPages();
    }

    /** Opens the guide; the item calls this on the client only, so its own class loads where client classes are absent. */
    public static void open() {
        // A fresh instance on each call means currentPage restarts at 0 and the page list is
        // rebuilt, so the guide always reopens on the welcome page.
        class_310.method_1551().method_1507(new WandcraftGuideScreen());
    }

    /**
     * Appends 25 pages in display order. drawCraftingGrid reads each recipe array row-major as
     * index row * 3 + col, so index 4 is the center slot and a null entry leaves that slot empty.
     * Arrays need at least nine entries, or drawing throws ArrayIndexOutOfBoundsException. A null
     * recipe skips the grid, and a null display item moves the text left into the icon's column.
     */
    private void initPages() {
        // Page 1 - Welcome
        pages.add(new GuidePage(
            "Welcome to Wandcraft",
            "This guide contains all the\ninformation you need to master\nthe arcane arts.\n\nUse the arrows below to\nnavigate through pages.\n\nCategories:\n- Wands (Pages 2-14)\n- Blocks (Pages 15-20)\n- Armor (Pages 21-24)\n- Runes (Pages 25-26)",
            null,
            null
        ));

        // Page 2 - Apprentice Wand
        pages.add(new GuidePage(
            "Apprentice Wand",
            "Your first wand!\n\nAbility: Magic Missile\nAuto-targets nearby enemies\nDamage: 4 HP\nCooldown: 0.5s\n\nCrafting:",
            ModItems.APPRENTICE_WAND,
            new class_1792[]{null, null, class_1802.field_27063, null, class_1802.field_8600, null, class_1802.field_8600, null, null}
        ));

        // Page 3 - Bubble Wand
        pages.add(new GuidePage(
            "Bubble Wand",
            "Trap enemies in bubbles!\n\nAbility: Bubble Prison\nTraps target in floating bubble\nPassive: Underwater breathing\n\nCrafting:",
            ModItems.BUBBLE_WAND,
            new class_1792[]{null, null, class_1802.field_8662, null, class_1802.field_8600, null, class_1802.field_8600, null, null}
        ));

        // Page 4 - Web Wand
        pages.add(new GuidePage(
            "Web Wand",
            "Spider powers!\n\nAbility: Web Shot\nTraps enemies in cobwebs\nPassive: Wall climbing\n\nCrafting:",
            ModItems.WEB_WAND,
            new class_1792[]{null, null, class_1802.field_8276, null, class_1802.field_8600, null, class_1802.field_8600, null, null}
        ));

        // Page 5 - Frost Wand
        pages.add(new GuidePage(
            "Frost Wand",
            "Freeze your enemies!\n\nAbility: Frost Blast\nFreezes and slows targets\nPassive: Walk on water\n\nCrafting:",
            ModItems.FROST_WAND,
            new class_1792[]{null, null, class_1802.field_8178, null, class_1802.field_8600, null, class_1802.field_8600, null, null}
        ));

        // Page 6 - Petal Wand
        pages.add(new GuidePage(
            "Petal Wand",
            "Nature's friend!\n\nAbility: Flower Trail\nLeaves flowers as you walk\nPassive: Attracts animals\n\nCrafting:",
            ModItems.PETAL_WAND,
            new class_1792[]{null, null, class_1802.field_42696, null, class_1802.field_8600, null, class_1802.field_8600, null, null}
        ));

        // Page 7 - Soul Scythe
        pages.add(new GuidePage(
            "Soul Scythe",
            "Reap souls!\n\nAbility: Sweep Attack\n180 degree melee arc\nPassive: Heal on kill\n\nCrafting:",
            ModItems.SOUL_SCYTHE_WAND,
            new class_1792[]{null, class_1802.field_8620, class_1802.field_8606, null, class_1802.field_8600, class_1802.field_8620, class_1802.field_8600, null, null}
        ));

        // Page 8 - Light Wand
        pages.add(new GuidePage(
            "Light Wand",
            "Holy power!\n\nAbility: Solar Beam\nBurns undead, damages others\nSecondary: Healing Ward\nPassive: Night Vision\n\nCrafting:",
            ModItems.LIGHT_WAND,
            new class_1792[]{null, class_1802.field_8801, null, null, class_1802.field_8695, null, null, class_1802.field_8600, null}
        ));

        // Page 9 - Wither Wand
        pages.add(new GuidePage(
            "Wither Wand",
            "Embrace decay!\n\nAbility: Wither Barrage\nFires 3 wither skulls\nSecondary: Death Spiral\nPassive: Wither immunity\n\nCrafting:",
            ModItems.WITHER_WAND,
            new class_1792[]{null, null, class_1802.field_8791, null, class_1802.field_8067, null, class_1802.field_8600, null, null}
        ));

        // Page 10 - Venom Wand
        pages.add(new GuidePage(
            "Venom Wand",
            "Toxic mastery!\n\nAbility: Poison Cloud\nCreates poison area\nPassive: Toxic Skin\nPoisons attackers\n\nCrafting:",
            ModItems.VENOM_WAND,
            new class_1792[]{null, class_1802.field_8680, class_1802.field_8711, null, class_1802.field_8600, null, class_1802.field_8600, null, null}
        ));

        // Page 11 - Vampire Scepter
        pages.add(new GuidePage(
            "Vampire Scepter",
            "Drain life!\n\nAbility: Life Drain\nSteals HP from target\nSecondary: Blood Ritual\n\nCrafting:",
            ModItems.VAMPIRE_SCEPTER,
            new class_1792[]{null, class_1802.field_8070, null, null, class_1802.field_8725, null, null, class_1802.field_8894, null}
        ));

        // Page 12 - Lightning Wand
        pages.add(new GuidePage(
            "Lightning Wand",
            "Storm caller!\n\nAbility: Lightning Strike\nReal lightning from sky\nSecondary: Electric Dash\n\nCrafting:",
            ModItems.LIGHTNING_WAND,
            new class_1792[]{null, null, class_1802.field_27051, null, class_1802.field_8894, null, class_1802.field_27022, null, null}
        ));

        // Page 13 - Gravity Master
        pages.add(new GuidePage(
            "Gravity Master",
            "Bend physics!\n\nAbilities:\n- Singularity (black hole)\n- Launch (throw enemies)\n- Time Dilation\n- Orbit Shield\n\nCrafting:",
            ModItems.GRAVITY_MASTER,
            new class_1792[]{null, class_1802.field_8634, class_1802.field_8137, null, class_1802.field_8281, class_1802.field_8634, class_1802.field_8894, null, null}
        ));

        // Page 14 - Necromancer Staff
        pages.add(new GuidePage(
            "Necromancer Staff",
            "Command the dead!\n\nAbilities:\n- Summon Skeleton\n- Wraith Form (fly)\n- Soul Sight (x-ray)\n- Life Drain\n\nCrafting:",
            ModItems.NECROMANCER_STAFF,
            new class_1792[]{class_1802.field_8449, class_1802.field_8137, class_1802.field_8449, class_1802.field_8791, class_1802.field_22020, class_1802.field_8791, null, class_1802.field_8894, null}
        ));

        // Page 15 - Arcane Altar
        pages.add(new GuidePage(
            "Arcane Altar",
            "3x3 Crafting Station\n\nUsed to craft magical items\nHas built-in XP Shop\n\nClick the XP Shop button\nto buy Rune Bags!",
            ModBlocks.ARCANE_ALTAR.method_8389(),
            new class_1792[]{class_1802.field_8281, class_1802.field_27064, class_1802.field_8281, class_1802.field_8281, class_1802.field_8465, class_1802.field_8281, class_1802.field_8281, class_1802.field_27064, class_1802.field_8281}
        ));

        // Page 16 - Wand Infuser
        pages.add(new GuidePage(
            "Wand Infuser",
            "Socket runes into wands!\n\nPlace wand in left slot\nPlace Rune Core in right\nClick Infuse button\n\nWand gains rune effect!",
            ModBlocks.WAND_INFUSER.method_8389(),
            new class_1792[]{class_1802.field_8281, class_1802.field_27064, class_1802.field_8281, class_1802.field_8894, class_1802.field_8603, class_1802.field_8894, class_1802.field_8281, class_1802.field_27064, class_1802.field_8281}
        ));

        // Page 17 - Rune Table
        pages.add(new GuidePage(
            "Rune Table",
            "Combine shards into cores!\n\nPlace 4 matching shards\nClick Fuse button\nReceive Rune Core\n\nAll 4 shards must be\nfrom same rune family!",
            ModBlocks.RUNE_TABLE.method_8389(),
            new class_1792[]{class_1802.field_27063, class_1802.field_27069, class_1802.field_27063, class_1802.field_8281, class_1802.field_8634, class_1802.field_8281, class_1802.field_8281, class_1802.field_8281, class_1802.field_8281}
        ));

        // Page 18 - Decorative Blocks
        pages.add(new GuidePage(
            "Decorative Blocks",
            "Build your wizard tower!\n\n- Arcane Bricks\n- Arcane Glass\n- Ancient Bookshelf\n- Skull Candle\n- Magic Mirror\n- Runic Carpet\n- Void Fabric Carpet\n- Globe of the Overworld\n- Wand Display",
            ModBlocks.ARCANE_BRICKS.method_8389(),
            null
        ));

        // Page 19 - Wizard Hat
        pages.add(new GuidePage(
            "Wizard Hat",
            "Magical headgear!\n\nArmor: 2\nBonus: Mana Regen +10%\n\nCrafting:",
            ModItems.WIZARD_HAT,
            new class_1792[]{class_1802.field_27063, class_1802.field_27063, class_1802.field_27063, class_1802.field_27063, null, class_1802.field_27063, null, null, null}
        ));

        // Page 20 - Wizard Robe
        pages.add(new GuidePage(
            "Wizard Robe",
            "Arcane protection!\n\nArmor: 6\nBonus: Spell Damage +15%\n\nCrafting:",
            ModItems.WIZARD_ROBE,
            new class_1792[]{class_1802.field_27063, null, class_1802.field_27063, class_1802.field_27063, class_1802.field_8745, class_1802.field_27063, class_1802.field_27063, class_1802.field_8745, class_1802.field_27063}
        ));

        // Page 21 - Wizard Leggings
        pages.add(new GuidePage(
            "Wizard Leggings",
            "Swift movement!\n\nArmor: 5\nBonus: Cooldown -10%\n\nCrafting:",
            ModItems.WIZARD_LEGGINGS,
            new class_1792[]{class_1802.field_27063, class_1802.field_8745, class_1802.field_27063, class_1802.field_27063, null, class_1802.field_27063, class_1802.field_27063, null, class_1802.field_27063}
        ));

        // Page 22 - Wizard Boots
        pages.add(new GuidePage(
            "Wizard Boots",
            "Light steps!\n\nArmor: 2\nBonus: Speed +5%\n\nCrafting:",
            ModItems.WIZARD_BOOTS,
            new class_1792[]{null, null, null, class_1802.field_27063, null, class_1802.field_27063, class_1802.field_8745, null, class_1802.field_8745}
        ));

        // Page 23 - Rune System
        pages.add(new GuidePage(
            "Rune System",
            "Power up your wands!\n\n1. Kill themed mobs\n   (20% shard drop)\n\n2. Collect 4 matching shards\n\n3. Combine at Rune Table\n\n4. Socket into wand at\n   Wand Infuser",
            RuneItems.BLOOD_CORE,
            null
        ));

        // Page 24 - Rune Effects
        pages.add(new GuidePage(
            "Rune Effects",
            "10 Rune Cores:\n\n- Zephyr: Speed II\n- Velocity: Knockback\n- Tempo: Time Freeze\n- Blood: Lifesteal\n- Vitality: Regen II\n- Siphon: Wither II\n- Magma: Burn 2s\n- Inferno: Burn + Weakness\n- Frost: Slowness II\n- Glacial: Freeze",
            RuneItems.MAGMA_CORE,
            null
        ));
        // Page 25 - Kill Counter Tag
        pages.add(new GuidePage(
            "Kill Counter Tag",
            "Track your kills!\n\nCounts all mob kills\nLevel system:\n0-99: Apprentice\n100-499: Hunter\n500-999: Slayer\n1000+: Reaper\n\nCrafting:",
            ModItems.KILL_COUNTER_TAG,
            new class_1792[]{null, class_1802.field_8276, null, class_1802.field_8276, class_1802.field_8407, class_1802.field_8276, null, class_1802.field_27063, null}
        ));
    }

    @Override
    protected void method_25426() {
        // Calls the inherited setup first, then derives the layout; the buttons below take their
        // positions from guiLeft and guiTop at creation time, so they match the size current at
        // this call.
        super.method_25426();
        
        // Centers the panel: with field_22789 at 480, guiLeft is (480 - 280) / 2 = 100. Integer
        // division drops a leftover pixel on odd sizes, and a space narrower than 280 gives a
        // negative offset.
        guiLeft = (this.field_22789 - GUI_WIDTH) / 2;
        guiTop = (this.field_22790 - GUI_HEIGHT) / 2;

        // Previous button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("<"), button -> {
            // Stops at the first page, so pressing it on page 1 does nothing. currentPage is not
            // reset in this method, so the open page survives another run of it.
            if (currentPage > 0) currentPage--;
        }).method_46434(guiLeft + 20, guiTop + GUI_HEIGHT - 30, 40, 20).method_46431());

        // Next button
        this.method_37063(class_4185.method_46430(class_2561.method_43470(">"), button -> {
            // Stops at the last index, pages.size() - 1, which is 24 for the 25 pages built. The
            // previous button sits at guiLeft + 20 and this one at guiLeft + 220, both at guiTop +
            // 170 and 40 by 20.
            if (currentPage < pages.size() - 1) currentPage++;
        }).method_46434(guiLeft + GUI_WIDTH - 60, guiTop + GUI_HEIGHT - 30, 40, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draw order sets layering, since later calls paint over earlier ones: the panel covers
        // whatever method_25420 draws, and the inherited render call at the end lands above both
        // panel and page.
        this.method_25420(context);

        // Draw background
        drawGuideBackground(context);

        // Draw current page
        if (currentPage >= 0 && currentPage < pages.size()) {
            // The range check also covers an empty list; with no valid page only the panel and the
            // counter are drawn.
            GuidePage page = pages.get(currentPage);
            drawPage(context, page);
        }

        // Page number
        String pageNum = (currentPage + 1) + " / " + pages.size();
        // The counter text, such as "3 / 25", is measured so it can be centered: a width of 40
        // gives x = guiLeft + (280 - 40) / 2 = guiLeft + 120, 25 pixels above the panel bottom.
        int pageNumWidth = this.field_22793.method_1727(pageNum);
        context.method_51433(this.field_22793, pageNum, guiLeft + (GUI_WIDTH - pageNumWidth) / 2, guiTop + GUI_HEIGHT - 25, 0x555555, false);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Paints nested filled rectangles from outermost to innermost, each later one covering the
     * middle of the one before. Only a 2-pixel band of the first and a 1-pixel band of the second
     * stay visible as the border.
     */
    private void drawGuideBackground(class_332 context) {
        // Outer border
        context.method_25294(guiLeft - 3, guiTop - 3, guiLeft + GUI_WIDTH + 3, guiTop + GUI_HEIGHT + 3, 0xFF2A1A4A);
        context.method_25294(guiLeft - 1, guiTop - 1, guiLeft + GUI_WIDTH + 1, guiTop + GUI_HEIGHT + 1, 0xFF6633AA);
        // Inner background
        context.method_25294(guiLeft, guiTop, guiLeft + GUI_WIDTH, guiTop + GUI_HEIGHT, 0xFF1A0A2E);
        // Title bar
        context.method_25294(guiLeft, guiTop, guiLeft + GUI_WIDTH, guiTop + 25, 0xFF2A1A4A);
        // A 1-pixel line at offset 24 redraws the bottom edge of the 25-pixel title bar in the
        // border color, separating title from content.
        context.method_25294(guiLeft, guiTop + 24, guiLeft + GUI_WIDTH, guiTop + 25, 0xFF6633AA);
    }

    private void drawPage(class_332 context, GuidePage page) {
        // Title
        int titleWidth = this.field_22793.method_1727(page.title);
        // Width is measured on the bare title while the drawn string carries the "§d" prefix, so
        // the centering ignores that prefix. For a 100-pixel title, x is guiLeft + 90 and y is
        // guiTop + 8, inside the title bar.
        context.method_51433(this.field_22793, "§d" + page.title, guiLeft + (GUI_WIDTH - titleWidth) / 2, guiTop + 8, 0xAA66FF, true);

        // Content
        int contentStartY = guiTop + 35;

        // Draw item icon if present
        if (page.displayItem != null) {
            // Both calls get a new stack of the same item at the same spot; the icon fills the
            // column from guiLeft + 15, which the text skips by starting at guiLeft + 40.
            context.method_51427(new class_1799(page.displayItem), guiLeft + 15, contentStartY);
            context.method_51431(this.field_22793, new class_1799(page.displayItem), guiLeft + 15, contentStartY);
        }

        // Description text
        int textX = page.displayItem != null ? guiLeft + 40 : guiLeft + 15;
        // Splits on newline characters and moves down 10 pixels per segment from guiTop + 35.
        // Blank lines from "\n\n" still take a row, so a nine-segment description starts its last
        // row at guiTop + 115.
        String[] lines = page.description.split("\n");
        int lineY = contentStartY;
        for (String line : lines) {
            context.method_51433(this.field_22793, line, textX, lineY, 0xCCCCCC, false);
            lineY += 10;
        }

        // Draw 3x3 crafting grid if recipe present
        if (page.recipe != null) {
            // The grid is 54 pixels wide, so starting at GUI_WIDTH / 2 - 27 = 113 centers it on x
            // 140. Its top at guiTop + 125 is ten pixels under where a ninth text row starts.
            drawCraftingGrid(context, guiLeft + (GUI_WIDTH / 2) - 27, guiTop + GUI_HEIGHT - 75, page.recipe);
        }
    }

    private void drawCraftingGrid(class_332 context, int x, int y, class_1792[] recipe) {
        // Each slot steps 18 pixels, and the background drawn next extends 2 pixels past the three
        // rows and columns on every side, 58 by 58 in total.
        int slotSize = 18;
        
        // Background
        context.method_25294(x - 2, y - 2, x + slotSize * 3 + 2, y + slotSize * 3 + 2, 0xFF333333);

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Row-major index: row 1, col 2 gives 1 * 3 + 2 = 5, the right slot of the middle
                // row.
                int index = row * 3 + col;
                int slotX = x + col * slotSize;
                int slotY = y + row * slotSize;

                // The lighter rectangle starts at the slot corner and the darker one starts one
                // pixel in on both axes but ends at the same far corner. That leaves a 1-pixel
                // light strip along the top and left, and the gap before the next slot at +18
                // shows the grey backdrop.
                context.method_25294(slotX, slotY, slotX + slotSize - 1, slotY + slotSize - 1, 0xFF8B8B8B);
                context.method_25294(slotX + 1, slotY + 1, slotX + slotSize - 1, slotY + slotSize - 1, 0xFF555555);

                if (recipe[index] != null) {
                    // Only non-null entries draw an item, placed one pixel inside the slot at the
                    // darker area's corner.
                    context.method_51427(new class_1799(recipe[index]), slotX + 1, slotY + 1);
                }
            }
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Plain holder with package-visible mutable fields, read only by drawPage; a null displayItem
     * or a null recipe is valid and means no icon or no grid.
     */
    private static class GuidePage {
        String title;
        /**
         * Newline-separated; drawPage splits it into one drawn row per segment, empty segments
         * included.
         */
        String description;
        class_1792 displayItem;
        class_1792[] recipe; // 9 items for 3x3 grid

        GuidePage(String title, String description, class_1792 displayItem, class_1792[] recipe) {
            this.title = title;
            this.description = description;
            this.displayItem = displayItem;
            this.recipe = recipe;
        }
    }
}
