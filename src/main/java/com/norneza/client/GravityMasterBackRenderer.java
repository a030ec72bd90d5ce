/*
 * Works out where a player's orbit stones sit. This happens only when a Gravity Master is in
 * either hand with its orbit flag on and a stone count above zero. Each stone gets an angle spaced
 * evenly around a 1.5 radius circle, a bob near height 1.0, a spin and a 0.2 scale. Every push is
 * matched by a pop, so the matrix stack leaves the call as it came.
 */
package com.norneza.client;

import com.norneza.item.GravityMasterItem;
import com.norneza.item.ModItems;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7833;

public class GravityMasterBackRenderer {

    public static void register() {
    }

    public static void renderOrbitStones(class_4587 matrices, class_4597 vertexConsumers,
            class_1657 player, float tickDelta) {
        // Find Gravity Master in hands
        class_1799 stack = getGravityMaster(player);
        if (stack == null)
            return;
        if (!GravityMasterItem.isOrbitActive(stack))
            return;

        int stones = GravityMasterItem.getOrbitStones(stack);
        if (stones <= 0)
            return;

        // Adding tickDelta to the whole-tick counter keeps the motion smooth between ticks.
        float time = player.field_6012 + tickDelta;
        float radius = 1.5f;

        for (int i = 0; i < stones; i++) {
            // Simple Orbiting Logic
            float angle = (float) ((time * 0.1) + (i * (Math.PI * 2 / stones)));
            float x = (float) Math.cos(angle) * radius;
            float z = (float) Math.sin(angle) * radius;
            // The bob spans 0.8 to 1.2, with each stone's phase shifted by its index.
            float y = (float) Math.sin((time * 0.05) + i) * 0.2f + 1.0f; // Bobbing around player's chest/head

            // Only the transform is set up per stone; no model is drawn yet
            matrices.method_22903();
            matrices.method_46416(x, y, z);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(time * 2));
            matrices.method_22905(0.2f, 0.2f, 0.2f);
            matrices.method_22909();
        }
    }

    /**
     * The main hand is checked first, so when both hands hold the item the main-hand stack wins;
     * null means neither hand does.
     */
    private static class_1799 getGravityMaster(class_1657 player) {
        if (player.method_6047().method_31574(ModItems.GRAVITY_MASTER))
            return player.method_6047();
        if (player.method_6079().method_31574(ModItems.GRAVITY_MASTER))
            return player.method_6079();
        return null;
    }
}
