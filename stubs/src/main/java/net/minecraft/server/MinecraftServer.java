// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: the integrated server with one flat overworld, its loot tables and its tick.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_52;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

public class MinecraftServer {
    private final class_3324 players = new class_3324();
    public final class_3218 overworld = new class_3218(this);
    private final Map<class_2960, class_52> lootTables = new HashMap<>();

    public MinecraftServer() {
        for (class_1299<?> type : class_7923.field_41177.values()) {
            if (!class_7923.field_41177.method_10221(type).getNamespace().equals("minecraft")) continue;
            class_52.class_53 builder = new class_52.class_53();
            // Passes null where Fabric supplies the resource manager, loot manager and table
            // source.
            LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, type.method_16351(), builder, null);
            lootTables.put(type.method_16351(), builder.build());
        }
    }

    public class_3324 method_3760() { return players; }
    public Iterable<class_3218> method_3738() { return List.of(overworld); }
    /**
     * Runs the task at once on the calling thread, while the real server queues tasks sent from
     * other threads for its own server thread.
     */
    public void execute(Runnable task) { task.run(); }
    public List<class_1799> rollLoot(class_1299<?> type, class_5819 random) {
        class_52 table = lootTables.get(type.method_16351());
        return table == null ? List.of() : table.roll(random);
    }

    public class_3222 join(class_3222 player) {
        if (!players.method_14571().contains(player)) {
            players.method_14571().add(player);
            overworld.method_8649(player);
        }
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() {}, this);
        return player;
    }

    public void tick() {
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
