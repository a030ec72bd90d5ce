/*
 * Runs at the start of a living entity's death handling to find the responsible player and add one
 * to the kill count of a wand that player holds. The killer comes from the first matching branch:
 * either of the damage source's two entity accessors, the owner of a tameable or
 * SummonedSkeletonEntity attacker, then two players recorded on the victim.
 */
package com.norneza.mixin;

import com.norneza.entity.SummonedSkeletonEntity;
import com.norneza.util.WandUtils;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    @Inject(method = "onDeath", at = @At("HEAD"))
    private void onDeathMixin(class_1282 source, CallbackInfo ci) {
        class_1309 victim = (class_1309) (Object) this;
        class_1657 killer = null;

        if (source.method_5529() instanceof class_1657) {
            killer = (class_1657) source.method_5529();
        } else if (source.method_5526() instanceof class_1657) {
            killer = (class_1657) source.method_5526();
        } else if (source.method_5529() instanceof class_1321) {
            class_1321 minion = (class_1321) source.method_5529();
            if (minion.method_35057() instanceof class_1657) {
                killer = (class_1657) minion.method_35057();
            }
        } else if (source.method_5529() instanceof SummonedSkeletonEntity) {
            SummonedSkeletonEntity skeleton = (SummonedSkeletonEntity) source.method_5529();
            if (skeleton.getOwner() instanceof class_1657) {
                killer = (class_1657) skeleton.getOwner();
            }
        } else if (victim.method_6065() instanceof class_1657) {
            killer = (class_1657) victim.method_6065();
        } else if (victim.method_6124() instanceof class_1657) {
            killer = (class_1657) victim.method_6124();
        }

        if (killer != null) {
            class_1799 mainHandStack = killer.method_6047();
            // The main hand wins; an off-hand wand counts only when the main hand holds none.
            if (WandUtils.isWand(mainHandStack)) {
                WandUtils.incrementKillCount(mainHandStack);
            } else {
                class_1799 offHandStack = killer.method_6079();
                if (WandUtils.isWand(offHandStack)) {
                    WandUtils.incrementKillCount(offHandStack);
                }
            }
        }
    }
}
