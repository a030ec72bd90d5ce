// Stand-in for Minecraft's net.minecraft.village.Merchant.
package net.minecraft;

public interface class_1915 {
    void method_8259(class_1657 customer);
    class_1657 method_8257();
    class_1916 method_8264();
    void method_8261(class_1916 offers);
    void method_8262(class_1914 offer);
    void method_8258(class_1799 stack);
    int method_19269();
    void method_19271(int experience);
    boolean method_19270();
    class_3414 method_18010();
    boolean method_38069();

    /**
     * Only opens the screen, where Minecraft then also sends the offers and levelProgress to the
     * player.
     */
    default void method_17449(class_1657 player, class_2561 name, int levelProgress) {
        player.method_17355(new class_3908() {
            @Override public class_2561 method_5476() { return name; }
            @Override public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 p) { return new class_1728(syncId, class_1915.this); }
        });
    }
}
