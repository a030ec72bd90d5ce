// Stand-in for Minecraft's net.minecraft.entity.ai.goal.RevengeGoal: targets the last attacker.
package net.minecraft;

public class class_1399 extends class_1352 {
    private final class_1308 mob;
    private int lastSeen = -1;

    /**
     * The excluded types are ignored here; Minecraft never takes revenge on attackers of those
     * types.
     */
    public class_1399(class_1308 mob, Class<?>... noRevengeTypes) { this.mob = mob; controls = TARGET; }
    @Override public boolean method_6264() {
        class_1309 a = mob.method_6065();
        return a != null && mob.method_6117() != lastSeen && mob.method_18395(a);
    }
    @Override public boolean method_6266() { class_1309 t = mob.method_5968(); return t != null && t.method_5805() && mob.method_18395(t); }
    @Override public void method_6269() { mob.method_5980(mob.method_6065()); lastSeen = mob.method_6117(); }
    @Override public void method_6270() { mob.method_5980(null); }
}
