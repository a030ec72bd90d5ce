/*
 * Renders the item on a wand display block entity as a large, tilted, spinning item floating above
 * the block, using the rotation angle and bob offset kept by the block entity. When the item has a
 * level above zero or an NBT string under "SocketedRuneName", a camera-facing label is drawn above
 * it, with the level line on top and the rune line below. Each stage pushes and pops its own
 * matrix so transforms don't leak into the next.
 */
package com.norneza.client;

import com.norneza.block.entity.WandDisplayBlockEntity;
import com.norneza.screen.WandInfuserScreenHandler;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

public class WandDisplayBlockEntityRenderer implements class_827<WandDisplayBlockEntity> {

    public WandDisplayBlockEntityRenderer(class_5614.class_5615 ctx) {
    }

    @Override
    public void method_3569(WandDisplayBlockEntity entity, float tickDelta, class_4587 matrices,
                       class_4597 vertexConsumers, int light, int overlay) {
        class_1799 displayedItem = entity.getDisplayedItem();
        // An empty displayed item draws nothing, not even a label.
        if (displayedItem.method_7960()) return;

        matrices.method_22903();

        // Center on display pedestal — floating above with smooth spin
        matrices.method_22904(0.5, 1.3 + entity.getBobOffset(), 0.5);

        // Smooth rotation
        float rotation = entity.getRotationAngle() + tickDelta * 4.5f;
        // tickDelta times 4.5 adds rotation between ticks; a stored angle of 90 at tickDelta 0.5
        // renders at 92.25 degrees.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(rotation));

        // Slight forward tilt for magical presentation
        matrices.method_22907(class_7833.field_40714.rotationDegrees(15f));

        // Scale up the item
        matrices.method_22905(1.8f, 1.8f, 1.8f);

        // Render the wand item
        class_310.method_1551().method_1480().method_23178(
                displayedItem, class_811.field_4318, light, overlay,
                matrices, vertexConsumers, entity.method_10997(), 0);

        // Popping here restores the block-origin transform, so the label is placed without the
        // spin, tilt and scale.
        matrices.method_22909();

        // ── Floating level label above the wand ───────────────────────────────
        int level = WandInfuserScreenHandler.getWandLevel(displayedItem);
        // hasRune is false when the item has no NBT, and the key is only looked up after that
        // check.
        boolean hasRune = displayedItem.method_7985() && displayedItem.method_7969().method_10545("SocketedRuneName");
        String runeName = hasRune ? displayedItem.method_7969().method_10558("SocketedRuneName") : "";

        // Labels appear only for a level above zero or a socketed rune.
        if (level > 0 || hasRune) {
            matrices.method_22903();
            matrices.method_22904(0.5, 1.8 + entity.getBobOffset(), 0.5);
            // Applying the camera rotation keeps the label facing the viewer.
            matrices.method_22907(class_310.method_1551().method_1561().method_24197());
            // The negative x and y factors flip text space so glyphs read upright in the world,
            // and 0.025 makes each font pixel a fortieth of a block.
            matrices.method_22905(-0.025f, -0.025f, 0.025f);

            var textRenderer = class_310.method_1551().field_1772;

            // Draw Level label
            if (level > 0) {
                String levelText = "§dLv: §f" + level + "/5";
                // Shifting left by half the text width centres the string over the wand.
                float textX = -textRenderer.method_1727(levelText) / 2f;
                textRenderer.method_27521(levelText, textX, 0, 0xFFFFFF, true,
                        matrices.method_23760().method_23761(), vertexConsumers,
                        class_327.class_6415.field_33994,
                        0, light);
            }

            // Draw Rune label below
            if (hasRune) {
                String runeText = "§5✦ §d" + runeName;
                float textX = -textRenderer.method_1727(runeText) / 2f;
                // The rune line drops 10 units only when a level line fills the top row; otherwise
                // it takes that row.
                float yOff = level > 0 ? 10f : 0f;
                textRenderer.method_27521(runeText, textX, yOff, 0xFFFFFF, true,
                        matrices.method_23760().method_23761(), vertexConsumers,
                        class_327.class_6415.field_33994,
                        0, light);
            }

            matrices.method_22909();
        }
    }
}
