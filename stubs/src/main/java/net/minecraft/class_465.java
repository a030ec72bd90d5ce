// Stand-in for Minecraft's net.minecraft.client.gui.screen.ingame.HandledScreen.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176, field_2779 = 166, field_2776, field_2800, field_25267 = 8, field_25268 = 6, field_25269 = 8, field_25270 = 72;
    protected final class_2561 field_29347 = class_2561.method_43471("container.inventory");

    public class_465(T handler, class_1661 inventory, class_2561 title) { super(title); field_2797 = handler; }
    @Override protected void method_25426() { field_2776 = (field_22789 - field_2792) / 2; field_2800 = (field_22790 - field_2779) / 2; }
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        context.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);
    }
    protected void method_2380(class_332 context, int x, int y) {}

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        for (int i = 0; i < field_2797.field_7761.size(); i++) {
            class_1735 s = field_2797.field_7761.get(i);
            // Non-empty slots are recorded as text instead of drawn items.
            if (s.method_7681()) context.record("[slot " + i + "] " + s.method_7677());
        }
        method_2388(context, mouseX, mouseY);
    }
    /**
     * Closes on the server player directly, not through Minecraft's client player packet.
     */
    @Override public void method_25419() { field_22787.serverPlayer.method_7346(); }
}
