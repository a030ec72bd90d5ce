/*
 * Runs the wand infuser's screen and its upgrade rules. Its one slot accepts only stacks that
 * WandUtils.isWand approves, and the player's slots follow it. tryUpgrade reads the wand's
 * WandLevel NBT value, charges the next XP_COSTS entry in experience levels and writes the raised
 * level back into the stack in place. getCooldownReduction turns a level into 15 percent per
 * level. confirmUpgradeAndReturn moves the wand into the player's inventory and closes the screen.
 */
package com.norneza.screen;

import com.norneza.util.WandUtils;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Wand Infuser - spends experience levels to raise a wand's level (0-5);
 * every level takes 15% off the wand's cooldowns.
 */
public class WandInfuserScreenHandler extends class_1703 {
    /**
     * This must equal XP_COSTS.length, because tryUpgrade indexes XP_COSTS with levels below
     * MAX_LEVEL.
     */
    public static final int MAX_LEVEL = 5;
    private static final String LEVEL_KEY = "WandLevel";
    private static final int REDUCTION_PER_LEVEL = 15;

    // Experience levels needed to go from level i to level i + 1
    public static final int[] XP_COSTS = {5, 10, 15, 20, 30};

    private final class_1263 inventory;

    public WandInfuserScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        this(syncId, playerInventory, new class_1277(1));
        buf.method_10811();
    }

    public WandInfuserScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ModScreenHandlers.WAND_INFUSER_SCREEN_HANDLER, syncId);
        method_17359(inventory, 1);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);

        // Wand slot
        this.method_7621(new class_1735(inventory, 0, 40, 47) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return WandUtils.isWand(stack);
            }
        });

        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }

    public class_1263 getInventory() {
        return inventory;
    }

    public static int getWandLevel(class_1799 stack) {
        if (stack.method_7960() || !stack.method_7985()) {
            return 0;
        }
        // A missing key reads as 0, and stored values are clamped, so a stored 9 reads as 5 and a
        // stored -2 as 0.
        return Math.max(0, Math.min(MAX_LEVEL, stack.method_7969().method_10550(LEVEL_KEY)));
    }

    public static int getCooldownReduction(class_1799 stack) {
        // Level 2 gives 2*15 = 30 and level 5 gives 75.
        return getWandLevel(stack) * REDUCTION_PER_LEVEL;
    }

    public void tryUpgrade(class_3222 player) {
        class_1799 wand = inventory.method_5438(0);
        if (!WandUtils.isWand(wand)) {
            player.method_7353(class_2561.method_43470("§cPlace a wand in the infuser first!"), true);
            return;
        }

        int level = getWandLevel(wand);
        if (level >= MAX_LEVEL) {
            player.method_7353(class_2561.method_43470("§6This wand is already at max level!"), true);
            return;
        }

        // level is 0-4 here, so the index is in range; going from level 1 to level 2 costs 10.
        int cost = XP_COSTS[level];
        // The cost is in whole experience levels: 15 levels pay 5 and then 10, after which a third
        // attempt needs 15.
        if (player.field_7520 < cost) {
            player.method_7353(class_2561.method_43470("§cNot enough XP! Need " + cost + " levels."), true);
            return;
        }

        // The levels are removed only after every check has passed, and the wand gains its level
        // in the same call.
        player.method_7316(-cost);
        wand.method_7948().method_10569(LEVEL_KEY, level + 1);
        inventory.method_5431();
        player.method_7353(class_2561.method_43470("§d✦ Wand infused to level " + (level + 1) + "! §b-" + getCooldownReduction(wand) + "% cooldown"), true);
    }

    public void confirmUpgradeAndReturn(class_3222 player) {
        // The wand is removed from slot 0 before it is given to the player, so it never sits in
        // both places.
        class_1799 wand = inventory.method_5441(0);
        if (!wand.method_7960()) {
            player.method_31548().method_7398(wand);
        }
        inventory.method_5431();
        player.method_7346();
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot);

        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();

            if (invSlot < this.inventory.method_5439()) {
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                return class_1799.field_8037;
            }

            if (originalStack.method_7960()) {
                slot.method_48931(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }

        return newStack;
    }
}
