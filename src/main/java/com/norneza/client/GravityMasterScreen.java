/*
 * Builds a settings menu for a Gravity Master held in either hand, with five toggle buttons, each
 * 200 wide and stacked 28 pixels apart. Each label is built from the stack's flags once, when
 * method_25426 runs. Each click sends its toggle packet with an empty buffer and then calls
 * method_25419, so a label never changes while the screen stays up. With no client player nothing
 * is added, and with the item in neither hand method_25419 is called before any button exists.
 */
package com.norneza.client;

import com.norneza.item.GravityMasterItem;
import com.norneza.item.ModItems;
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

public class GravityMasterScreen extends class_437 {

    public GravityMasterScreen() {
        super(class_2561.method_43470("§f§lGravity Master Settings"));
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        int buttonWidth = 200;
        int buttonHeight = 20;
        // Row tops are centerY - 80 + spacing * n for n 0 to 4; a 300-high screen gives centerY
        // 150 and rows at 70, 98, 126, 154 and 182, each centred on centerX.
        int spacing = 28;

        // Get current item to check state
        class_746 player = class_310.method_1551().field_1724;
        if (player == null)
            return;

        class_1799 stack = getGravityWand(player);
        if (stack == null) {
            // The main hand is checked before the off hand, as in getGravityWand below.
            this.method_25419();
            return;
        }

        // The flags are read once here, and the labels below are fixed text built from them.
        boolean anchor = GravityMasterItem.isGravAnchor(stack);
        boolean singularity = GravityMasterItem.isSingularityMode(stack);
        boolean timeDilation = GravityMasterItem.isTimeDilation(stack);
        boolean orbit = GravityMasterItem.isOrbitActive(stack);
        boolean slowFalling = GravityMasterItem.isSlowFallingEnabled(stack);

        // Toggle Singularity Mode
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470(singularity ? "§d❂ Mode: SINGULARITY (PULL)" : "§b❂ Mode: LAUNCH (UP)"),
                button -> {
                    // No value is sent, only the packet id, so the new state cannot come from this
                    // screen's copy of the flag.
                    ClientPlayNetworking.send(ModPackets.TOGGLE_SINGULARITY, PacketByteBufs.empty());
                    this.method_25419();
                })
                .method_46434(centerX - buttonWidth / 2, centerY - 80, buttonWidth, buttonHeight)
                .method_46431());

        // Toggle Anchor
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470(anchor ? "§6⚓ Gravitational Anchor: §aON" : "§6⚓ Gravitational Anchor: §cOFF"),
                button -> {
                    ClientPlayNetworking.send(ModPackets.TOGGLE_GRAV_ANCHOR, PacketByteBufs.empty());
                    this.method_25419();
                })
                .method_46434(centerX - buttonWidth / 2, centerY - 80 + spacing, buttonWidth, buttonHeight)
                .method_46431());

        // Toggle Slow Falling
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470(slowFalling ? "§b🪶 Slow Falling: §aON" : "§b🪶 Slow Falling: §cOFF"),
                button -> {
                    ClientPlayNetworking.send(ModPackets.TOGGLE_SLOW_FALLING, PacketByteBufs.empty());
                    this.method_25419();
                })
                .method_46434(centerX - buttonWidth / 2, centerY - 80 + spacing * 2, buttonWidth, buttonHeight)
                .method_46431());

        // Toggle Time Dilation
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470(timeDilation ? "§9⌛ Time Dilation: §aON" : "§9⌛ Time Dilation: §cOFF"),
                button -> {
                    ClientPlayNetworking.send(ModPackets.TOGGLE_TIME_DILATION, PacketByteBufs.empty());
                    this.method_25419();
                })
                .method_46434(centerX - buttonWidth / 2, centerY - 80 + spacing * 3, buttonWidth, buttonHeight)
                .method_46431());

        // Toggle Orbiting Stones
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470(orbit ? "§e⟁ Orbit Shield: §aON" : "§e⟁ Orbit Shield: §cOFF"),
                button -> {
                    ClientPlayNetworking.send(ModPackets.TOGGLE_ORBIT_SHIELD, PacketByteBufs.empty());
                    this.method_25419();
                })
                .method_46434(centerX - buttonWidth / 2, centerY - 80 + spacing * 4, buttonWidth, buttonHeight)
                .method_46431());
    }

    private class_1799 getGravityWand(class_1657 player) {
        if (player.method_6047().method_31574(ModItems.GRAVITY_MASTER))
            return player.method_6047();
        if (player.method_6079().method_31574(ModItems.GRAVITY_MASTER))
            return player.method_6079();
        return null;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        // The title is drawn after method_25420 and before the super call, so the buttons paint
        // over it.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 40, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
