/*
 * Armour whose tooltip adds, after a blank line, a two-line passive picked by the piece's
 * field_41933 value, then a fixed full-set bonus block, before the superclass adds its lines.
 */
package com.norneza.item;

import java.util.List;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class WizardArmorItem extends class_1738 {
    
    public WizardArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470(""));
        
        // Class-specific passive
        switch (this.field_41933) {
            // Four constants each add two lines; any other value adds no passive lines but still
            // gets the blank lines and the set-bonus block.
            case field_41934:
                tooltip.add(class_2561.method_43470("§a✦ XP Bonus"));
                tooltip.add(class_2561.method_43470("§7+5% XP from mobs"));
                break;
            case field_41935:
                tooltip.add(class_2561.method_43470("§6✦ Cold Touch"));
                tooltip.add(class_2561.method_43470("§7-0.5 heart fire damage"));
                break;
            case field_41936:
                tooltip.add(class_2561.method_43470("§b✦ Wind Resistance"));
                tooltip.add(class_2561.method_43470("§7-10% explosion knockback"));
                break;
            case field_41937:
                tooltip.add(class_2561.method_43470("§d✦ Soft Landing"));
                tooltip.add(class_2561.method_43470("§7-1 heart fall damage"));
                break;
        }
        
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§6Full Set Bonus:"));
        tooltip.add(class_2561.method_43470("§d20% Cooldown Reduction"));
        tooltip.add(class_2561.method_43470("§7(On all wands)"));
        
        // Called last, so the superclass lines follow the custom ones.
        super.method_7851(stack, world, tooltip, context);
    }
}
