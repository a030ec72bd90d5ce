// Stand-in for Fabric API's net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_2338;

public final class EntitySleepEvents {
    public static final Event<AllowNearbyMonsters> ALLOW_NEARBY_MONSTERS = new Event<>(ls -> (p, pos, vanilla) -> {
        for (AllowNearbyMonsters l : ls) {
            class_1269 r = l.allowNearbyMonsters(p, pos, vanilla);
            if (r != class_1269.field_5811) return r;
        }
        return class_1269.field_5811;
    });

    public interface AllowNearbyMonsters {
        class_1269 allowNearbyMonsters(class_1657 player, class_2338 sleepingPos, boolean vanillaResult);
    }
}
