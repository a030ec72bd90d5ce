/*
 * Registers three key bindings in one category, N, C and V by default, plus a listener that runs
 * at the end of every client tick while a player exists. A C press sends LIGHTNING_DASH if either
 * hand holds a Lightning Wand. An N press acts on the first item found in a fixed order:
 * Necromancer Staff, Venom Wand or Gravity Master each open their screen, and a Web Wand sends
 * TOGGLE_SPIDER_CLIMB.
 */
package com.norneza.client;

import com.norneza.item.ModItems;
import com.norneza.network.ModPackets;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public class KeyInputHandler {
    public static final String KEY_CATEGORY = "key.necromancer.category";
    public static final String KEY_OPEN_MENU = "key.necromancer.open_menu";
    public static final String KEY_ABILITY_1 = "key.necromancer.ability_1";
    public static final String KEY_ABILITY_2 = "key.necromancer.ability_2";

    /**
     * These are set by register, and the tick listener reads them, so they must be assigned before
     * the first tick runs the listener; register does this by creating them before adding the
     * listener.
     */
    public static class_304 openMenuKey;
    public static class_304 ability1Key;
    public static class_304 ability2Key;

    public static void register() {
        // Default: N key for menu
        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                KEY_OPEN_MENU,
                GLFW.GLFW_KEY_N,
                KEY_CATEGORY));

        ability1Key = KeyBindingHelper.registerKeyBinding(new class_304(
                KEY_ABILITY_1,
                GLFW.GLFW_KEY_C,
                KEY_CATEGORY));

        ability2Key = KeyBindingHelper.registerKeyBinding(new class_304(
                KEY_ABILITY_2,
                GLFW.GLFW_KEY_V,
                KEY_CATEGORY));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Skips the whole tick before a player exists, so no key or hand test runs on a null
            // player.
            if (client.field_1724 == null)
                return;

            // Handle C Key Dash
            if (ability1Key.method_1436()) {
                // Each test checks the main hand, then the off hand, so the item works from either
                // one.
                if (client.field_1724.method_6047().method_31574(ModItems.LIGHTNING_WAND) ||
                        client.field_1724.method_6079().method_31574(ModItems.LIGHTNING_WAND)) {
                    ClientPlayNetworking.send(ModPackets.LIGHTNING_DASH, PacketByteBufs.create());
                }
            }

            // The else-if order sets priority when the hands differ. With a Venom Wand in the main
            // hand and a Necromancer Staff in the off hand, NecromancerScreen opens, because the
            // staff test covers both hands and runs first.
            if (openMenuKey.method_1436()) {
                if (client.field_1724.method_6047().method_31574(ModItems.NECROMANCER_STAFF) ||
                        client.field_1724.method_6079().method_31574(ModItems.NECROMANCER_STAFF)) {
                    class_310.method_1551().method_1507(new NecromancerScreen());
                } else if (client.field_1724.method_6047().method_31574(ModItems.VENOM_WAND) ||
                        client.field_1724.method_6079().method_31574(ModItems.VENOM_WAND)) {
                    class_310.method_1551().method_1507(new VenomWandScreen());
                } else if (client.field_1724.method_6047().method_31574(ModItems.GRAVITY_MASTER) ||
                        client.field_1724.method_6079().method_31574(ModItems.GRAVITY_MASTER)) {
                    class_310.method_1551().method_1507(new GravityMasterScreen());
                } else if (client.field_1724.method_6047().method_31574(ModItems.WEB_WAND) ||
                        client.field_1724.method_6079().method_31574(ModItems.WEB_WAND)) {
                    // The server flips the flag on its own stack
                    ClientPlayNetworking.send(ModPackets.TOGGLE_SPIDER_CLIMB, PacketByteBufs.empty());
                }
            }
        });
    }
}
