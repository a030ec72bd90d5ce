/*
 * Exposes the target class's constructor as a static factory taking a feature entry and a
 * projection; the thrown body is replaced when the mixin applies.
 */
package com.norneza.mixin;

import net.minecraft.class_3776;
import net.minecraft.class_3785;
import net.minecraft.class_6796;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_3776.class)
public interface FeaturePoolElementInvoker {
    @Invoker("<init>")
    static class_3776 createFeaturePoolElement(class_6880<class_6796> feature, class_3785.class_3786 projection) {
        throw new AssertionError();
    }
}
