// Stand-in for Minecraft's net.minecraft.screen.ScreenHandler: slots in order, clicks that honour canInsert, shift-click through quickMove.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final class_3917<?> type;
    public final int syncId;
    public class_1799 cursor = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) { this.type = type; this.syncId = syncId; }
    protected static void method_17359(class_1263 inventory, int size) {
        if (inventory.method_5439() < size) throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + size);
    }
    protected class_1735 method_7621(class_1735 slot) { field_7761.add(slot); return slot; }
    protected void addPlayerSlots(class_1661 inventory) {
        for (int i = 0; i < 36; i++) method_7621(new class_1735(inventory, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
    }
    protected static void returnStacks(class_1657 player, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) if (!inventory.method_5438(i).method_7960()) player.method_31548().method_7398(inventory.method_5441(i));
    }
    public class_1735 method_7611(int index) { return field_7761.get(index); }
    public abstract boolean method_7597(class_1657 player);
    public abstract class_1799 method_7601(class_1657 player, int slot);
    public void method_7623() {}
    public void method_7609(class_1263 inventory) {}

    public void method_7595(class_1657 player) {
        if (!cursor.method_7960()) player.method_31548().method_7398(cursor);
        cursor = class_1799.field_8037;
    }

    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - k : start + k);
                class_1799 s = slot.method_7677();
                if (pass == 0 && !s.method_7960() && class_1799.canCombine(s, stack)) {
                    int n = Math.min(stack.method_7947(), Math.min(s.getMaxCount(), slot.method_7675()) - s.method_7947());
                    if (n > 0) { s.method_7934(-n); stack.method_7934(n); slot.method_7668(); moved = true; }
                } else if (pass == 1 && s.method_7960() && slot.method_7680(stack)) {
                    // Places the whole stack in the first empty slot without checking that slot's
                    // item limit; Minecraft splits off at most that limit.
                    slot.method_48931(stack.method_7972());
                    stack.method_7939(0);
                    moved = true;
                }
            }
        }
        return moved;
    }

    /**
     * Handles only left clicks. Minecraft also has right-click halves, hotbar swaps, throws and
     * drags.
     */
    public void click(int index, boolean shift, class_1657 player) {
        class_1735 slot = method_7611(index);
        // quickMove runs once, without the slot's take check; Minecraft repeats it while it keeps
        // returning the same item.
        if (shift) { method_7601(player, index); return; }
        class_1799 s = slot.method_7677();
        if (cursor.method_7960()) {
            if (s.method_7960() || !slot.method_7674(player)) return;
            cursor = slot.method_7671(s.method_7947());
            slot.method_7667(player, cursor);
        } else if (slot.method_7680(cursor)) {
            if (s.method_7960()) { slot.method_48931(cursor); cursor = class_1799.field_8037; }
            else if (class_1799.canCombine(s, cursor)) { int n = Math.min(cursor.method_7947(), s.getMaxCount() - s.method_7947()); s.method_7934(-n); cursor.method_7934(n); slot.method_7668(); }
            else if (slot.method_7674(player)) { slot.method_48931(cursor); cursor = s; }
        }
    }
}
