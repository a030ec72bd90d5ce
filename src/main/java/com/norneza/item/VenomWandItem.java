/*
 * Implements a poison wand whose server-side use handler either releases an area burst or throws
 * poison potions. Sneaking applies poison, nausea, slowness, 4 damage and WandUtils rune effects
 * to each non-player creature within 6 blocks, then reports the count. A plain click throws two
 * slightly scattered poison potions; the item used for them depends on the "CloudMode" flag in the
 * stack's NBT. The static NBT helpers read and write that flag and a "ToxicSkin" flag, and the
 * tooltip and main-hand attribute map mirror the scepter's pattern.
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
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1686;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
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
 * Venom Wand - Poison-based effects
 * Right-Click: Throw poison potions (lingering when cloud mode is enabled)
 * Shift+Right-Click: Venomous Eruption - AOE poison burst
 */
public class VenomWandItem extends class_1792 {
    
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5C5");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785AC05");
    /**
     * Immutable map built once in the constructor and returned only for the main-hand slot.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;
    
    public VenomWandItem(class_1792.class_1793 settings) {
        super(settings);
        
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Adds 8.0 attack damage and -1.8 attack speed, both with operation field_6328.
        builder.put(class_5134.field_23721, new class_1322(ATTACK_DAMAGE_UUID, "Weapon modifier", 8.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(ATTACK_SPEED_UUID, "Weapon modifier", -1.8, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }
    
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        
        // All effects, including spawned projectiles, happen on the server, which makes the
        // class_3218 cast valid.
        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;
            
            if (user.method_5715()) {
                // Venomous Eruption - AOE poison burst
                double aoeRadius = 6.0;
                // The box grows the user's box by 6 on every side. The filter drops the user, dead
                // entities and every player.
                class_238 aoeBox = user.method_5829().method_1014(aoeRadius);
                List<class_1309> enemies = world.method_8390(class_1309.class, aoeBox,
                    e -> e != user && e.method_5805() && !(e instanceof class_1657));
                
                // Visual - expanding poison cloud
                for (int i = 0; i < 360; i += 20) {
                    double angle = Math.toRadians(i);
                    // Radii 1, 2.5, 4 and 5.5 at 18 angles make 72 ring points, each emitting both
                    // particle types.
                    for (double r = 1; r <= aoeRadius; r += 1.5) {
                        double x = user.method_23317() + Math.cos(angle) * r;
                        double z = user.method_23321() + Math.sin(angle) * r;
                        
                        serverWorld.method_14199(class_2398.field_11246,
                            x, user.method_23318() + 0.3, z, 3, 0.2, 0.2, 0.2, 0.05);
                        serverWorld.method_14199(class_2398.field_28802,
                            x, user.method_23318() + 1, z, 1, 0.1, 0.3, 0.1, 0.01);
                    }
                }
                
                int hitCount = 0;
                for (class_1309 enemy : enemies) {
                    // Apply poison
                    enemy.method_6092(new class_1293(class_1294.field_5899, 200, 3)); // Poison IV
                    enemy.method_6092(new class_1293(class_1294.field_5916, 100, 0)); // Nausea
                    enemy.method_6092(new class_1293(class_1294.field_5909, 100, 2)); // Slowness
                    
                    float damage = 4.0f;
                    // Damage is dealt after the effects are applied, and
                    // WandUtils.applyRuneEffects then runs once per enemy.
                    enemy.method_5643(world.method_48963().method_48815(user, user), damage);
                    
                    // Apply rune effects
                    WandUtils.applyRuneEffects(user, enemy, itemStack);
                    
                    // Green burst on enemy
                    serverWorld.method_14199(class_2398.field_11246,
                        enemy.method_23317(), enemy.method_23318() + 1, enemy.method_23321(),
                        15, 0.4, 0.4, 0.4, 0.1);
                    
                    // Counts every enemy in the list, whether or not its damage was accepted, so
                    // the message reports the list size.
                    hitCount++;
                }
                
                world.method_8396(null, user.method_24515(), class_3417.field_15170, class_3419.field_15248, 1.2f, 0.6f);
                world.method_8396(null, user.method_24515(), class_3417.field_15148, class_3419.field_15248, 1.0f, 0.8f);
                user.method_7353(class_2561.method_43470("§a☠ Venomous Eruption! " + hitCount + " poisoned!"), true);
                
                if (!user.method_7337()) {
                    // Base cooldown of 160 ticks, passed through WandUtils.getCooldown. It is
                    // skipped when method_7337 is true.
                    user.method_7357().method_7906(this, WandUtils.getCooldown(user, 160, itemStack));
                }
            } else {
                // Normal click - throw poison potions
                
                
                // Check if cloud mode (lingering) is enabled
                if (isCloudModeEnabled(itemStack)) {
                    // Reads the flag from the stack on every throw, so a toggle takes effect on
                    // the next use without rebuilding anything.
                    class_243 lookVec = user.method_5828(1.0f);
                    for (int i = 0; i < 2; i++) {
                        class_1686 lingerPotion = new class_1686(world, user);
                        // The only difference from the other branch is this item, field_8150 in
                        // place of field_8436. Both get potion field_8972.
                        class_1799 potionStack = new class_1799(class_1802.field_8150);
                        class_1844.method_8061(potionStack, class_1847.field_8972); // Poison
                        lingerPotion.method_16940(potionStack);
                        
                        // Each offset lies within ±0.15, so the two potions of one throw diverge a
                        // little on x and z.
                        double spreadX = (Math.random() - 0.5) * 0.3;
                        double spreadZ = (Math.random() - 0.5) * 0.3;
                        // Aims slightly above the look direction (+0.1 on y) at speed 1.2 with
                        // inaccuracy 3.0.
                        lingerPotion.method_7485(
                            lookVec.field_1352 + spreadX, 
                            lookVec.field_1351 + 0.1, 
                            lookVec.field_1350 + spreadZ, 
                            1.2f, 3.0f
                        );
                        
                        // Each potion is a separate entity spawned into the world, so one click
                        // produces two impacts.
                        world.method_8649(lingerPotion);
                    }
                } else {
                    class_243 lookVec = user.method_5828(1.0f);
                    
                    for (int i = 0; i < 2; i++) {
                        class_1686 venomPotion = new class_1686(world, user);
                        
                        class_1799 potionStack = new class_1799(class_1802.field_8436); // Splash potion
                        class_1844.method_8061(potionStack, class_1847.field_8972); // Poison
                        venomPotion.method_16940(potionStack);
                        
                        double spreadX = (Math.random() - 0.5) * 0.3;
                        double spreadZ = (Math.random() - 0.5) * 0.3;
                        venomPotion.method_7485(
                            lookVec.field_1352 + spreadX, 
                            lookVec.field_1351 + 0.1, 
                            lookVec.field_1350 + spreadZ, 
                            1.2f, 3.0f
                        );
                        
                        world.method_8649(venomPotion);
                    }
                }
                // The 30-tick throw cooldown is set after either branch, regardless of cloud mode.
                if (!user.method_7337()) {
                    user.method_7357().method_7906(this, WandUtils.getCooldown(user, 30, itemStack));
                }
            }
        }
        
        // Returned on both sides and from either branch, with the flag taken from
        // world.method_8608().
        return class_1271.method_29237(itemStack, world.method_8608());
    }
    
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Mutates the stack's NBT each time the tooltip is built, creating the tag if it is
        // missing.
        stack.method_7948().method_10569("HideFlags", 2);
        
        tooltip.add(class_2561.method_43470("RARE").method_27692(class_124.field_1078));
        tooltip.add(class_2561.method_43470(""));
        
        tooltip.add(class_2561.method_43470("§a🐍 Poison Cloud"));
        tooltip.add(class_2561.method_43470("§7Throw poison potions"));
        tooltip.add(class_2561.method_43470(""));
        
        tooltip.add(class_2561.method_43470("§a☣ Venomous Eruption §8(Shift+Click)"));
        tooltip.add(class_2561.method_43470("§7AOE poison burst"));
        tooltip.add(class_2561.method_43470(""));
        
        tooltip.add(class_2561.method_43470("§a🛡 Toxic Immunity §8(Passive)"));
        tooltip.add(class_2561.method_43470("§7Immune to poison"));
        
        // The detail block, including WandTooltipHelper's level lines, appears only while SHIFT is
        // held.
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8━━━━━ §7DETAILS §8━━━━━"));
            tooltip.add(class_2561.method_43470("§7Cloud applies: §2Poison II"));
            tooltip.add(class_2561.method_43470("§7Eruption applies: §2Poison III §7+ §9Nausea §7+ §cSlowness"));
            tooltip.add(class_2561.method_43470("§7Cloud Cooldown: §e1s"));
            tooltip.add(class_2561.method_43470("§7Eruption Cooldown: §e8s"));
            tooltip.add(class_2561.method_43470("§7Touching enemies poisons them"));
            WandTooltipHelper.addLevelInfo(stack, tooltip);
        } else {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8Hold §7SHIFT §8for details"));
        }
    }
    
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Slots other than field_6173 get the parent's modifiers.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }
    
    /**
     * Check if toxic skin mode is enabled
     */
    public static boolean isToxicSkinEnabled(class_1799 stack) {
        // A stack with no tag returns false without creating one, and a tag without the key also
        // reads as false.
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10577("ToxicSkin");
    }
    
    /**
     * Set toxic skin mode
     */
    public static void setToxicSkinEnabled(class_1799 stack, boolean enabled) {
        // Creates the stack's tag if needed, so this call always leaves the key present.
        stack.method_7948().method_10556("ToxicSkin", enabled);
    }
    
    /**
     * Check if cloud mode is enabled
     */
    public static boolean isCloudModeEnabled(class_1799 stack) {
        // Same read pattern as the toxic skin check. Absence of a tag or key means the throw uses
        // the field_8436 branch.
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10577("CloudMode");
    }
    
    /**
     * Set cloud mode
     */
    public static void setCloudModeEnabled(class_1799 stack, boolean enabled) {
        // Writing false stores the key explicitly, which reads the same as a missing key.
        stack.method_7948().method_10556("CloudMode", enabled);
    }
}
