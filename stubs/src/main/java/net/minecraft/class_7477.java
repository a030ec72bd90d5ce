// Stand-in for Minecraft's net.minecraft.world.poi.PointOfInterestTypes.
package net.minecraft;

public class class_7477 {
    public static final class_5321<class_4158> field_39291 = class_5321.method_29179(class_5321.ofRegistry(new class_2960("point_of_interest_type")), new class_2960("home"));
}
