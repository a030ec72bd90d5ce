package com.norneza.event;

import com.norneza.item.ModItems;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Handles player join events.
 *
 * Gives each player the starter wand once. A command tag on the player
 * records the delivery so the wand is not handed out again.
 */
public class JoinEventHandler {

    // Command tag marking that the starter wand was delivered
    private static final String STARTER_WAND_KEY = "necromancer:received_starter_wand";

    /**
     * Call once at startup. Every call adds another JOIN listener, and only the tag check below
     * stops extra listeners from giving a second wand.
     */
    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();

            // Skip players that were already given the starter wand
            if (!player.method_5752().contains(STARTER_WAND_KEY)) {
                // A new stack is built on each attempt. If the insert fails, the tag stays unset
                // and this block runs again on the next join.
                class_1799 starterWand = new class_1799(ModItems.APPRENTICE_WAND);

                // Only mark delivery if the wand fit into the inventory,
                // otherwise the player gets another try on the next join
                if (player.method_31548().method_7394(starterWand)) {
                    // Mark that player received the wand
                    player.method_5780(STARTER_WAND_KEY);

                    // Runs only after the tag is set, so the welcome text appears exactly when the
                    // wand was actually added.
                    player.method_7353(
                            class_2561.method_43470("§5Welcome to the Dark Arts! §7You've received your §7Starter Wand."),
                            false
                    );
                }
            }
        });
    }
}
