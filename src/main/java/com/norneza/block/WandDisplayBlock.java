/*
 * Shows a single item on a pedestal and keeps it in a ticking block entity. On the server, using
 * an empty pedestal with an item in hand moves one copy of that item onto it. Using a pedestal
 * that shows an item hands the item back, or drops it if it cannot go into the inventory. When the
 * block is replaced by a different block, the shown item drops at its position, so it is not lost
 * with the block entity.
 */
package com.norneza.block;

import com.norneza.block.entity.ModBlockEntities;
import com.norneza.block.entity.WandDisplayBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Bloco de exposição de cajados/varinhas.
 * Permite exibir um item sobre uma base.
 */
public class WandDisplayBlock extends class_2237 {

    /**
     * Four stacked boxes in pixels: a 12×12 base to height 2, a step to 4, a 6×6 column to 8 and a
     * 10×10 top plate from 8 to 10, joined into one outline.
     */
    private static final class_265 SHAPE = class_259.method_17786(
            class_2248.method_9541(2, 0, 2, 14, 2, 14),
            class_2248.method_9541(4, 2, 4, 12, 4, 12),
            class_2248.method_9541(5, 4, 5, 11, 8, 11),
            class_2248.method_9541(3, 8, 3, 13, 10, 13)
    );

    public WandDisplayBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new WandDisplayBlockEntity(pos, state);
    }

    /**
     * A parent block with a block entity draws nothing by default, so the model type is needed to
     * show the pedestal.
     */
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Null is returned for any other type, so only the display entity gets the tick method.
        return method_31618(type, ModBlockEntities.WAND_DISPLAY, WandDisplayBlockEntity::tick);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The client reports success at once so the hand swings. All changes happen on the server.
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        class_2586 be = world.method_8321(pos);
        // Without the expected block entity, the use passes on to other handlers.
        if (!(be instanceof WandDisplayBlockEntity display)) return class_1269.field_5811;

        class_1799 heldItem = player.method_5998(hand);
        class_1799 displayedItem = display.getDisplayedItem();

        // Example: a survival player holding 3 wands puts 1 on display and keeps 2, while a
        // creative player keeps all 3. An empty hand on an empty pedestal ends in pass.
        if (displayedItem.method_7960()) {
            if (!heldItem.method_7960()) {
                // Expõe apenas um item da pilha
                class_1799 toDisplay = heldItem.method_7972();
                toDisplay.method_7939(1);
                display.setDisplayedItem(toDisplay);
                if (!player.method_7337()) {
                    heldItem.method_7934(1);
                }
                world.method_8396(null, pos, class_3417.field_15103, class_3419.field_15245, 1.0f, 1.2f);
                return class_1269.field_5812;
            }
        } else {
            // Remover item exposto
            if (!player.method_7270(displayedItem.method_7972())) {
                // Reached when the copy could not go into the inventory, so a fresh copy is thrown
                // from the player instead.
                player.method_7328(displayedItem.method_7972(), false);
            }
            // Cleared after the hand-back, so the item is not left both on the pedestal and with
            // the player.
            display.setDisplayedItem(class_1799.field_8037);
            world.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 1.0f, 1.0f);
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs only when the block type changes, not for a new state of the same block, and reads
        // the item while the block entity is still present.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof WandDisplayBlockEntity display) {
                class_1799 displayedItem = display.getDisplayedItem();
                if (!displayedItem.method_7960()) {
                    method_9577(world, pos, displayedItem);
                }
            }
        }
        // The parent call comes last because it clears the block entity the item was just read
        // from.
        super.method_9536(state, world, pos, newState, moved);
    }
}
