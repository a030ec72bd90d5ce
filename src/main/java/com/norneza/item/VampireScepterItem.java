/*
 * Implements a scepter item with two right-click abilities and a passive melee effect, using fixed
 * dark-red dust particles throughout. The use handler runs only on the server and branches on
 * sneaking: sneaking spends the user's health on a burst that damages, withers and heals from
 * every non-player creature nearby, and a plain click ray-traces one living target to drain 5
 * health. Each ability sets its own cooldown through WandUtils.getCooldown, except when
 * method_7337 is true. The tooltip describes the abilities, and the main-hand attribute map and
 * post-hit hook supply the melee stats and lifesteal.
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
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Vampire Scepter - Life steal and blood magic
 * Right-Click: Drain life from target
 * Shift+Right-Click: Blood Ritual - sacrifice HP for AOE damage
 */
public class VampireScepterItem extends class_1792 {
    
    /**
     * Fixed UUIDs give the two modifiers a stable identity each time the map is built, and they
     * differ from the other wand's UUIDs in the last digit.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5C6");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785AC06");
    /**
     * Built once in the constructor as an immutable map, then shared by every call to method_7844
     * for the main-hand slot.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;
    
    /**
     * A dust particle with colour vector (0.7, 0, 0) and scale 1.0, reused by all blood visuals in
     * this class.
     */
    private static final class_2390 BLOOD_PARTICLE = 
        new class_2390(new Vector3f(0.7f, 0.0f, 0.0f), 1.0f);
    
