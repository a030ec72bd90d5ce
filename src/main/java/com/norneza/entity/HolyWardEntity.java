/*
 * A stationary ward that lives 400 server ticks and then removes itself. Each server tick it
 * pushes hostile mobs within 6 blocks outward. Every 20 ticks it gives players in range a short
 * regeneration effect and hurts hostiles whose method_6063 is 30 or less. Summoned skeletons are
 * excluded from both effects. The client copy only counts age and draws particles. Age and owner
 * UUID are written to NBT, so a reloaded ward keeps its remaining lifetime.
 */
package com.norneza.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_3218;

/**
 * Holy Ward stationary entity that creates a protective barrier.
 */
public class HolyWardEntity extends class_1297 {
    /**
     * Age is checked before it is incremented. The server ticks until age reaches 400, and the
     * 401st tick discards the ward.
     */
    private static final int MAX_AGE = 400; // 20 seconds
    /**
     * On the client this only drives the particle ring's rotation. On the server it drives
     * lifetime and the effect interval.
     */
    private int age = 0;
    /**
     * Set by setOwner and round-tripped through NBT.
     */
    private UUID ownerUuid;
    
    public HolyWardEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
    
    @Override
    protected void method_5693() {
    }
    
    public void setOwner(class_1657 owner) {
        this.ownerUuid = owner.method_5667();
    }
    
    @Override
    public void method_5773() {
        super.method_5773();
        
        // The client returns early, so the server-only casts and damage below never run there.
        if (this.method_37908().field_9236) {
            // Client-side particle effects
            age++;
            spawnClientParticles();
            return;
        }
        
        // Check age
        if (age >= MAX_AGE) {
            this.method_31472();
            return;
        }
        
        age++;
        
        // Apply effects every 20 ticks (1 second)
        if (age % 20 == 0) {
            applyWardEffects();
        }
        
        // Push monsters away
        repelMonsters();
    }
    
    private void spawnClientParticles() {
        // Pillar of light effect
        this.method_37908().method_8406(class_2398.field_11207,
            this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
            0, 0.1, 0);
        
        // Ground circle
        if (age % 5 == 0) {
            double radius = 6.0;
            // Eight points spaced PI*0.25 apart form a ring of radius 6. The age*0.1 term rotates
            // the ring, and since it redraws every fifth tick, each redraw advances it 0.5
            // radians.
            for (int i = 0; i < 8; i++) {
                double angle = (age * 0.1) + (i * Math.PI * 0.25);
                double x = this.method_23317() + Math.cos(angle) * radius;
                double z = this.method_23321() + Math.sin(angle) * radius;
                this.method_37908().method_8406(class_2398.field_29643,
                    x, this.method_23318() + 0.1, z,
                    0, 0.05, 0);
            }
        }
    }
    
    private void applyWardEffects() {
        double radius = 6.0;
        // Expands the ward's own box by 6 on every axis, so the area is a box rather than a sphere
        // and its corners reach farther than 6 blocks.
        class_238 area = this.method_5829().method_1014(radius);
        
        // Heal nearby players
        List<class_1657> players = this.method_37908().method_8390(class_1657.class, area, p -> true);
        for (class_1657 player : players) {
            // The 60-tick effect outlasts the 20-tick reapplication interval, so a player who
            // stays in range keeps it without a gap. The flags hide particles but show the icon.
            player.method_6092(new class_1293(
                class_1294.field_5924,
                60, // 3 seconds: Regeneration heals when 50 ticks remain
                0,
                false,
                false,
                true
            ));
        }
        
        // Damage weak monsters
        List<class_1588> monsters = this.method_37908().method_8390(
            class_1588.class, area, m -> !(m instanceof SummonedSkeletonEntity));
        
        for (class_1588 monster : monsters) {
            // Only monsters whose method_6063 is at most 30 take damage: 2 per application, once
            // per second.
            if (monster.method_6063() <= 30.0f) {
                monster.method_5643(this.method_37908().method_48963().method_48831(), 2.0f);
                ((class_3218) this.method_37908()).method_14199(
                    class_2398.field_17909,
                    monster.method_23317(), monster.method_23318() + 1.0, monster.method_23321(),
                    1, 0, 0, 0, 0
                );
            }
        }
    }
    
    private void repelMonsters() {
        double radius = 6.0;
        class_238 area = this.method_5829().method_1014(radius);
        
        List<class_1588> monsters = this.method_37908().method_8390(
            class_1588.class, area, m -> !(m instanceof SummonedSkeletonEntity));
        
        for (class_1588 monster : monsters) {
            // Direction from the ward to the monster, normalized. Only the horizontal parts are
            // used, so each tick adds 0.1 outward speed and nothing vertical.
            class_243 pushDir = monster.method_19538().method_1020(this.method_19538()).method_1029();
            monster.method_5762(pushDir.field_1352 * 0.1, 0, pushDir.field_1350 * 0.1);
            monster.field_6037 = true;
        }
    }
    
    @Override
    protected void method_5749(class_2487 nbt) {
        // Keys missing from the tag leave the defaults in place, so a tag without Age gives a
        // fresh 400-tick life.
        if (nbt.method_10545("Age")) {
            this.age = nbt.method_10550("Age");
        }
        if (nbt.method_25928("Owner")) {
            this.ownerUuid = nbt.method_25926("Owner");
        }
    }
    
    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Age", age);
        if (ownerUuid != null) {
            nbt.method_25927("Owner", ownerUuid);
        }
    }
    
    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }
}
