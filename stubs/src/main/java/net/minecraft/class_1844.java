// Stand-in for Minecraft's net.minecraft.potion.PotionUtil.
package net.minecraft;

public class class_1844 {
    public static class_1799 method_8061(class_1799 stack, class_1842 potion) {
        stack.method_7948().method_10582("Potion", "minecraft:" + potion.name);
        return stack;
    }
}
