// Stand-in for Minecraft's net.minecraft.screen.ForgingScreenHandler: two inputs that update the result when they change, an output slot.
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    protected final class_1731 field_22479 = new class_1731();
    protected final class_1263 field_22480;

    public class_4861(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
        super(type, syncId);
        field_22480 = new class_1277(2) {
            @Override public void method_5431() { method_7609(this); }
        };
        method_7621(new class_1735(field_22480, 0, 27, 47));
        method_7621(new class_1735(field_22480, 1, 76, 47));
        method_7621(new class_1735(field_22479, 0, 134, 47) {
            @Override public boolean method_7680(class_1799 stack) { return false; }
            @Override public boolean method_7674(class_1657 p) { return method_24927(p, method_7681()); }
            @Override public void method_7667(class_1657 p, class_1799 stack) { method_24923(p, stack); }
        });
        addPlayerSlots(playerInventory);
    }

    public abstract void method_24928();
    protected abstract boolean method_24927(class_1657 player, boolean present);
    protected abstract void method_24923(class_1657 player, class_1799 stack);
    @Override public void method_7609(class_1263 inventory) { if (inventory == field_22480) method_24928(); }
    /**
     * Always usable, whereas Minecraft checks the block is still there and within reach.
     */
    @Override public boolean method_7597(class_1657 p) { return true; }
    /**
     * Shift-click moves nothing here, unlike Minecraft.
     */
    @Override public class_1799 method_7601(class_1657 p, int slot) { return class_1799.field_8037; }
    @Override public void method_7595(class_1657 p) {
        super.method_7595(p);
        returnStacks(p, field_22480);
    }
}
