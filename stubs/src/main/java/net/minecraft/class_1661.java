// Stand-in for Minecraft's net.minecraft.entity.player.PlayerInventory: 41 slots (hotbar 0-8, main to 35, armour 36-39, offhand 40).
package net.minecraft;

public class class_1661 implements class_1263 {
    private final class_2371<class_1799> slots = class_2371.method_10213(41, class_1799.field_8037);
    public int selectedSlot;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) { field_7546 = player; }
    public class_1799 method_7391() { return slots.get(selectedSlot); }
    @Override public int method_5439() { return 41; }
    @Override public boolean method_5442() { return slots.stream().allMatch(class_1799::method_7960); }
    @Override public class_1799 method_5438(int slot) { return slots.get(slot); }
    @Override public class_1799 method_5434(int slot, int amount) { return class_1262.method_5430(slots, slot, amount); }
    @Override public class_1799 method_5441(int slot) { return class_1262.method_5428(slots, slot); }
    @Override public void method_5447(int slot, class_1799 stack) { slots.set(slot, stack); }
    @Override public boolean method_5443(class_1657 player) { return true; }
    @Override public void method_5431() {}
    @Override public void method_5448() { slots.clear(); }

    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        // Tops up matching stacks in slots 0-35 in index order only; Minecraft checks the selected
        // slot and the offhand first.
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 s = slots.get(i);
            if (!s.method_7960() && class_1799.canCombine(s, stack)) {
                int n = Math.min(stack.method_7947(), s.getMaxCount() - s.method_7947());
                s.method_7934(-n);
                stack.method_7934(n);
            }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (slots.get(i).method_7960()) {
                slots.set(i, stack.method_7972());
                stack.method_7939(0);
            }
        }
        return stack.method_7947() < before;
    }

    public void method_7398(class_1799 stack) {
        method_7394(stack);
        if (!stack.method_7960()) field_7546.method_7328(stack, false);
    }

    void updateItems(class_1657 holder) {
        for (int i = 0; i < 41; i++) {
            class_1799 s = slots.get(i);
            // Armour passes 0-3 and the offhand passes 4; Minecraft passes each list's own index,
            // so the offhand gets 0.
            if (!s.method_7960()) s.method_7909().method_7888(s, holder.method_37908(), holder, i < 36 ? i : i - 36, i == selectedSlot);
        }
    }
}
