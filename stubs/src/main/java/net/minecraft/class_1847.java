// Stand-in for Minecraft's net.minecraft.potion.Potions.
package net.minecraft;

public class class_1847 {
    public static final class_1842 field_8972 = new class_1842("poison");
}
