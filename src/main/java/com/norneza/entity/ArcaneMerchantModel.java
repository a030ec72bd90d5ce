/*
 * Builds and animates the merchant's model. getTexturedModelData describes the parts on a 64x64
 * texture. The constructor then looks up the head and leg children by the same string names, so a
 * renamed part must change in both places. Each frame, method_2819 points the head along the look
 * angles and swings the two legs in opposite phase. method_2828 renders the whole tree from the
 * root.
 */
package com.norneza.entity;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Villager-like model of the Arcane Merchant: head with nose, robed body, folded arms and two legs.
 */
public class ArcaneMerchantModel extends class_583<ArcaneMerchantEntity> {
    private final class_630 root;
    private final class_630 head;
    private final class_630 rightLeg;
    private final class_630 leftLeg;

    public ArcaneMerchantModel(class_630 root) {
        this.root = root;
        this.head = root.method_32086("head");
        this.rightLeg = root.method_32086("right_leg");
        this.leftLeg = root.method_32086("left_leg");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();
        // The head cuboid is 8x10x8 and spans y -10 to 0 relative to its pivot.
        class_5610 head = root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32097(-4.0f, -10.0f, -4.0f, 8, 10, 8),
                class_5603.method_32090(0.0f, 0.0f, 0.0f));
        // The nose is a child of the head, so it follows every head rotation.
        head.method_32117("nose", class_5606.method_32108().method_32101(24, 0).method_32097(-1.0f, -1.0f, -6.0f, 2, 4, 2),
                class_5603.method_32090(0.0f, -2.0f, 0.0f));
        // One part carries two cuboids on the same footprint: a 12-tall torso from texture offset
        // (16,20) and an 18-tall robe from (0,38).
        root.method_32117("body", class_5606.method_32108().method_32101(16, 20).method_32097(-4.0f, 0.0f, -3.0f, 8, 12, 6)
                .method_32101(0, 38).method_32097(-4.0f, 0.0f, -3.0f, 8, 18, 6), class_5603.method_32090(0.0f, 0.0f, 0.0f));
        // The arms are a single part that method_2819 never moves, so they stay folded.
        root.method_32117("arms", class_5606.method_32108().method_32101(44, 22).method_32097(-8.0f, -2.0f, -2.0f, 4, 8, 4)
                .method_32101(40, 38).method_32097(-4.0f, 2.0f, -2.0f, 8, 4, 4), class_5603.method_32090(0.0f, 3.0f, -1.0f));
        root.method_32117("right_leg", class_5606.method_32108().method_32101(0, 22).method_32097(-2.0f, 0.0f, -2.0f, 4, 12, 4),
                class_5603.method_32090(-2.0f, 12.0f, 0.0f));
        root.method_32117("left_leg", class_5606.method_32108().method_32101(0, 22).method_32097(-2.0f, 0.0f, -2.0f, 4, 12, 4),
                class_5603.method_32090(2.0f, 12.0f, 0.0f));
        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2819(ArcaneMerchantEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Angles arrive in degrees, and 0.017453292 is pi/180, so a yaw of 90 becomes about 1.571
        // radians.
        this.head.field_3675 = headYaw * 0.017453292f;
        this.head.field_3654 = headPitch * 0.017453292f;
        this.rightLeg.field_3654 = (float) Math.cos(limbAngle * 0.6662f) * 1.4f * limbDistance * 0.5f;
        // Adding pi flips the cosine's sign. With limbAngle 0 and limbDistance 1, the right leg
        // pitches cos(0)*1.4*0.5 = 0.7 and the left leg -0.7.
        this.leftLeg.field_3654 = (float) Math.cos(limbAngle * 0.6662f + Math.PI) * 1.4f * limbDistance * 0.5f;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        this.root.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
