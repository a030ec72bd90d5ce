/*
 * Registers a HUD callback that draws a 100-pixel energy bar with a numeric label, just right of
 * the screen center. It draws only when field_1724 is non-null and the stack from method_6047, or
 * else method_6079, is ModItems.LIGHTNING_WAND. The callback, getLightningWand and renderEnergyBar
 * each fetch class_310.method_1551() again rather than passing it along. The bar's width and color
 * come from LightningWandItem's energy and max-energy values for the found stack.
 */
package com.norneza.client;

import com.norneza.item.LightningWandItem;
import com.norneza.item.ModItems;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class LightningEnergyHudRenderer {

    /**
     * Each call adds another listener to HudRenderCallback.EVENT, so calling this twice would draw
     * the bar twice per frame.
     */
    public static void register() {
        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;

            class_1799 stack = getLightningWand();
            if (stack == null) return;

            renderEnergyBar(context, stack);
        });
    }

    /**
     * Checks method_6047 before method_6079, so if both stacks match, the first one's energy is
     * shown. Returns null when neither matches, which makes the callback draw nothing.
     */
    private static class_1799 getLightningWand() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return null;

        if (client.field_1724.method_6047().method_31574(ModItems.LIGHTNING_WAND)) {
            return client.field_1724.method_6047();
        }
        if (client.field_1724.method_6079().method_31574(ModItems.LIGHTNING_WAND)) {
            return client.field_1724.method_6079();
        }
        return null;
    }

    private static void renderEnergyBar(class_332 context, class_1799 stack) {
        class_310 client = class_310.method_1551();
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        float energy = LightningWandItem.getEnergy(stack);
        float maxEnergy = LightningWandItem.getMaxEnergy(stack);
        // A plain ratio, e.g. energy 50 and maxEnergy 100 give 0.5.
        float progress = energy / maxEnergy;

        // Position right of the screen center
        int x = screenWidth / 2 + 10;
        int y = screenHeight - 60;

        // Background
        context.method_25294(x - 2, y - 2, x + 104, y + 14, 0x80000000);
        context.method_25294(x, y, x + 100, y + 10, 0xFF333333);

        // Energy bar with color based on state
        int barWidth = (int)(progress * 100);
        int barColor = 0xFFFFFF00; // Yellow

        // maxEnergy picks the color before fullness is checked, so green appears only when
        // maxEnergy is at most 100. For example, a full wand with maxEnergy 150 stays orange.
        if (maxEnergy > 200) {
            barColor = 0xFF00FFFF; // Cyan for overcharged
        } else if (maxEnergy > 100) {
            barColor = 0xFFFFAA00; // Orange for charged
        } else if (energy >= maxEnergy) {
            barColor = 0xFF00FF00; // Green for full
        }

        context.method_25294(x, y, x + barWidth, y + 10, barColor);

        // Text
        String text = "\u26a1 " + (int)energy + "/" + (int)maxEnergy;
        // Both numbers in the label were cast to int, dropping fractions, so 37.9 shows as 37.
        context.method_25303(client.field_1772, text, x + 2, y + 1, 0xFFFFFF);

        // State indicator
        if (energy >= maxEnergy) {
            String status = "\u00a7b\u00a7lOVERCHARGED!";
            context.method_25303(client.field_1772, status, x, y - 10, 0xFFFFFF);
        }
    }
}
