/*
 * Runs a ten-slot altar inventory that crafts wands. While a known pattern sits in grid slots 0–8
 * and slot 9 is empty, the server tick raises craftingProgress up to MAX_PROGRESS, and then
 * craftItem takes one of each grid item and places the result in slot 9. getRecipeResult tests
 * fixed patterns in order, using isOnly for each slot and onlyIngredients for the count of filled
 * slots. The stacks and the counter are saved to NBT together, and createMenu passes this same
 * object to ArcaneAltarScreenHandler as its inventory.
 */
package com.norneza.block.entity;

import com.norneza.item.ModItems;
import com.norneza.screen.ArcaneAltarScreenHandler;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;

import org.jetbrains.annotations.Nullable;

public class ArcaneAltarBlockEntity extends class_2586 implements class_3908, class_1263 {

    /**
     * Slots 0–8 are the grid and slot 9 is the output; the size is fixed at creation, so
     * method_5439 always reports 10.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(10, class_1799.field_8037);
    /**
     * Counts consecutive ticks on which a recipe matched; any tick without a match resets it to 0,
     * so partial progress never carries over to a changed grid.
     */
    private int craftingProgress = 0;
    private static final int MAX_PROGRESS = 40; // 2 seconds

    public ArcaneAltarBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.ARCANE_ALTAR, pos, state);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("§5✦ Arcane Altar ✦");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new ArcaneAltarScreenHandler(syncId, playerInventory, this);
    }

    @Override public int method_5439() { return inventory.size(); }
    /**
     * Reports empty only when all ten slots, the output included, are empty; the first non-empty
     * stack ends the scan.
     */
    @Override public boolean method_5442() {
        for (class_1799 stack : inventory) if (!stack.method_7960()) return false;
        return true;
    }
    @Override public class_1799 method_5438(int slot) { return inventory.get(slot); }
    @Override public class_1799 method_5434(int slot, int amount) {
        // method_5431 is called only when something was actually removed, so asking an empty slot
        // for items leaves the entity untouched.
        class_1799 stack = class_1262.method_5430(inventory, slot, amount);
        if (!stack.method_7960()) method_5431();
        return stack;
    }
    @Override public class_1799 method_5441(int slot) { return class_1262.method_5428(inventory, slot); }
    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        // The stack is stored first and then trimmed in place, so the list holds the trimmed
        // object; if method_5444 returned 64, a stack of 70 would become 64.
        if (stack.method_7947() > method_5444()) stack.method_7939(method_5444());
        method_5431();
    }
    @Override
    public boolean method_5443(class_1657 player) {
        // Fails when field_11867 is null; otherwise the value method_5649 gives for the block's
        // centre (+0.5 on each axis) must not exceed 64.0.
        return field_11867 != null && player.method_5649(
                field_11867.method_10263() + 0.5,
                field_11867.method_10264() + 0.5,
                field_11867.method_10260() + 0.5) <= 64.0;
    }
    @Override public void method_5448() { inventory.clear(); }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // The stacks and the counter go into the same tag, so a reloaded altar resumes a craft
        // partway through.
        class_1262.method_5426(nbt, inventory);
        nbt.method_10569("CraftingProgress", craftingProgress);
    }
    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        class_1262.method_5429(nbt, inventory);
        craftingProgress = nbt.method_10550("CraftingProgress");
    }

    // ---- Tick ----

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, ArcaneAltarBlockEntity entity) {
        if (world.field_9236) return;

        class_1792 result = entity.getRecipeResult();
        if (result != null) {
            entity.craftingProgress++;
            // Example: with a valid grid the counter goes 38, 39, 40, and at 40 the item is made
            // and the counter returns to 0. Slot 9 is then full, so the following ticks find no
            // recipe until the output is taken.
            if (entity.craftingProgress >= MAX_PROGRESS) {
                entity.craftItem(result);
                entity.craftingProgress = 0;
            }
            // Called on every matching tick because the saved counter changes each tick.
            entity.method_5431();
        } else {
            entity.craftingProgress = 0;
        }
    }

    // ---- Crafting logic ----
    // Slot layout (0–8 grid, 9 output):
    //  0 1 2
    //  3 4 5
    //  6 7 8

    private class_1792 getRecipeResult() {
        // Output slot must be empty
        if (!inventory.get(9).method_7960()) return null;

        // Apprentice Wand
        if (isOnly(4, class_1802.field_8600) && isOnly(7, class_1802.field_27063))
            return onlyIngredients(2, ModItems.APPRENTICE_WAND);

        // Bubble Wand
        if (isOnly(4, class_1802.field_8600) && isOnly(1, class_1802.field_8434) && isOnly(3, class_1802.field_8434) && isOnly(5, class_1802.field_8434) && isOnly(7, class_1802.field_8434))
            return onlyIngredients(5, ModItems.BUBBLE_WAND);

        // Web Wand
        if (isOnly(4, class_1802.field_8600) && isOnly(0, class_1802.field_8276) && isOnly(2, class_1802.field_8276) && isOnly(6, class_1802.field_8276) && isOnly(8, class_1802.field_8276))
            return onlyIngredients(5, ModItems.WEB_WAND);

        // Frost Wand
        if (isOnly(4, class_1802.field_8600) && isOnly(1, class_1802.field_8081) && isOnly(7, class_1802.field_8477))
            return onlyIngredients(3, ModItems.FROST_WAND);

        // Petal Wand
        if (isOnly(4, class_1802.field_8600) && isOnly(1, class_1802.field_8264) && isOnly(7, class_1802.field_20417))
            return onlyIngredients(3, ModItems.PETAL_WAND);

        // Soul Scythe Wand
        if (isOnly(4, class_1802.field_8600) && isOnly(1, class_1802.field_8620) && isOnly(7, class_1802.field_8606))
            return onlyIngredients(3, ModItems.SOUL_SCYTHE_WAND);

        // Light Wand
        if (isOnly(4, class_1802.field_8894) && isOnly(1, class_1802.field_8695) && isOnly(3, class_1802.field_8695) && isOnly(5, class_1802.field_8695) && isOnly(7, class_1802.field_8695))
            return onlyIngredients(5, ModItems.LIGHT_WAND);

        // Wither Wand
        if (isOnly(4, class_1802.field_8894) && isOnly(1, class_1802.field_8791) && isOnly(3, class_1802.field_8713) && isOnly(5, class_1802.field_8713))
            return onlyIngredients(4, ModItems.WITHER_WAND);

        // Venom Wand
        if (isOnly(4, class_1802.field_8894) && isOnly(1, class_1802.field_8680) && isOnly(3, class_1802.field_8680) && isOnly(5, class_1802.field_8680) && isOnly(7, class_1802.field_8777))
            return onlyIngredients(5, ModItems.VENOM_WAND);

        // Vampire Scepter
        if (isOnly(4, class_1802.field_8137) && isOnly(1, class_1802.field_8070) && isOnly(7, class_1802.field_8070) && isOnly(3, class_1802.field_8711) && isOnly(5, class_1802.field_8711))
            return onlyIngredients(5, ModItems.VAMPIRE_SCEPTER);

        // Necromancer Staff
        if (isOnly(4, class_1802.field_8137)
                && isOnly(0, class_1802.field_8634) && isOnly(2, class_1802.field_8634) && isOnly(6, class_1802.field_8634) && isOnly(8, class_1802.field_8634)
                && isOnly(1, class_1802.field_22020) && isOnly(3, class_1802.field_22020) && isOnly(5, class_1802.field_22020) && isOnly(7, class_1802.field_22020))
            return onlyIngredients(9, ModItems.NECROMANCER_STAFF);

        // Gravity Master
        if (isOnly(4, class_1802.field_8137)
                && isOnly(0, class_1802.field_22421) && isOnly(2, class_1802.field_22421) && isOnly(6, class_1802.field_22421) && isOnly(8, class_1802.field_22421)
                && isOnly(1, class_1802.field_38746) && isOnly(3, class_1802.field_38746) && isOnly(5, class_1802.field_38746) && isOnly(7, class_1802.field_38746))
            return onlyIngredients(9, ModItems.GRAVITY_MASTER);

        // Patterns are tried top to bottom. A pattern whose slots match returns the result of
        // onlyIngredients at once, so a wrong filled-slot count gives null without trying the
        // later patterns. Empty grids and unknown layouts end here.
        return null;
    }

    /** Returns `result` if the recipe's `ingredients` are the only stacks in the grid, else null: a stray item would be used up with them. */
    private class_1792 onlyIngredients(int ingredients, class_1792 result) {
        int filled = 0;
        // Only grid slots 0–8 are counted; slot 9 is already known to be empty.
        for (int i = 0; i < 9; i++) if (!inventory.get(i).method_7960()) filled++;
        // The count must be equal, not just large enough. For example, the Frost Wand needs 3, so
        // filling slots 1, 4 and 7 plus slot 0 gives 4 and returns null.
        return filled == ingredients ? result : null;
    }

    /** Returns true if the slot is non-empty and holds `item`. */
    private boolean isOnly(int slot, class_1792 item) {
        class_1799 stack = inventory.get(slot);
        // The stack's count is not checked, so a stack of several items satisfies the slot and
        // lasts for several crafts.
        return !stack.method_7960() && stack.method_31574(item);
    }

    /**
     * Runs only after getRecipeResult matched, so the non-empty grid slots are exactly the
     * ingredients and each loses one. A stack of 1 empties, and the next check fails until it is
     * refilled.
     */
    private void craftItem(class_1792 result) {
        // Consume 1 of each ingredient
        for (int i = 0; i < 9; i++) {
            class_1799 stack = inventory.get(i);
            if (!stack.method_7960()) stack.method_7934(1);
        }
        class_1799 resultStack = new class_1799(result);

        // Set HideFlags to 2 on these wands
        if (result == ModItems.FROST_WAND || result == ModItems.PETAL_WAND || result == ModItems.SOUL_SCYTHE_WAND) {
            // The tag comes from method_7948 on this fresh stack, so every other result carries no
            // HideFlags entry at all.
            resultStack.method_7948().method_10569("HideFlags", 2);
        }

        inventory.set(9, resultStack);
    }

    public int getCraftingProgress() { return craftingProgress; }
    public int getMaxProgress() { return MAX_PROGRESS; }
}
