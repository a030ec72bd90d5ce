// Stand-in for Minecraft's net.minecraft.client.render.entity.WitherSkullEntityRenderer.
package net.minecraft;

public class class_966 extends class_897<class_1687> {
    public class_966(class_5617.class_5618 context) { super(context); }
    /**
     * Ignores charged skulls, which Minecraft draws with another texture.
     */
    @Override public class_2960 method_3931(class_1687 entity) { return new class_2960("textures/entity/wither/wither.png"); }
}
