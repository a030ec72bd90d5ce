/*
 * Draws WitherBoltEntity using one shared texture identifier from the minecraft namespace,
 * returned for every bolt.
 */
package com.norneza.entity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class WitherBoltRenderer extends class_897<WitherBoltEntity> {
    private static final class_2960 TEXTURE = new class_2960("minecraft", "textures/entity/wither/wither.png");

    public WitherBoltRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public class_2960 method_3931(WitherBoltEntity entity) {
        return TEXTURE;
    }
}
