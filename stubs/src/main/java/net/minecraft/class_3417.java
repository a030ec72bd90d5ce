// Stand-in for Minecraft's net.minecraft.sound.SoundEvents.
package net.minecraft;

/**
 * Each sound is a bare object without Minecraft's identifier.
 */
public class class_3417 {
    private static class_3414 s() { return new class_3414(); }

    public static final class_3414 field_14588 = s(), field_14627 = s(), field_14671 = s(), field_14703 = s(), field_14706 = s(), field_14760 = s(),
            field_14792 = s(), field_14815 = s(), field_14865 = s(), field_14879 = s(), field_14891 = s(), field_14956 = s(), field_14970 = s(),
            field_15065 = s(), field_15103 = s(), field_15139 = s(), field_15148 = s(), field_15152 = s(), field_15170 = s(), field_15175 = s(),
            field_15197 = s(), field_15200 = s(), field_15225 = s(), field_15235 = s(), field_23060 = s(), field_26980 = s(), field_26982 = s(),
            field_27848 = s(), field_28558 = s(), field_34375 = s();
}
