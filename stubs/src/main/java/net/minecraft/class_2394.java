// Stand-in for Minecraft's net.minecraft.particle.ParticleEffect (particles are not drawn).
package net.minecraft;

public interface class_2394 {}
