// Stand-in for Minecraft's net.minecraft.item.Item.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.UUID;

public class class_1792 implements class_1935 {
    protected static final UUID field_8006 = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID field_8001 = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    final int maxCount;

    public class_1792(class_1793 settings) { maxCount = settings.maxCount; }
    @Override public class_1792 method_8389() { return this; }
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; }
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) { return ImmutableMultimap.of(); }
    /**
     * Always false here, while Minecraft's default glints when the stack has enchantments.
     */
    public boolean method_7886(class_1799 stack) { return false; }
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) { return true; }
    public class_2561 method_7848() { return class_2561.method_43471(translationKey()); }
    protected String translationKey() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }
    @Override public String toString() { return class_7923.field_41178.method_10221(this).getPath(); }

    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int count) { maxCount = count; return this; }
        /**
         * Rarity is ignored here, while Minecraft's settings keep it for the colour of the item's
         * name.
         */
        public class_1793 method_7894(class_1814 rarity) { return this; }
    }
}
