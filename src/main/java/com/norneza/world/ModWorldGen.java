/*
 * Registers the mage house feature under the necromancer:mage_house id, then wraps it in a
 * configured holder and a placed holder.
 */
package com.norneza.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_6796;
import net.minecraft.class_6797;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class ModWorldGen {
    public static final class_3031<class_3111> MAGE_HOUSE = new MageHouseFeature();

    /**
     * Null until registerWorldGen runs, which must set it before building the placed holder that
     * wraps it.
     */
    public static class_6880<class_2975<?, ?>> MAGE_HOUSE_CONFIGURED;
    public static class_6880<class_6796> MAGE_HOUSE_PLACED;

    public static void registerWorldGen() {
        class_2378.method_10230(class_7923.field_41144,
                new class_2960("necromancer", "mage_house"), MAGE_HOUSE);

        MAGE_HOUSE_CONFIGURED = class_6880.method_40223(
                new class_2975<>(MAGE_HOUSE, class_3111.field_24894)
        );

        // Left empty, so the placed holder adds no placement modifiers.
        List<class_6797> placementModifiers = new ArrayList<>();

        MAGE_HOUSE_PLACED = class_6880.method_40223(
                new class_6796(MAGE_HOUSE_CONFIGURED, placementModifiers)
        );
    }
}
