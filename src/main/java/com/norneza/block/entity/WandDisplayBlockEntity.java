/*
 * Shows one item on a display block with a turning and bobbing animation. setDisplayedItem stores
 * the item, calls method_5431 and, on the server, sends a block update. method_38235 and
 * method_16887 carry the NBT written by method_11007, which method_11014 reads back. tick only
 * advances the animation values the getters expose, and those values are never saved.
 */
package com.norneza.block.entity;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

public class WandDisplayBlockEntity extends class_2586 {

    /**
     * Starts as class_1799.field_8037, and method_11014 falls back to the same value, so this
     * field holds the empty value instead of null.
     */
    private class_1799 displayedItem = class_1799.field_8037;
    private float rotationAngle = 0f;
    private float bobOffset = 0f;
    private int tickCounter = 0;

    public WandDisplayBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.WAND_DISPLAY, pos, state);
    }

    // ---- Displayed item ----

    public class_1799 getDisplayedItem() {
        return displayedItem;
    }

    public void setDisplayedItem(class_1799 item) {
        // The result of method_7972 is stored instead of the caller's stack.
        this.displayedItem = item.method_7972();
        method_5431();
        // The update with flags 3 and the same state twice is sent only when a world is present
        // and field_9236 is false; a call on the client changes only the local item.
        if (field_11863 != null && !field_11863.field_9236) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    // ---- Animation getters ----

    public float getRotationAngle() {
        return rotationAngle;
    }

    public float getBobOffset() {
        return bobOffset;
    }

    // ---- Tick ----

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, WandDisplayBlockEntity entity) {
        // There is no field_9236 check, so each world that ticks the entity keeps its own counter,
        // which starts at 0 when the entity is created.
        entity.tickCounter++;
        // 4.5 degrees per tick: a full 360° turn every 80 ticks
        entity.rotationAngle = (entity.tickCounter % 80) * 4.5f;
        // Gentle bobbing: ±0.05 block, full cycle every ~63 ticks
        entity.bobOffset = (float) Math.sin(entity.tickCounter * 0.1) * 0.05f;
    }

    // ---- NBT serialization ----

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // An empty item writes no DisplayedItem key, and method_11014 reads that absence back as
        // field_8037.
        if (!displayedItem.method_7960()) {
            class_2487 itemNbt = new class_2487();
            displayedItem.method_7953(itemNbt);
            nbt.method_10566("DisplayedItem", itemNbt);
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        displayedItem = nbt.method_10545("DisplayedItem")
                ? class_1799.method_7915(nbt.method_10562("DisplayedItem"))
                : class_1799.field_8037;
    }

    // ---- Network sync ----

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887() {
        class_2487 nbt = new class_2487();
        // Filled by the same method_11007 used for saving, so clients get the same DisplayedItem
        // entry, and none when the item is empty.
        method_11007(nbt);
        return nbt;
    }
}
