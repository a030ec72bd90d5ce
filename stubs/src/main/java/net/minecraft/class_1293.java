// Stand-in for Minecraft's net.minecraft.entity.effect.StatusEffectInstance: kept with amplifier and duration, ticking down.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration, amplifier;

    public class_1293(class_1291 type, int duration, int amplifier) { this.type = type; this.duration = duration; this.amplifier = amplifier; }
    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) { this(type, duration, amplifier); }
    public class_1291 method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }
    boolean upgrade(class_1293 o) {
        if (o.amplifier > amplifier || o.amplifier == amplifier && o.duration > duration) { amplifier = o.amplifier; duration = o.duration; return true; }
        return false;
    }
    boolean tick() { return --duration > 0; }
    @Override public String toString() { return type + " " + (amplifier + 1) + " (" + duration + " ticks)"; }
}
