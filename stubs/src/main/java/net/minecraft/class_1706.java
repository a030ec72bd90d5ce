// Stand-in for Minecraft's net.minecraft.screen.AnvilScreenHandler: the vanilla result is empty here; taking an output costs levelCost levels and uses repairItemUsage items of the second input (all when 0).
package net.minecraft;

public class class_1706 extends class_4861 {
    public static final class_3917<class_1706> TYPE = new class_3917<>(class_1706::new, class_7701.field_40182);
    private final class_3915 field_7770 = new class_3915();
    private int field_7776;

    public class_1706(int syncId, class_1661 inventory) { this(syncId, inventory, class_3914.field_17304); }
    public class_1706(int syncId, class_1661 inventory, class_3914 context) { super(TYPE, syncId, inventory, context); }
    public int levelCost() { return field_7770.method_17407(); }

    @Override
    public void method_24928() {
        if (!field_22480.method_5438(0).method_7960()) field_7776 = 0;
        field_22479.method_5447(0, class_1799.field_8037);
        field_7770.method_17404(0);
    }
    @Override protected boolean method_24927(class_1657 p, boolean present) { return (p.method_7337() || p.field_7520 >= field_7770.method_17407()) && field_7770.method_17407() > 0; }
    @Override
    protected void method_24923(class_1657 p, class_1799 stack) {
        // The anvil is never damaged or broken on use here, unlike Minecraft.
        if (!p.method_7337()) p.method_7316(-field_7770.method_17407());
        field_22480.method_5447(0, class_1799.field_8037);
        if (field_7776 > 0) field_22480.method_5438(1).method_7934(field_7776);
        else field_22480.method_5447(1, class_1799.field_8037);
        field_7770.method_17404(0);
    }
}
