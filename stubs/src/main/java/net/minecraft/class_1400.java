// Stand-in for Minecraft's net.minecraft.entity.ai.goal.ActiveTargetGoal: picks the nearest entity that passes its predicate and canTarget.
package net.minecraft;

import java.util.Comparator;
import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> type;
    private final boolean checkVisibility;
    private final Predicate<class_1309> predicate;
    private class_1309 found;

    public class_1400(class_1308 mob, Class<T> type, boolean checkVisibility, Predicate<class_1309> predicate) {
        this.mob = mob; this.type = type; this.checkVisibility = checkVisibility; this.predicate = predicate; controls = TARGET;
    }
    private double range() { return mob.method_5996(class_5134.field_23717).method_6194(); }
    private boolean valid(class_1309 e) {
        return e != mob && e.method_5805() && predicate.test(e) && mob.method_18395(e) && (!checkVisibility || mob.method_6057(e)) && mob.method_5858(e) <= range() * range();
    }
    /**
     * This stub searches on every call, in a box as tall as the range. Minecraft searches only
     * about one call in ten, and its box reaches 4 blocks up and down.
     */
    @Override public boolean method_6264() {
        found = mob.method_37908().method_8390(type, mob.method_5829().method_1014(range()), this::valid).stream()
                .min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
        return found != null;
    }
    @Override public boolean method_6266() { class_1309 t = mob.method_5968(); return t != null && t == found && valid(t); }
    @Override public void method_6269() { mob.method_5980(found); }
    @Override public void method_6270() { mob.method_5980(null); }
}
