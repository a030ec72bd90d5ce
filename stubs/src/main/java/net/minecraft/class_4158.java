// Stand-in for Minecraft's net.minecraft.world.poi.PointOfInterestType.
package net.minecraft;

public class class_4158 {}
