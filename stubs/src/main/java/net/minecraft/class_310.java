// Stand-in for Minecraft's net.minecraft.client.MinecraftClient: the client player and world, options, screens, crosshair, messages; a tick's input handling uses up the attack key's presses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_1937 field_1687;
    public class_3222 serverPlayer;
    public final class_315 field_1690 = new class_315();
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final class_1041 window = new class_1041();
    private final class_918 itemRenderer = new class_918();
    private final class_898 dispatcher = new class_898();
    public final List<String> messages = new ArrayList<>();
    public final List<String> renderLog = new ArrayList<>();

    public class_310() { instance = this; }
    public static class_310 method_1551() { return instance; }
    public class_1041 method_22683() { return window; }
    public class_918 method_1480() { return itemRenderer; }
    public class_898 method_1561() { return dispatcher; }
    /**
     * Runs the task at once on the calling thread, whereas Minecraft queues it when called off the
     * client thread.
     */
    public void execute(Runnable task) { task.run(); }
    public void addMessage(class_2561 text, boolean overlay) { messages.add((overlay ? "[action bar] " : "[chat] ") + text.getString()); }

    /**
     * Skips Minecraft's call to the old screen's removed hook.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }

    public void openScreen(class_3917<?> type, int syncId, class_2561 title, class_2540 buf) {
        class_1703 handler = type == null ? null : type instanceof net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType<?> e
                ? e.create(syncId, field_1724.method_31548(), buf.copy()) : type.method_17390(syncId, field_1724.method_31548());
        field_1724.field_7512 = handler;
        class_437 screen = handler == null ? null : class_3929.create(type, handler, field_1724.method_31548(), title);
        if (screen != null) method_1507(screen);
    }

    public void onScreenHandlerClosed() {
        field_1724.field_7512 = null;
        if (field_1755 instanceof class_465) method_1507(null);
    }

    /**
     * Copies the server player's 41 inventory slots and open handler slots directly, whereas
     * Minecraft syncs these through network packets.
     */
    public void syncHandler() {
        for (int i = 0; i < 41; i++) {
            class_1799 s = serverPlayer.method_31548().method_5438(i), c = field_1724.method_31548().method_5438(i);
            if (!class_1799.canCombine(s, c) || s.method_7947() != c.method_7947()) field_1724.method_31548().method_5447(i, s.method_7972());
        }
        field_1724.method_31548().selectedSlot = serverPlayer.method_31548().selectedSlot;
        field_1724.field_7520 = serverPlayer.field_7520;
        field_1724.field_7495 = serverPlayer.field_7495;
        field_1724.field_7510 = serverPlayer.field_7510;
        class_1703 c = field_1724.field_7512, s = serverPlayer.field_7512;
        if (c == null || s == null || c.field_7761.size() != s.field_7761.size()) return;
        for (int i = 0; i < c.field_7761.size(); i++) {
            class_1735 slot = c.field_7761.get(i);
            if (!(slot.inventory instanceof class_1661)) slot.inventory.method_5447(slot.index, s.field_7761.get(i).method_7677().method_7972());
        }
    }

    public void tick() {
        class_746 p = field_1724;
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        syncHandler();
        p.method_5808(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(), serverPlayer.method_36454(), serverPlayer.method_36455());
        p.method_5660(serverPlayer.method_5715());
        p.method_18799(serverPlayer.method_18798());
        class_243 eye = p.method_33571(), look = p.method_5828(1);
        class_3965 block = field_1687.raycast(eye, eye.method_1019(look.method_1021(4.5)), false, false);
        double reach = block.method_17783() == class_239.class_240.field_1333 ? 3 : Math.min(3, block.method_17784().method_1020(eye).method_1033());
        class_3966 entity = class_1675.method_18075(p, eye, eye.method_1019(look.method_1021(reach)), p.method_5829().method_18804(look.method_1021(reach)).method_1014(1),
                e -> e.method_5863() && !e.method_5667().equals(p.method_5667()), reach * reach);
        field_1765 = entity != null ? entity : block;
        p.method_5773();
        // Attack presses are drained without attacking, whereas Minecraft's input handling attacks
        // or breaks for each press.
        while (field_1690.field_1886.method_1436()) { }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
