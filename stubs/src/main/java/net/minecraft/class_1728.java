// Stand-in for Minecraft's net.minecraft.screen.MerchantScreenHandler: a trade pays the buy stack, gives the sell stack and calls trade(offer).
package net.minecraft;

public class class_1728 extends class_1703 {
    public final class_1915 merchant;

    public class_1728(int syncId, class_1915 merchant) { super(null, syncId); this.merchant = merchant; }
    @Override public boolean method_7597(class_1657 player) { return merchant.method_8257() == player; }
    /**
     * Shift-clicking moves nothing here, because this stub always returns the empty stack.
     * Minecraft's handler moves the clicked stack between slots.
     */
    @Override public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }
    @Override public void method_7595(class_1657 player) { super.method_7595(player); merchant.method_8259(null); }

    public boolean trade(int index, class_1657 player) {
        class_1914 offer = merchant.method_8264().get(index);
        class_1661 inv = player.method_31548();
        int have = 0;
        for (int i = 0; i < 36; i++) if (inv.method_5438(i).method_31574(offer.buy.method_7909())) have += inv.method_5438(i).method_7947();
        if (offer.method_8255() || have < offer.buy.method_7947()) return false;
        for (int i = 0, left = offer.buy.method_7947(); i < 36 && left > 0; i++)
            if (inv.method_5438(i).method_31574(offer.buy.method_7909())) left -= inv.method_5434(i, left).method_7947();
        inv.method_7398(offer.sell.method_7972());
        merchant.method_8262(offer);
        merchant.method_8258(offer.sell);
        return true;
    }
}
