// Stand-in for Minecraft's net.minecraft.entity.ai.goal.GoalSelector: starts, ticks and stops goals; goals sharing controls exclude each other by priority.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1355 {
    private record Entry(int priority, class_1352 goal) {}
    private final List<Entry> goals = new ArrayList<>();
    private final List<Entry> running = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) { goals.add(new Entry(priority, goal)); goals.sort((a, b) -> a.priority - b.priority); }

    void tick() {
        running.removeIf(e -> { if (e.goal.method_6266()) return false; e.goal.method_6270(); return true; });
        for (Entry e : goals) {
            if (running.contains(e) || !e.goal.method_6264()) continue;
            List<Entry> blocking = running.stream().filter(r -> (r.goal.controls & e.goal.controls) != 0).toList();
            if (blocking.stream().anyMatch(r -> r.priority <= e.priority)) continue;
            blocking.forEach(r -> r.goal.method_6270());
            running.removeAll(blocking);
            running.add(e);
            e.goal.method_6269();
        }
        for (Entry e : new ArrayList<>(running)) e.goal.method_6268();
    }
}
