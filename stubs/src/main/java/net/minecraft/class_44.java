// Stand-in for Minecraft's net.minecraft.loot.provider.number.ConstantLootNumberProvider.
package net.minecraft;

public record class_44(float v) implements class_5658 {
    public static class_44 method_32448(float v) { return new class_44(v); }
    @Override public int value() { return Math.round(v); }
}
