package com.norneza.event;

import com.norneza.entity.SummonedSkeletonEntity;

import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1588;
import net.minecraft.class_238;

/**
 * Handles sleep-blocking logic - lets players sleep next to their own summoned skeletons.
 */
public class SleepEventHandler {

    public static void register() {
        EntitySleepEvents.ALLOW_NEARBY_MONSTERS.register((player, sleepingPos, nearby) -> {
            // Check for hostile mobs in a 16x10x16 area around the bed
            double searchRadius = 8.0;
            double searchHeight = 5.0;

            // X and z span ±8 and y spans ±5 from the bed's integer block position, giving a
            // 16x10x16 box offset toward that block's corner.
            class_238 searchBox = new class_238(
                    sleepingPos.method_10263() - searchRadius,
                    sleepingPos.method_10264() - searchHeight,
                    sleepingPos.method_10260() - searchRadius,
                    sleepingPos.method_10263() + searchRadius,
                    sleepingPos.method_10264() + searchHeight,
                    sleepingPos.method_10260() + searchRadius
            );

            // Queries the world itself instead of using the supplied nearby list, so only this box
            // decides what counts.
            List<class_1588> hostileMobs = player.method_37908().method_8390(
                    class_1588.class,
                    searchBox,
                    entity -> true  // Count all hostile mobs
            );

            // Returns on the first mob that is not owned by the player, so one such mob is enough
            // to hand the decision back.
            for (class_1588 mob : hostileMobs) {
                // Ignore summoned skeletons owned by the sleeping player
                if (mob instanceof SummonedSkeletonEntity summon) {
                    // The player's UUID receives equals, so a summon with a null owner never
                    // matches and counts like any other monster.
                    if (player.method_5667().equals(summon.getOwnerUuid())) {
                        continue; // Our skeleton - ignore it
                    }
                }

                // Any other hostile mob - fall back to the vanilla check
                return class_1269.field_5811;
            }

            // Only our summons or no mobs at all - allow sleep
            return class_1269.field_5812;
        });
    }
}
