// Stand-in for Minecraft's net.minecraft.entity.effect.StatusEffectInstance: kept with amplifier and duration, ticking down; Regeneration heals, Absorption gives extra health.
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
    int absorption() { return type == class_1294.field_5898 ? 4 * (amplifier + 1) : 0; }
    /**
     * Only regeneration and absorption act here, unlike Minecraft, where poison, wither and others
     * also act on the entity.
     */
    boolean tick(class_1309 e) {
        if (type == class_1294.field_5924 && duration % Math.max(1, 50 >> amplifier) == 0) e.method_6025(1);
        if (--duration > 0) return true;
        e.method_6073(e.method_6067() - absorption());
        return false;
    }
    @Override public String toString() { return type + " " + (amplifier + 1) + " (" + duration + " ticks)"; }
}