    public VampireScepterItem(class_1792.class_1793 settings) {
        super(settings);
        
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Both modifiers use operation field_6328, so their amounts of 9.0 and -2.4 go to the
        // attack damage and attack speed attributes as the weapon's values.
        builder.put(class_5134.field_23721, new class_1322(ATTACK_DAMAGE_UUID, "Weapon modifier", 9.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(ATTACK_SPEED_UUID, "Weapon modifier", -2.4, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }
    
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        
        // Every effect runs only on the server world, which also makes the cast to class_3218
        // below valid.
        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;
            
            if (user.method_5715()) {
                // Blood Ritual - Sacrifice 3 hearts for AOE burst
                float sacrifice = 6.0f; // 3 hearts
                
                // Health must be strictly above 8, so at least 2 is left after the 6-point
                // sacrifice. For example, 9 health becomes 3, while exactly 8 is refused.
                if (user.method_6032() > sacrifice + 2.0f) { // Keep at least 1 heart
                    // Take damage
                    user.method_5643(user.method_48923().method_48831(), sacrifice);
                    
                    // Blood explosion visual
                    for (int i = 0; i < 360; i += 8) {
                        // 45 angles (0 to 352 in steps of 8) times 19 radii (1.0 to 10.0 in steps
                        // of 0.5) give 855 single particles per ritual.
                        double angle = Math.toRadians(i);
                        for (double r = 1.0; r <= 10.0; r += 0.5) {
                            double x = user.method_23317() + Math.cos(angle) * r;
                            double z = user.method_23321() + Math.sin(angle) * r;
                            // Height follows sin(r/2)*2. It peaks near 2 blocks at r≈3.1, and at
                            // r=10 it drops to about -1.9, below the user's feet.
                            double height = Math.sin(r * 0.5) * 2;
                            serverWorld.method_14199(BLOOD_PARTICLE,
                                x, user.method_23318() + height, z, 
                                1, 0, 0, 0, 0);
                        }
                    }
                    
                    // Hit enemies in AOE
                    class_238 aoeBox = user.method_5829().method_1014(10.0);
                    // The search box grows the user's box by 10 on every side, so its corners
                    // reach past the 10-block particle ring. The user, dead entities and all
                    // players are excluded.
                    List<class_1309> enemies = world.method_8390(class_1309.class, aoeBox,
                        e -> e != user && e.method_5805() && !(e instanceof class_1657));
                    
                    // Each enemy in the list adds 2, whether or not its damage was accepted. The
                    // heal and the message both cap the total at 10, so 3 enemies heal 6 and 5 or
                    // more heal 10.
                    float totalHealed = 0;
                    for (class_1309 enemy : enemies) {
                        float damage = 12.0f;
                        enemy.method_5643(world.method_48963().method_48815(user, user), damage);
                        
                        // Apply wither
                        enemy.method_6092(new class_1293(class_1294.field_5920, 60, 1));
                        
                        // Heal the user
                        totalHealed += 2.0f;
                        
                        // Blood particles on enemy
                        serverWorld.method_14199(BLOOD_PARTICLE,
                            enemy.method_23317(), enemy.method_23318() + 1, enemy.method_23321(),
                            30, 0.5, 0.5, 0.5, 0.1);
                    }
                    
                    // Heal user
                    user.method_6025(Math.min(totalHealed, 10.0f));
                    
                    // This sound and the message play even when the list of enemies is empty.
                    world.method_8396(null, user.method_24515(), class_3417.field_14671, class_3419.field_15248, 1.0f, 0.5f);
                    user.method_7353(class_2561.method_43470("§4🩸 BLOOD RITUAL! Healed " + (int)Math.min(totalHealed, 10) + " HP!"), true);
                    
                    // Base cooldown of 400 ticks, which the tooltip lists as 20s. The cooldown
                    // actually set is whatever WandUtils.getCooldown returns for this user and
                    // stack.
                    if (!user.method_7337()) {
                        user.method_7357().method_7906(this, WandUtils.getCooldown(user, 400, itemStack));
                    }
                } else {
                    // On refusal, no health is taken and no cooldown is set, so the player can
                    // retry at once.
                    user.method_7353(class_2561.method_43470("§c§oNot enough blood to sacrifice..."), true);   
                }
            } else {
                // Life Drain - Steal HP from target
                double range = 15.0;
                // The ray starts at the user's eye position and runs 15 blocks along the look
                // vector.
                class_243 start = user.method_33571();
                class_243 direction = user.method_5828(1.0f);
                class_243 end = start.method_1019(direction.method_1021(range));
                
                // The candidate box is the user's box swept 15 blocks along the look direction,
                // then grown by 1, so it covers the whole ray.
                class_238 box = user.method_5829()
                        .method_18804(direction.method_1021(range))
                        .method_1014(1.0);
                
                // The maximum squared distance is range*range (225). Only living, non-spectator
                // entities that pass method_5863 can be hit.
                class_3966 entityHit = class_1675.method_18075(user, start, end, box,
                    (entity) -> entity instanceof class_1309 && !entity.method_7325() && entity.method_5863(),
                    range * range);
                    
                if (entityHit != null && entityHit.method_17782() instanceof class_1309) {
                    class_1309 target = (class_1309) entityHit.method_17782();
                    
                    float stealAmount = 5.0f;
                    // The user heals 5 only if the target accepts the damage. The beam, sound and
                    // message below still run if it doesn't.
                    if (target.method_5643(world.method_48963().method_48815(user, user), stealAmount)) {
                        user.method_6025(stealAmount);
                    }
                    
                    // Blood drain beam
                    class_243 targetPos = target.method_19538().method_1031(0, target.method_17682() / 2f, 0);
                    class_243 userPos = user.method_19538().method_1031(0, user.method_17682() / 2f, 0);
                    int particles = 15;
                    for (int i = 0; i < particles; i++) {
                        // t runs from 0 to 14/15, so the 15 beam points start at the target's
                        // mid-height and stop just short of the user.
                        double t = (double) i / particles;
                        double px = targetPos.field_1352 + (userPos.field_1352 - targetPos.field_1352) * t;
                        double py = targetPos.field_1351 + (userPos.field_1351 - targetPos.field_1351) * t;
                        double pz = targetPos.field_1350 + (userPos.field_1350 - targetPos.field_1350) * t;
                        serverWorld.method_14199(BLOOD_PARTICLE,
                            px, py, pz, 2, 0.05, 0.05, 0.05, 0);
                    }
                    
                    // Heal effect on user
                    serverWorld.method_14199(class_2398.field_11201,
                        user.method_23317(), user.method_23318() + 1, user.method_23321(),
                        5, 0.3, 0.3, 0.3, 0);
                    
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14879, class_3419.field_15248, 1.0f, 1.2f);
                    
                    user.method_7353(class_2561.method_43470("§4🩸 Life Stolen! +5 HP"), true);
                } else {
                    user.method_7353(class_2561.method_43470("§7No blood found..."), true);
                }
                
                // The 30-tick drain cooldown is set on a hit and on a miss alike.
                if (!user.method_7337()) {
                    user.method_7357().method_7906(this, WandUtils.getCooldown(user, 30, itemStack));
                }
            }
        }
        
        // Reached on both sides and in every branch, including a refused ritual. The flag passed
        // comes from world.method_8608().
        return class_1271.method_29237(itemStack, world.method_8608());
    }
    
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Writes into the stack's NBT every time the tooltip is built, creating the tag if there
        // is none.
        stack.method_7948().method_10569("HideFlags", 2);
        
