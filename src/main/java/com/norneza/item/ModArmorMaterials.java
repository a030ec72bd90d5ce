/*
 * Supplies the wizard armor's stats through class_1741. Durability and protection are chosen per
 * armor type by indexing arrays with the type's ordinal. Enchantability, the sound, the repair
 * ingredient and the name are fixed, and the two float values are both 0.
 */
package com.norneza.item;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * Armor materials of the mod. Wizard set protection: hat 2, robe 6, leggings 5, boots 2.
 */
public enum ModArmorMaterials implements class_1741 {
    /**
     * The arguments are name, durability multiplier, protection per type in the same order as
     * BASE_DURABILITY, and enchantability.
     */
    WIZARD("wizard", 15, new int[]{2, 6, 5, 2}, 20);

    // Base durability of helmet, chestplate, leggings, boots
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protection;
    private final int enchantability;

    ModArmorMaterials(String name, int durabilityMultiplier, int[] protection, int enchantability) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protection = protection;
        this.enchantability = enchantability;
    }

    @Override
    public int method_48402(class_1738.class_8051 type) {
        // Both arrays are indexed by class_8051's ordinal, so their order must follow that enum's
        // constants. With a multiplier of 15, the helmet gets 11*15 = 165 and the boots 13*15 =
        // 195.
        return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return protection[type.ordinal()];
    }

    @Override
    public int method_7699() {
        return enchantability;
    }

    @Override
    public class_3414 method_7698() {
        return class_3417.field_15103;
    }

    @Override
    public class_1856 method_7695() {
        return class_1856.method_8091(class_1802.field_27063);
    }

    @Override
    public String method_7694() {
        return name;
    }

    @Override
    public float method_7700() {
        return 0.0f;
    }

    @Override
    public float method_24355() {
        return 0.0f;
    }
}
