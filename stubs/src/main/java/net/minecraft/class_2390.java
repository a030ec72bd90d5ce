// Stand-in for Minecraft's net.minecraft.particle.DustParticleEffect.
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    /**
     * Discards color and scale.
     */
    public class_2390(Vector3f color, float scale) {}
}