        tooltip.add(class_2561.method_43470("RARE").method_27692(class_124.field_1078));
        tooltip.add(class_2561.method_43470(""));
        
        tooltip.add(class_2561.method_43470("§4🩸 Life Drain"));
        tooltip.add(class_2561.method_43470("§7Steal HP from target"));
        tooltip.add(class_2561.method_43470(""));
        
        tooltip.add(class_2561.method_43470("§4☠ Blood Ritual §8(Shift+Click)"));
        tooltip.add(class_2561.method_43470("§7Sacrifice HP for AOE damage"));
        tooltip.add(class_2561.method_43470(""));
        
        tooltip.add(class_2561.method_43470("§4💗 Vampiric §8(Passive)"));
        tooltip.add(class_2561.method_43470("§7Lifesteal on melee hits"));
        
        // Shows the detail block only while SHIFT is held, otherwise a hint line.
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8━━━━━ §7DETAILS §8━━━━━"));
            tooltip.add(class_2561.method_43470("§7Life Drain: §c+5 HP §7(15 block range)"));
            tooltip.add(class_2561.method_43470("§7Blood Ritual: §c-3♥ §7→ §c12 AOE damage"));
            tooltip.add(class_2561.method_43470("§7Ritual heals §c2 HP §7per enemy (max 10)"));
            tooltip.add(class_2561.method_43470("§7Lifesteal: §c40%"));
            tooltip.add(class_2561.method_43470("§7Overheal grants §eAbsorption"));
            tooltip.add(class_2561.method_43470("§7Drain Cooldown: §e1.5s"));
            tooltip.add(class_2561.method_43470("§7Ritual Cooldown: §e20s"));
            WandTooltipHelper.addLevelInfo(stack, tooltip);
        } else {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§8Hold §7SHIFT §8for details"));
        }
    }
    
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only the field_6173 slot gets the scepter's modifiers. Every other slot falls back to
        // the parent's map.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }
    
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Vampiric effect - heal 40% of damage dealt, overheal becomes absorption
        if (attacker instanceof class_1657 player && !player.method_37908().field_9236) {
            // Healing uses a fixed 10 rather than the real hit damage, so each qualifying hit
            // heals exactly 4 (10 × 0.4).
            float damageDealt = 10.0f; // Fixed estimate of the damage dealt
            float healAmount = damageDealt * 0.4f;
            
            // At full health no healing happens. Absorption is granted instead, but only while
            // current absorption is below 10.
            if (player.method_6032() >= player.method_6063()) {
                // On full health, grant absorption instead
                float currentAbs = player.method_6067();
                if (currentAbs < 10.0f) {
                    player.method_6092(new class_1293(class_1294.field_5898, 400, 4, false, false, true));
                    // Runs after the 400-tick amplifier-4 effect is applied and overrides its
                    // amount with min(current + 2, 10). For example, 4 becomes 6 and 9 becomes 10.
                    player.method_6073(Math.min(currentAbs + 2.0f, 10.0f)); // cap absorption at 10 (5 hearts), over what the effect adds
                }
            } else {
                player.method_6025(healAmount);
            }
             
            // Particles spawn at the target's mid-height, and only when the player's world is a
            // server world.
            if (player.method_37908() instanceof class_3218 serverWorld) {
                 serverWorld.method_14199(BLOOD_PARTICLE,
                    target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
                    8, 0.2, 0.2, 0.2, 0.05);
            }
        }
        // Whatever the branch, the parent's result is returned, so the default post-hit handling
        // still applies.
        return super.method_7873(stack, target, attacker);
    }
}
