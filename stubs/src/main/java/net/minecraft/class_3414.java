// Stand-in for Minecraft's net.minecraft.sound.SoundEvent (sounds are not played).
package net.minecraft;

public class class_3414 {}
