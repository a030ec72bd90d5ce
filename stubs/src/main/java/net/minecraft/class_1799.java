// Stand-in for Minecraft's net.minecraft.item.ItemStack: an item, a count and its own NBT (copy is deep).
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }
    public boolean method_7960() { return item == null || item == class_1802.AIR || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.AIR : item; }
    public boolean method_31574(class_1792 i) { return method_7909() == i; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int c) { if (this != field_8037) count = c; }
    public void method_7934(int n) { method_7939(count - n); }
    public int getMaxCount() { return method_7909().maxCount; }
    /**
     * True for any attached compound here, even an empty one or one on an empty stack. Minecraft
     * also requires both the stack and the compound to be non-empty.
     */
    public boolean method_7985() { return nbt != null; }
    public class_2487 method_7969() { return nbt; }
    public void setNbt(class_2487 n) { if (this != field_8037) nbt = n; }
    public class_2487 method_7948() {
        if (nbt == null) setNbt(new class_2487());
        return nbt == null ? new class_2487() : nbt;
    }
    public class_2561 method_7964() { return method_7909().method_7848(); }
    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 c = new class_1799(item, count);
        c.nbt = nbt == null ? null : nbt.copy();
        return c;
    }
    public static boolean canCombine(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909() && java.util.Objects.equals(a.nbt, b.nbt); }
    public class_2487 method_7953(class_2487 out) {
        out.method_10582("id", class_7923.field_41178.method_10221(method_7909()).toString());
        out.putByte("Count", (byte) count);
        if (nbt != null) out.method_10566("tag", nbt.copy());
        return out;
    }
    public static class_1799 method_7915(class_2487 in) {
        class_1792 i = class_7923.field_41178.method_10223(new class_2960(in.method_10558("id")));
        if (i == null) return field_8037;
        class_1799 s = new class_1799(i, in.method_10550("Count"));
        if (in.method_10545("tag")) s.nbt = in.method_10562("tag").copy();
        return s;
    }
    /**
     * Appends the NBT when present, where Minecraft's prints only the count and the item.
     */
    @Override public String toString() { return method_7960() ? "empty" : count + " " + item + (nbt == null ? "" : " " + nbt); }
}
