/*
 * Creates the mod's items and registers each one, as static finals, under the "necromancer"
 * namespace through registerItem. Because static initializers run in source order when the class
 * first loads, calling registerModItems forces every registration before it logs and hooks the
 * item-group event. The event callback then appends the items and ModBlocks entries to the mod's
 * group in a fixed order, and that order is the listing order.
 */
package com.norneza.item;

import com.norneza.NecromancerMod;
import com.norneza.block.ModBlocks;
import com.norneza.entity.ModEntities;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Every field initializer registers as a side effect. Adding an item means declaring a field here
 * and, if it should appear in the group, adding it to the callback list too.
 */
public class ModItems {

    // Attribute modifier UUIDs
    public static final String ATTACK_DAMAGE_MODIFIER_ID = "CB3F55D3-645C-4F38-A497-9C13A33DB5CF";
    /**
     * Both IDs are held as plain strings in UUID text form, and the code here never parses them.
     */
    public static final String ATTACK_SPEED_MODIFIER_ID = "FA233E1C-4180-4865-B01B-BCCE9785ACA3";

    // ========== WANDS ==========
    public static final ApprenticeWandItem APPRENTICE_WAND = registerItem("apprentice_wand",
            new ApprenticeWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8906)));

    /**
     * Wands stack to 1, and the rarity passed in differs across wand groups through the class_1814
     * constants chosen per item.
     */
    public static final BubbleWandItem BUBBLE_WAND = registerItem("bubble_wand",
            new BubbleWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8906)));

    public static final WebWandItem WEB_WAND = registerItem("web_wand",
            new WebWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8906)));

    public static final FrostWandItem FROST_WAND = registerItem("frost_wand",
            new FrostWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907)));

    public static final PetalWandItem PETAL_WAND = registerItem("petal_wand",
            new PetalWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907)));

    public static final SoulScytheWandItem SOUL_SCYTHE_WAND = registerItem("soul_scythe_wand",
            new SoulScytheWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907)));

    public static final LightWandItem LIGHT_WAND = registerItem("light_wand",
            new LightWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));

    public static final WitherWandItem WITHER_WAND = registerItem("wither_wand",
            new WitherWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));

    public static final VenomWandItem VENOM_WAND = registerItem("venom_wand",
            new VenomWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));

    public static final VampireScepterItem VAMPIRE_SCEPTER = registerItem("vampire_scepter",
            new VampireScepterItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));

    public static final LightningWandItem LIGHTNING_WAND = registerItem("lightning_wand",
            new LightningWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));

    public static final GravityMasterItem GRAVITY_MASTER = registerItem("gravity_master",
            new GravityMasterItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904)));

    public static final NecromancerStaffItem NECROMANCER_STAFF = registerItem("necromancer_staff",
            new NecromancerStaffItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904)));

    // ========== UTILITIES & MISC ==========
    public static final KillCounterTagItem KILL_COUNTER_TAG = registerItem("kill_counter_tag",
            new KillCounterTagItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8907)));

    /**
     * Stacks to 16. The kill counter tag above stacks to 64, and the wands and guide to 1.
     */
    public static final RuneBagItem RUNE_BAG = registerItem("rune_bag",
            new RuneBagItem(new class_1792.class_1793().method_7889(16).method_7894(class_1814.field_8903)));

    public static final WandcraftGuideItem WANDCRAFT_GUIDE = registerItem("wandcraft_guide",
            new WandcraftGuideItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907)));

    // ========== ARMOR ==========
    public static final WizardArmorItem WIZARD_HAT = registerItem("wizard_hat",
            new WizardArmorItem(ModArmorMaterials.WIZARD, class_1738.class_8051.field_41934,
                    new class_1792.class_1793()));

    /**
     * The four armor pieces share the WIZARD material and differ only in the class_1738.class_8051
     * constant and the registry name.
     */
    public static final WizardArmorItem WIZARD_ROBE = registerItem("wizard_robe",
            new WizardArmorItem(ModArmorMaterials.WIZARD, class_1738.class_8051.field_41935,
                    new class_1792.class_1793()));

    public static final WizardArmorItem WIZARD_LEGGINGS = registerItem("wizard_leggings",
            new WizardArmorItem(ModArmorMaterials.WIZARD, class_1738.class_8051.field_41936,
                    new class_1792.class_1793()));

    public static final WizardArmorItem WIZARD_BOOTS = registerItem("wizard_boots",
            new WizardArmorItem(ModArmorMaterials.WIZARD, class_1738.class_8051.field_41937,
                    new class_1792.class_1793()));

    // ========== SPAWN EGGS ==========
    public static final class_1826 ARCANE_MERCHANT_SPAWN_EGG = registerItem(
            "arcane_merchant_spawn_egg",
            new class_1826(ModEntities.ARCANE_MERCHANT, 0xFFFFFF,
                    0xFFFFFF, new class_1792.class_1793()));

    // ========== REGISTRATION HELPER ==========
    private static <T extends class_1792> T registerItem(String name, T item) {
        // Returns the instance it was given, typed as T, so each field keeps its concrete item
        // class. A duplicate name under the same namespace would clash in the registry.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("necromancer", name), item);
    }

    /**
     * Must be called once during initialization. Calling it twice would register the group
     * callback twice and add every entry again.
     */
    public static void registerModItems() {
        NecromancerMod.LOGGER.info("Registering Mod Items for necromancer");

        // Entries are added in call order. Blocks come from ModBlocks, so those fields must
        // already be initialized when this callback runs.
        ItemGroupEvents.modifyEntriesEvent(NecromancerMod.ITEM_GROUP).register(entries -> {
            // Wands
            entries.method_45421(APPRENTICE_WAND);
            entries.method_45421(BUBBLE_WAND);
            entries.method_45421(WEB_WAND);
            entries.method_45421(FROST_WAND);
            entries.method_45421(PETAL_WAND);
            entries.method_45421(SOUL_SCYTHE_WAND);
            entries.method_45421(LIGHT_WAND);
            entries.method_45421(WITHER_WAND);
            entries.method_45421(VENOM_WAND);
            entries.method_45421(VAMPIRE_SCEPTER);
            entries.method_45421(LIGHTNING_WAND);
            entries.method_45421(GRAVITY_MASTER);
            entries.method_45421(NECROMANCER_STAFF);

            // Blocks
            entries.method_45421(ModBlocks.ARCANE_ALTAR);
            // Each block must also exist as an item for the group to list it, and that is handled
            // by ModBlocks.
            entries.method_45421(ModBlocks.HOLY_WARD_BLOCK);
            entries.method_45421(ModBlocks.WAND_DISPLAY);
            entries.method_45421(ModBlocks.ARCANE_BRICKS);
            entries.method_45421(ModBlocks.ARCANE_BRICKS_SLAB);
            entries.method_45421(ModBlocks.ARCANE_BRICKS_STAIRS);
            entries.method_45421(ModBlocks.ANCIENT_BOOKSHELF);
            entries.method_45421(ModBlocks.SKULL_CANDLE);
            entries.method_45421(ModBlocks.MAGIC_MIRROR);
            entries.method_45421(ModBlocks.RUNIC_CARPET);
            entries.method_45421(ModBlocks.VOID_FABRIC_CARPET);
            entries.method_45421(ModBlocks.ARCANE_GLASS);
            entries.method_45421(ModBlocks.ARCANE_GLASS_PANE);
            entries.method_45421(ModBlocks.GLOBE_OF_THE_OVERWORLD);
            entries.method_45421(ModBlocks.WAND_INFUSER);

            // Stations & Utility
            entries.method_45421(ModBlocks.RUNE_TABLE);
            // This section mixes a ModBlocks entry with items from this class, so display order
            // here does not follow declaration order.
            entries.method_45421(KILL_COUNTER_TAG);
            entries.method_45421(RUNE_BAG);
            entries.method_45421(WANDCRAFT_GUIDE);

            // Armor
            entries.method_45421(WIZARD_HAT);
            entries.method_45421(WIZARD_ROBE);
            entries.method_45421(WIZARD_LEGGINGS);
            entries.method_45421(WIZARD_BOOTS);

            // Spawn Eggs
            entries.method_45421(ARCANE_MERCHANT_SPAWN_EGG);
        });
    }
}
