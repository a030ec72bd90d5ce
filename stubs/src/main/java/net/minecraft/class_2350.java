// Stand-in for Minecraft's net.minecraft.util.math.Direction.
package net.minecraft;

public enum class_2350 {
    field_11033("down", 0, -1, 0), field_11036("up", 0, 1, 0), field_11043("north", 0, 0, -1), field_11035("south", 0, 0, 1), field_11039("west", -1, 0, 0), field_11034("east", 1, 0, 0);

    private final String id;
    public final int dx, dy, dz;

    class_2350(String id, int dx, int dy, int dz) { this.id = id; this.dx = dx; this.dy = dy; this.dz = dz; }
    @Override public String toString() { return id; }
    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
    public class_2351 method_10166() { return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051; }
    public float method_10144() { return this == field_11035 ? 0 : this == field_11039 ? 90 : this == field_11043 ? 180 : this == field_11034 ? 270 : 0; }
    public static class_2350 fromRotation(double yaw) {
        int i = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
        return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[i];
    }

    public enum class_2351 { field_11048, field_11052, field_11051 }
}
