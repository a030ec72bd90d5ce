/*
 * Draws a static 176 by 166 container screen for RuneTableScreenHandler from colored rectangles.
 * It has a two-tone bordered panel with a title bar, a 2 by 2 grid linked by an arrow to one
 * output slot, a separator, and the 27-slot inventory plus hotbar. method_2389 computes the
 * centered panel origin and passes offsets to drawBorder, drawSlotFrame and drawArrow. None of
 * these keep state, so every frame looks the same. method_25394 layers the background, super and
 * method_2380, and method_2388 writes field_22785 and field_29347 at fixed positions.
 */
package com.norneza.client;

import com.norneza.screen.RuneTableScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class RuneTableScreen extends class_465<RuneTableScreenHandler> {

    private static final int BG_COLOR = 0xFF1A1A2E;
    private static final int BORDER_COLOR = 0xFF9932CC;
    private static final int BORDER_DARK = 0xFF4B0082;
    private static final int SLOT_BG = 0xFF2D2D44;
    private static final int ARROW_COLOR = 0xFF9932CC;

    public RuneTableScreen(RuneTableScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // method_2389 computes the panel origin from these values.
        this.field_2792 = 176;
        this.field_2779 = 166;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.field_25268 = 6;
        this.field_25270 = 73;
    }

@Override
protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {

    // For example, a 400 by 300 screen gives an origin of 112, 67.
    int x = (field_22789 - field_2792) / 2;
    int y = (field_22790 - field_2779) / 2;

    // background
    context.method_25294(x, y, x + field_2792, y + field_2779, BG_COLOR);

    // border
    drawBorder(context, x, y, field_2792, field_2779, BORDER_COLOR, BORDER_DARK);

    // top title bar
    context.method_25294(x + 4, y + 4, x + field_2792 - 4, y + 16, 0xFF252540);

    // ----------------- 2x2 grid -----------------
    int gridX = x + 30;  
    // The grid covers 36 by 36 from panel offset 30,20. These frames are drawn independently of
    // the handler's slot positions, so the two must be kept aligned by hand.
    int gridY = y + 20;

    drawSlotFrame(context, gridX, gridY, 2, 2); // 2x2 slots

    // ---------------- Arrow icon ----------------
    drawArrow(context, x + 75, y + 30); // position between grid and output

    // ----------------- Output slot -----------------
    int outputX = x + 110; // aligned
    int outputY = y + 26;  // aligned slightly lower

    drawSlotFrame(context, outputX, outputY, 1, 1); // single output slot

    // ------------------ separator ------------------
    context.method_25294(x + 4, y + 62, x + field_2792 - 4, y + 63, BORDER_DARK);

    // -------------- player inventory --------------
    int invX = x + 8;
    // Inventory rows start at 8,84, and the hotbar starts at 142, 4 pixels after the third row
    // ends at 84 + 54 = 138.
    int invY = y + 84;

    drawSlotFrame(context, invX, invY, 9, 3); // inventory 27 slots

    // hotbar
    int hotbarY = y + 142;
    drawSlotFrame(context, invX, hotbarY, 9, 1); // hotbar
}


    // ----------------- HELPERS -----------------

    private void drawSlotFrame(class_332 context, int x, int y, int cols, int rows) {
        // First draws one BORDER_COLOR rectangle a pixel larger on every side, then the slots over
        // it, so only a 1-pixel rim stays BORDER_COLOR. For example, cols 9 and rows 3 give a 164
        // by 56 rectangle.
        int slotSize = 18;

        // overall frame
        int totalWidth = cols * slotSize;
        int totalHeight = rows * slotSize;

        // background frame
        context.method_25294(x - 1, y - 1, x + totalWidth + 1, y + totalHeight + 1, BORDER_COLOR);

        // draw each slot
        for (int row = 0; row < rows; row++) {
            // Within each slot, later rectangles overwrite earlier ones. SLOT_BG remains only as a
            // 1-pixel edge, and the lighter fill is then edged by a 1-pixel highlight on top and
            // left and a 1-pixel shadow on bottom and right.
            for (int col = 0; col < cols; col++) {
                int slotX = x + col * slotSize;
                int slotY = y + row * slotSize;

                // slot outer frame
                context.method_25294(slotX, slotY, slotX + slotSize, slotY + slotSize, SLOT_BG);

                // inner slot
                context.method_25294(slotX + 1, slotY + 1, slotX + slotSize - 1, slotY + slotSize - 1, 0xFF3D3D5C); // lighter

                // highlight top-left
                context.method_25294(slotX + 1, slotY + 1, slotX + slotSize - 1, slotY + 2, 0xFF4A4A6A);
                context.method_25294(slotX + 1, slotY + 1, slotX + 2, slotY + slotSize - 1, 0xFF4A4A6A);

                // shadow bottom-right
                context.method_25294(slotX + 1, slotY + slotSize - 2, slotX + slotSize - 1, slotY + slotSize - 1, 0xFF252538);
                context.method_25294(slotX + slotSize - 2, slotY + 1, slotX + slotSize - 1, slotY + slotSize - 1, 0xFF252538);
            }
        }
    }

    /**
     * The body is 20 wide and 4 tall from y + 4. The six head columns widen by one pixel each way,
     * so the last spans y - 1 to y + 13.
     */
    private void drawArrow(class_332 context, int x, int y) {
        // horizontal line
        context.method_25294(x, y + 4, x + 20, y + 8, ARROW_COLOR);

        // arrow head (triangle-like)
        for (int i = 0; i < 6; i++) {
            context.method_25294(x + 20 + i, y + 4 - i, x + 21 + i, y + 8 + i, ARROW_COLOR);
        }
    }


    /**
     * Edges are 2 thick. Bottom and right are drawn last, so the dark color wins at the
     * bottom-left and top-right corners.
     */
    private void drawBorder(class_332 context, int x, int y, int w, int h, 
                           int light, int dark) {
        // top
        context.method_25294(x, y, x + w, y + 2, light);
        // left
        context.method_25294(x, y, x + 2, y + h, light);
        // bottom
        context.method_25294(x, y + h - 2, x + w, y + h, dark);
        // right
        context.method_25294(x + w - 2, y, x + w, y + h, dark);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        // Same layering as RuneFusionScreen: method_2380 runs last so it draws on top.
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }

    /**
     * Unlike RuneFusionScreen, draws the constructor's field_22785 title, at 8,6 to match
     * field_25268.
     */
    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // title
        context.method_51439(this.field_22793, this.field_22785, 8, 6, 0xFF9932CC, false);
        
        // player inventory label
        context.method_51439(this.field_22793, this.field_29347, 8, 73, 0xFFAAAAAA, false);
    }
}
