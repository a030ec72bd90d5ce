// Stand-in for Minecraft's net.minecraft.world.World: one flat overworld (grass over dirt and stone below y=64), every placed state kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public static class Data {
        final Map<class_2338, class_2680> blocks = new HashMap<>();
        final Map<class_2338, class_2586> blockEntities = new HashMap<>();
        final List<class_1297> entities = new ArrayList<>();
        final List<Object[]> scheduled = new ArrayList<>();
        long time, timeOfDay = 1000;
        int maxY = 63;
    }

    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43047();
    protected final Data data;
    private final class_8109 damageSources = new class_8109();

    protected class_1937(boolean isClient, Data data) { field_9236 = isClient; this.data = data; }
    /**
     * The client view shares the server's block, entity and time data directly, where Minecraft
     * keeps separate client and server worlds that are synced by packets.
     */
    public static class_1937 clientView(class_1937 server) { return new class_1937(true, server.data) {}; }

    @Override public boolean method_8608() { return field_9236; }
    @Override public int method_31607() { return -64; }
    @Override public int method_31600() { return 320; }
    public long method_8510() { return data.time; }
    public void setTimeOfDay(long t) { data.timeOfDay = t; }
    /**
     * Day here is simply a time of day below 12000, where Minecraft derives it from ambient
     * darkness.
     */
    public boolean method_8530() { return data.timeOfDay % 24000 < 12000; }
    public class_8109 method_48963() { return damageSources; }
    @Override public MinecraftServer method_8503() { return null; }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = data.blocks.get(pos);
        if (s != null) return s;
        int y = pos.method_10264();
        return (y >= 64 || y < -64 ? class_2246.field_10124 : y == 63 ? class_2246.field_10219 : y >= 60 ? class_2246.field_10566 : class_2246.field_10340).method_9564();
    }
    @Override public class_2586 method_8321(class_2338 pos) { return data.blockEntities.get(pos); }
    @Override public class_3610 method_8316(class_2338 pos) { return new class_3610(!method_8320(pos).method_27852(class_2246.field_10382)); }
    @Override public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }
    @Override public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }
    public void removeBlockEntity(class_2338 pos) { data.blockEntities.remove(pos); }
    public java.util.Set<class_2338> blockEntityPositions() { return data.blockEntities.keySet(); }
    public void replaceBlockEntity(class_2586 be) { be.method_31662(this); data.blockEntities.put(be.method_11016(), be); }
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        data.blocks.put(pos, state);
        data.maxY = Math.max(data.maxY, pos.method_10264());
        old.method_26204().method_9536(old, this, pos, state, false);
        class_2586 be = data.blockEntities.get(pos);
        if (be != null) be.method_31664(state);
        else if (state.method_26204() instanceof class_2343 p && (be = p.method_10123(pos, state)) != null) {
            be.method_31662(this);
            data.blockEntities.put(pos, be);
        }
        // Only shape updates run here, air neighbours are skipped and there is no depth limit.
        // Minecraft also sends neighbour updates under flag 1 and caps the recursion.
        if ((flags & 16) == 0) {
            for (class_2350 d : class_2350.values()) {
                class_2338 n = pos.method_10093(d);
                class_2680 ns = method_8320(n);
                if (ns.method_26215()) continue;
                class_2680 updated = ns.method_26204().method_9559(ns, d.method_10153(), state, this, n, pos);
                if (!updated.equals(ns)) method_8652(n, updated, flags);
            }
        }
        return true;
    }

    @Override
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        // The heightmap type is ignored here, so any non-air block counts, whatever type is asked.
        for (int y = data.maxY; y >= method_31607(); y--) if (!method_8320(new class_2338(x, y, z)).method_26215()) return y + 1;
        return method_31607();
    }

    /**
     * Light here is only 15 or 0, and the light type is ignored. Minecraft spreads light in graded
     * levels.
     */
    public int method_8314(class_1944 type, class_2338 pos) {
        for (int y = pos.method_10264() + 1; y <= data.maxY; y++) {
            class_2338 p = new class_2338(pos.method_10263(), y, pos.method_10260());
            if (method_8320(p).method_26212(this, p)) return 0;
        }
        return 15;
    }

    @Override public boolean method_8649(class_1297 e) { e.setWorld(this); data.entities.add(e); return true; }
    public List<class_1297> entities() { return data.entities; }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : data.entities)
            if (!e.isRemoved() && type.isInstance(e) && e.method_5829().intersects(box) && predicate.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, e -> e != except && predicate.test(e));
    }
    public List<class_1297> method_8335(class_1297 except, class_238 box) { return method_8333(except, box, e -> true); }

    public class_3965 raycast(class_243 from, class_243 to, boolean fluids, boolean colliderOnly) {
        class_243 d = to.method_1020(from);
        // The ray is sampled every 0.01 blocks against whole block cells, rather than traced
        // against exact shapes as in Minecraft.
        int steps = (int) Math.ceil(d.method_1033() / 0.01);
        class_2338 last = class_2338.ofFloored(from.field_1352, from.field_1351, from.field_1350);
        for (int i = 0; i <= steps; i++) {
            class_243 p = steps == 0 ? from : from.method_1019(d.method_1021((double) i / steps));
            class_2338 b = class_2338.ofFloored(p.field_1352, p.field_1351, p.field_1350);
            class_2680 s = method_8320(b);
            boolean hit = colliderOnly ? s.isCollidable() : !s.method_26215() && (fluids || !s.method_27852(class_2246.field_10382));
            if (hit) {
                class_2350 side = class_2350.field_11036;
                for (class_2350 dir : class_2350.values()) if (b.method_10093(dir).equals(last)) side = dir;
                return new class_3965(p, side, b, false);
            }
            last = b;
        }
        return new class_3965(to, class_2350.field_11036, class_2338.ofFloored(to.field_1352, to.field_1351, to.field_1350), true);
    }

    @Override public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {}
    @Override public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {}
    public class_1927 method_8537(class_1297 source, double x, double y, double z, float power, boolean fire, class_7867 type) { return new class_1927(); }
    @Override public void method_39279(class_2338 pos, class_2248 block, int delay) { data.scheduled.add(new Object[]{pos, block, data.time + delay}); }

    public enum class_7867 { field_40888 }
}
