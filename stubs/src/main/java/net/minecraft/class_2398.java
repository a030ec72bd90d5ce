// Stand-in for Minecraft's net.minecraft.particle.ParticleTypes.
package net.minecraft;

public class class_2398 {
    /**
     * Each is a blank effect carrying no particle type.
     */
    private static class_2394 p() { return new class_2394() {}; }

    public static final class_2394 field_11201 = p(), field_11204 = p(), field_11205 = p(), field_11207 = p(), field_11215 = p(), field_11227 = p(),
            field_11237 = p(), field_11240 = p(), field_11241 = p(), field_11246 = p(), field_11247 = p(), field_11248 = p(), field_11251 = p(),
            field_17909 = p(), field_22246 = p(), field_23114 = p(), field_23190 = p(), field_23956 = p(), field_28013 = p(), field_28479 = p(),
            field_28802 = p(), field_29643 = p(), field_29644 = p(), field_43379 = p();
}
