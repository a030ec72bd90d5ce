/*
 * Makes the guide item open WandcraftGuideScreen when used on the client, leaving the held stack
 * as it is.
 */
package com.norneza.item;

import com.norneza.client.WandcraftGuideScreen;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Wandcraft Guide - opens the guide book on the client.
 */
public class WandcraftGuideItem extends class_1792 {

    public WandcraftGuideItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (world.field_9236) {
            WandcraftGuideScreen.open();
        }
        // The stack is returned unchanged, and the flag is simply whether this is the client side,
        // so each side reports its own outcome.
        return class_1271.method_29237(stack, world.field_9236);
    }
}
