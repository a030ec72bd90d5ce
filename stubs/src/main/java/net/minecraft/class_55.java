// Stand-in for Minecraft's net.minecraft.loot.LootPool: per roll, its conditions, then one weighted entry.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    private final int rolls;
    private final List<class_5341> conditions;
    private final List<class_85> entries;

    private class_55(int rolls, List<class_5341> conditions, List<class_85> entries) { this.rolls = rolls; this.conditions = conditions; this.entries = entries; }
    public static class_56 method_347() { return new class_56(); }

    void roll(class_5819 random, List<class_1799> out) {
        int total = entries.stream().mapToInt(e -> e.weight).sum();
        for (int r = 0; r < rolls && total > 0; r++) {
            // Conditions are tested on each roll; Minecraft's LootPool tests them once before
            // rolling.
            if (!conditions.stream().allMatch(c -> c.test(random))) continue;
            int pick = random.method_43048(total);
            for (class_85 e : entries) if ((pick -= e.weight) < 0) { out.add(new class_1799(e.item)); break; }
        }
    }

    public static class class_56 {
        private int rolls = 1;
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_85> entries = new ArrayList<>();

        /**
         * Fixes the count; Minecraft draws it from the provider each time.
         */
        public class_56 method_352(class_5658 rolls) { this.rolls = rolls.value(); return this; }
        public class_56 method_356(class_5341.class_210 condition) { conditions.add(condition.build()); return this; }
        public class_56 method_351(class_79.class_80 entry) { entries.add(entry.build()); return this; }
        class_55 build() { return new class_55(rolls, conditions, entries); }
    }
}
