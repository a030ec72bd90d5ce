// Stand-in for Minecraft's net.minecraft.loot.LootTable: rolls its pools.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) { this.pools = pools; }
    /**
     * Needs only a random; Minecraft's LootTable generates from a loot context.
     */
    public List<class_1799> roll(class_5819 random) {
        List<class_1799> out = new ArrayList<>();
        pools.forEach(p -> p.roll(random, out));
        return out;
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) { pools.add(pool.build()); return this; }
        public class_52 build() { return new class_52(pools); }
    }
}
