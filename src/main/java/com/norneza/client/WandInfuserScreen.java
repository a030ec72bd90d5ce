/*
 * Draws the wand infuser container screen: a 176x166 panel with a banner area over a
 * player-inventory grid, a pulsing border with sparkles, corner runes and three buttons. Each
 * button only sends an empty packet for fuse, level up or take, so item changes happen elsewhere.
 * Every frame the render pass reads the wand in the handler's slot 0 and shows its level, cooldown
 * reduction and the XP cost of the next level or a max marker. All animation derives from
 * animationTick, which grows by the frame delta on each background draw.
 */
package com.norneza.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.norneza.network.ModPackets;
import com.norneza.screen.WandInfuserScreenHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_757;

@Environment(EnvType.CLIENT)
public class WandInfuserScreen extends class_465<WandInfuserScreenHandler> {

    private class_4185 upgradeButton;
    private class_4185 confirmButton;
    /**
     * Accumulated frame delta since the screen was built; it is never reset, so sine phases and
     * sparkle positions advance continuously.
     */
    private float animationTick = 0f;

    public WandInfuserScreen(WandInfuserScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2779 = 166;
        this.field_2792 = 176;
    }

    @Override
    protected void method_25426() {
        // super.init runs first because it sets the panel origin that every button position is
        // offset from.
        super.method_25426();
        // Centres the title over the panel: (176 minus title width) / 2.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
        this.field_25268 = 6;
        
        // Player inventory title position
        this.field_25270 = 72;

        // Fuse button
        class_4185 fuseButton = class_4185.method_46430(class_2561.method_43470("§5⚡Fuse"),
                button -> ClientPlayNetworking.send(ModPackets.WAND_INFUSER_FUSE, PacketByteBufs.create()))
                .method_46434(this.field_2776 + 5, this.field_2800 + 20, 40, 16).method_46431();
        this.method_37063(fuseButton);

        // Level Up button
        upgradeButton = class_4185.method_46430(class_2561.method_43470("§a⬆ Level Up"),
                button -> ClientPlayNetworking.send(ModPackets.WAND_INFUSER_UPGRADE, PacketByteBufs.create()))
                .method_46434(this.field_2776 + 115, this.field_2800 + 22, 55, 18).method_46431();
        this.method_37063(upgradeButton);

        // Confirm button
        confirmButton = class_4185.method_46430(class_2561.method_43470("§a✓ Take"),
                button -> ClientPlayNetworking.send(ModPackets.WAND_INFUSER_CONFIRM, PacketByteBufs.create()))
                .method_46434(this.field_2776 + 115, this.field_2800 + 44, 55, 18).method_46431();
        this.method_37063(confirmButton);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        // Same centred panel origin as in render, recomputed from the window size.
        int x = (this.field_22789 - field_2792) / 2;
        int y = (this.field_22790 - field_2779) / 2;

        // Tick animation
        animationTick += delta;

        // ── Banner Area ───────────────────────────────────────────────────────
        drawMysticalBackground(context, x, y);

        // The banner fills the top 80 pixels; alpha byte EE keeps it nearly opaque.
        context.method_25294(x, y, x + field_2792, y + 80, 0xEE1A0A2E);
        
        // Draws the highlighted slot frame at offset (39, 46) inside the banner.
        drawSlotWithGlow(context, x + 39, y + 46);

        // ── Inventory Area (y+80) ─────────────────────────────────────────────
        context.method_25294(x, y + 80, x + field_2792, y + field_2779, 0xEE2A1A3E);
        
        // Player inventory slot backgrounds
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                int slotX = x + 7 + col * 18;
                // Three rows of nine at an 18-pixel pitch from (7, 83); row 2, column 8 lands at
                // x+151, y+119.
                int slotY = y + 83 + row * 18;
                drawSlotBackground(context, slotX, slotY);
            }
        }
        for (int col = 0; col < 9; col++) {
            int slotX = x + 7 + col * 18;
            // The hotbar row sits at 141, leaving a 4-pixel gap after the third row, which ends at
            // 137.
            int slotY = y + 141;
            drawSlotBackground(context, slotX, slotY);
        }

        drawMagicalEffects(context, x, y);
    }

    private void drawSlotBackground(class_332 context, int slotX, int slotY) {
        context.method_25294(slotX, slotY, slotX + 18, slotY + 18, 0xFF3A2A4E);
        // A 16x16 face inset one pixel inside the 18x18 square leaves a one-pixel border.
        context.method_25294(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0xFF1A0A2E);
    }

    private void drawMysticalBackground(class_332 context, int x, int y) {
        context.method_25294(x - 5, y - 5, x + field_2792 + 5, y + field_2779 + 5, 0xFF0D0518);
        // Pulse swings between 0.2 and 1.0, so the border alpha ranges from 20 to 100.
        float pulse = (float) (Math.sin(animationTick * 0.06) * 0.4 + 0.6);
        int alpha = (int) (pulse * 100);
        int glowColor = (alpha << 24) | 0xAA44FF;
        context.method_25294(x - 7, y - 7, x + field_2792 + 7, y - 4, glowColor);
        context.method_25294(x - 7, y + field_2779 + 4, x + field_2792 + 7, y + field_2779 + 7, glowColor);
        context.method_25294(x - 7, y - 4, x - 4, y + field_2779 + 4, glowColor);
        context.method_25294(x + field_2792 + 4, y - 4, x + field_2792 + 7, y + field_2779 + 4, glowColor);
        for (int i = 0; i < 12; i++) {
            // Twelve sparkles spaced about a twelfth of a lap apart; each goes round the whole
            // border once per 50 units of animationTick.
            double progress = (animationTick * 0.02 + i * 0.083) % 1.0;
            // Alpha rises linearly from 0 at progress 0 to 255 at 0.5 and back to 0, so progress
            // 0.25 gives 127.
            int sparkleAlpha = (int) ((1.0 - Math.abs(progress - 0.5) * 2.0) * 255);
            int sparkleColor = (sparkleAlpha << 24) | 0xFFAAFF;
            int perimeter = 2 * (field_2792 + field_2779);
            // Perimeter is 684: top covers 0 to 175, right 176 to 341, bottom 342 to 517 moving
            // leftward, left 518 to 683 moving upward.
            int pos = (int) (progress * perimeter);
            int sx, sy;
            if (pos < field_2792) {
                sx = x + pos;
                sy = y - 5;
            } else if (pos < field_2792 + field_2779) {
                sx = x + field_2792 + 4;
                sy = y + (pos - field_2792);
            } else if (pos < 2 * field_2792 + field_2779) {
                sx = x + field_2792 - (pos - field_2792 - field_2779);
                sy = y + field_2779 + 4;
            } else {
                sx = x - 5;
                sy = y + field_2779 - (pos - 2 * field_2792 - field_2779);
            }
            context.method_25294(sx - 1, sy - 1, sx + 2, sy + 2, sparkleColor);
        }
    }

    private void drawSlotWithGlow(class_332 context, int slotX, int slotY) {
        // This pulse stays between 0.4 and 1.0, giving glow alpha 32 to 80.
        float pulse = (float) (Math.sin(animationTick * 0.08) * 0.3 + 0.7);
        int glowAlpha = (int) (pulse * 80);
        int glowColor = (glowAlpha << 24) | 0xAA44FF;
        // A translucent 24x24 glow, a 20x20 border and an 18x18 dark face are layered, each inset
        // from the last.
        context.method_25294(slotX - 3, slotY - 3, slotX + 21, slotY + 21, glowColor);
        context.method_25294(slotX - 1, slotY - 1, slotX + 19, slotY + 19, 0xFF3A2A4E);
        context.method_25294(slotX, slotY, slotX + 18, slotY + 18, 0xFF0A0515);
    }

    private void drawMagicalEffects(class_332 context, int x, int y) {
        drawCornerRune(context, x + 8, y + 8);
        drawCornerRune(context, x + field_2792 - 12, y + 8);
    }

    private void drawCornerRune(class_332 context, int cx, int cy) {
        double angle = animationTick * 0.04;
        float pulse = (float) (Math.sin(animationTick * 0.1) * 0.3 + 0.7);
        // The added 55 keeps runes visible: alpha runs from 135 to 255 and never overflows the
        // byte.
        int alpha = (int) (pulse * 200) + 55;
        int color = (alpha << 24) | 0xBB55FF;
        for (int j = 0; j < 4; j++) {
            // Four 2x2 dots 90 degrees apart orbit the centre at radius 4 as the angle advances.
            double ptAngle = angle + j * Math.PI / 2;
            int px = cx + (int) (Math.cos(ptAngle) * 4);
            int py = cy + (int) (Math.sin(ptAngle) * 4);
            context.method_25294(px, py, px + 2, py + 2, color);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        // The tooltip is drawn last so it lies over the panel, slots and buttons.
        this.method_2380(context, mouseX, mouseY);

        int x = (this.field_22789 - field_2792) / 2;
        int y = (this.field_22790 - field_2779) / 2;

        // Slot 0 of the handler's inventory is read directly each frame, so the text follows
        // whatever the server syncs into it.
        var wand = field_2797.getInventory().method_5438(0);
        if (!wand.method_7960()) {
            int level = WandInfuserScreenHandler.getWandLevel(wand);
            int reduction = WandInfuserScreenHandler.getCooldownReduction(wand);

            // Level and CD text below the slot
            context.method_25303(field_22793, "§dLv: §f" + level + "/5", x + 10, y + 70, 0xFFFFFF);
            context.method_25303(field_22793, "§bCD: §a-" + reduction + "%", x + 55, y + 70, 0xFFFFFF);

            if (level < WandInfuserScreenHandler.MAX_LEVEL) {
                // XP_COSTS is indexed by the current level, so it needs at least MAX_LEVEL
                // entries.
                int nextCost = WandInfuserScreenHandler.XP_COSTS[level];
                String costText = "§e" + nextCost + " XP";
                // Colour codes are stripped before measuring so the width matches the visible
                // text, which is then centred on x+142.
                int textWidth = field_22793.method_1727(costText.replaceAll("§.", ""));
                context.method_25303(field_22793, costText, x + 142 - textWidth / 2, y + 70, 0xFFFFFF);
            } else {
                context.method_25303(field_22793, "§6✦ MAX! ✦", x + 125, y + 70, 0xFFFFFF);
            }
        }
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // The title is drawn 8 pixels left of the centred position set in init.
        context.method_25303(this.field_22793, "§5✦ §dWand Infuser §5✦", this.field_25267 - 8, this.field_25268, 0xAA44FF);
    }
}
