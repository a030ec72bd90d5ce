/*
 * Lays out the altar's screen and moves stacks in and out of it; it does no crafting itself.
 * Handler slots 0-8 are the grid and slot 9 is the output, which refuses placed items. These are
 * followed by the player's 27 main slots (handler 10-36) and 9 hotbar slots (37-45). The
 * two-argument constructor builds a standalone 10-slot class_1277 for when no block inventory is
 * given.
 */
package com.norneza.screen;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * Arcane Altar - 3x3 grid (slots 0-8) and an output slot (9).
 * The crafting itself happens in ArcaneAltarBlockEntity's tick.
 */
public class ArcaneAltarScreenHandler extends class_1703 {
    private final class_1263 inventory;

    public ArcaneAltarScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(10));
    }

    public ArcaneAltarScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ModScreenHandlers.ARCANE_ALTAR_SCREEN_HANDLER, syncId);
        method_17359(inventory, 10);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);

        // Crafting grid
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 3; ++col) {
                // The grid index is col + row*3 and slots sit 18 pixels apart from (30,17); for
                // example, row 1, col 2 is index 5 at (66,35).
                this.method_7621(new class_1735(inventory, col + row * 3, 30 + col * 18, 17 + row * 18));
            }
        }

        // Output slot
        this.method_7621(new class_1735(inventory, 9, 124, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });

        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Main-inventory indices start at 9 because player slots 0-8 are the hotbar, which
                // is added last.
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot);

        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();

            // Stacks shift-clicked from the altar go into the player slots, filled from the end.
            // Stacks from the player go only into grid slots 0-8, never into output slot 9.
            if (invSlot < this.inventory.method_5439()) {
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack, 0, 9, false)) {
                return class_1799.field_8037;
            }

            if (originalStack.method_7960()) {
                slot.method_48931(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }

        return newStack;
    }
}
