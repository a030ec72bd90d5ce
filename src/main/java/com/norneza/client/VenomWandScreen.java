/*
 * Shows a two-button settings screen for the venom wand held in either hand. On init it finds the
 * wand, reads its toxic-skin and poison-cloud flags through VenomWandItem, and labels each button
 * ON or OFF from them. Pressing a button sends an empty toggle packet and closes the screen, so
 * the labels change only when the screen is opened again.
 */
package com.norneza.client;

import com.norneza.item.ModItems;
import com.norneza.item.VenomWandItem;
import com.norneza.network.ModPackets;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_746;

public class VenomWandScreen extends class_437 {

    public VenomWandScreen() {
        super(class_2561.method_43470("§2§lVenom Wand Settings"));
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        int buttonWidth = 200;
        int buttonHeight = 20;
        // Both buttons are centred horizontally, the second spacing pixels below the first; on a
        // 480x270 window they sit at x 140, y 115 and 143.
        int spacing = 28;

        class_746 player = class_310.method_1551().field_1724;
        // Without a client player there is nothing to read, so init stops before any button is
        // added.
        if (player == null)
            return;

        class_1799 stack = getVenomWand(player);
        // If neither hand holds the wand, the screen closes itself rather than showing settings
        // for nothing.
        if (stack == null) {
            this.method_25419();
            return;
        }

        boolean toxicSkin = VenomWandItem.isToxicSkinEnabled(stack);
        boolean cloudMode = VenomWandItem.isCloudModeEnabled(stack);

        // Toxic skin toggle
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470(toxicSkin ? "§2🌵 Toxic Skin: §aON" : "§2🌵 Toxic Skin: §cOFF"),
                button -> {
                    // The packet body is empty, so it names no wand or value and only signals that
                    // a toggle was pressed.
                    ClientPlayNetworking.send(ModPackets.TOGGLE_TOXIC_SKIN, PacketByteBufs.empty());
                    this.method_25419();
                }).method_46434(centerX - buttonWidth / 2, centerY - 20, buttonWidth, buttonHeight).method_46431());

        // Cloud toggle
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470(cloudMode ? "§5☁ Poison Cloud: §aON" : "§5☁ Poison Cloud: §cOFF"),
                button -> {
                    ClientPlayNetworking.send(ModPackets.TOGGLE_POISON_CLOUD, PacketByteBufs.empty());
                    this.method_25419();
                }).method_46434(centerX - buttonWidth / 2, centerY - 20 + spacing, buttonWidth, buttonHeight).method_46431());
    }

    /**
     * The main hand is checked before the off hand, so with a wand in both the main-hand one wins;
     * null means neither hand holds one.
     */
    private class_1799 getVenomWand(class_1657 player) {
        if (player.method_6047().method_31574(ModItems.VENOM_WAND))
            return player.method_6047();
        if (player.method_6079().method_31574(ModItems.VENOM_WAND))
            return player.method_6079();
        return null;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background goes down first and the title is drawn before super renders the buttons,
        // so the buttons sit on top.
        this.method_25420(context);
        context.method_27534(this.field_22793,
                this.field_22785, this.field_22789 / 2, 40, 0x00FF00);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
