// Stand-in for Minecraft's net.minecraft.structure.pool.FeaturePoolElement.
package net.minecraft;

public class class_3776 {
    /**
     * Arguments are discarded.
     */
    protected class_3776(class_6880<class_6796> feature, class_3785.class_3786 projection) {}
}
