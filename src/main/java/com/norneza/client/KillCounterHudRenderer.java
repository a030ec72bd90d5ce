/*
 * Draws a small kill counter panel at the top left. It appears while Tab is held and the main-hand
 * item passes WandUtils.isWand and carries a HasKillCounter flag. Tab is polled straight from the
 * window through GLFW on every HUD pass, not through a key binding, so it stays fixed to that key.
 */
package com.norneza.client;

import com.norneza.util.WandUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class KillCounterHudRenderer implements HudRenderCallback {

    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null)
            return;

        class_1799 mainHandStack = client.field_1724.method_6047();

        // Check if holding wand and has kill counter
        if (WandUtils.isWand(mainHandStack)) {
            // Only the main-hand stack is read; a wand in the off hand shows nothing.
            if (mainHandStack.method_7948().method_10577("HasKillCounter")) {
                // Check if Tab key is being held down
                long windowHandle = client.method_22683().method_4490();
                if (GLFW.glfwGetKey(windowHandle, GLFW.GLFW_KEY_TAB) == GLFW.GLFW_PRESS) {
                    int killCount = mainHandStack.method_7948().method_10550("KillCount");

                    // Draw custom HUD at top-left: Kills
                    int x = 5;
                    // The panel is 85 by 24 at 5, 60, with 1-pixel coloured rows on its top and
                    // bottom. The label sits at x + 5 and the count at x + 50, both at y + 8.
                    int y = 60;

                    // Background
                    context.method_25294(x, y, x + 85, y + 24, 0xAA000000);
                    context.method_25294(x, y, x + 85, y + 1, 0xFFAA00AA); // Top border
                    context.method_25294(x, y + 23, x + 85, y + 24, 0xFFAA00AA); // Bottom border

                    context.method_25303(client.field_1772, "§d☠ Kills:", x + 5, y + 8, 0xFFFFFF);
                    context.method_25303(client.field_1772, "§e" + killCount, x + 50, y + 8, 0xFFFFFF);
                }
            }
        }
    }
}
