// Stand-in for Minecraft's net.minecraft.world.explosion.Explosion (the stand-in's explosions break and hurt nothing).
package net.minecraft;

public class class_1927 {}
