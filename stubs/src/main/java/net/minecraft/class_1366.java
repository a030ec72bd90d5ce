// Stand-in for Minecraft's net.minecraft.entity.ai.goal.MeleeAttackGoal: walks to the target and hits it in reach.
package net.minecraft;

public class class_1366 extends class_1352 {
    private final class_1308 mob;
    private final double speed;
    private int cooldown;

    /**
     * The last argument is ignored in this stub; Minecraft uses it when deciding whether the goal
     * goes on.
     */
    public class_1366(class_1308 mob, double speed, boolean pauseWhenMobIdle) { this.mob = mob; this.speed = speed; controls = MOVE | LOOK; }
    @Override public boolean method_6264() { return mob.method_5968() != null && mob.method_5968().method_5805(); }
    @Override public void method_6269() { mob.method_5942().method_6335(mob.method_5968(), speed); cooldown = 0; }
    @Override public void method_6270() { mob.method_5942().method_6340(); }
    @Override
    public void method_6268() {
        class_1309 t = mob.method_5968();
        if (t == null) return;
        mob.method_5988().method_6226(t, 30, 30);
        mob.method_5942().method_6335(t, speed);
        cooldown = Math.max(cooldown - 1, 0);
        double reach = mob.method_17681() * 2 * mob.method_17681() * 2 + t.method_17681();
        if (cooldown == 0 && mob.method_5858(t) <= reach) {
            cooldown = 20;
            mob.method_6121(t);
        }
    }
}
