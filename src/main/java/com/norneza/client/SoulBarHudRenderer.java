/*
 * Registers a HUD callback that, when the stack from method_6047 or method_6079 is
 * ModItems.NECROMANCER_STAFF, draws a purple soul bar, a count label and up to two status lines.
 * The bar and label come from NecromancerStaffItem.getSouls on that stack. The status lines come
 * from two static flags that change only through setFlightEnabled and setLifeDrainEnabled, so they
 * show whatever the callers last set.
 */
package com.norneza.client;

import com.norneza.item.ModItems;
import com.norneza.item.NecromancerStaffItem;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class SoulBarHudRenderer {
    /**
     * Static, so the flags persist across frames and across held items until a setter changes
     * them. Both start false.
     */
    private static boolean flightEnabled = false;
    private static boolean lifeDrainEnabled = false;

    public static void register() {
        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;

            class_1799 stack = getStaff();
            if (stack == null) return;

            int souls = NecromancerStaffItem.getSouls(stack);
            
            renderSoulBar(context, souls);
        });
    }

    /**
     * Same lookup order as the lightning wand renderer, with method_6047 checked first.
     */
    private static class_1799 getStaff() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return null;
        
        if (client.field_1724.method_6047().method_31574(ModItems.NECROMANCER_STAFF)) {
            return client.field_1724.method_6047();
        }
        if (client.field_1724.method_6079().method_31574(ModItems.NECROMANCER_STAFF)) {
            return client.field_1724.method_6079();
        }
        return null;
    }

    private static void renderSoulBar(class_332 context, int souls) {
        class_310 client = class_310.method_1551();
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // The 100-wide bar is centered on the screen. When the lightning bar is also shown at the
        // same y, starting at center + 10, the two share the span from center + 10 to center + 50.
        int x = screenWidth / 2 - 50;
        int y = screenHeight - 60;

        context.method_25294(x - 2, y - 2, x + 104, y + 14, 0x80000000);
        context.method_25294(x, y, x + 100, y + 10, 0xFF333333);
        
        // One pixel per soul, capped at 100: 40 souls gives 40 pixels, and any count of 100 or
        // more fills the bar while the label still shows the real number.
        int barWidth = Math.min(100, souls);
        context.method_25294(x, y, x + barWidth, y + 10, 0xFF8844FF);
        
        String text = "§5Souls: §d" + souls;
        context.method_25303(client.field_1772, text, x + 2, y + 1, 0xFFFFFF);
        
        // Status lines stack downward from 16 below the bar, 10 apart. When flight is off, life
        // drain takes the first line at y + 16.
        int statusY = y + 16;
        if (flightEnabled) {
            context.method_25303(class_310.method_1551().field_1772, 
                "§d⚡ Flight", x, statusY, 0xAA00FF);
            statusY += 10;
        }
        if (lifeDrainEnabled) {
            context.method_25303(class_310.method_1551().field_1772, 
                "§4❤ Life Drain", x, statusY, 0xFF0000);
        }
    }

    /**
     * Changes only what this HUD displays.
     */
    public static void setFlightEnabled(boolean enabled) {
        flightEnabled = enabled;
    }

    public static void setLifeDrainEnabled(boolean enabled) {
        lifeDrainEnabled = enabled;
    }
}
