package com.norneza.entity;

import net.minecraft.class_5617;
import net.minecraft.class_946;

/**
 * Renderer for the Summoned Skeleton.
 * Uses vanilla skeleton rendering with default texture.
 */
public class SummonedSkeletonRenderer extends class_946 {

    /**
     * Adds nothing to the parent renderer, so the skeleton is drawn exactly as the parent draws
     * it.
     */
    public SummonedSkeletonRenderer(class_5617.class_5618 context) {
        super(context);
    }
}
