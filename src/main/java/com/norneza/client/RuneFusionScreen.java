/*
 * Draws a 176 by 166 container screen for RuneFusionScreenHandler entirely from colored
 * rectangles. The layers are a pulsing outer glow, a dark panel, an animated border, a header
 * gradient, a wand-plus-rune-to-output row, a wavy separator, a 27-slot grid with hotbar, and
 * drifting particles. animationTick is the only mutable field: method_2389 adds delta to it before
 * drawing, and the animated helpers derive their alphas, offsets and hues from it, so all effects
 * stay in phase. method_25394 layers the background, super and method_2380, while method_2388
 * draws a pulsing centered title and the inventory label.
 */
package com.norneza.client;

import com.norneza.screen.RuneFusionScreenHandler;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class RuneFusionScreen extends class_465<RuneFusionScreenHandler> {

    /**
     * Packed ARGB values, where the top FF byte makes each color opaque.
     */
    private static final int BG_COLOR = 0xFF150820;
    private static final int BORDER_COLOR = 0xFFAA00FF;
    private static final int BORDER_DARK = 0xFF550088;
    private static final int SLOT_BG = 0xFF2A1540;
    private static final int GLOW_COLOR = 0xFFDD66FF;

    /**
     * Starts at 0 for each screen instance and only grows. Only sin() and the % 1.0 and % 360
     * steps fold it back into repeating ranges.
     */
    private float animationTick = 0;

    public RuneFusionScreen(RuneFusionScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // Set in the constructor, so every later read of field_2792 and field_2779, including the
        // centering in method_2389, sees 176 and 166.
        this.field_2792 = 176;
        this.field_2779 = 166;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // field_25270 equals the 73 that method_2388 hard-codes when drawing field_29347.
        this.field_25268 = 6;
        this.field_25270 = 73;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The tick advances only here, by each frame's delta, so animation speed follows delta
        // rather than the number of frames drawn.
        animationTick += delta;

        // Centers the panel, e.g. a 480-wide screen gives x = (480 - 176) / 2 = 152.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        // Animated background glow
        drawAnimatedGlow(context, x, y);

        // Main background
        context.method_25294(x, y, x + field_2792, y + field_2779, BG_COLOR);

        // Animated decorative border
        drawAnimatedBorder(context, x, y);

        // Top header gradient
        for (int i = 0; i < 20; i++) {
            // Alpha drops 10 per row, from 255 at i = 0 to 65 at i = 19, fading the header over 20
            // one-pixel rows.
            int alpha = 255 - (i * 10);
            int color = (alpha << 24) | 0x3a1050;
            context.method_25294(x + 2, y + 2 + i, x + field_2792 - 2, y + 3 + i, color);
        }

        // Fusion area
        drawFusionArea(context, x, y);

        // Separator with animated pattern
        drawAnimatedSeparator(context, x + 4, y + 70, field_2792 - 8);

        // Inventory slots
        drawInventorySlots(context, x, y);

        // Magical particle overlay
        drawMagicalParticles(context, x, y);
    }

    private void drawAnimatedGlow(class_332 context, int x, int y) {
        // pulse swings between 0.2 and 1.0, so glowAlpha runs from 12 to 60.
        float pulse = (float)(Math.sin(animationTick * 0.05) * 0.4 + 0.6);
        int glowAlpha = (int)(pulse * 60);

        for (int i = 0; i < 5; i++) {
            // Each layer is a 2-pixel ring drawn 5, 7, 9, 11 or 13 pixels outside the panel edge.
            int offset = 5 + i * 2;
            // Outer rings are fainter: at glowAlpha 60 the layers get 60, 50, 40, 30 and 20. At
            // glowAlpha 12, only the first two (12 and 2) pass the check, because a non-positive
            // value would shift into a wrong top byte.
            int layerAlpha = glowAlpha - (i * 10);
            if (layerAlpha > 0) {
                int layerColor = (layerAlpha << 24) | 0xAA00FF;
                context.method_25294(x - offset, y - offset, x + field_2792 + offset, y - offset + 2, layerColor);
                context.method_25294(x - offset, y + field_2779 + offset - 2, x + field_2792 + offset, y + field_2779 + offset, layerColor);
                context.method_25294(x - offset, y - offset, x - offset + 2, y + field_2779 + offset, layerColor);
                context.method_25294(x + field_2792 + offset - 2, y - offset, x + field_2792 + offset, y + field_2779 + offset, layerColor);
            }
        }
    }

    private void drawAnimatedBorder(class_332 context, int x, int y) {
        // pulse ranges from 0.4 to 1.0 and scales red and blue together, e.g. at 0.4 red is 68 and
        // blue is 102.
        float pulse = (float)(Math.sin(animationTick * 0.08) * 0.3 + 0.7);
        int r = (int)(0xAA * pulse);
        int g = 0x00;
        int b = (int)(0xFF * pulse);
        int animBorderColor = 0xFF000000 | (r << 16) | (g << 8) | b;

        context.method_25294(x, y, x + field_2792, y + 2, animBorderColor);
        context.method_25294(x, y + field_2779 - 2, x + field_2792, y + field_2779, animBorderColor);
        context.method_25294(x, y, x + 2, y + field_2779, animBorderColor);
        context.method_25294(x + field_2792 - 2, y, x + field_2792, y + field_2779, animBorderColor);

        // Corner accents with glow
        int cornerColor = GLOW_COLOR;
        // Drawn after the edges, so the GLOW_COLOR L-shapes, 6 long and 2 thick, cover each corner
        // of the pulsing border.
        context.method_25294(x, y, x + 6, y + 2, cornerColor);
        context.method_25294(x, y, x + 2, y + 6, cornerColor);

        context.method_25294(x + field_2792 - 6, y, x + field_2792, y + 2, cornerColor);
        context.method_25294(x + field_2792 - 2, y, x + field_2792, y + 6, cornerColor);

        context.method_25294(x, y + field_2779 - 2, x + 6, y + field_2779, cornerColor);
        context.method_25294(x, y + field_2779 - 6, x + 2, y + field_2779, cornerColor);

        context.method_25294(x + field_2792 - 6, y + field_2779 - 2, x + field_2792, y + field_2779, cornerColor);
        context.method_25294(x + field_2792 - 2, y + field_2779 - 6, x + field_2792, y + field_2779, cornerColor);
    }

    /**
     * Slot frames sit at fixed panel offsets: wand at 29,34, rune at 69,34 and output at 129,34.
     * They are drawn independently of RuneFusionScreenHandler, so moving a slot there does not
     * move its frame here.
     */
    private void drawFusionArea(class_332 context, int x, int y) {
        // Wand slot with glow
        drawGlowingSlot(context, x + 29, y + 34, 0xFF00AAFF, "WAND");

        // Plus sign
        int plusX = x + 52;
        int plusY = y + 40;
        // A 14 by 2 horizontal bar crossed by a 2 by 10 vertical bar at plusX + 6.
        context.method_25294(plusX, plusY + 3, plusX + 14, plusY + 5, GLOW_COLOR);
        context.method_25294(plusX + 6, plusY - 1, plusX + 8, plusY + 9, GLOW_COLOR);

        // Rune slot with glow
        drawGlowingSlot(context, x + 69, y + 34, 0xFFFF00AA, "RUNE");

        // Fusion arrow with animation
        drawAnimatedArrow(context, x + 92, y + 40);

        // Output slot with dynamic glow
        drawOutputSlot(context, x + 129, y + 34);
    }

    private void drawGlowingSlot(class_332 context, int slotX, int slotY, int glowColor, String label) {
        // All glowing slots share one phase because pulse depends only on animationTick. Their
        // alpha ranges from 32 to 80.
        float pulse = (float)(Math.sin(animationTick * 0.1) * 0.3 + 0.7);
        int glowAlpha = (int)(pulse * 80);
        // Keeps only the RGB of glowColor, so the FF alpha passed in is replaced by the pulse
        // alpha.
        int glow = (glowAlpha << 24) | (glowColor & 0xFFFFFF);

        // Glow
        context.method_25294(slotX - 3, slotY - 3, slotX + 21, slotY + 21, glow);

        // Slot frame
        context.method_25294(slotX - 1, slotY - 1, slotX + 19, slotY + 19, BORDER_COLOR);
        // Layered squares of 24, 20 and 18 pixels, each drawn over the previous, leave a 2-pixel
        // glow ring and a 1-pixel BORDER_COLOR frame visible.
        context.method_25294(slotX, slotY, slotX + 18, slotY + 18, SLOT_BG);

        // Inner highlight
        context.method_25294(slotX + 1, slotY + 1, slotX + 17, slotY + 2, 0xFF3A2060);
        context.method_25294(slotX + 1, slotY + 1, slotX + 2, slotY + 17, 0xFF3A2060);
    }

    private void drawOutputSlot(class_332 context, int slotX, int slotY) {
        // Looks up slot index 2 through field_2797, and any stack for which method_7960 is false
        // switches on the rainbow glow.
        boolean hasOutput = !this.field_2797.method_7611(2).method_7677().method_7960();
        float pulse = (float)(Math.sin(animationTick * 0.15) * 0.5 + 0.5);

        // Rainbow glow if has output
        if (hasOutput) {
            // Hue advances 3 degrees per unit of animationTick and wraps at 360, e.g.
            // animationTick 130 gives 390 % 360 = 30 degrees.
            int hue = (int)(animationTick * 3) % 360;
            int rgb = Color.HSBtoRGB(hue / 360.0f, 0.8f, 1.0f);
            // glowAlpha spans 50 to 170. Each of the four widening layers is 25 fainter, so at 50
            // only the first two (50 and 25) are drawn.
            int glowAlpha = (int)(pulse * 120) + 50;

            for (int i = 0; i < 4; i++) {
                int layerAlpha = glowAlpha - (i * 25);
                if (layerAlpha > 0) {
                    int layerGlow = (layerAlpha << 24) | (rgb & 0xFFFFFF);
                    context.method_25294(slotX - 3 - i, slotY - 3 - i, slotX + 21 + i, slotY + 21 + i, layerGlow);
                }
            }
        } else {
            // Subtle glow
            int glowAlpha = (int)(pulse * 40);
            // When the slot is empty, a gray glow pulses with alpha from 0 to 40.
            int glow = (glowAlpha << 24) | 0x888888;
            context.method_25294(slotX - 3, slotY - 3, slotX + 21, slotY + 21, glow);
        }

        // Output slot frame
        int frameColor = hasOutput ? 0xFFFFAA00 : BORDER_DARK;
        // The frame turns orange only while the output slot holds something.
        context.method_25294(slotX - 1, slotY - 1, slotX + 19, slotY + 19, frameColor);
        context.method_25294(slotX, slotY, slotX + 18, slotY + 18, SLOT_BG);
    }

    private void drawAnimatedArrow(class_332 context, int x, int y) {
        // Alpha runs from about 102 to 255 as pulse moves between 0.4 and 1.0.
        float pulse = (float)(Math.sin(animationTick * 0.1) * 0.3 + 0.7);
        int alpha = (int)(pulse * 255);
        int arrowColor = (alpha << 24) | 0xAA00FF;

        // Animated arrow pulsing
        int offset = (int)(Math.sin(animationTick * 0.2) * 2);

        // Arrow body
        context.method_25294(x + offset, y + 2, x + 20 + offset, y + 6, arrowColor);

        // Arrow head
        for (int i = 0; i < 5; i++) {
            // Each head column i extends one more pixel up and down, so column 4 spans y - 2 to y
            // + 10, forming a 5-wide triangle.
            context.method_25294(x + 20 + i + offset, y + 2 - i, x + 21 + i + offset, y + 6 + i, arrowColor);
        }

        // Particle trail
        for (int i = 0; i < 4; i++) {
            // Four particles are spaced a quarter cycle apart. Each progress value wraps from 1
            // back to 0, moving its particle 0 to 25 pixels right.
            double progress = ((animationTick * 0.1 + i * 0.25) % 1.0);
            int px = x + (int)(progress * 25);
            int py = y + 4 + (int)(Math.sin(progress * Math.PI * 2) * 3);
            // Alpha peaks at 200 when progress is 0.5 and falls to 0 at both ends, e.g. progress
            // 0.25 gives 100.
            int particleAlpha = (int)((1.0 - Math.abs(progress - 0.5) * 2) * 200);
            int particleColor = (particleAlpha << 24) | 0xFFAAFF;
            context.method_25294(px - 1, py - 1, px + 2, py + 2, particleColor);
        }
    }

    private void drawAnimatedSeparator(class_332 context, int x, int y, int width) {
        // Draws one 1-pixel column per iteration, 168 columns for the width passed from
        // method_2389.
        for (int i = 0; i < width; i++) {
            float progress = (float)i / width;
            // PI * 4 fits two sine waves across the width, drifting with animationTick. Alpha
            // stays between 50 and 150, so it is never negative.
            float wave = (float)Math.sin(progress * Math.PI * 4 + animationTick * 0.1);
            int alpha = (int)(100 + wave * 50);
            int color = (alpha << 24) | 0xAA00FF;
            context.method_25294(x + i, y, x + i + 1, y + 1, color);
        }
    }

    private void drawInventorySlots(class_332 context, int x, int y) {
        // Inventory slots
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // The 27 slots start at 7,83 with an 18-pixel pitch. The hotbar follows at 141, 4
                // pixels below the third row's end at 83 + 54 = 137.
                int slotX = x + 7 + col * 18;
                int slotY = y + 83 + row * 18;

                drawInventorySlot(context, slotX, slotY);
            }
        }

        // Hotbar slots
        for (int col = 0; col < 9; col++) {
            int slotX = x + 7 + col * 18;
            int slotY = y + 141;

            drawInventorySlot(context, slotX, slotY);
        }
    }

    /**
     * The frame covers the full 18-pixel square, and the inner fill leaves a 1-pixel BORDER_DARK
     * rim.
     */
    private void drawInventorySlot(class_332 context, int slotX, int slotY) {
        // Slot frame
        context.method_25294(slotX, slotY, slotX + 18, slotY + 18, BORDER_DARK);

        // Slot inner
        context.method_25294(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0xFF1A0A25);
    }

    private void drawMagicalParticles(class_332 context, int x, int y) {
        for (int i = 0; i < 12; i++) {
            // The 12 particles are offset by 0.083, about one twelfth of a cycle, so they spread
            // across it. Each one travels 110 pixels right from x + 30.
            double time = (animationTick * 0.03 + i * 0.083) % 1.0;
            int px = x + 30 + (int)(time * 110);
            // Wobbles up to 15 pixels around y + 25, with a phase offset of i per particle.
            int py = y + 25 + (int)(Math.sin(time * Math.PI * 3 + i) * 15);

            float pulse = (float)(Math.sin(animationTick * 0.2 + i) * 0.5 + 0.5);
            int alpha = (int)(pulse * 150);
            // Picks one of four RGB values by i % 4, with the pulse alpha placed in the top byte.
            int[] colors = {0xFF00FF, 0xAA00FF, 0xFF00AA, 0x00AAFF};
            int color = (alpha << 24) | colors[i % 4];

            context.method_25294(px, py, px + 2, py + 2, color);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Background first, then super, then method_2380, so that last call draws over everything
        // else.
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Pulsing title color
        float pulse = (float)(Math.sin(animationTick * 0.08) * 0.2 + 0.8);
        // pulse runs from 0.6 to 1.0 and dims red and green together, while blue stays 0xFF.
        int r = (int)(0xDD * pulse);
        int g = (int)(0x66 * pulse);
        int b = 0xFF;
        int titleColor = 0xFF000000 | (r << 16) | (g << 8) | b;

        // Center title
        String title = "✦ Rune Fusion ✦";
        // Uses its own string rather than field_22785, so the title passed to the constructor is
        // not drawn. Centering within field_2792 means a width of 80 gives x = (176 - 80) / 2 =
        // 48.
        int titleWidth = this.field_22793.method_1727(title);
        context.method_25303(this.field_22793, title, (this.field_2792 - titleWidth) / 2, 6, titleColor);

        // Inventory label
        context.method_51439(this.field_22793, this.field_29347, 8, 73, 0xFFAAAAAA, false);
    }
}
