/*
 * Registers five block entity types in class_7923.field_41181 under the "necromancer" namespace,
 * each binding one block from ModBlocks to the constructor of its entity class. Registration
 * happens entirely in static field initializers. The entity constructors read these same fields,
 * so this class is initialized before any of those entities can be built.
 */
package com.norneza.block.entity;

import com.norneza.NecromancerMod;
import com.norneza.block.ModBlocks;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * All Block Entity types.
 */
public class ModBlockEntities {
    /**
     * Each id carries a "_be" suffix. The registered type returned here is what the matching
     * constructor passes to super.
     */
    public static final class_2591<HolyWardBlockEntity> HOLY_WARD_TYPE =
            class_2378.method_10230(class_7923.field_41181, new class_2960("necromancer", "holy_ward_be"),
                    FabricBlockEntityTypeBuilder.create(HolyWardBlockEntity::new, ModBlocks.HOLY_WARD_BLOCK).build());

    public static final class_2591<ArcaneAltarBlockEntity> ARCANE_ALTAR =
            class_2378.method_10230(class_7923.field_41181, new class_2960("necromancer", "arcane_altar_be"),
                    FabricBlockEntityTypeBuilder.create(ArcaneAltarBlockEntity::new, ModBlocks.ARCANE_ALTAR).build());

    
    public static final class_2591<WandDisplayBlockEntity> WAND_DISPLAY =
            class_2378.method_10230(class_7923.field_41181, new class_2960("necromancer", "wand_display_be"),
                    FabricBlockEntityTypeBuilder.create(WandDisplayBlockEntity::new, ModBlocks.WAND_DISPLAY).build());

    public static final class_2591<WandInfuserBlockEntity> WAND_INFUSER =
            class_2378.method_10230(class_7923.field_41181, new class_2960("necromancer", "wand_infuser_be"),
                    FabricBlockEntityTypeBuilder.create(WandInfuserBlockEntity::new, ModBlocks.WAND_INFUSER).build());

    public static final class_2591<RuneTableBlockEntity> RUNE_TABLE =
            class_2378.method_10230(class_7923.field_41181, new class_2960("necromancer", "rune_table_be"),
                    FabricBlockEntityTypeBuilder.create(RuneTableBlockEntity::new, ModBlocks.RUNE_TABLE).build());

    /** Calling this loads the class, which registers the types above. */
    public static void registerBlockEntities() {
        NecromancerMod.LOGGER.info("Registering block entities...");
    }
}
