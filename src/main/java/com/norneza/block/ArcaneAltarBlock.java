/*
 * Defines the altar block. Each placed altar gets an ArcaneAltarBlockEntity, and method_31618
 * hands out ArcaneAltarBlockEntity::tick as the ticker only when the requested type is
 * ModBlockEntities.ARCANE_ALTAR. Using the block on the server opens the block entity's screen.
 * When the altar is replaced by a different block, the stored items drop first. The use handler
 * casts whatever block entity sits at the position to class_3908, so the altar's entity must
 * implement it.
 */
package com.norneza.block;

import com.norneza.block.entity.ArcaneAltarBlockEntity;
import com.norneza.block.entity.ModBlockEntities;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Arcane Altar - 3x3 crafting station; the block entity crafts while its ticker runs.
 */
public class ArcaneAltarBlock extends class_2237 {

    public ArcaneAltarBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ArcaneAltarBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return method_31618(type, ModBlockEntities.ARCANE_ALTAR, ArcaneAltarBlockEntity::tick);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The screen opens only where field_9236 is false; the other side skips it but returns the
        // same result value, so both sides report the use as handled.
        if (!world.field_9236) {
            class_3908 factory = (class_3908) world.method_8321(pos);
            if (factory != null) {
                player.method_17355(factory);
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Items drop only when the new state belongs to another block. A state change of the altar
        // itself keeps the inventory where it is.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof ArcaneAltarBlockEntity) {
                class_1264.method_5451(world, pos, (ArcaneAltarBlockEntity) be);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
