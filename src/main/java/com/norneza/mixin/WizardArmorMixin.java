/*
 * Lowers damage taken by a player wearing WizardArmorItem pieces by rewriting the amount argument
 * when damage begins. Each piece guards its own set of damage types, and the method returns at the
 * first match, so at most one piece applies to a hit.
 */
package com.norneza.mixin;

import com.norneza.item.WizardArmorItem;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1309.class)
public class WizardArmorMixin {
    
    @ModifyVariable(method = "damage", at = @At("HEAD"), argsOnly = true)
    private float modifyDamage(float amount, class_1282 source) {
        class_1309 self = (class_1309) (Object) this;
        
        if (self instanceof class_1657) {
            class_1657 player = (class_1657) self;
            
            // Boots: flat reduction (-2)
            if (source.method_49708(class_8111.field_42345)) {
                class_1799 boots = player.method_6118(class_1304.field_6166);
                if (boots.method_7909() instanceof WizardArmorItem) {
                    // Clamped at 0, so a hit of 1.5 becomes 0 rather than -0.5.
                    return Math.max(0, amount - 2.0f);
                }
            }
            
            // Chestplate: flat reduction (-1)
            if (source.method_49708(class_8111.field_42337) || source.method_49708(class_8111.field_42335) || source.method_49708(class_8111.field_42338)) {
                 class_1799 chestplate = player.method_6118(class_1304.field_6174);
                 if (chestplate.method_7909() instanceof WizardArmorItem) {
                     return Math.max(0, amount - 1.0f);
                 }
            }
            
            // Leggings: 10% reduction
            if (source.method_49708(class_8111.field_42331) || source.method_49708(class_8111.field_42332)) {
                class_1799 leggings = player.method_6118(class_1304.field_6172);
                if (leggings.method_7909() instanceof WizardArmorItem) {
                    // Scaled rather than subtracted, e.g. 10 becomes 9 and 0.5 becomes 0.45, so no
                    // clamp is needed.
                    return amount * 0.9f;
                }
            }
        }
        
        // Non-players, unmatched damage types and slots holding other items keep the original
        // amount.
        return amount;
    }
}
