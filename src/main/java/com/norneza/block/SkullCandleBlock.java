/*
 * A plain block whose behavior comes only from class_2248 and the given settings.
 */
package com.norneza.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class SkullCandleBlock extends class_2248 {

    public SkullCandleBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
