/*
 * Holds one static class_5601 constant built from a class_2960 with namespace necromancer and path
 * arcane_merchant, plus the name main.
 */
package com.norneza.client;

import net.minecraft.class_2960;
import net.minecraft.class_5601;

public class ModModelLayers {
    public static final class_5601 ARCANE_MERCHANT = new class_5601(
        new class_2960("necromancer", "arcane_merchant"),
        "main"
    );
}
