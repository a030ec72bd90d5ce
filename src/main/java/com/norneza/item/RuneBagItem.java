/*
 * Turns a one-use bag into a random rune shard. On the server, method_7836 picks uniformly from
 * the forty shards listed by getAllShards and inserts one into the player's inventory. It consumes
 * the bag unless the player's method_31549().field_7477 flag is set, then plays a sound and names
 * the shard in a message. The use statistic is incremented on both sides.
 */
package com.norneza.item;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public class RuneBagItem extends class_1792 {
    /**
     * A single generator is shared by every bag use; it is created when the class loads.
     */
    private static final Random RANDOM = new Random();
    
    public RuneBagItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        if (!world.field_9236) {
            // Get all rune shards
            List<class_1792> allShards = getAllShards();
            
            // Give a random shard
            class_1792 randomShard = allShards.get(RANDOM.nextInt(allShards.size()));
            // The shard is handed over as a fresh single-item stack before the bag is consumed.
            player.method_31548().method_7398(new class_1799(randomShard));
            
            // Consume the bag
            if (!player.method_31549().field_7477) {
                // Shrinks the held stack by one, so a stack of several bags loses only one bag per
                // use.
                stack.method_7934(1);
            }
            
            // Play sound
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_34375, class_3419.field_15248, 1.0f, 1.0f);
            
            player.method_7353(
                class_2561.method_43470("§dYou found a §f" + randomShard.method_7848().getString() + "§d!"),
                true
            );
        }
        
        // This sits outside the server check, so the statistic call runs on client and server
        // alike.
        player.method_7259(class_3468.field_15372.method_14956(this));
        return class_1271.method_29237(stack, world.method_8608());
    }
    
    /**
     * Builds a new fixed-size list of 40 shards, ten families of four, on each call. Each shard
     * has a 1 in 40 chance, so a given family comes up with odds of 4 in 40.
     */
    private List<class_1792> getAllShards() {
        return Arrays.asList(
            // Zephyr Shards
            RuneItems.ZEPHYR_SHARD_1, RuneItems.ZEPHYR_SHARD_2, RuneItems.ZEPHYR_SHARD_3, RuneItems.ZEPHYR_SHARD_4,
            // Velocity Shards
            RuneItems.VELOCITY_SHARD_1, RuneItems.VELOCITY_SHARD_2, RuneItems.VELOCITY_SHARD_3, RuneItems.VELOCITY_SHARD_4,
            // Tempo Shards
            RuneItems.TEMPO_SHARD_1, RuneItems.TEMPO_SHARD_2, RuneItems.TEMPO_SHARD_3, RuneItems.TEMPO_SHARD_4,
            // Blood Shards
            RuneItems.BLOOD_SHARD_1, RuneItems.BLOOD_SHARD_2, RuneItems.BLOOD_SHARD_3, RuneItems.BLOOD_SHARD_4,
            // Vitality Shards
            RuneItems.VITALITY_SHARD_1, RuneItems.VITALITY_SHARD_2, RuneItems.VITALITY_SHARD_3, RuneItems.VITALITY_SHARD_4,
            // Siphon Shards
            RuneItems.SIPHON_SHARD_1, RuneItems.SIPHON_SHARD_2, RuneItems.SIPHON_SHARD_3, RuneItems.SIPHON_SHARD_4,
            // Magma Shards
            RuneItems.MAGMA_SHARD_1, RuneItems.MAGMA_SHARD_2, RuneItems.MAGMA_SHARD_3, RuneItems.MAGMA_SHARD_4,
            // Inferno Shards
            RuneItems.INFERNO_SHARD_1, RuneItems.INFERNO_SHARD_2, RuneItems.INFERNO_SHARD_3, RuneItems.INFERNO_SHARD_4,
            // Frost Shards
            RuneItems.FROST_SHARD_1, RuneItems.FROST_SHARD_2, RuneItems.FROST_SHARD_3, RuneItems.FROST_SHARD_4,
            // Glacial Shards
            RuneItems.GLACIAL_SHARD_1, RuneItems.GLACIAL_SHARD_2, RuneItems.GLACIAL_SHARD_3, RuneItems.GLACIAL_SHARD_4
        );
    }
}
