/*
 * Renders a crafting-table-style container screen for ArcaneAltarScreenHandler. It tints the
 * texture purple, layers time-driven effects over it, and adds one button beside the panel that
 * sends an OPEN_XP_SHOP packet. Each background pass first advances animationTick by the frame
 * delta and then calls the effect helpers in a fixed order. Each helper recomputes every position
 * from the panel corner (x, y), animationTick and the two size fields set in the constructor, so
 * the helpers share no other state.
 */
package com.norneza.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.norneza.network.ModPackets;
import com.norneza.screen.ArcaneAltarScreenHandler;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class ArcaneAltarScreen extends class_465<ArcaneAltarScreenHandler> {
    private static final class_2960 TEXTURE = new class_2960("minecraft",
            "textures/gui/container/crafting_table.png");

    /**
     * Running sum of every frame delta passed to method_2389, never reset; every phase, spin and
     * progress fraction below comes from it, so nothing moves unless the background pass runs.
     */
    private float animationTick = 0;

    public ArcaneAltarScreen(ArcaneAltarScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // field_2779 = 166 and field_2792 = 176 are the size given to the texture draw, and every
        // effect uses them as the panel's extent along y and x; change them and borders, sparkles
        // and particles move too.
        this.field_2779 = 166;
        this.field_2792 = 176;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Title origin is 29, 6 inside the panel, but method_2388 draws at field_25267 - 5, so the
        // title actually starts at 24.
        field_25267 = 29;
        // The button below sits outside the panel: its left edge is field_2776 + 176 + 5, 181
        // pixels right of field_2776, its top is 10 below field_2800, and it is 60 by 20.
        field_25268 = 6;

        // XP Shop button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("§5✦ XP Shop"), button -> {
                    // The buffer holds no payload, so only the OPEN_XP_SHOP id reaches the
                    // receiver.
                    ClientPlayNetworking.send(ModPackets.OPEN_XP_SHOP, PacketByteBufs.create());
                })
                .method_46434(this.field_2776 + this.field_2792 + 5, this.field_2800 + 10, 60, 20)
                .method_46431());
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        // Centres the panel: a 480 by 270 screen gives x = (480 - 176) / 2 = 152 and y = (270 -
        // 166) / 2 = 52.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        // Mystical background glow
        drawMysticalBackground(context, x, y);

        // Main texture with tint
        RenderSystem.setShaderColor(0.75f, 0.6f, 1.0f, 1.0f);
        // Drawn under the shader colour set just above, which scales red to 0.75 and green to 0.6
        // while keeping blue and alpha.
        context.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);
        // Reset to white at once, or the tint would multiply into every later draw this frame.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        // Increment animation tick
        animationTick += delta;

        // Draw all magical effects
        drawAllMagicalEffects(context, x, y);
    }

    private void drawMysticalBackground(class_332 context, int x, int y) {
        // Dark purple background glow
        context.method_25294(x - 5, y - 5, x + this.field_2792 + 5, y + this.field_2779 + 5, 0xEE221133);

        // Pulsing outer glow
        float pulse = (float)(Math.sin(animationTick * 0.05) * 0.3 + 0.7);
        // pulse runs 0.4 to 1.0, so glowAlpha runs 16 to 40; e.g. pulse 0.7 gives 28, packed as
        // 0x1C8844FF.
        int glowAlpha = (int)(pulse * 40);
        int glowColor = (glowAlpha << 24) | 0x8844FF;

        // The top and bottom bars span the full outer width, and the side bars stop at y - 5 and
        // bottom + 5, so each corner square is painted once, by a horizontal bar.
        context.method_25294(x - 8, y - 8, x + this.field_2792 + 8, y - 5, glowColor);
        context.method_25294(x - 8, y + this.field_2779 + 5, x + this.field_2792 + 8, y + this.field_2779 + 8, glowColor);
        context.method_25294(x - 8, y - 5, x - 5, y + this.field_2779 + 5, glowColor);
        context.method_25294(x + this.field_2792 + 5, y - 5, x + this.field_2792 + 8, y + this.field_2779 + 5, glowColor);
    }

    /**
     * Call order is paint order: each helper draws over earlier ones, so the corner runes end up
     * lowest and the slot highlight on top.
     */
    private void drawAllMagicalEffects(class_332 context, int x, int y) {
        drawCornerRunes(context, x, y);
        drawCraftingGridGlow(context, x, y);
        drawOutputPortal(context, x, y);
        drawFloatingParticles(context, x, y);
        drawEnergyBeam(context, x, y);
        drawBorderSparkles(context, x, y);
        drawMysticalSwirl(context, x, y);
        drawSlotHighlights(context, x, y);
    }

    /**
     * The corner points are inset 5 pixels at the top and left and 10 at the right and bottom, and
     * each carries four 2 by 2 dots on a radius-4 circle. The corners start a quarter turn apart
     * and spin at one rate.
     */
    private void drawCornerRunes(class_332 context, int x, int y) {
        // Rotating runes in each corner
        int[][] corners = {
            {x + 5, y + 5},
            {x + this.field_2792 - 10, y + 5},
            {x + 5, y + this.field_2779 - 10},
            {x + this.field_2792 - 10, y + this.field_2779 - 10}
        };

        for (int i = 0; i < corners.length; i++) {
            double angle = animationTick * 0.03 + (i * Math.PI / 2);
            float pulse = (float)(Math.sin(animationTick * 0.08 + i) * 0.4 + 0.6);
            // pulse spans 0.2 to 1.0, so alpha spans 86 to 230; the + i phase keeps the four
            // corners pulsing out of step.
            int alpha = (int)(pulse * 180) + 50;
            int color = (alpha << 24) | 0xAA44FF;

            int cx = corners[i][0];
            int cy = corners[i][1];

            // Draw rotating runes in a small circle
            for (int j = 0; j < 4; j++) {
                double ptAngle = angle + (j * Math.PI / 2);
                int px = cx + (int)(Math.cos(ptAngle) * 4);
                int py = cy + (int)(Math.sin(ptAngle) * 4);
                context.method_25294(px, py, px + 2, py + 2, color);
            }
        }
    }

    /**
     * The 54-pixel square starting at 29, 16 covers three 18-pixel slots; its outline is a 2-pixel
     * band from 1 to 3 pixels outside it, with alpha 20 to 80.
     */
    private void drawCraftingGridGlow(class_332 context, int x, int y) {
        int gridX = x + 29;
        int gridY = y + 16;
        int gridSize = 54;

        // Pulsing grid glow
        float pulse = (float)(Math.sin(animationTick * 0.1) * 0.5 + 0.5);
        int alpha = (int)(pulse * 60) + 20;
        int color = (alpha << 24) | 0x9944DD;

        // Draw grid outline
        context.method_25294(gridX - 3, gridY - 3, gridX + gridSize + 3, gridY - 1, color);
        context.method_25294(gridX - 3, gridY + gridSize + 1, gridX + gridSize + 3, gridY + gridSize + 3, color);
        context.method_25294(gridX - 3, gridY - 1, gridX - 1, gridY + gridSize + 1, color);
        context.method_25294(gridX + gridSize + 1, gridY - 1, gridX + gridSize + 3, gridY + gridSize + 1, color);

        // Corner accents
        int accentColor = (alpha + 40 << 24) | 0xDD77FF;
        // In accentColor, + binds tighter than <<, so alpha + 40 is shifted as a whole. The 4 by 4
        // corner squares therefore run 60 to 120 alpha, always brighter than the outline.
        context.method_25294(gridX - 4, gridY - 4, gridX, gridY, accentColor);
        context.method_25294(gridX + gridSize, gridY - 4, gridX + gridSize + 4, gridY, accentColor);
        context.method_25294(gridX - 4, gridY + gridSize, gridX, gridY + gridSize + 4, accentColor);
        context.method_25294(gridX + gridSize, gridY + gridSize, gridX + gridSize + 4, gridY + gridSize + 4, accentColor);
    }

    /**
     * The portal is centred at 132, 43. It has three rings of 6, 8 and 10 dots at radii 12, 18 and
     * 24, spinning 0.04, 0.06 and 0.08 per unit of animationTick, with a 12 by 12 glow drawn over
     * them.
     */
    private void drawOutputPortal(class_332 context, int x, int y) {
        int centerX = x + 132;
        int centerY = y + 43;

        // Multiple rotating rings
        for (int ring = 0; ring < 3; ring++) {
            // The sign flips on odd rings, so the middle ring turns against the other two.
            double angle = animationTick * (0.04 + ring * 0.02) * (ring % 2 == 0 ? 1 : -1);
            int particles = 6 + ring * 2;
            int radius = 12 + ring * 6;

            for (int i = 0; i < particles; i++) {
                double ptAngle = angle + (i * Math.PI * 2 / particles);
                int px = centerX + (int)(Math.cos(ptAngle) * radius);
                int py = centerY + (int)(Math.sin(ptAngle) * radius);

                // Pulsing brightness
                float pulse = (float)(Math.sin(animationTick * 0.15 + i + ring) * 0.5 + 0.5);
                int alpha = (int)(pulse * 200) + 55;

                // Color per ring
                int[] colors = {0xFF66FF, 0xAA44FF, 0xDD88FF};
                int color = (alpha << 24) | colors[ring];

                // Ring 0 dots span px - 2 to px + 3, a 5 by 5 square; the outer rings get 3 by 3.
                // Dot alpha runs 55 to 255, so it always fits the top byte.
                int size = ring == 0 ? 2 : 1;
                context.method_25294(px - size, py - size, px + size + 1, py + size + 1, color);
            }
        }

        // Center glow
        float centerPulse = (float)(Math.sin(animationTick * 0.2) * 0.5 + 0.5);
        int centerAlpha = (int)(centerPulse * 100) + 30;
        int centerColor = (centerAlpha << 24) | 0xFFAAFF;
        context.method_25294(centerX - 6, centerY - 6, centerX + 6, centerY + 6, centerColor);
    }

    private void drawFloatingParticles(class_332 context, int x, int y) {
        // Floating magical dust particles
        for (int i = 0; i < 12; i++) {
            double time = animationTick * 0.02 + i * 0.5;
            // sin * 0.5 + 0.5 maps to 0..1 and is scaled across 176 - 20 = 156 pixels; a value of
            // 0.5 puts the mote at x + 10 + 78 = x + 88.
            int px = x + 10 + (int)((Math.sin(time * 2 + i) * 0.5 + 0.5) * (this.field_2792 - 20));
            int py = y + 10 + (int)((Math.cos(time * 1.5 + i * 0.7) * 0.5 + 0.5) * (this.field_2779 - 20));

            float pulse = (float)(Math.sin(time * 3) * 0.5 + 0.5);
            int alpha = (int)(pulse * 120) + 40;
            int color = (alpha << 24) | 0xCC88FF;

            context.method_25294(px, py, px + 2, py + 2, color);
        }
    }

    private void drawEnergyBeam(class_332 context, int x, int y) {
        // Energy beam from inputs to output
        int startX = x + 84;
        int endX = x + 116;
        int beamY = y + 35;

        // Animated energy particles along the beam
        for (int i = 0; i < 8; i++) {
            // The 0.125 offsets keep the eight particles an eighth of the 32-pixel run apart, and
            // % 1.0 wraps each back to the start; progress 0.25 gives px = startX + 8.
            double progress = (animationTick * 0.1 + i * 0.125) % 1.0;
            int px = startX + (int)(progress * (endX - startX));
            int py = beamY + (int)(Math.sin(animationTick * 0.3 + i) * 3);

            // pulse is 1 at mid-run and 0 at either end, so alpha fades from 220 in the middle to
            // 40 at the ends.
            float pulse = (float)(1.0 - Math.abs(progress - 0.5) * 2);
            int alpha = (int)(pulse * 180) + 40;
            int color = (alpha << 24) | 0xBB55FF;

            // Each particle is a 3 by 4 box from py + 6 to py + 10, so the trail runs below beamY
            // and wobbles up to 3 pixels with the sine.
            context.method_25294(px - 1, py + 6, px + 2, py + 10, color);
        }
    }

    private void drawBorderSparkles(class_332 context, int x, int y) {
        // Sparkles that travel around the border
        for (int i = 0; i < 16; i++) {
            double progress = (animationTick * 0.03 + i * 0.0625) % 1.0;
            // progress * 4 picks the edge, and its fraction gives the place along it. For example,
            // progress 0.6 gives 2.4, which is segment 2 (the bottom edge) at 0.4 of the way, so
            // px = x + 176 - 70 = x + 106.
            int segment = (int)(progress * 4) % 4;
            double segProgress = (progress * 4) % 1.0;

            int px, py;
            switch (segment) {
                case 0:
                    // The sparkle boxes sit just beyond the texture: y - 2 on top, y + 167 below,
                    // x + 177 on the right and x - 3 on the left. They travel clockwise and pulse
                    // at alpha 55 to 255.
                    px = x + (int)(segProgress * this.field_2792);
                    py = y - 2;
                    break;
                case 1:
                    px = x + this.field_2792 + 1;
                    py = y + (int)(segProgress * this.field_2779);
                    break;
                case 2:
                    px = x + this.field_2792 - (int)(segProgress * this.field_2792);
                    py = y + this.field_2779 + 1;
                    break;
                default:
                    px = x - 3;
                    py = y + this.field_2779 - (int)(segProgress * this.field_2779);
                    break;
            }

            float pulse = (float)(Math.sin(animationTick * 0.2 + i) * 0.5 + 0.5);
            int alpha = (int)(pulse * 200) + 55;
            int color = (alpha << 24) | 0xFFBBFF;
            context.method_25294(px, py, px + 2, py + 2, color);
        }
    }

    private void drawMysticalSwirl(class_332 context, int x, int y) {
        // Mystical swirl around the center of the panel
        int centerX = x + this.field_2792 / 2;
        int centerY = y + this.field_2779 / 2;

        for (int i = 0; i < 20; i++) {
            double angle = animationTick * 0.02 + i * 0.314;
            // Twenty points stepping 0.314 radians cover nearly one turn. Radius grows by 3 per
            // point from 20, so the outermost reaches 20 + 57 + 5 = 82, near the panel half-size
            // of 88 by 83, and the bounds test drops the points that leave it.
            double radius = 20 + i * 3 + Math.sin(animationTick * 0.05 + i) * 5;

            int px = centerX + (int)(Math.cos(angle) * radius);
            int py = centerY + (int)(Math.sin(angle) * radius);

            // Only draw within bounds
            if (px > x && px < x + this.field_2792 && py > y && py < y + this.field_2779) {
                float pulse = (float)(Math.sin(animationTick * 0.1 + i * 0.5) * 0.3 + 0.4);
                // pulse spans 0.1 to 0.7, giving alpha of only 5 to 35, so the swirl stays faint.
                int alpha = (int)(pulse * 50);
                int color = (alpha << 24) | 0x6622AA;
                context.method_25294(px, py, px + 1, py + 1, color);
            }
        }
    }

    private void drawSlotHighlights(class_332 context, int x, int y) {
        // Cycle a pulsing highlight across the 3x3 grid slots
        int highlightSlot = (int)(animationTick * 0.1) % 9;
        int row = highlightSlot / 3;
        int col = highlightSlot % 3;

        int slotX = x + 30 + col * 18;
        int slotY = y + 17 + row * 18;

        float pulse = (float)(Math.sin(animationTick * 0.3) * 0.5 + 0.5);
        int alpha = (int)(pulse * 60) + 20;
        int color = (alpha << 24) | 0xAA66FF;

        context.method_25294(slotX - 1, slotY - 1, slotX + 17, slotY + 17, color);
    }

    /**
     * Draws the backdrop first, then the base pass, then method_2380 last, so its output sits
     * above the panel and its effects.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }

    /**
     * Text here is placed relative to the panel: the title at 24, 6 in 0xAA44FF, then field_29347
     * at field_25269, field_25270 in 0x404040.
     */
    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Title framed by rune markers
        context.method_25303(this.field_22793, "§5✦ §dArcane Altar §5✦", this.field_25267 - 5, this.field_25268, 0xAA44FF);
        context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }
}
