/*
 * Client screen for the XP shop. It draws a 180 by 140 panel with no item slots, one button that
 * sends a BUY_WITH_XP packet, and text showing the player's XP points, level, the 500-point cost
 * and whether that cost is met. Each frame, method_25394 draws the backdrop, then the superclass
 * render, then method_2380. method_2389 paints the panel's layers at absolute screen coordinates,
 * and method_2388 writes the text at small panel-relative offsets. The one field the class adds,
 * animationTick, is advanced by method_2389, and the pulses, particles and corner squares use it
 * as their phase.
 */
package com.norneza.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.norneza.network.ModPackets;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class ArcaneXpShopScreen extends class_465<ArcaneXpShopScreenHandler> {
    /**
     * Grows by each frame's delta and is never reset, so it works as elapsed animation time that
     * the sine calls scale by small rates such as 0.08.
     */
    private float animationTick = 0;
    
    public ArcaneXpShopScreen(ArcaneXpShopScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // field_2792 and field_2779 act as panel width and height: method_2389 centres the panel
        // with them and the draw methods size their rectangles from them, though the button and
        // text offsets stay fixed.
        this.field_2792 = 180;
        this.field_2779 = 140;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centres the text of field_22785, as measured by field_22793, in the panel and places it
        // 8 down; e.g. a 60-pixel title gives (180 - 60) / 2 = 60.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
        this.field_25268 = 8;

        // Add "Buy" button
        this.method_37063(
            class_4185.method_46430(class_2561.method_43470("§5✦ §dBuy Rune Bag §5✦"), button -> {
                // The request carries an empty buffer, so neither the cost nor the player's points
                // travel with it; the 500-point check drawn in method_2388 is only a display.
                ClientPlayNetworking.send(ModPackets.BUY_WITH_XP,
                    PacketByteBufs.create());
            })
            .method_46434(this.field_2776 + 40, this.field_2800 + 85, 100, 20)
            .method_46431()
        );
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);

        // Recomputes the centred origin; e.g. a 400 by 300 screen gives x = (400 - 180) / 2 = 110
        // and y = (300 - 140) / 2 = 80.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        // Advancing by delta ties animation speed to elapsed time rather than frame count. The
        // layers below are painted in order, each over the last, so particles and corner squares
        // end up on top.
        animationTick += delta;

        // Mystical purple/dark background with gradient effect
        drawMysticalBackground(context, x, y);
        
        // Animated glowing borders
        drawAnimatedBorder(context, x, y);
        
        // Inner content area
        drawInnerPanel(context, x, y);
        
        // Floating particles effect
        drawFloatingParticles(context, x, y);
        
        // Corner decorations
        drawCornerRunes(context, x, y);
    }
    
    private void drawMysticalBackground(class_332 context, int x, int y) {
        // Main dark background
        context.method_25294(x, y, x + this.field_2792, y + this.field_2779, 0xEE1A0A2E);
        
        // Gradient overlay top
        for (int i = 0; i < 20; i++) {
            // Alpha fades from 30 on row 0 to (int)(0.05 * 30) = 1 on row 19, and the shift moves
            // it into the top byte above the 24-bit tint.
            int alpha = (int)((1.0 - (i / 20.0)) * 30);
            int color = (alpha << 24) | 0x6633AA;
            context.method_25294(x, y + i, x + this.field_2792, y + i + 1, color);
        }
        
        // Gradient overlay bottom
        for (int i = 0; i < 20; i++) {
            int alpha = (int)((1.0 - (i / 20.0)) * 30);
            int color = (alpha << 24) | 0x220044;
            // Mirrors the top band: row i sits i + 1 pixels above the bottom edge, so the
            // strongest alpha lands on the panel's last row.
            context.method_25294(x, y + this.field_2779 - i - 1, x + this.field_2792, y + this.field_2779 - i, color);
        }
    }
    
    private void drawAnimatedBorder(class_332 context, int x, int y) {
        // Pulsing effect
        float pulse = (float)(Math.sin(animationTick * 0.08) * 0.3 + 0.7);
        // pulse swings between 0.4 and 1.0, so borderAlpha runs from 0.4 * 200 + 55 = 135 up to
        // 255 and stays within one byte.
        int borderAlpha = (int)(pulse * 200) + 55;
        // Division binds tighter than the shift, so the outer glow uses half the alpha, 67 to 127,
        // and is fainter than the bright line.
        int borderColor = (borderAlpha / 2 << 24) | 0x8844FF;
        
        // Outer glow
        context.method_25294(x - 3, y - 3, x + this.field_2792 + 3, y, borderColor);
        context.method_25294(x - 3, y + this.field_2779, x + this.field_2792 + 3, y + this.field_2779 + 3, borderColor);
        // Side strips cover only y to y + height, because the top and bottom strips already fill
        // the 3-pixel corners.
        context.method_25294(x - 3, y, x, y + this.field_2779, borderColor);
        context.method_25294(x + this.field_2792, y, x + this.field_2792 + 3, y + this.field_2779, borderColor);
        
        // Inner bright border
        int brightColor = (borderAlpha << 24) | 0xAA66FF;
        // The bright line is 2 pixels thick and straddles each edge, one pixel outside and one
        // inside.
        context.method_25294(x - 1, y - 1, x + this.field_2792 + 1, y + 1, brightColor);
        context.method_25294(x - 1, y + this.field_2779 - 1, x + this.field_2792 + 1, y + this.field_2779 + 1, brightColor);
        context.method_25294(x - 1, y, x + 1, y + this.field_2779, brightColor);
        context.method_25294(x + this.field_2792 - 1, y, x + this.field_2792 + 1, y + this.field_2779, brightColor);
        
        // Corner accents
        int cornerSize = 8;
        // Each corner gets an L of two 2-pixel bars that start 2 pixels outside the panel and
        // reach 8 pixels in along each edge, drawn over the lines beneath.
        int cornerColor = 0x88DDFF | (borderAlpha << 24);
        // Top-left
        context.method_25294(x - 2, y - 2, x + cornerSize, y, cornerColor);
        context.method_25294(x - 2, y - 2, x, y + cornerSize, cornerColor);
        // Top-right
        context.method_25294(x + this.field_2792 - cornerSize, y - 2, x + this.field_2792 + 2, y, cornerColor);
        context.method_25294(x + this.field_2792, y - 2, x + this.field_2792 + 2, y + cornerSize, cornerColor);
        // Bottom-left
        context.method_25294(x - 2, y + this.field_2779, x + cornerSize, y + this.field_2779 + 2, cornerColor);
        context.method_25294(x - 2, y + this.field_2779 - cornerSize, x, y + this.field_2779 + 2, cornerColor);
        // Bottom-right
        context.method_25294(x + this.field_2792 - cornerSize, y + this.field_2779, x + this.field_2792 + 2, y + this.field_2779 + 2, cornerColor);
        context.method_25294(x + this.field_2792, y + this.field_2779 - cornerSize, x + this.field_2792 + 2, y + this.field_2779 + 2, cornerColor);
    }
    
    private void drawInnerPanel(class_332 context, int x, int y) {
        // Inner panel background
        int panelX = x + 10;
        // Inset 10 on each side and starting 35 down, the panel is 160 wide at width 180 and
        // covers rows 35 to 80.
        int panelY = y + 35;
        int panelWidth = this.field_2792 - 20;
        int panelHeight = 45;
        
        context.method_25294(panelX, panelY, panelX + panelWidth, panelY + panelHeight, 0xCC0D0520);
        
        // Inner panel border
        float pulse = (float)(Math.sin(animationTick * 0.1) * 0.3 + 0.7);
        // Pulses a little faster than the outer border (0.1 against 0.08), with alpha from 0.4 *
        // 150 + 50 = 110 to 200.
        int borderAlpha = (int)(pulse * 150) + 50;
        int panelBorderColor = (borderAlpha << 24) | 0x6633AA;
        context.method_25294(panelX, panelY, panelX + panelWidth, panelY + 1, panelBorderColor);
        context.method_25294(panelX, panelY + panelHeight - 1, panelX + panelWidth, panelY + panelHeight, panelBorderColor);
        context.method_25294(panelX, panelY, panelX + 1, panelY + panelHeight, panelBorderColor);
        context.method_25294(panelX + panelWidth - 1, panelY, panelX + panelWidth, panelY + panelHeight, panelBorderColor);
    }
    
    private void drawFloatingParticles(class_332 context, int x, int y) {
        // Floating particles effect
        int particleCount = 8;
        for (int i = 0; i < particleCount; i++) {
            // Each particle gets its own phase offset i * 0.8, and the extra i and i * 0.5 terms
            // keep its horizontal and vertical motion out of step.
            double time = animationTick * 0.03 + i * 0.8;
            // sin * 0.5 + 0.5 maps to 0..1, so px stays within x + 10 to x + 170 and py within y +
            // 10 to y + 90 at 180 by 140.
            int px = x + 10 + (int)((Math.sin(time * 1.5 + i) * 0.5 + 0.5) * (this.field_2792 - 20));
            int py = y + 10 + (int)((Math.cos(time + i * 0.5) * 0.5 + 0.5) * (this.field_2779 - 60));
            
            float opacity = (float)(Math.sin(time * 2) * 0.5 + 0.5);
            // Alpha runs from 50 to 200, so a particle dims but never disappears.
            int particleAlpha = (int)(opacity * 150) + 50;
            int particleColor = (particleAlpha << 24) | 0xBB88FF;
            
            context.method_25294(px, py, px + 2, py + 2, particleColor);
        }
    }
    
    private void drawCornerRunes(class_332 context, int x, int y) {
        // Draw small rune symbols in corners
        String[] runeSymbols = {"✦", "◆", "✧", "◇"};
        // Squares sit 6 in from the left or 12 in from the right, and 22 below the top or 18 above
        // the bottom.
        int[][] positions = {
            {x + 6, y + 22},
            {x + this.field_2792 - 12, y + 22},
            {x + 6, y + this.field_2779 - 18},
            {x + this.field_2792 - 12, y + this.field_2779 - 18}
        };
        
        for (int i = 0; i < 4; i++) {
            // A phase step of 1.5 per corner sets the squares pulsing out of step; with amplitude
            // 0.4 the alpha spans 95 to 255.
            float pulse = (float)(Math.sin(animationTick * 0.1 + i * 1.5) * 0.4 + 0.6);
            int alpha = (int)(pulse * 200) + 55;
            int color = (alpha << 24) | 0xAA66FF;
            
            // Small glowing squares stand in for the symbols
            int runeX = positions[i][0];
            int runeY = positions[i][1];
            context.method_25294(runeX, runeY, runeX + 4, runeY + 4, color);
            // An opaque dark 2 by 2 centre, inset one pixel, turns each 4 by 4 square into a
            // one-pixel ring.
            context.method_25294(runeX + 1, runeY + 1, runeX + 3, runeY + 3, 0xFF220044);
        }
    }
    
    /**
     * Circles six green dots on an ellipse with horizontal radius 25 and vertical radius 12.5
     * around a point 55 below the top, plus a faint 30 by 16 central glow.
     */
    private void drawXpOrb(class_332 context, int x, int y) {
        // XP orb with orbiting particles
        int centerX = x + this.field_2792 / 2;
        int centerY = y + 55;
        
        // Orbital particles
        for (int i = 0; i < 6; i++) {
            // Dots sit PI / 3 apart, 60 degrees, and the ring turns 0.05 radians per unit of
            // animationTick.
            double angle = (animationTick * 0.05 + i * (Math.PI / 3));
            int orbitRadius = 25;
            int px = centerX + (int)(Math.cos(angle) * orbitRadius);
            int py = centerY + (int)(Math.sin(angle) * orbitRadius * 0.5);
            
            float opacity = (float)(Math.sin(animationTick * 0.15 + i) * 0.5 + 0.5);
            int particleAlpha = (int)(opacity * 200) + 55;
            int particleColor = (particleAlpha << 24) | 0x80FF20;
            
            context.method_25294(px - 1, py - 1, px + 2, py + 2, particleColor);
        }
        
        // Central glow
        float centralPulse = (float)(Math.sin(animationTick * 0.12) * 0.3 + 0.7);
        // A pulse of 0.4 to 1.0 gives an alpha of only 16 to 40.
        int centralAlpha = (int)(centralPulse * 40);
        int centralColor = (centralAlpha << 24) | 0x80FF20;
        context.method_25294(centerX - 15, centerY - 8, centerX + 15, centerY + 8, centralColor);
    }

    /**
     * Backdrop first, then the superclass render, then method_2380 at the mouse position, so each
     * later layer paints over the earlier ones.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }

    /**
     * Text uses small offsets such as 8, 15 and 40 instead of the absolute x and y that the
     * background methods compute, so positions count from the panel origin.
     */
    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Title with shadow
        String titleText = "§5✦ §dArcane XP Shop §5✦";
        int titleWidth = this.field_22793.method_1727(titleText);
        int titleX = (this.field_2792 - titleWidth) / 2 + 8;
        
        context.method_25303(this.field_22793, titleText, titleX, 8, 0xAA66FF);
        
        // Get player XP points
        int xpPoints = ModPackets.getXpPoints(this.field_22787.field_1724);
        int playerLevel = this.field_22787.field_1724.field_7520;
        
        // Display info box
        int infoY = 40;
        
        // XP display with icon representation
        String xpText = "§aXP Points: §f" + xpPoints;
        context.method_25303(this.field_22793, xpText, 15, infoY, 0x80FF20);
        
        String levelText = "§eLevel: §f" + playerLevel;
        context.method_25303(this.field_22793, levelText, 15, infoY + 12, 0xFFFF55);
        
        // Cost display
        String costText = "§7Cost: §c500 XP Points";
        context.method_25303(this.field_22793, costText, 15, infoY + 28, 0xAAAAAA);
        
        // Check if player can afford it
        if (xpPoints >= 500) {
            // Right-aligned by fixed offsets: 180 - 70 = 110, and the longer label starts further
            // left at 180 - 75 = 105.
            context.method_25303(this.field_22793, "§a✓ Can Afford", this.field_2792 - 70, infoY + 28, 0x55FF55);
        } else {
            context.method_25303(this.field_22793, "§c✗ Not Enough", this.field_2792 - 75, infoY + 28, 0xFF5555);
        }
        
        // Item display text below button
        String itemText = "§8Random Rune Shard";
        // Centred by the width of the text without its formatting prefix, on row 110, below the
        // button that ends at 105.
        context.method_51433(this.field_22793, itemText, (this.field_2792 - this.field_22793.method_1727("Random Rune Shard")) / 2, 110, 0x666666, false);
    }
}
