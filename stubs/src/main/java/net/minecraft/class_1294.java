// Stand-in for Minecraft's net.minecraft.entity.effect.StatusEffects.
package net.minecraft;

/**
 * Only fifteen effects; Minecraft's StatusEffects also has fire resistance, instant health and
 * more.
 */
public class class_1294 {
    public static final class_1291 field_5898 = new class_1291("absorption"), field_5899 = new class_1291("poison"), field_5901 = new class_1291("mining_fatigue"),
            field_5902 = new class_1291("levitation"), field_5904 = new class_1291("speed"), field_5906 = new class_1291("slow_falling"),
            field_5909 = new class_1291("slowness"), field_5910 = new class_1291("strength"), field_5911 = new class_1291("weakness"),
            field_5912 = new class_1291("glowing"), field_5913 = new class_1291("jump_boost"), field_5916 = new class_1291("nausea"),
            field_5920 = new class_1291("wither"), field_5924 = new class_1291("regeneration"), field_5925 = new class_1291("night_vision");
}
