// Stand-in for Minecraft's net.minecraft.client.option.GameOptions.
package net.minecraft;

public class class_315 {
    public final class_304 field_1886 = new class_304("key.attack", -1, "key.categories.gameplay");
}
