/*
 * Runs a single-target frost attack from a right-click, but only when field_9236 is false. It
 * picks the nearest living entity ahead of the user that the user can see, within 16 blocks, and
 * applies damage, two timed effects and frozen ticks to it. It then plays particles and a sound,
 * passes the target to WandUtils for rune effects and starts a cooldown. The attribute map built
 * once in the constructor applies only in slot field_6173. Both the inventory tick and the tooltip
 * write HideFlags 2 into the stack's tag.
 */
package com.norneza.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.norneza.util.WandTooltipHelper;
import com.norneza.util.WandUtils;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * Frost Wand - UNCOMMON
 * 
 * Active Ability: Frost Blast - Freeze and damage the closest visible entity
 * Passive: Frost Walker - Walk on water
 * 
 * Base stats:
 * - Attack Damage: 5
 * - Attack Speed: -2.6
 */
public class FrostWandItem extends class_1792 {
    
    // UUID for attack modifiers
    private static final UUID ATTACK_DAMAGE_MODIFIER_ID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    /**
     * Both ids are fixed constants, so every stack of this item contributes modifiers with the
     * same two ids.
     */
    private static final UUID ATTACK_SPEED_MODIFIER_ID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    
    /**
     * Immutable and shared by all stacks; method_7844 hands it out only for slot field_6173.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;
    
    public FrostWandItem(class_1792.class_1793 settings) {
        super(settings);
        
        float attackDamage = 5.0f; // Base 5 damage
        double attackSpeed = -2.6;
        
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721, new class_1322(ATTACK_DAMAGE_MODIFIER_ID, "Weapon modifier", attackDamage, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(ATTACK_SPEED_MODIFIER_ID, "Weapon modifier", attackSpeed, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // The left test short-circuits, so method_7969 is read only after method_7985 reports a
        // tag. The write happens only when the tag or its HideFlags key is missing, which leaves
        // an existing value alone.
        if (!stack.method_7985() || !stack.method_7969().method_10545("HideFlags")) {
            stack.method_7948().method_10569("HideFlags", 2);
        }

        super.method_7888(stack, world, entity, slot, selected);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        // The whole ability runs only when field_9236 is false. On the other side the method just
        // returns the result, so damage and cooldown happen once per use.
        if (!world.field_9236) {
            // Find all entities in range and select the closest one
            double maxRange = 16.0;
            class_1309 closestEntity = null;
            
            // The user's box is stretched 16 blocks along the look vector and grown by 1, so the
            // search reaches far ahead but barely behind or beside the user.
            class_238 searchBox = user.method_5829().method_18804(user.method_5828(1.0f).method_1021(maxRange)).method_1014(1.0);
            // The filter drops the user, dead entities and any entity method_6057 rejects, so a
            // hidden target is never chosen.
            List<class_1309> entities = world.method_8390(class_1309.class, searchBox, 
                entity -> entity != user && entity.method_5805() && user.method_6057(entity));
            
            // Starting at maxRange acts as a second range limit. A box corner can lie past 16
            // blocks, and an entity there at 17 blocks is skipped. With strict <, the first of two
            // equally near entities is kept.
            double closestDist = maxRange;
            for (class_1309 entity : entities) {
                double dist = user.method_5739(entity);
                if (dist < closestDist) {
                    closestDist = dist;
                    closestEntity = entity;
                }
            }
            
            // Without a target, only the message is sent and no cooldown starts, so a miss can be
            // retried at once.
            if (closestEntity != null) {
                // Deal damage
                closestEntity.method_5643(world.method_48963().method_48815(user, user), 4.0f);
                
                // Apply slowness and mining fatigue
                closestEntity.method_6092(new class_1293(
                    class_1294.field_5909, 60, 4 // 3 seconds, Slowness V
                ));
                // Amplifier 2 is the third level. It lasts the same 60 ticks as the slowness.
                closestEntity.method_6092(new class_1293(
                    class_1294.field_5901, 60, 2 // Freeze effect via Mining Fatigue
                ));
                
                // Set frozen ticks for visual effect
                closestEntity.method_32317(140);
                
                // Spawn frost particles
                if (world instanceof class_3218 serverWorld) {
                    // Two bursts centred on the target: 30 particles with spread 0.5 at 1 block
                    // up, then 10 tighter ones at half a block up.
                    serverWorld.method_14199(class_2398.field_28013, 
                        closestEntity.method_23317(), closestEntity.method_23318() + 1, closestEntity.method_23321(),
                        30, 0.5, 0.5, 0.5, 0.1);
                    
                    serverWorld.method_14199(class_2398.field_11204, 
                        closestEntity.method_23317(), closestEntity.method_23318() + 0.5, closestEntity.method_23321(),
                        10, 0.3, 0.3, 0.3, 0.02);
                }
                
                // Apply rune effects
                WandUtils.applyRuneEffects(user, closestEntity, stack);
                
                // Play sound
                world.method_43128(null, closestEntity.method_23317(), closestEntity.method_23318(), closestEntity.method_23321(), 
                    class_3417.field_27848, class_3419.field_15248, 1.0f, 0.8f);
                
                // Notify and set cooldown
                user.method_7353(class_2561.method_43470("§b❄ Target frozen!"), true);
                // No cooldown is set while method_7337 is true. Otherwise the base is 40 ticks (2
                // seconds, at the 20 ticks per second implied by 60 ticks being 3 seconds), as
                // adjusted by WandUtils.getCooldown.
                if (!user.method_7337()) {
                    int cooldown = WandUtils.getCooldown(user, 40, stack);
                    user.method_7357().method_7906(this, cooldown);
                }
            } else {
                user.method_7353(class_2561.method_43470("§7No target in range..."), true);
            }
        }
        
        // The stack is returned as is, so nothing is consumed. The second argument is the world's
        // client flag.
        return class_1271.method_29237(stack, world.method_8608());
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Building the tooltip writes HideFlags too, creating a tag through method_7948 if the
        // stack had none.
        stack.method_7948().method_10569("HideFlags", 2);

        tooltip.add(class_2561.method_43470("UNCOMMON").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§b❄ Frost Blast"));
        tooltip.add(class_2561.method_43470("§7Freeze and damage enemies"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§b🌊 Frost Walker §8(Passive)"));
        tooltip.add(class_2561.method_43470("§7Walk on water"));
        // Detail lines, including WandTooltipHelper's level info, appear only while method_25442
        // is true, the state the other branch calls holding SHIFT.
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8━━━━━ §7DETAILS §8━━━━━"));
            tooltip.add(class_2561.method_43470("§7Damage: §c4"));
            tooltip.add(class_2561.method_43470("§7Freeze Duration: §b3s"));
            tooltip.add(class_2561.method_43470("§7Cooldown: §e2s"));
            tooltip.add(class_2561.method_43470("§7Water freezes beneath you"));
            WandTooltipHelper.addLevelInfo(stack, tooltip);
        } else {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8Hold §7SHIFT §8for details"));
        }
    }
    
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Every slot other than field_6173 falls back to the parent's map.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }
}
