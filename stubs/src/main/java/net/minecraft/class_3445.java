// Stand-in for Minecraft's net.minecraft.stat.Stat.
package net.minecraft;

public class class_3445 {}
