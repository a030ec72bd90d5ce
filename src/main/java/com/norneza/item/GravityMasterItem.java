/*
 * Gives a wand an area ability around the user, plus per-stack flags and a counter kept in the
 * stack's tag. When field_9236 is false, a right-click deals 0.1 damage to every other living
 * entity in a cube reaching 10 blocks past the user's box on each side. Each target is then
 * launched upward or, with the Singularity flag, pulled toward the user. The TimeDilation flag
 * adds a slowing effect on top of either mode. The static accessors read and write the tag keys
 * for any caller, and the right-click reads only Singularity and TimeDilation. In slot field_6173
 * the item adds 15 attack damage and -0.5 attack speed.
 */
package com.norneza.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.norneza.util.WandTooltipHelper;
import com.norneza.util.WandUtils;

import java.util.List;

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
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * Gravity Master - MYTHIC
 * 
 * Active Ability (Right-Click): affects all living entities within 10 blocks.
 * - Default: Launches mobs upward.
 * - Singularity: Pulls mobs toward the player instead of flinging.
 * - Time Dilation: Also slows mobs down heavily.
 * Modes are toggled via the N settings menu.
 * 
 * Passive Abilities:
 * - Lunar Leap: 5x Jump Height.
 * - Feather Fall: Slow Falling & No Fall Damage.
 * - Zero-G Looting: Item magnet (30 blocks).
 * - Orbit Shield: Blocks projectiles.
 */
public class GravityMasterItem extends class_1792 {
    
    /**
     * Built once in the constructor and shared by every stack of this item.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;
    
    public GravityMasterItem(class_1792.class_1793 settings) {
        super(settings);
        
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // The ids are the inherited field_8006 and field_8001 rather than ids declared in this
        // class.
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", 15.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", -0.5, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        if (!world.field_9236) {
            boolean singularity = isSingularityMode(stack);
            boolean timeDilation = isTimeDilation(stack);
            
            // Pull or launch every living entity nearby
            double range = 10.0;
            // method_1014 grows the box by 10 on every side, so the reach is a box, not a sphere.
            // A corner of it lies more than 17 blocks (10√3) from the user.
            class_238 box = user.method_5829().method_1014(range);
            // method_8335 already leaves out the user. The loop filters out non-living and dead
            // entities itself.
            List<class_1297> entities = world.method_8335(user, box);
            
            int count = 0;
            for (class_1297 entity : entities) {
                // Only living targets that are still alive count toward count.
                if (entity instanceof class_1309 target && target.method_5805()) {
                    if (singularity) {
                        // The hit comes before the motion change, so the velocity set next is
                        // applied after whatever the hit did to the target's motion.
                        target.method_5643(world.method_48963().method_48815(user, user), 0.1f);
                        // This is a unit vector from the target toward the user. Scaled by 1.5 it
                        // replaces the old velocity outright, so a target due east of the user
                        // ends with velocity (-1.5, 0, 0) however it was moving.
                        class_243 dir = user.method_19538().method_1020(target.method_19538()).method_1029();
                        target.method_18799(dir.method_1021(1.5));
                        // Set after each change so the new motion is sent on to clients.
                        target.field_6037 = true;
                    } else {
                         target.method_5643(world.method_48963().method_48815(user, user), 0.1f);
                         // Unlike the pull, method_5762 adds 1.2 upward to the current velocity,
                         // so an already rising target goes higher.
                         target.method_5762(0, 1.2, 0);
                         target.field_6037 = true;
                    }
                    
                    // Applies in either mode: 100 ticks (5 seconds) of the effect the Frost Wand
                    // gives as Slowness V, with the same amplifier 4.
                    if (timeDilation) {
                        target.method_6092(new class_1293(class_1294.field_5909, 100, 4));
                    }
                    
                    count++;
                }
            }
            
            // Sound, particles and cooldown all need at least one living target. An empty cast
            // sends only a message and leaves the wand ready.
            if (count > 0) {
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14879, class_3419.field_15248, 1f, 0.5f);
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_23190, user.method_23317(), user.method_23318() + 1, user.method_23321(), 50, 2, 2, 2, 0.1);
                }
                
                if (!user.method_7337()) {
                    // The base is 160 ticks (8 seconds) before WandUtils.getCooldown adjusts it.
                    // No cooldown is set while method_7337 is true.
                    user.method_7357().method_7906(this, WandUtils.getCooldown(user, 160, stack));
                }
            } else {
                 user.method_7353(class_2561.method_43470("§7The gravity remains stable..."), true);
            }
        }
        
        return class_1271.method_29237(stack, world.method_8608());
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Showing the tooltip writes HideFlags, creating the stack's tag if it had none.
        stack.method_7948().method_10569("HideFlags", 2);

        tooltip.add(class_2561.method_43470("MYTHIC").method_27692(class_124.field_1064).method_27692(class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§5⬇ Gravity Control"));
        tooltip.add(class_2561.method_43470("§7Fling or crush enemies"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§5✦ Multiple Passives §8(N for settings)"));
        tooltip.add(class_2561.method_43470("§7Jump, Float, Shield, Vacuum"));
        // Mode, passive and level details are shown only while method_25442 is true.
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8━━━━━ §7DETAILS §8━━━━━"));
            tooltip.add(class_2561.method_43470("§7Modes: §bLaunch §7/ §dSingularity"));
            tooltip.add(class_2561.method_43470("§b☄ Lunar Leap §7- 5x Jump"));
            tooltip.add(class_2561.method_43470("§b🪶 Feather Fall §7- Slow Falling"));
            tooltip.add(class_2561.method_43470("§b🛡 No Fall Damage"));
            tooltip.add(class_2561.method_43470("§b🌌 Zero-G Looting §7- 30 block vacuum"));
            tooltip.add(class_2561.method_43470("§b⟁ Orbit Shield §7- Blocks projectiles"));
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§6Press §eN §6for settings menu"));
            WandTooltipHelper.addLevelInfo(stack, tooltip);
        } else {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8Hold §7SHIFT §8for details"));
        }
    }
    
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }
    
    /**
     * Check if Grav Anchor is enabled
     */
    public static boolean isGravAnchor(class_1799 stack) {
        // method_7948 creates the tag if absent, so even reading a flag gives the stack a tag. A
        // missing key reads as false.
        return stack.method_7948().method_10577("GravAnchor");
    }
    
