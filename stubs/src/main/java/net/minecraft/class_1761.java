// Stand-in for Minecraft's net.minecraft.item.ItemGroup: its entries are collected from ItemGroupEvents.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    private final class_2561 name;

    private class_1761(class_2561 name) { this.name = name; }
    public class_2561 getName() { return name; }
    public List<class_1799> entries() {
        List<class_1799> out = new ArrayList<>();
        class_5321<class_1761> key = class_5321.method_29179(class_7924.field_44688, class_7923.field_44687.method_10221(this));
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(item -> {
            if (out.stream().noneMatch(s -> s.method_31574(item.method_8389()))) out.add(new class_1799(item));
        });
        return out;
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public static class class_7913 {
        private class_2561 name;

        /**
         * The icon supplier is ignored here, while Minecraft's builder stores it as the group's
         * icon.
         */
        public class_7913 method_47320(Supplier<class_1799> icon) { return this; }
        public class_7913 method_47321(class_2561 name) { this.name = name; return this; }
        public class_1761 method_47324() { return new class_1761(name); }
    }
}
