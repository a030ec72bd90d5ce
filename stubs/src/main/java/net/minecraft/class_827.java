// Stand-in for Minecraft's net.minecraft.client.render.block.entity.BlockEntityRenderer.
package net.minecraft;

public interface class_827<T extends class_2586> {
    void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertices, int light, int overlay);
}
