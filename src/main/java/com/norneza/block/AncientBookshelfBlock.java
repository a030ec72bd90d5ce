package com.norneza.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * Adds no behaviour of its own; ENCHANT_POWER is only declared in this class and read nowhere in
 * it.
 */
public class AncientBookshelfBlock extends class_2248 {
    // Peso de encantamento para mesa de encantamento
    public static final int ENCHANT_POWER = 2;

    public AncientBookshelfBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
