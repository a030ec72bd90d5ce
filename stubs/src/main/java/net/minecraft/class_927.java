// Stand-in for Minecraft's net.minecraft.client.render.entity.MobEntityRenderer: poses and renders its model.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_897<T> {
    protected final M model;

    public class_927(class_5617.class_5618 context, M model, float shadowRadius) { super(context); this.model = model; }
    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertices, int light) {
        // Limb motion is zero here; Minecraft derives it from the entity.
        model.method_2819(entity, 0, 0, entity.field_6012 + tickDelta, entity.method_36454(), entity.method_36455());
        model.method_2828(matrices, null, light, 0, 1, 1, 1, 1);
    }
}
