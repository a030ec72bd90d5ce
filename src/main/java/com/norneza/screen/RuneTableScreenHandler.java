/*
 * Runs the rune table's screen and its combining rule. Any change to the four shard slots calls
 * updateResult, which writes the matching core, or an empty stack, into slot 4. Taking from slot 4
 * removes one item from each shard slot and computes the result again. The result is computed once
 * at construction and cleared when the screen closes, so slot 4 holds a core only while a screen
 * is open.
 */
package com.norneza.screen;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Rune Table - four shards of one family (slots 0-3) show that family's core in the output (slot 4).
 * Taking the core uses one shard from each grid slot.
 */
public class RuneTableScreenHandler extends class_1703 {
    private final class_1263 inventory;

    public RuneTableScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        this(syncId, playerInventory, new class_1277(5));
        // The opening data is read and discarded; this side works on its own 5-slot inventory.
        buf.method_10811();
    }

    public RuneTableScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ModScreenHandlers.RUNE_TABLE_SCREEN_HANDLER, syncId);
        method_17359(inventory, 5);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);

        // 2x2 shard grid
        RuneTableScreenHandler handler = this;
        for (int i = 0; i < 4; ++i) {
            // i % 2 picks the column and i / 2 the row, so shard slot 3 sits at (49,39).
            this.method_7621(new class_1735(inventory, i, 31 + (i % 2) * 18, 21 + (i / 2) * 18) {
                @Override
                public void method_7668() {
                    super.method_7668();
                    handler.updateResult();
                }
            });
        }

        // Output slot (rune core)
        this.method_7621(new class_1735(inventory, 4, 111, 27) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                // One item comes off each shard slot. The recompute then shows a new core only if
                // all four slots still hold shards of one family.
                for (int i = 0; i < 4; ++i) {
                    handler.inventory.method_5434(i, 1);
                }
                handler.updateResult();
                super.method_7667(player, stack);
            }
        });

        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }

        updateResult();
    }

    private void updateResult() {
        class_1792 core = null;
        String family = null;
        for (int i = 0; i < 4; ++i) {
            // The family is the item's text before "_shard_"; for "frost_shard_1" that is "frost",
            // and the lookup below asks for necromancer:frost_core.
            String name = inventory.method_5438(i).method_7909().toString();
            int cut = name.indexOf("_shard_");
            // The loop stops with family null at the first empty slot, item without "_shard_", or
            // family that differs from earlier slots; frost, frost, frost, magma therefore gives
            // nothing.
            if (inventory.method_5438(i).method_7960() || cut < 0 || (family != null && !family.equals(name.substring(0, cut)))) {
                family = null;
                break;
            }
            family = name.substring(0, cut);
        }
        if (family != null) {
            // Each shard family needs a core item registered as necromancer:<family>_core.
            core = class_7923.field_41178.method_10223(new class_2960("necromancer", family + "_core"));
        }
        // Slot 4 is overwritten on every call, so any earlier preview is replaced or cleared.
        inventory.method_5447(4, core == null ? class_1799.field_8037 : new class_1799(core));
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

            if (invSlot < this.inventory.method_5439()) {
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack, 0, 4, false)) {
                return class_1799.field_8037;
            }

            if (originalStack.method_7960()) {
                slot.method_48931(class_1799.field_8037);
            } else {
                slot.method_7668();
            }

            // By this point the core has already moved to the player slots, so the hook's
            // updateResult sees the reduced shards and can show the next core.
            if (invSlot == 4) {
                // Taking the core uses the shards
                slot.method_7667(player, originalStack);
            }
        }

        return newStack;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // The core is only a preview while the screen is open
        inventory.method_5447(4, class_1799.field_8037);
    }
}
