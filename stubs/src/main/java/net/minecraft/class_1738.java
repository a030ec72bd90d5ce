// Stand-in for Minecraft's net.minecraft.item.ArmorItem.
package net.minecraft;

public class class_1738 extends class_1792 {
    protected final class_8051 field_41933;

    public class_1738(class_1741 material, class_8051 type, class_1793 settings) {
        // Unlike Minecraft's, this stub ignores the armor material entirely.
        super(settings.method_7889(1));
        field_41933 = type;
    }

    public enum class_8051 {
        field_41934(class_1304.field_6169), field_41935(class_1304.field_6174), field_41936(class_1304.field_6172), field_41937(class_1304.field_6166);

        public final class_1304 slot;

        class_8051(class_1304 slot) { this.slot = slot; }
    }
}
