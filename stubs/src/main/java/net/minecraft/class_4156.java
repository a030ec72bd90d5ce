// Stand-in for Minecraft's net.minecraft.world.poi.PointOfInterest.
package net.minecraft;

public record class_4156(class_2338 method_19141) {}
