// Stand-in for Minecraft's net.minecraft.item.SpawnEggItem: spawns its entity on the used block.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1793 settings) { super(settings); this.type = type; }
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world.field_9236) return class_1269.field_5812;
        // Always spawns one block above the clicked block, where Minecraft offsets by the clicked
        // face.
        class_2338 p = context.method_8037().method_10084();
        class_1308 e = type.method_5883(world);
        e.method_5808(p.method_10263() + 0.5, p.method_10264(), p.method_10260() + 0.5, 0, 0);
        world.method_8649(e);
        if (!context.method_8036().method_7337()) context.method_8041().method_7934(1);
        return class_1269.field_21466;
    }
}
