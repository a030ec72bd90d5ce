// Stand-in for Minecraft's net.minecraft.screen.slot.Slot.
package net.minecraft;

public class class_1735 {
    public final class_1263 inventory;
    final int index;
    public final int x, y;

    public class_1735(class_1263 inventory, int index, int x, int y) { this.inventory = inventory; this.index = index; this.x = x; this.y = y; }
    public class_1799 method_7677() { return inventory.method_5438(index); }
    public boolean method_7681() { return !method_7677().method_7960(); }
    public void method_48931(class_1799 stack) { inventory.method_5447(index, stack); method_7668(); }
    public boolean method_7680(class_1799 stack) { return true; }
    public void method_7668() { inventory.method_5431(); }
    public void method_7667(class_1657 player, class_1799 stack) { method_7668(); }
    public boolean method_7674(class_1657 player) { return true; }
    public class_1799 method_7671(int amount) { return inventory.method_5434(index, amount); }
    public int method_7675() { return inventory.method_5444(); }
}
