/*
 * Registers five screen handler types in the class_7923.field_41187 registry under the
 * "necromancer" namespace, one per static field, so all of them register when the class is
 * initialised. ARCANE_ALTAR uses a plain class_3917 built from a two-argument constructor and
 * class_7701.field_40182. The other four use ExtendedScreenHandlerType, whose factories also
 * receive a buffer.
 */
package com.norneza.screen;

import com.norneza.NecromancerMod;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public class ModScreenHandlers {
    public static final class_3917<ArcaneAltarScreenHandler> ARCANE_ALTAR_SCREEN_HANDLER = 
        class_2378.method_10230(
            class_7923.field_41187,
            new class_2960("necromancer", "arcane_altar"),
            new class_3917<>(ArcaneAltarScreenHandler::new, class_7701.field_40182)
        );
    
    public static final class_3917<WandInfuserScreenHandler> WAND_INFUSER_SCREEN_HANDLER = 
        class_2378.method_10230(
            class_7923.field_41187,
            new class_2960("necromancer", "wand_infuser"),
            new ExtendedScreenHandlerType<>(WandInfuserScreenHandler::new)
        );
    
    public static final class_3917<RuneTableScreenHandler> RUNE_TABLE_SCREEN_HANDLER = 
        class_2378.method_10230(
            class_7923.field_41187,
            new class_2960("necromancer", "rune_table"),
            new ExtendedScreenHandlerType<>(RuneTableScreenHandler::new)
        );
    
    public static final class_3917<RuneFusionScreenHandler> RUNE_FUSION_SCREEN_HANDLER = 
        class_2378.method_10230(
            class_7923.field_41187,
            new class_2960("necromancer", "rune_fusion"),
            new ExtendedScreenHandlerType<>(RuneFusionScreenHandler::new)
        );
    
    /**
     * The factory receives the buffer but ignores it, building the handler from syncId and
     * inventory alone.
     */
    public static final class_3917<ArcaneXpShopScreenHandler> ARCANE_XP_SHOP_SCREEN_HANDLER = 
        class_2378.method_10230(
            class_7923.field_41187,
            new class_2960("necromancer", "arcane_xp_shop"),
            new ExtendedScreenHandlerType<>((syncId, inventory, buf) -> 
                new ArcaneXpShopScreenHandler(syncId, inventory))
        );

    /**
     * Only logs; calling it initialises the class, which runs the static registrations above at
     * that moment rather than at the first use of a field.
     */
    public static void registerScreenHandlers() {
        NecromancerMod.LOGGER.info("Registering screen handlers...");
    }
}
