// Stand-in for Minecraft's net.minecraft.village.TradeOfferList.
package net.minecraft;

public class class_1916 extends java.util.ArrayList<class_1914> {}
