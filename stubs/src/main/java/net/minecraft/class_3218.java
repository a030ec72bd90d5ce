// Stand-in for Minecraft's net.minecraft.server.world.ServerWorld: ticks scheduled blocks, entities and block entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) { super(false, new Data()); this.server = server; }
    @Override public MinecraftServer method_8503() { return server; }
    @Override public class_3218 method_8410() { return this; }
    public List<class_3222> method_18456() { return method_8390(class_3222.class, new class_238(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7), p -> true); }
    /**
     * Sends nothing and returns count, whereas Minecraft returns how many players received the
     * particles.
     */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }
    public class_4153 method_19494() { return new class_4153(this); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        // Both clocks advance one per tick regardless of the daylight-cycle game rule.
        data.time++;
        data.timeOfDay++;
        for (Object[] t : new ArrayList<>(data.scheduled)) {
            if ((long) t[2] > data.time) continue;
            data.scheduled.remove(t);
            class_2680 s = method_8320((class_2338) t[0]);
            if (s.method_27852((class_2248) t[1])) s.method_26204().method_9588(s, this, (class_2338) t[0], field_9229);
        }
        for (class_1297 e : new ArrayList<>(data.entities)) if (!e.isRemoved()) e.method_5773();
        data.entities.removeIf(class_1297::isRemoved);
        for (class_2586 be : new ArrayList<>(data.blockEntities.values())) {
            class_2680 s = be.method_11010();
            if (data.blockEntities.get(be.method_11016()) != be || !(s.method_26204() instanceof class_2343 p)) continue;
            class_5558 ticker = p.method_31645(this, s, (class_2591) be.method_11017());
            if (ticker != null) ticker.tick(this, be.method_11016(), s, be);
        }
    }
}
