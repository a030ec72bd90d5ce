/*
 * Exposes the handler's levelCost property for reading and lets its repairItemUsage field be
 * written, for use by AnvilScreenHandlerMixin.
 */
package com.norneza.mixin;

import net.minecraft.class_1706;
import net.minecraft.class_3915;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1706.class)
public interface AnvilScreenHandlerAccessor {
    @Accessor("levelCost")
    class_3915 getLevelCost();

    @Accessor("repairItemUsage")
    void setRepairItemUsage(int repairItemUsage);
}
