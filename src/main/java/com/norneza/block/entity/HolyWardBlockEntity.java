package com.norneza.block.entity;

import com.norneza.entity.SummonedSkeletonEntity;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Temporary ward that heals players and harms and repels monsters nearby, then removes its own
 * block.
 */
public class HolyWardBlockEntity extends class_2586 {

    /**
     * This counter is not written to NBT, so a reload starts the 20-second lifetime over.
     */
    private int ticks = 0;
    
    public HolyWardBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.HOLY_WARD_TYPE, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, HolyWardBlockEntity blockEntity) {
        if (world.field_9236) return; // Logic runs server-side only
        
        blockEntity.ticks++;
        if (blockEntity.ticks >= 400) { // 20 seconds total
            // The block is removed at tick 400 and the return skips that tick's pulse. Pulses
            // therefore fire at ticks 20 through 380, 19 in all.
            world.method_8650(pos, false);
            return;
        }

        double radius = 6.0;
        // The block's box grown by 6 in each direction, giving a 13×13×13 area.
        class_238 area = new class_238(pos).method_1014(radius);

        // Every 20 ticks (1 second): Apply Regeneration to ALL players in radius
        if (blockEntity.ticks % 20 == 0) {
            List<class_1657> players = world.method_8390(class_1657.class, area, p -> true);
            for (class_1657 p : players) {
                p.method_6092(new class_1293(class_1294.field_5924, 60, 0, false, false, true)); // Regen I for 3s: it heals when 50 ticks remain
            }

            // Damage hostile monsters inside area, except summoned skeletons
            List<class_1588> monsters = world.method_8390(class_1588.class, area, m -> !(m instanceof SummonedSkeletonEntity));
            for (class_1588 mob : monsters) {
                // Only monsters with at most 30 max health are damaged
                if (mob.method_6063() <= 30.0f) {
                    // Two points of damage once per second. The server-world cast below holds
                    // because client worlds return at the top of tick.
                    mob.method_5643(world.method_48963().method_48831(), 2.0f);
                    ((class_3218) world).method_14199(class_2398.field_17909, mob.method_23317(), mob.method_23318() + 1.0, mob.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                }
            }
        }
        
        // Every tick: gently push monsters away from the center
        List<class_1588> monsters = world.method_8390(class_1588.class, area, m -> !(m instanceof SummonedSkeletonEntity));
        class_243 center = new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        for (class_1588 mob : monsters) {
            // Only the X and Z parts are applied, so the push is horizontal.
            class_243 pushDir = mob.method_19538().method_1020(center).method_1029();
            mob.method_5762(pushDir.field_1352 * 0.05, 0.0, pushDir.field_1350 * 0.05); // weak push away
            mob.field_6037 = true; // mark velocity as changed
        }
    }
}
