/*
 * A trader mob that cannot breed. It offers six fixed trades and never gains experience. A
 * main-hand interaction on the server records the player as the customer and opens the trade
 * screen. The offer list is built lazily on its first read. While a customer is recorded,
 * isTrading makes further interactions fall through to the superclass. Completing a trade counts a
 * use on the offer and resets field_6191 from method_5970.
 */
package com.norneza.entity;

import com.norneza.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1915;
import net.minecraft.class_1916;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class ArcaneMerchantEntity extends class_1296 implements class_1915 {
    /**
     * The player currently trading, or null. A non-null value is what isTrading reports, so new
     * trades stay blocked until this is set back to null.
     */
    private class_1657 customer;
    /**
     * Stays null until the first method_8264 call builds it. method_8261 can replace it wholesale.
     */
    private class_1916 offers;
    
    public ArcaneMerchantEntity(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    @Override
    protected void method_5959() {
        // Lower priority numbers are tried first, so the goal at 0 outranks the goals at 2, 3 and
        // 4. The goal at 3 watches players within 6 blocks.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1394(this, 0.5));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 6.0F));
        this.field_6201.method_6277(4, new class_1376(this));
    }
    
    public static class_5132.class_5133 createAttributes() {
        // These attributes only take effect because ModEntities registers them for
        // ARCANE_MERCHANT. Without that registration the entity type has no defaults.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.25);
    }
    
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // The trade path runs only when the entity passes method_5805, has no current customer and
        // fails method_6109. Every other case defers to the superclass.
        if (this.method_5805() && !this.isTrading() && !this.method_6109()) {
            // Only the main hand on the server side starts a trade. The other hand and the client
            // copy skip it, yet they still return the side-chosen success result below and so
            // consume the click.
            if (hand == class_1268.field_5808 && !this.method_37908().field_9236) {
                this.method_8259(player);
                // Opens the trade screen titled with this entity's display name and passes 1 as
                // the level value.
                this.method_17449(player, this.method_5476(), 1);
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }
        return super.method_5992(player, hand);
    }
    
    @Override
    public void method_8259(@Nullable class_1657 customer) {
        this.customer = customer;
    }
    
    @Nullable
    public class_1657 method_8257() {
        return this.customer;
    }
    
    @Override
    public class_1916 method_8264() {
        // addTrades writes straight into offers, so it must run only after the list is created
        // here. Calling it earlier would hit a null field.
        if (this.offers == null) {
            this.offers = new class_1916();
            this.addTrades();
        }
        return this.offers;
    }
    
    /**
     * Each offer gives a price stack, a result stack, maximum uses, an experience value and a 0.05
     * price multiplier. For example, the first offer takes 12 of one item for 4 of another and can
     * be used 10 times. Overrides must add to offers, which is non-null only when this is called
     * from method_8264.
     */
    protected void addTrades() {
        offers.add(new class_1914(
                new class_1799(class_1802.field_8687, 12),
                new class_1799(class_1802.field_27063, 4),
                10,
                5,
                0.05f
        ));
        
        offers.add(new class_1914(
                new class_1799(class_1802.field_8687, 8),
                new class_1799(class_1802.field_8598),
                5,
                10,
                0.05f
        ));
        
        offers.add(new class_1914(
                new class_1799(class_1802.field_8687, 16),
                new class_1799(class_1802.field_8894, 4),
                8,
                15,
                0.05f
        ));
        
        offers.add(new class_1914(
                new class_1799(class_1802.field_8687, 24),
                new class_1799(class_1802.field_8634, 4),
                6,
                20,
                0.05f
        ));
        
        // Sell wands for emeralds
        offers.add(new class_1914(
                new class_1799(class_1802.field_8687, 48),
                new class_1799(ModItems.APPRENTICE_WAND),
                3,
                30,
                0.05f
        ));
        
        // Sell rune bag
        offers.add(new class_1914(
                new class_1799(class_1802.field_8687, 8),
                new class_1799(ModItems.RUNE_BAG),
                10,
                10,
                0.05f
        ));
    }
    
    @Override
    public void method_8261(class_1916 offers) {
        this.offers = offers;
    }
    
    @Override
    public void method_8262(class_1914 offer) {
        // Counts one use against the offer's maximum, so the first offer locks after its tenth
        // trade.
        offer.method_8244();
        this.field_6191 = -this.method_5970();
    }
    
    @Override
    public void method_8258(class_1799 stack) {
        // Called when merchant sells an item
    }
    
    @Override
    public int method_19269() {
        // Experience is fixed at zero and method_19271 discards any gain, so trading never changes
        // it.
        return 0;
    }
    
    @Override
    public void method_19271(int experience) {
        // No experience
    }
    
    @Override
    public boolean method_19270() {
        return false;
    }
    
    @Override
    public class_3414 method_18010() {
        return class_3417.field_14815;
    }
    
    @Override
    public boolean method_38069() {
        // True only for the client copy of the entity.
        return this.method_37908().field_9236;
    }
    
    public boolean isTrading() {
        // method_5992 checks this to refuse a second customer while one is set.
        return this.customer != null;
    }
    
    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        // Returning null means breeding never produces offspring.
        return null; // Can't breed
    }
    
    // Sound events
    @Override
    protected class_3414 method_6002() {
        return class_3417.field_15225;
    }
    
    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_15139;
    }
    
    @Override
    protected class_3414 method_5994() {
        return class_3417.field_15175;
    }
}
