/*
 * Defines a tag item with no ability of its own. It shows a fixed tooltip and adds two detail
 * lines while method_25442 is true. It returns true from method_7886 for every stack, and unlike
 * the wands it writes nothing into the stack's tag.
 */
package com.norneza.item;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Kill Counter Tag
 * 
 * This item can be combined with any wand using an anvil
 * to create a wand with kill counting functionality.
 */
public class KillCounterTagItem extends class_1792 {

    public KillCounterTagItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§5━━━━━ §dKILL COUNTER §5━━━━━"));
        tooltip.add(class_2561.method_43470("§7Combine with any wand on an"));
        tooltip.add(class_2561.method_43470("§7anvil to track your kills!"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8Press §eTAB §8to view kill count"));
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8━━━━━ §7DETAILS §8━━━━━"));
            tooltip.add(class_2561.method_43470("§7Tracks kills from all wand abilities"));
            tooltip.add(class_2561.method_43470("§7Kill count persists on wand"));
        }
    }

    /**
     * Always true, whatever the stack holds, so every tag renders with the enchantment glint.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
}
