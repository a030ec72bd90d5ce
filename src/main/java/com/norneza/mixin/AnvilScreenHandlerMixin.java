/*
 * Hooks the start of the handler's updateResult so that a wand in input slot 0 combined with a
 * KillCounterTagItem in slot 1 yields a wand that carries a kill counter. For that pair, the
 * result slot, level cost and tag usage are set here and the vanilla computation is cancelled.
 * Every other input pair, and a wand that is already tagged, falls through to vanilla.
 */
package com.norneza.mixin;

import com.norneza.item.KillCounterTagItem;
import com.norneza.util.WandUtils;

import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.minecraft.class_4861;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin extends class_4861 {
    public AnvilScreenHandlerMixin(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
        super(type, syncId, playerInventory, context);
    }

    @Inject(method = "updateResult", at = @At("HEAD"), cancellable = true)
    private void onUpdateResult(CallbackInfo ci) {
        class_1799 baseStack = this.field_22480.method_5438(0);
        class_1799 additionStack = this.field_22480.method_5438(1);

        if (WandUtils.isWand(baseStack) && additionStack.method_7909() instanceof KillCounterTagItem) {
            class_1799 output = baseStack.method_7972();
            
            // Already has a kill counter: leave the result to the vanilla logic
            if (output.method_7948().method_10577("HasKillCounter")) {
                return;
            }
            
            // KillCount is seeded to 0 only when absent, so a count already stored on the wand
            // survives tagging.
            output.method_7948().method_10556("HasKillCounter", true);
            if (!output.method_7948().method_10545("KillCount")) {
                output.method_7948().method_10569("KillCount", 0);
            }
            
            // The output goes into slot 0 of the result inventory.
            this.field_22479.method_5447(0, output);
            
            // Set cost
            ((AnvilScreenHandlerAccessor) this).getLevelCost().method_17404(5);
            // Use up one tag, not the whole stack
            ((AnvilScreenHandlerAccessor) this).setRepairItemUsage(1);

            this.method_7623();
            // Cancelling stops vanilla updateResult from overwriting the result, cost and usage
            // set above.
            ci.cancel();
        }
    }
}
