// Stand-in for Minecraft's net.minecraft.server.network.ServerPlayerEntity: opens screen handlers and hands them to the client.
package net.minecraft;

import java.util.OptionalInt;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    public final class_3244 field_13987 = new class_3244(this);
    private int syncId;

    public class_3222(MinecraftServer server, class_3218 world) { super(world); this.server = server; }
    public class_3218 method_51469() { return (class_3218) method_37908(); }
    @Override public void method_7355() { class_310.method_1551().field_1724.method_31549().copyFrom(abilities); }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (field_7512 != null) method_7346();
        // Sync ids keep climbing, whereas Minecraft wraps them to 1 through 100.
        class_1703 handler = factory.createMenu(++syncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        class_2540 buf = PacketByteBufs.create();
        if (factory instanceof ExtendedScreenHandlerFactory f) f.writeScreenOpeningData(this, buf);
        // Hands the handler straight to the client instead of sending an open-screen packet.
        class_310.method_1551().openScreen(handler.type, syncId, factory.method_5476(), buf);
        return OptionalInt.of(syncId);
    }

    public void method_7346() {
        if (field_7512 != null) field_7512.method_7595(this);
        field_7512 = null;
        class_310.method_1551().onScreenHandlerClosed();
    }

    public boolean trySleep(class_2338 pos) {
        if (!(method_37908().method_8320(pos).method_26204() instanceof class_2244)) return false;
        if (method_37908().method_8530()) { method_7353(class_2561.method_43471("block.minecraft.bed.no_sleep"), true); return false; }
        boolean safe = method_7337() || method_37908().method_8390(class_1588.class, new class_238(pos.method_10263() - 8, pos.method_10264() - 5, pos.method_10260() - 8, pos.method_10263() + 8, pos.method_10264() + 5, pos.method_10260() + 8), e -> true).isEmpty();
        class_1269 r = net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents.ALLOW_NEARBY_MONSTERS.invoker().allowNearbyMonsters(this, pos, safe);
        if (r == class_1269.field_5814 || (r == class_1269.field_5811 && !safe)) {
            method_7353(class_2561.method_43471("block.minecraft.bed.not_safe"), true);
            return false;
        }
        // Only moves the player, with no distance check, spawn point or sleeping state as in
        // Minecraft.
        method_23327(pos.method_10263() + 0.5, pos.method_10264() + 0.6875, pos.method_10260() + 0.5);
        method_7353(class_2561.method_43470("Sleeping in the bed at " + pos), true);
        return true;
    }
}
