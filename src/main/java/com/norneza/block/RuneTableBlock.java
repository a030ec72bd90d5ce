/*
 * Defines the rune table block. It creates a RuneTableBlockEntity per position, and on the server
 * a use opens that entity's screen. When the table is replaced by a different block, its contents
 * drop, but slot 4 is cleared first. Slot 4 holds the core that RuneTableScreenHandler computes
 * from the shards, so clearing it stops a broken table from dropping a core no shards paid for.
 */
package com.norneza.block;

import com.norneza.block.entity.RuneTableBlockEntity;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Rune Table - combines four shards of one rune family into its core.
 */
public class RuneTableBlock extends class_2237 {

    public RuneTableBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new RuneTableBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
            // The cast is unchecked; a null block entity simply opens nothing.
            class_3908 factory = (class_3908) world.method_8321(pos);
            if (factory != null) {
                player.method_17355(factory);
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // The break test expects exactly four shard drops and no core from this path.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof RuneTableBlockEntity table) {
                // Slot 4 only previews the core: the shards are what gets dropped
                table.method_5447(4, class_1799.field_8037);
                class_1264.method_5451(world, pos, table);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
