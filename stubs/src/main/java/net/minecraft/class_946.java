// Stand-in for Minecraft's net.minecraft.client.render.entity.SkeletonEntityRenderer.
package net.minecraft;

public class class_946 extends class_927<class_1613, class_583<class_1613>> {
    public class_946(class_5617.class_5618 context) {
        // A do-nothing model; Minecraft bakes a skeleton model here.
        super(context, new class_583<>() {
            @Override public void method_2819(class_1613 e, float a, float b, float c, float d, float f) {}
            @Override public void method_2828(class_4587 m, class_4588 v, int l, int o, float r, float g, float b, float a) {}
        }, 0.5f);
    }
    @Override public class_2960 method_3931(class_1613 entity) { return new class_2960("textures/entity/skeleton/skeleton.png"); }
}
