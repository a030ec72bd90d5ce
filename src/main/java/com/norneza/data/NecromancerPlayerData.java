/*
 * Keeps one mutable set of three ability toggles per player in a static map keyed by the player's
 * UUID. get creates a record with every toggle off on first use. remove discards that record, so
 * the next get starts from defaults again.
 */
package com.norneza.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;

/**
 * Stores per-player Necromancer ability state.
 */
public class NecromancerPlayerData {
    private static final Map<UUID, NecromancerPlayerData> PLAYER_DATA = new HashMap<>();
    
    public boolean flightEnabled = false;
    public boolean soulSightEnabled = false;
    public boolean lifeDrainEnabled = false;
    
    public static NecromancerPlayerData get(class_1657 player) {
        return PLAYER_DATA.computeIfAbsent(player.method_5667(), k -> new NecromancerPlayerData());
    }
    
    public static void remove(class_1657 player) {
        PLAYER_DATA.remove(player.method_5667());
    }
}
