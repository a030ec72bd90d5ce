package com.norneza.screen;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;

/**
 * Slotless handler. playerInventory is taken only to fit the factory signature.
 */
public class ArcaneXpShopScreenHandler extends class_1703 {
    
    public ArcaneXpShopScreenHandler(int syncId, class_1661 playerInventory) {
        super(ModScreenHandlers.ARCANE_XP_SHOP_SCREEN_HANDLER, syncId);
        // No slots needed - this is just a display for XP and a buy button
    }
    
    @Override
    public boolean method_7597(class_1657 player) {
        // Always true, so nothing here closes the screen by distance.
        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        // There are no slots to move stacks between, so shift-click yields the empty stack.
        return class_1799.field_8037;
    }
}
