/*
 * Creates and registers the mod's blocks, each with a matching block item under the same
 * identifier in the necromancer namespace. Registration runs in the static field initializers, in
 * the order the fields appear, so the work happens when the class is first initialized.
 * registerBlocks only logs, but calling it is what triggers that initialization. Most settings
 * copy a vanilla block and then change light, hardness, opacity, collision or tool needs.
 */
package com.norneza.block;

import com.norneza.NecromancerMod;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2368;
import net.minecraft.class_2378;
import net.minecraft.class_2389;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2577;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlocks {
    /**
     * With no collision, entities walk through the ward, and non-opaque keeps neighbouring faces
     * drawn. The ward gives full light level 15.
     */
    public static final class_2248 HOLY_WARD_BLOCK = registerBlock("holy_ward_block",
            new HolyWardBlock(FabricBlockSettings.copyOf(class_2246.field_10033).luminance(15).nonOpaque().noCollision()));

    /**
     * Sets hardness to 5.0 and blast resistance to 1200.0, and requires the right tool for the
     * block to drop when mined.
     */
    public static final class_2248 ARCANE_ALTAR = registerBlock("arcane_altar",
            new ArcaneAltarBlock(FabricBlockSettings.copyOf(class_2246.field_10485).strength(5.0f, 1200.0f).luminance(7).requiresTool()));

    /**
     * The luminance is a function of state that returns 10 for every state, the same as a fixed
     * level of 10.
     */
    public static final class_2248 WAND_DISPLAY = registerBlock("wand_display",
            new WandDisplayBlock(FabricBlockSettings.copyOf(class_2246.field_27159).strength(2.0f).luminance(state -> 10).nonOpaque()));

    public static final class_2248 ARCANE_BRICKS = registerBlock("arcane_bricks",
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10056).strength(2.0f, 6.0f).requiresTool()));
    /**
     * The slab and stairs copy ARCANE_BRICKS settings, and the stairs also use its default state.
     * These fields must stay declared after ARCANE_BRICKS, or they would read null during
     * initialization.
     */
    public static final class_2248 ARCANE_BRICKS_SLAB = registerBlock("arcane_bricks_slab",
            new class_2482(FabricBlockSettings.copyOf(ARCANE_BRICKS)));
    public static final class_2248 ARCANE_BRICKS_STAIRS = registerBlock("arcane_bricks_stairs",
            new class_2510(ARCANE_BRICKS.method_9564(), FabricBlockSettings.copyOf(ARCANE_BRICKS)));

    public static final class_2248 ANCIENT_BOOKSHELF = registerBlock("ancient_bookshelf",
            new AncientBookshelfBlock(FabricBlockSettings.copyOf(class_2246.field_10504).strength(1.5f)));

    public static final class_2248 SKULL_CANDLE = registerBlock("skull_candle",
            new SkullCandleBlock(FabricBlockSettings.copyOf(class_2246.field_27099).luminance(12).strength(0.5f).nonOpaque()));

    public static final class_2248 MAGIC_MIRROR = registerBlock("magic_mirror",
            new MagicMirrorBlock(FabricBlockSettings.copyOf(class_2246.field_10033).strength(1.5f).luminance(7).nonOpaque()));

    public static final class_2248 RUNIC_CARPET = registerBlock("runic_carpet",
            new class_2577(FabricBlockSettings.copyOf(class_2246.field_10106).luminance(5)));

    public static final class_2248 ARCANE_GLASS = registerBlock("arcane_glass",
            new class_2368(FabricBlockSettings.copyOf(class_2246.field_10399).luminance(2).nonOpaque()));

    public static final class_2248 GLOBE_OF_THE_OVERWORLD = registerBlock("globe_of_the_overworld",
            new GlobeOfTheOverworldBlock(FabricBlockSettings.copyOf(class_2246.field_10161).nonOpaque()));

    /**
     * Same base as the runic carpet, but with light 0 it gives off no light.
     */
    public static final class_2248 VOID_FABRIC_CARPET = registerBlock("void_fabric_carpet",
            new class_2577(FabricBlockSettings.copyOf(class_2246.field_10106).luminance(0)));

    public static final class_2248 ARCANE_GLASS_PANE = registerBlock("arcane_glass_pane",
            new class_2389(FabricBlockSettings.copyOf(class_2246.field_10152).luminance(2).nonOpaque()));

    public static final class_2248 WAND_INFUSER = registerBlock("wand_infuser",
            new WandInfuserBlock(FabricBlockSettings.copyOf(class_2246.field_10485).strength(4.0f).luminance(8).nonOpaque().requiresTool()));

    public static final class_2248 RUNE_TABLE = registerBlock("rune_table",
            new RuneTableBlock(FabricBlockSettings.copyOf(class_2246.field_10485).nonOpaque()));

    // --- Registration Helpers ---
    private static class_2248 registerBlock(String name, class_2248 block) {
        // The item is registered first, then the block, both as necromancer:name, so each name
        // passed in has to be unique.
        registerBlockItem(name, block);
        // Returns the block instance it was given, which is what the fields store.
        return class_2378.method_10230(class_7923.field_41175, new class_2960("necromancer", name), block);
    }

    private static class_1792 registerBlockItem(String name, class_2248 block) {
        // Wraps the block in an item with default item settings, so using the item places that
        // block.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("necromancer", name),
                new class_1747(block, new FabricItemSettings()));
    }

    /**
     * The static initializers run before this body, so every block and item above is registered
     * before the log line prints.
     */
    public static void registerBlocks() {
        NecromancerMod.LOGGER.info("Registering blocks for necromancer");
    }
}
