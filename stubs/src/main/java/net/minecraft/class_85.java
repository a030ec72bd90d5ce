// Stand-in for Minecraft's net.minecraft.loot.entry.LeafEntry: an item with a weight.
package net.minecraft;

public class class_85 extends class_79 {
    final class_1792 item;
    final int weight;

    class_85(class_1792 item, int weight) { this.item = item; this.weight = weight; }

    public static class class_86 extends class_79.class_80 {
        private final class_1792 item;
        private int weight = 1;

        class_86(class_1792 item) { this.item = item; }
        public class_86 method_437(int weight) { this.weight = weight; return this; }
        @Override class_85 build() { return new class_85(item, weight); }
    }
}
