/*
 * Builds a small walled room on a 5x5 footprint and places an altar, two furnishing blocks and a
 * merchant inside. Generation stops early unless the block under the origin passes a state check.
 * After that, a six-layer loop writes the shell, and single-block placements after the loop
 * overwrite parts of it.
 */
package com.norneza.world;

import com.norneza.block.ModBlocks;
import com.norneza.entity.ArcaneMerchantEntity;
import com.norneza.entity.ModEntities;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

public class MageHouseFeature extends class_3031<class_3111> {

    public MageHouseFeature() {
        // Passes a shared config instance that the generate method never reads.
        super(class_3111.field_24893);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();

        // Returns false with nothing changed when the block below the origin fails the check.
        if (!world.method_8320(origin.method_10074()).method_26212(world, origin.method_10074())) {
            return false;
        }

        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                for (int y = 0; y < 6; y++) {
                    class_2338 pos = origin.method_10069(x, y, z);

                    // Each cell is cleared first so the later steps in the same pass can overwrite
                    // it. Cells they skip stay cleared, such as all of layer 5 and the interior
                    // above the floor.
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 3);

                    if (Math.abs(x) == 2 || Math.abs(z) == 2) {
                        if (y < 4) {
                            world.method_8652(pos, class_2246.field_10155.method_9564(), 3);
                        } else if (y == 4) {
                            world.method_8652(pos, class_2246.field_10616.method_9564(), 3);
                        }
                    }

                    if (y == 0 && Math.abs(x) < 2 && Math.abs(z) < 2) {
                        world.method_8652(pos, class_2246.field_28892.method_9564(), 3);
                    }

                    if (y == 2 && (Math.abs(x) == 2 || Math.abs(z) == 2)) {
                        // Skips the middle of each side, for example (2, 2, 0), but keeps corners
                        // such as (2, 2, 2).
                        if (x != 0 && z != 0) {
                            world.method_8652(pos, class_2246.field_10399.method_9564(), 3);
                        }
                    }
                }
            }
        }

        // The doorway sits in the z = -2 wall, so it must come after the loop that filled that
        // wall.
        world.method_8652(origin.method_10069(0, 1, -2), class_2246.field_10521.method_9564(), 3);
        world.method_8652(origin.method_10069(0, 2, -2), class_2246.field_10124.method_9564(), 3);

        world.method_8652(origin.method_10069(0, 1, 0), ModBlocks.ARCANE_ALTAR.method_9564(), 3);

        world.method_8652(origin.method_10069(1, 1, 1), class_2246.field_16541.method_9564(), 3);
        world.method_8652(origin.method_10069(-1, 1, 1), class_2246.field_10504.method_9564(), 3);

        ArcaneMerchantEntity merchant = ModEntities.ARCANE_MERCHANT.method_5883(world.method_8410());
        if (merchant != null) {
            // Centres the merchant on the origin column, one block up.
            merchant.method_5808(origin.method_10263() + 0.5, origin.method_10264() + 1, origin.method_10260() + 0.5, 0, 0);
            world.method_8649(merchant);
        }

        return true;
    }
}
