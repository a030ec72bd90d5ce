// Stand-in for Minecraft's net.minecraft.entity.ai.pathing.EntityNavigation: walks straight toward its goal.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 goal;
    private double speed;

    class_1408(class_1308 mob) { this.mob = mob; }
    /**
     * Always true here, because no path is computed and tick walks straight through blocks;
     * Minecraft returns false when no path exists.
     */
    public boolean method_6335(class_1297 entity, double speed) { goal = entity; this.speed = speed; return true; }
    public void method_6340() { goal = null; }
    public boolean method_6357() { return goal == null; }

    void tick() {
        if (goal == null) return;
        if (!goal.method_5805()) { goal = null; return; }
        double dx = goal.method_23317() - mob.method_23317(), dz = goal.method_23321() - mob.method_23321(), d = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(d, speed * mob.method_5996(class_5134.field_23719).method_6194());
        if (d > 1e-3) {
            mob.method_23327(mob.method_23317() + dx / d * step, mob.method_23318(), mob.method_23321() + dz / d * step);
            mob.method_5710((float) Math.toDegrees(Math.atan2(-dx, dz)), mob.method_36455());
        }
        if (d - step <= 1) goal = null;
    }
}
