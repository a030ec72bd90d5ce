// Stand-in for Minecraft's net.minecraft.client.render.item.ItemRenderer: a rendered item goes to the render log.
package net.minecraft;

public class class_918 {
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertices, class_1937 world, int seed) {
        class_310.method_1551().renderLog.add("item " + stack);
    }
}
