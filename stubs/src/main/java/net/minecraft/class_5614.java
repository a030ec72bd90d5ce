// Stand-in for Minecraft's net.minecraft.client.render.block.entity.BlockEntityRendererFactory.
package net.minecraft;

public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    class class_5615 {}
}
