/*
 * Container for socketing a rune into a wand. Container slot 0 accepts wands, slot 1 rune items
 * and slot 2 shows the result; after them come 27 main-inventory slots and 9 hotbar slots.
 * Whenever an input slot changes, checkFusion either rebuilds slot 2 as a copy of the wand
 * carrying SocketedRune and SocketedRuneName strings, or empties it. Taking the result clears the
 * wand, removes one rune and recomputes. On close, when field_9236 is false, the wand and rune
 * stacks are passed to the player's method_7328.
 */
package com.norneza.screen;

import com.norneza.item.RuneItem;
import com.norneza.util.WandUtils;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;

public class RuneFusionScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private boolean fusionReady = false;
    
    public RuneFusionScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(3));
    }
    
    public RuneFusionScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        // Both short constructors build a fresh 3-slot class_1277; the buffer is not read.
        this(syncId, playerInventory, new class_1277(3));
    }
    
    public RuneFusionScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ModScreenHandlers.RUNE_FUSION_SCREEN_HANDLER, syncId);
        method_17359(inventory, 3);
        this.inventory = inventory;
        
        inventory.method_5435(playerInventory.field_7546);
        
        // Wand slot
        RuneFusionScreenHandler handler = this;
        this.method_7621(new class_1735(inventory, 0, 30, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return WandUtils.isWand(stack);
            }
            
            @Override
            public void method_7668() {
                // super runs first so the change is recorded before checkFusion reads slots 0 and
                // 1.
                super.method_7668();
                handler.checkFusion();
            }
        });
        
        // Rune slot
        this.method_7621(new class_1735(inventory, 1, 70, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_7909() instanceof RuneItem;
            }
            
            @Override
            public void method_7668() {
                super.method_7668();
                handler.checkFusion();
            }
        });
        
        // Output slot (fused wand)
        this.method_7621(new class_1735(inventory, 2, 130, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
            
            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                // Consumes the inputs before super: slot 0 is cleared and one rune is removed, so
                // checkFusion then finds no wand and empties slot 2.
                handler.inventory.method_5447(0, class_1799.field_8037);
                handler.inventory.method_5434(1, 1);
                handler.checkFusion();
                super.method_7667(player, stack);
            }
        });
        
        // Player inventory
        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
    }
    
    private void checkFusion() {
        class_1799 wand = inventory.method_5438(0);
        class_1799 rune = inventory.method_5438(1);
        
        if (!wand.method_7960() && WandUtils.isWand(wand) &&
            !rune.method_7960() && rune.method_7909() instanceof RuneItem) {
            
            // Check if wand already has a rune socketed
            if (wand.method_7948().method_10545("SocketedRune")) {
                // Can't insert into non-empty socket
                inventory.method_5447(2, class_1799.field_8037);
                fusionReady = false;
                return;
            }
            
            // Show the result
            class_1799 fusedWand = wand.method_7972();
            class_2487 fusedNbt = fusedWand.method_7948();
            
            // Add the rune to the wand's NBT
            fusedNbt.method_10582("SocketedRune", rune.method_7909().toString());
            
            // Get rune name
            String runeName = rune.method_7964().getString();
            fusedNbt.method_10582("SocketedRuneName", runeName);
            
            inventory.method_5447(2, fusedWand);
            fusionReady = true;
        } else {
            inventory.method_5447(2, class_1799.field_8037);
            fusionReady = false;
        }
    }
    
    public boolean isFusionReady() {
        return fusionReady;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        class_1799 newStack = class_1799.field_8037;
        // Slots 0 to 2 are this container, 3 to 29 the main inventory and 30 to 38 the hotbar, in
        // the order they were added.
        class_1735 slot = this.field_7761.get(invSlot);
        
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            
            if (invSlot < this.inventory.method_5439()) {
                // With true, the target range from slot 3 to the end is tried from the end
                // backwards, so the hotbar fills before the main inventory.
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else {
                if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                    return class_1799.field_8037;
                }
            }

            if (originalStack.method_7960()) {
                slot.method_48931(class_1799.field_8037);
            } else {
                slot.method_7668();
            }

            // For the result slot, method_7667 is called explicitly, clearing the wand, removing a
            // rune and rebuilding the output.
            if (invSlot == 2) {
                // Taking the fused wand consumes the inputs
                slot.method_7667(player, originalStack);
            }
        }

        return newStack;
    }
    
    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Indices 9 to 35 form three rows of nine spaced 18 pixels from (8, 84); e.g. i =
                // 2, l = 8 gives index 35 at (152, 120).
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < 9; ++i) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }
    
    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Return items to player
        if (!player.method_37908().field_9236) {
            class_1799 wand = inventory.method_5438(0);
            class_1799 rune = inventory.method_5438(1);
            
            if (!wand.method_7960()) {
                player.method_7328(wand, false);
            }
            if (!rune.method_7960()) {
                player.method_7328(rune, false);
            }
        }
    }
}
