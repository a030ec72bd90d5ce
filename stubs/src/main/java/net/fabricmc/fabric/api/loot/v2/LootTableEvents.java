// Stand-in for Fabric API's net.fabricmc.fabric.api.loot.v2.LootTableEvents (fired once per vanilla entity loot table when the server starts).
package net.fabricmc.fabric.api.loot.v2;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2960;
import net.minecraft.class_52;

public final class LootTableEvents {
    public static final Event<Modify> MODIFY = new Event<>(ls -> (rm, lm, id, b, s) -> ls.forEach(l -> l.modifyLootTable(rm, lm, id, b, s)));

    public interface Modify {
        void modifyLootTable(Object resourceManager, Object lootManager, class_2960 id, class_52.class_53 tableBuilder, Object source);
    }
}
