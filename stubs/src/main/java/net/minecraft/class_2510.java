// Stand-in for Minecraft's net.minecraft.block.StairsBlock.
package net.minecraft;

public class class_2510 extends class_2248 {
    public class_2510(class_2680 base, class_2251 settings) { super(settings); }
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Fixed shape; ignores facing, half and stair shape.
        return class_259.method_17786(method_9541(0, 0, 0, 16, 8, 16), method_9541(0, 8, 8, 16, 16, 16));
    }
}
