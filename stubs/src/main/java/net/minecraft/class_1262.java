// Stand-in for Minecraft's net.minecraft.inventory.Inventories: stack lists to and from NBT.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1262 {
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        if (slot < 0 || slot >= stacks.size() || stacks.get(slot).method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 s = stacks.get(slot), out = s.method_7972();
        out.method_7939(Math.min(amount, s.method_7947()));
        s.method_7934(out.method_7947());
        return out;
    }
    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks) {
        List<class_2487> items = new ArrayList<>();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).method_7960()) continue;
            class_2487 c = new class_2487();
            c.putByte("Slot", (byte) i);
            items.add(stacks.get(i).method_7953(c));
        }
        nbt.putList("Items", items);
        return nbt;
    }
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks) {
        for (class_2487 c : nbt.getList("Items")) {
            int slot = c.method_10550("Slot") & 255;
            if (slot < stacks.size()) stacks.set(slot, class_1799.method_7915(c));
        }
    }
}
