/*
 * Holds the wand infuser's one-slot inventory and saves and loads it with the block entity's NBT.
 * It also acts as the screen factory, passing itself to WandInfuserScreenHandler, so the screen
 * reads and writes this same list. When a screen opens, field_11867 is written to the opening
 * buffer; the handler's buffer constructor reads that value and discards it.
 */
package com.norneza.block.entity;

import com.norneza.screen.WandInfuserScreenHandler;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

public class WandInfuserBlockEntity extends class_2586 implements ExtendedScreenHandlerFactory, class_1263 {

    // Slot 0 holds the wand being infused
    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);

    public WandInfuserBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.WAND_INFUSER, pos, state);
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        buf.method_10807(field_11867);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Wand Infuser");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new WandInfuserScreenHandler(syncId, playerInventory, this);
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Saving and loading both go through class_1262 on the same one-slot list, so the saved
        // layout and the list size must agree.
        class_1262.method_5426(nbt, inventory);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        class_1262.method_5429(nbt, inventory);
    }

    @Override public int method_5439() { return inventory.size(); }
    /**
     * The entity counts as empty only when its single slot holds an empty stack.
     */
    @Override public boolean method_5442() { return inventory.stream().allMatch(class_1799::method_7960); }
    @Override public class_1799 method_5438(int slot) { return inventory.get(slot); }
    /**
     * Splitting and removing work on the backing list itself, so the screen and the block entity
     * share one stack and see each other's changes.
     */
    @Override public class_1799 method_5434(int slot, int amount) { return class_1262.method_5430(inventory, slot, amount); }
    @Override public class_1799 method_5441(int slot) { return class_1262.method_5428(inventory, slot); }
    @Override
    public void method_5447(int slot, class_1799 stack) { inventory.set(slot, stack); }
    @Override
    public boolean method_5443(class_1657 player) { return true; }
    @Override public void method_5448() { inventory.clear(); }
}