    /**
     * Set Grav Anchor state
     */
    public static void setGravAnchor(class_1799 stack, boolean enabled) {
        stack.method_7948().method_10556("GravAnchor", enabled);
    }
    
    /**
     * Check if Singularity mode is enabled
     */
    public static boolean isSingularityMode(class_1799 stack) {
        // Read by the right-click to choose pulling over launching.
        return stack.method_7948().method_10577("Singularity");
    }
    
    /**
     * Set Singularity mode state
     */
    public static void setSingularityMode(class_1799 stack, boolean enabled) {
        stack.method_7948().method_10556("Singularity", enabled);
    }

    /**
     * Check if Orbit Shield is enabled
     */
    public static boolean isOrbitActive(class_1799 stack) {
        return stack.method_7948().method_10577("OrbitActive");
    }

    public static void setOrbitActive(class_1799 stack, boolean active) {
        stack.method_7948().method_10556("OrbitActive", active);
    }

    /**
     * An absent key reads as 0. The setter below stores whatever int it is given.
     */
    public static int getOrbitStones(class_1799 stack) {
        return stack.method_7948().method_10550("OrbitStones");
    }

    public static void setOrbitStones(class_1799 stack, int count) {
        stack.method_7948().method_10569("OrbitStones", count);
    }

    /**
     * Check if Time Dilation is enabled
     */
    public static boolean isTimeDilation(class_1799 stack) {
        return stack.method_7948().method_10577("TimeDilation");
    }

    /**
     * Set Time Dilation state
     */
    public static void setTimeDilation(class_1799 stack, boolean enabled) {
        stack.method_7948().method_10556("TimeDilation", enabled);
    }
    
    /**
     * Check if Slow Falling is enabled (Default: TRUE)
     */
    public static boolean isSlowFallingEnabled(class_1799 stack) {
        // Only SlowFalling defaults to true: method_10545 catches the missing key, while the other
        // flags fall back to false through method_10577. Once stored false, it stays false until
        // set again.
        class_2487 nbt = stack.method_7948();
        if (!nbt.method_10545("SlowFalling")) return true;
        return nbt.method_10577("SlowFalling");
    }

    /**
     * Set Slow Falling state
     */
    public static void setSlowFallingEnabled(class_1799 stack, boolean enabled) {
        stack.method_7948().method_10556("SlowFalling", enabled);
    }
}
