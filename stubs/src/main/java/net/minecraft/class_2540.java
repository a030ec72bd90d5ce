// Stand-in for Minecraft's net.minecraft.network.PacketByteBuf: reads back, in order, what was written.
package net.minecraft;

import java.util.ArrayDeque;

public class class_2540 {
    /**
     * Holds written objects, not bytes; reading the wrong type throws ClassCastException.
     */
    private final ArrayDeque<Object> values;

    public class_2540() { this(new ArrayDeque<>()); }
    private class_2540(ArrayDeque<Object> values) { this.values = values; }
    public class_2540 copy() { return new class_2540(values.clone()); }
    public class_2540 writeBoolean(boolean b) { values.add(b); return this; }
    public boolean readBoolean() { return (Boolean) values.remove(); }
    public class_2540 method_10807(class_2338 pos) { values.add(pos); return this; }
    public class_2338 method_10811() { return (class_2338) values.remove(); }
}
