/*
 * Makes a workstation block whose block entity holds an inventory and also provides its screen.
 * Using the block on the server opens that screen. Replacing it with another block scatters the
 * stored items, and on the client it gives off occasional particles above its top. No ticker is
 * supplied here, so the block entity gets no tick through this block.
 */
package com.norneza.block;

import com.norneza.block.entity.WandInfuserBlockEntity;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class WandInfuserBlock extends class_2237 {

    /**
     * Four stacked boxes narrowing upward: a base to 3 pixels, then layers to 6 and 10, and a 6×6
     * top to 12, so the shape ends three quarters of a block up.
     */
    private static final class_265 SHAPE = class_259.method_17786(
            class_2248.method_9541(1, 0, 1, 15, 3, 15),
            class_2248.method_9541(3, 3, 3, 13, 6, 13),
            class_2248.method_9541(4, 6, 4, 12, 10, 12),
            class_2248.method_9541(5, 10, 5, 11, 12, 11)
    );

    public WandInfuserBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new WandInfuserBlockEntity(pos, state);
    }

    /**
     * Needed so the model is drawn, since the parent type renders nothing by default.
     */
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The screen is opened only on the server. Both sides report success so the client does
        // not try another action.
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
        // The inventory spills only when the block type changes, and before the parent call
        // removes the block entity that holds it.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof WandInfuserBlockEntity) {
                class_1264.method_5451(world, pos, (WandInfuserBlockEntity) be);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        double x = pos.method_10263() + 0.5;
        // The base point is the centre of the block's upper face.
        double y = pos.method_10264() + 1.0;
        double z = pos.method_10260() + 0.5;

        // One call in three adds a particle within 0.25 blocks horizontally and up to 0.5 above
        // that point. Separately, one call in ten adds another particle 0.3 above it.
        if (random.method_43048(3) == 0) {
            world.method_8406(class_2398.field_11215, x + (random.method_43058() - 0.5) * 0.5, y + random.method_43058() * 0.5, z + (random.method_43058() - 0.5) * 0.5, 0, 0.05, 0);
        }
        
        if (random.method_43048(10) == 0) {
            world.method_8406(class_2398.field_11207, x, y + 0.3, z, 0, 0.02, 0);
        }
    }
}
