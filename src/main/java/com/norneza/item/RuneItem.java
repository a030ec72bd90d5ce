/*
 * Adds an effect line, given at construction, to an item's tooltip, and exposes the same text
 * through getEffectDescription.
 */
package com.norneza.item;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class RuneItem extends class_1792 {
    private final String effectDescription;
    
    public RuneItem(class_1792.class_1793 settings, String description) {
        super(settings);
        this.effectDescription = description;
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            // A null or empty description adds no line; any line added here comes before whatever
            // the superclass appends.
            if (effectDescription != null && !effectDescription.isEmpty()) {
                tooltip.add(class_2561.method_43470("§7Effect: §d" + effectDescription));
            }
        super.method_7851(stack, world, tooltip, context);
    }
    
    public String getEffectDescription() {
        return effectDescription;
    }
}
