/*
 * Defines a staff weapon that keeps a soul count in its stack's NBT under SOUL_KEY and spends that
 * count to summon skeletons. getSouls, setSouls, addSouls and removeSouls are the ways this file
 * reads and writes the count, and setSouls clamps it to 0..MAX_SOULS. On the server, method_7884
 * checks for SUMMON_COST souls, removes them, and then spawns a SummonedSkeletonEntity owned by
 * the player. The tooltip reads the same count to draw a ten-cell bar. The constructor builds one
 * fixed set of attribute modifiers, which method_7844 returns for a single slot.
 */
package com.norneza.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.norneza.entity.ModEntities;
import com.norneza.entity.SummonedSkeletonEntity;
import com.norneza.util.WandTooltipHelper;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;
import net.minecraft.class_5134;
import net.minecraft.class_5150;

import org.jetbrains.annotations.Nullable;

public class NecromancerStaffItem extends class_1792 implements class_5150 {
    
    public static final String SOUL_KEY = "Souls";
    /**
     * Upper bound enforced by setSouls; addSouls refuses only when the count has already reached
     * it.
     */
    public static final int MAX_SOULS = 500;
    /**
     * Souls taken per summon in method_7884, and shown in both the failure message and the
     * tooltip.
     */
    public static final int SUMMON_COST = 10;
    
    /**
     * Built once in the constructor and returned for every stack of this item; it is an
     * ImmutableMultimap, so callers of method_7844 cannot change it.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;
    
    public NecromancerStaffItem(class_1792.class_1793 settings) {
        super(settings);
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        
        // High attack damage like a mythical weapon
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", 17, class_1322.class_1323.field_6328));
        // There are two entries, one per attribute: 17 on the first (the comment above calls it
        // attack damage) and -0.8 on the second. Each uses an id field inherited from class_1792,
        // field_8006 or field_8001.
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", -0.8, class_1322.class_1323.field_6328));
        
        this.attributeModifiers = builder.build();
    }
    
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only class_1304.field_6173 gets the staff's modifiers; every other slot falls back to
        // the superclass.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }
    
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Returns true directly, so the superclass version of this hit hook is skipped entirely.
        return true;
    }
    
    /**
     * Gets the stored souls from the staff
     */
    public static int getSouls(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        // A stack that has never been written to has no tag, so it reads as zero souls.
        if (nbt == null) {
            return 0;
        }
        return nbt.method_10550(SOUL_KEY);
    }
    
    /**
     * Sets the stored souls
     */
    public static void setSouls(class_1799 stack, int souls) {
        // Clamps into 0..MAX_SOULS before writing, so 520 is stored as 500 and -3 as 0.
        souls = Math.max(0, Math.min(souls, MAX_SOULS));
        stack.method_7948().method_10569(SOUL_KEY, souls);
    }
    
    /**
     * Adds souls to the staff (max 500)
     */
    public static boolean addSouls(class_1799 stack, int amount) {
        int current = getSouls(stack);
        // Refuses only when the staff is already full. Below the cap the sum is clamped by
        // setSouls, so 495 + 10 stores 500 and still returns true.
        if (current >= MAX_SOULS) {
            return false;
        }
        setSouls(stack, current + amount);
        return true;
    }
    
    /**
     * Removes souls from the staff
     */
    public static boolean removeSouls(class_1799 stack, int amount) {
        int current = getSouls(stack);
        // Leaves the count unchanged and returns false when it would drop below zero, for example
        // with 7 souls and an amount of 10.
        if (current < amount) {
            return false;
        }
        setSouls(stack, current - amount);
        return true;
    }
    
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();
        
        // The work below needs the server side and a player, so client calls and player-less
        // contexts return early without costing souls.
        if (world.field_9236 || player == null) {
            return class_1269.field_5811;
        }
        
        // Check if player has enough souls
        if (getSouls(stack) < SUMMON_COST) {
            player.method_7353(
                class_2561.method_43470("Not enough souls! Need " + SUMMON_COST + " souls.")
                    .method_27692(class_124.field_1061), 
                true
            );
            return class_1269.field_5814;
        }
        
        // Remove souls
        removeSouls(stack, SUMMON_COST);
        
        // Get the block position where clicked
        class_2338 pos = context.method_8037().method_10084();
        
        // Create summoned skeleton
        SummonedSkeletonEntity skeleton = new SummonedSkeletonEntity(ModEntities.SUMMONED_SKELETON, world);
        // Adding 0.5 to x and z centres the skeleton on the block; y is used as is.
        skeleton.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        // The owner is set before method_8649 adds the skeleton to the world, so it is already
        // owned when it spawns.
        skeleton.setOwner(player);
        
        world.method_8649(skeleton);
        
        // Play spawn sound
        world.method_8396(null, pos, class_3417.field_15200, class_3419.field_15248, 0.5f, 1.5f);
        
        // Reads the count after the removal, so a staff that had 30 souls reports 20/500.
        player.method_7353(
            class_2561.method_43470("A soul rises to serve you! (" + getSouls(stack) + "/" + MAX_SOULS + " souls)")
                .method_27692(class_124.field_1076), 
            true
        );
        
        return class_1269.field_5812;
    }
    
    /**
     * Runs on every tooltip build, and each build also writes HideFlags 2 into the stack's NBT.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Hide attributes tooltip
        stack.method_7948().method_10569("HideFlags", 2);

        tooltip.add(class_2561.method_43470("MYTHIC")
            .method_27692(class_124.field_1064)
            .method_27692(class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));
        
        // Souls display
        int souls = getSouls(stack);
        // Counts whole cells out of ten, rounded down by the int cast. For example, 237 souls
        // gives 4.74, so 4 cells are filled; under 50 souls no cells are filled, and only 500
        // fills all ten.
        int filled = (int)((souls / (float)MAX_SOULS) * 10);
        StringBuilder bar = new StringBuilder("§5[");
        for (int i = 0; i < 10; i++) {
            bar.append(i < filled ? "§d█" : "§8░");
        }
        bar.append("§5]");
        tooltip.add(class_2561.method_43470("§dSouls: §f" + souls + "/" + MAX_SOULS + " " + bar.toString()));
        tooltip.add(class_2561.method_43470(""));
        
        tooltip.add(class_2561.method_43470("§5💀 Summon Skeleton §7(Right-Click)"));
        tooltip.add(class_2561.method_43470("§7Cost: " + SUMMON_COST + " souls"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§5✦ N Menu Abilities"));

        // Shift for detailed info
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8━━━━━ §7N MENU §8━━━━━"));
            tooltip.add(class_2561.method_43470("§d⚡ Wraith Flight §7- 1 soul/7 sec"));
            tooltip.add(class_2561.method_43470("§5👁 Soul Sight §a- FREE"));
            tooltip.add(class_2561.method_43470("§4❤ Life Drain §7- 1 soul/sec"));
            tooltip.add(class_2561.method_43470("§c💀 Corpse Nova §7- Explode Minions"));
            tooltip.add(class_2561.method_43470("§b⚔ Armored Skeleton §7- 75 souls"));
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§6Press §eN §6to open menu"));
            WandTooltipHelper.addLevelInfo(stack, tooltip);
        } else {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8Hold §7SHIFT §8for details"));
        }
    }

    // No enchantment glint
    @Override
    public boolean method_7886(class_1799 stack) {
        return false;
    }
}
