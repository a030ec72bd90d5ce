// Stand-in for Minecraft's net.minecraft.entity.player.ItemCooldownManager: cooldowns expire with ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ends = new HashMap<>();
    private int tick;

    public void method_7906(class_1792 item, int duration) { ends.put(item, tick + duration); }
    public boolean method_7904(class_1792 item) { return remaining(item) > 0; }
    public int remaining(class_1792 item) { return Math.max(0, ends.getOrDefault(item, tick) - tick); }
    public Map<class_1792, Integer> all() { Map<class_1792, Integer> m = new HashMap<>(); ends.keySet().forEach(i -> m.put(i, remaining(i))); return m; }
    void update() { tick++; ends.values().removeIf(e -> e <= tick); }
}
