// Stand-in for Minecraft's net.minecraft.resource.featuretoggle.FeatureSet.
package net.minecraft;

public class class_7699 {}
