// Stand-in for Minecraft's net.minecraft.village.TradeOffer.
package net.minecraft;

public class class_1914 {
    final class_1799 buy, sell;
    final int maxUses;
    int uses;

    /**
     * Experience and the price multiplier are ignored here, unlike Minecraft's.
     */
    public class_1914(class_1799 buy, class_1799 sell, int maxUses, int merchantExperience, float priceMultiplier) { this.buy = buy; this.sell = sell; this.maxUses = maxUses; }
    public void method_8244() { uses++; }
    public boolean method_8255() { return uses >= maxUses; }
    @Override public String toString() { return buy + " -> " + sell + " (used " + uses + "/" + maxUses + ")"; }
}
