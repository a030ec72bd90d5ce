/*
 * Runs one of two wand attacks on use, only when world.field_9236 is false, chosen by method_5715
 * on the user. One damages and afflicts every non-player living entity in a box grown 8 blocks
 * around the user; the other spawns three CustomWitherSkullEntity projectiles side by side along
 * the look direction. Both finish with sound, a message and a WandUtils.getCooldown cooldown
 * unless method_7337 holds. The constructor fixes damage and speed modifiers for slot field_6173,
 * and the tooltip lists both attacks, with details while method_25442 holds.
 */
package com.norneza.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.norneza.entity.CustomWitherSkullEntity;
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
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class WitherWandItem extends class_1792 {
    
    /**
     * These ids differ from the ones in WebWandItem, so the two items' modifiers carry different
     * ids.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5C4");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785AC04");
    private final Multimap<class_1320, class_1322> attributeModifiers;
    
    public WitherWandItem(class_1792.class_1793 settings) {
        super(settings);
        
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Adds +6.0 damage and -1.6 speed to the same two attributes as WebWandItem, with the same
        // operation field_6328.
        builder.put(class_5134.field_23721, new class_1322(ATTACK_DAMAGE_UUID, "Weapon modifier", 6.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(ATTACK_SPEED_UUID, "Weapon modifier", -1.6, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;
            
            // True selects the area attack; false selects the skull volley.
            if (user.method_5715()) {
                // === AOE WITHER ===
                class_238 aoeBox = user.method_5829().method_1014(8);
                // The box grows the user's box by 8 on each side, so its reach is a cube, not a
                // circle; the user, players and entities failing method_5805 are left out.
                List<class_1309> entities = world.method_8390(
                    class_1309.class, aoeBox, e -> e != user && e.method_5805() && !(e instanceof class_1657)
                );
                
                // Create spiral particle effect
                for (int i = 0; i < 360; i += 10) {
                    double angle = Math.toRadians(i);
                    // 36 points at 10-degree steps, with radius growing from 0 to under 8: i=180
                    // gives angle pi and radius 4, and i=350 gives about 7.78, tracing one spiral
                    // turn.
                    double radius = 8 * (i / 360.0);
                    double x = user.method_23317() + Math.cos(angle) * radius;
                    double z = user.method_23321() + Math.sin(angle) * radius;
                    serverWorld.method_14199(class_2398.field_23114, x, user.method_23318() + 0.5, z, 1, 0, 0.2, 0, 0.02);
                }
                
                // Every listed entity is hit with no cap, so hitCount ends equal to
                // entities.size().
                int hitCount = 0;
                for (class_1309 entity : entities) {
                    // Wither effect
                    entity.method_6092(new class_1293(class_1294.field_5920, 200, 2));
                    entity.method_6092(new class_1293(class_1294.field_5909, 100, 2));
                    // 3.0 damage from a source made by method_48815 with the user in both
                    // arguments; both effects are applied before this damage.
                    entity.method_5643(world.method_48963().method_48815(user, user), 3.0f);
                    
                    // Apply rune effects
                    WandUtils.applyRuneEffects(user, entity, stack);
                    
                    // Particles
                    serverWorld.method_14199(class_2398.field_22246, entity.method_23317(), entity.method_23318() + 1, entity.method_23321(), 20, 0.3, 0.3, 0.3, 0.05);
                    
                    hitCount++;
                }
                
                // Sound
                world.method_8396(null, user.method_24515(), class_3417.field_14792, class_3419.field_15248, 1.0f, 0.8f);
                
                // The message is sent even when hitCount is 0.
                user.method_7353(class_2561.method_43470("§8💀 Death Spiral! " + hitCount + " enemies withered!"), true);
                
                if (!user.method_7337()) {
                    // The spiral's base of 200 is five times the volley's base of 40.
                    user.method_7357().method_7906(this, WandUtils.getCooldown(user, 200, stack)); // 10 second cooldown
                }
            } else {
                // === WITHER SKULL BARRAGE ===
                class_243 lookVec = user.method_5828(1.0F);
                // rightVec is derived from lookVec and the vector (0,1,0) and normalized; it sets
                // the sideways direction of the three spawn offsets.
                class_243 rightVec = lookVec.method_1036(new class_243(0, 1, 0)).method_1029();
                
                // Fire 3 wither skulls in a spread
                for (int i = 0; i < 3; i++) {
                    // i = 0, 1, 2 gives offsets -0.5, 0 and 0.5 along rightVec, so the middle
                    // skull sits on the eye line, half a block forward.
                    double offset = (i - 1) * 0.5;
                    
                    // Calculate spawn position with offset
                    class_243 spawnPos = user.method_33571()
                        .method_1019(lookVec.method_1021(0.5))
                        .method_1019(rightVec.method_1021(offset));
                    
                    // Create skull with slight random spread
                    double spreadX = (Math.random() - 0.5) * 0.1;
                    // Each component gets its own random nudge in [-0.05, 0.05), added to lookVec,
                    // so the three skulls drift slightly apart.
                    double spreadY = (Math.random() - 0.5) * 0.1;
                    double spreadZ = (Math.random() - 0.5) * 0.1;
                    
                    // The constructor receives only the direction; the position is set afterwards
                    // through method_23327, at spawnPos lowered by 0.2.
                    CustomWitherSkullEntity skull = new CustomWitherSkullEntity(
                        world, user,
                        lookVec.field_1352 + spreadX,
                        lookVec.field_1351 + spreadY,
                        lookVec.field_1350 + spreadZ
                    );
                    
                    skull.method_23327(spawnPos.field_1352, spawnPos.field_1351 - 0.2, spawnPos.field_1350);
                    skull.method_7502(false);
                    
                    // Each skull is fully set up before it is added, three adds per use.
                    world.method_8649(skull);
                }
                
                // Sound
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
                    class_3417.field_14588, class_3419.field_15248, 1.0f, 1.2f);
                
                user.method_7353(class_2561.method_43470("§8💀 Wither Barrage!"), true);
                
                if (!user.method_7337()) {
                    // Passes the same user and stack as the spiral branch, but with base 40.
                    user.method_7357().method_7906(this, WandUtils.getCooldown(user, 40, stack)); // 2 second cooldown
                }
            }
        }
        
        // Reached on every call, including when the server-side branch was skipped.
        return class_1271.method_29237(stack, world.method_8608());
    }
    
    // === TOOLTIP (EASY TO READ) ===
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Clean display - hide vanilla attribute modifier lines
        stack.method_7948().method_10569("HideFlags", 2);
        
        // Rarity header (colored)
        tooltip.add(class_2561.method_43470("RARE").method_27692(class_124.field_1078));
        // HideFlags 2 is written into the stack's tag on every build; empty literals like this one
        // separate sections.
        tooltip.add(class_2561.method_43470(""));
        
        // Primary ability (white/gray)
        tooltip.add(class_2561.method_43470("§8💀 Wither Barrage"));
        tooltip.add(class_2561.method_43470("§7Fire 3 wither skulls"));
        tooltip.add(class_2561.method_43470(""));
        
        // Secondary ability (white/gray)
        tooltip.add(class_2561.method_43470("§8☠ Death Spiral §8(Shift+Click)"));
        tooltip.add(class_2561.method_43470("§7AOE wither damage"));
        tooltip.add(class_2561.method_43470(""));
        
        // Wither immunity passive (white/gray)
        tooltip.add(class_2561.method_43470("§8🛡 Wither Immunity §8(Passive)"));
        tooltip.add(class_2561.method_43470("§7Immune to wither effect"));
        
        // Shift for details
        if (class_437.method_25442()) {
            // The branch is picked by method_25442 each time the tooltip is built.
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8━━━━━ §7DETAILS §8━━━━━"));
            tooltip.add(class_2561.method_43470("§7Skull Damage: §c8 §7+ §5Wither II"));
            tooltip.add(class_2561.method_43470("§7Skull Cooldown: §e2s"));
            tooltip.add(class_2561.method_43470("§7Spiral Damage: §c3 §7+ §5Wither III"));
            tooltip.add(class_2561.method_43470("§7Spiral Cooldown: §e10s"));
            
            // Level info
            WandTooltipHelper.addLevelInfo(stack, tooltip);
        } else {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8Hold §7SHIFT §8for details"));
        }
    }
    
    // === ATTRIBUTES ===
    
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 gets this item's modifiers; every other slot uses the superclass
        // result.
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }
}
