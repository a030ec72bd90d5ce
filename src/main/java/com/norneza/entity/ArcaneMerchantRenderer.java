/*
 * Draws every arcane merchant with ArcaneMerchantModel, baked from the ARCANE_MERCHANT model
 * layer, a 0.5 shadow radius and one fixed texture in the necromancer namespace.
 */
package com.norneza.entity;

import com.norneza.client.ModModelLayers;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class ArcaneMerchantRenderer extends class_927<ArcaneMerchantEntity, ArcaneMerchantModel> {
    private static final class_2960 TEXTURE = new class_2960("necromancer", "textures/entity/arcane_merchant.png");
    
    public ArcaneMerchantRenderer(class_5617.class_5618 context) {
        super(context, new ArcaneMerchantModel(context.method_32167(ModModelLayers.ARCANE_MERCHANT)), 0.5f);
    }
    
    @Override
    public class_2960 method_3931(ArcaneMerchantEntity entity) {
        return TEXTURE;
    }
}
