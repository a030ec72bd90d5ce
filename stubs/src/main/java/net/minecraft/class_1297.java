// Stand-in for Minecraft's net.minecraft.entity.Entity: position, box, rotation, velocity moved each tick, tags, fire, NBT.
package net.minecraft;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    private final class_1299<?> type;
    private class_1937 world;
    protected final class_2945 field_6011 = new class_2945();
    protected final class_5819 field_5974 = class_5819.method_43047();
    public int field_6012;
    public float field_6017;
    public boolean field_6037;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = class_243.ZERO;
    private float yaw, pitch;
    private boolean onGround, removed, sneaking;
    private int fireTicks, frozenTicks, air = 300;
    private final Set<String> tags = new HashSet<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693();
    }

    protected abstract void method_5693();
    protected abstract void method_5749(class_2487 nbt);
    protected abstract void method_5652(class_2487 nbt);
    public abstract class_2596<class_2602> method_18002();

    public int getId() { return id; }
    public class_1299<?> method_5864() { return type; }
    public class_2561 method_5476() {
        class_2960 id = class_7923.field_41177.method_10221(type);
        return class_2561.method_43471("entity." + id.getNamespace() + "." + id.getPath());
    }
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID u) { uuid = u; }
    public class_1937 method_37908() { return world; }
    public void setWorld(class_1937 w) { world = w; }
    public class_8109 method_48923() { return world.method_48963(); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }
    public float method_17681() { return type.width; }
    public float method_17682() { return type.height; }
    protected float eyeHeight() { return type.height * 0.85f; }
    public double method_23320() { return y + eyeHeight(); }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }
    public double method_23319() { return y + type.height * field_5974.method_43058(); }
    public class_238 method_5829() { float w = type.width / 2; return new class_238(x - w, y, z - w, x + w, y + type.height, z + w); }
    public void method_23327(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5814(double x, double y, double z) { method_23327(x, y, z); }
    public void method_24203(double x, double y, double z) { method_23327(x, y, z); }
    public void method_20620(double x, double y, double z) { method_23327(x, y, z); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_23327(x, y, z); method_5710(yaw, pitch); }
    /**
     * Ignores the given world and flags, so the entity never changes world, unlike Minecraft,
     * which can move it to another one.
     */
    public boolean method_48105(class_3218 w, double x, double y, double z, Set<?> flags, float yaw, float pitch) {
        method_5808(x, y, z, yaw, pitch);
        field_6017 = 0;
        return true;
    }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_5710(float yaw, float pitch) { this.yaw = yaw % 360; this.pitch = Math.max(-90, Math.min(90, pitch)); }
    public class_243 method_5720() { return method_5828(1); }
    /**
     * tickDelta is ignored; Minecraft interpolates between the previous and current rotation.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = -Math.toRadians(yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
    public class_2350 method_5735() { return class_2350.fromRotation(yaw); }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }
    public boolean method_24828() { return onGround; }
    public void method_24830(boolean g) { onGround = g; }
    public double method_5649(double x, double y, double z) { double a = this.x - x, b = this.y - y, c = this.z - z; return a * a + b * b + c * c; }
    public double method_5858(class_1297 e) { return method_5649(e.x, e.y, e.z); }
    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public boolean method_5805() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void method_31472() { removed = true; }
    public void method_5639(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public boolean method_5809() { return fireTicks > 0; }
    public int getFireTicks() { return fireTicks; }
    public void method_5646() { fireTicks = 0; }
    public void method_32317(int ticks) { frozenTicks = ticks; }
    public int method_32312() { return frozenTicks; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean s) { sneaking = s; }
    public boolean method_5624() { return false; }
    public boolean method_5816() { return touches(class_2246.field_10382, method_5829()); }
    public boolean method_5869() { return world.method_8320(class_2338.ofFloored(x, method_23320(), z)).method_27852(class_2246.field_10382); }
    public int method_5748() { return 300; }
    public int method_5669() { return air; }
    public void method_5855(int a) { air = a; }
    public Set<String> method_5752() { return tags; }
    public boolean method_5780(String tag) { return tags.add(tag); }
    public boolean method_5863() { return false; }
    public boolean method_7325() { return false; }
    public boolean method_5765() { return false; }
    public boolean method_5822() { return true; }
    public void method_5673(class_1304 slot, class_1799 stack) {}
    public class_1269 interact(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    protected double gravity() { return 0; }

    public class_239 method_5745(double max, float tickDelta, boolean fluids) {
        return world.raycast(method_33571(), method_33571().method_1019(method_5828(tickDelta).method_1021(max)), fluids, false);
    }

    private boolean touches(class_2248 block, class_238 box) {
        for (class_2338 p : blocksIn(box)) if (world.method_8320(p).method_27852(block)) return true;
        return false;
    }

    private static List<class_2338> blocksIn(class_238 b) {
        List<class_2338> out = new java.util.ArrayList<>();
        for (int i = (int) Math.floor(b.minX); i <= (int) Math.floor(b.maxX - 1e-7); i++)
            for (int j = (int) Math.floor(b.minY); j <= (int) Math.floor(b.maxY - 1e-7); j++)
                for (int k = (int) Math.floor(b.minZ); k <= (int) Math.floor(b.maxZ - 1e-7); k++) out.add(new class_2338(i, j, k));
        return out;
    }

    /**
     * Applies velocity through move() each tick; Minecraft's Entity.tick only runs the base tick,
     * and movement comes from subclasses.
     */
    public void method_5773() {
        field_6012++;
        if (method_5816()) fireTicks = 0;
        if (fireTicks > 0) {
            if (fireTicks % 20 == 0) method_5643(method_48923().onFire(), 1);
            fireTicks--;
        }
        if (frozenTicks > 0) frozenTicks = Math.max(0, frozenTicks - 2);
        move();
        for (class_2338 p : blocksIn(method_5829())) {
            if (removed) break;
            class_2680 s = world.method_8320(p);
            if (!s.method_26215()) s.method_26204().method_9548(s, world, p, this);
        }
    }

    /**
     * Collides only vertically, against the one block column under the entity's centre, so
     * horizontal motion passes through blocks, unlike Minecraft's box-based collision.
     */
    protected void move() {
        double vy = velocity.field_1351 - gravity();
        double ny = y + vy;
        boolean landed = false;
        if (vy <= 0) {
            for (int by = (int) Math.floor(y - 1e-4); by >= (int) Math.floor(ny - 1e-4); by--) {
                if (world.method_8320(new class_2338((int) Math.floor(x), by, (int) Math.floor(z))).isCollidable()) {
                    ny = Math.max(ny, by + 1);
                    landed = true;
                    break;
                }
            }
        }
        if (landed) {
            if (field_6017 > 0) onLanding(field_6017);
            field_6017 = 0;
            vy = 0;
        } else if (vy < 0) {
            field_6017 -= vy;
        }
        onGround = landed;
        x += velocity.field_1352;
        y = ny;
        z += velocity.field_1350;
        double f = gravity() == 0 ? 0.91 : onGround ? 0.546 : 0.91;
        velocity = new class_243(velocity.field_1352 * f, vy * 0.98, velocity.field_1350 * f);
    }

    protected void onLanding(float distance) {}

    /**
     * Writes position and rotation as separate number keys and tags as one comma-joined string,
     * where Minecraft uses Pos and Rotation lists and a Tags list of strings.
     */
    public class_2487 writeNbt() {
        class_2487 n = new class_2487();
        n.method_10582("id", class_7923.field_41177.method_10221(type).toString());
        n.method_10549("X", x);
        n.method_10549("Y", y);
        n.method_10549("Z", z);
        n.method_10548("Yaw", yaw);
        n.method_10548("Pitch", pitch);
        n.method_25927("UUID", uuid);
        n.method_10582("Tags", String.join(",", tags));
        method_5652(n);
        return n;
    }

    public void readNbt(class_2487 n) {
        method_5808(n.method_10574("X"), n.method_10574("Y"), n.method_10574("Z"), n.method_10583("Yaw"), n.method_10583("Pitch"));
        uuid = n.method_25926("UUID");
        for (String t : n.method_10558("Tags").split(",")) if (!t.isEmpty()) tags.add(t);
        method_5749(n);
    }

    @Override public String toString() { return "#" + id + " " + class_7923.field_41177.method_10221(type).getPath() + " at " + method_19538(); }
}
