/*
 * A player-owned skeleton minion. The owner's UUID and an armored flag live in tracked data, and
 * the UUID is also saved to NBT. getOwner resolves the UUID to an online player, on the server
 * only. Goals follow the owner and target whoever last hit the owner or was last hit by the owner,
 * then fall back to a retaliation goal and to hostile mobs. method_18395 is overridden so the
 * owner and skeletons of the same owner are never targets; both owner goals and explode rely on
 * it. Damage from the owner is ignored, and method_5643 names further source kinds that are
 * refused.
 */
package com.norneza.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1379;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1613;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

public class SummonedSkeletonEntity extends class_1613 {
    /**
     * An empty Optional means no owner. getOwnerUuid turns that into null.
     */
    private static final class_2940<Optional<UUID>> OWNER_UUID = class_2945.method_12791(SummonedSkeletonEntity.class, class_2943.field_13313);
    /**
     * Not written to NBT, so a reloaded skeleton comes back with this flag false.
     */
    private static final class_2940<Boolean> ARMORED_VARIANT = class_2945.method_12791(SummonedSkeletonEntity.class, class_2943.field_13323);
    
    public SummonedSkeletonEntity(class_1299<? extends class_1613> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    @Override
    protected void method_5693() {
        super.method_5693();
        // Both entries must be registered here, after super, before setOwner, setArmoredVariant or
        // any read touches them.
        this.field_6011.method_12784(OWNER_UUID, Optional.empty());
        this.field_6011.method_12784(ARMORED_VARIANT, false);
    }
    
    @Override
    protected void method_5959() {
        // Attacking at 2 outranks following at 3, so the skeleton finishes a fight before
        // returning to its owner. Wandering at 5 runs only when nothing above it does.
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.2, false));
        this.field_6201.method_6277(3, new FollowOwnerGoal(this));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(5, new class_1379(this, 1.0));
        
        this.field_6185.method_6277(1, new TrackOwnerAttackerGoal(this));
        this.field_6185.method_6277(2, new AttackWithOwnerGoal(this));
        this.field_6185.method_6277(3, new class_1399(this));
        // Targets hostile mobs it can see, excluding every summoned skeleton, including those of
        // other owners.
        this.field_6185.method_6277(4, new class_1400<>(this, class_1588.class, true,
            entity -> !(entity instanceof SummonedSkeletonEntity)));
    }
    
    public static class_5132.class_5133 createAttributes() {
        // Starts from the superclass attribute set and overrides four values.
        return class_1613.method_26905()
                .method_26868(class_5134.field_23716, 25.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 5.0)
                .method_26868(class_5134.field_23717, 35.0);
    }
    
    public void setOwner(class_1657 player) {
        this.field_6011.method_12778(OWNER_UUID, Optional.of(player.method_5667()));
    }
    
    public UUID getOwnerUuid() {
        return this.field_6011.method_12789(OWNER_UUID).orElse(null);
    }
    
    /**
     * Looks the UUID up in the server's player list. Returns null on the client, with no owner
     * set, or when the owner is not found there.
     */
    public class_1657 getOwner() {
        UUID uuid = this.getOwnerUuid();
        if (uuid == null) return null;
        if (this.method_37908() instanceof class_3218) {
            class_3218 serverWorld = (class_3218) this.method_37908();
            return serverWorld.method_8503().method_3760().method_14602(uuid);
        }
        return null;
    }
    
    public void setArmoredVariant(boolean armored) {
        this.field_6011.method_12778(ARMORED_VARIANT, armored);
    }
    
    public boolean isArmoredVariant() {
        return this.field_6011.method_12789(ARMORED_VARIANT);
    }
    
    /**
     * Only players can match. A null owner UUID never equals a real UUID, so an ownerless skeleton
     * treats no one as its owner.
     */
    public boolean isOwner(class_1309 entity) {
        if (entity instanceof class_1657) {
            return entity.method_5667().equals(this.getOwnerUuid());
        }
        return false;
    }
    
    @Override
    public boolean method_18395(class_1309 target) {
        // For example, two skeletons set to the same player's UUID never target each other. If the
        // first has no owner, the check falls through to the superclass.
        if (this.isOwner(target)) return false;
        if (target instanceof SummonedSkeletonEntity) {
            SummonedSkeletonEntity other = (SummonedSkeletonEntity) target;
            UUID myOwner = this.getOwnerUuid();
            UUID theirOwner = other.getOwnerUuid();
            if (myOwner != null && myOwner.equals(theirOwner)) {
                return false;
            }
        }
        return super.method_18395(target);
    }
    
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Friendly fire immunity
        if (source.method_5529() instanceof class_1309 && this.isOwner((class_1309) source.method_5529())) {
            return false;
        }
        if (source.method_49708(class_8111.field_42345)) {
            return false;
        }
        // Two more source kinds are refused only while the armored flag is set.
        if (this.isArmoredVariant() && (source.method_49708(class_8111.field_42321) || 
            source.method_49708(class_8111.field_42323))) {
            return false;
        }
        return super.method_5643(source, amount);
    }
    
    /**
     * Server only. Deals 25 damage to each living entity within 7 blocks that method_18395 allows,
     * so the owner and allied skeletons are spared. It then spawns two particle bursts and
     * discards itself.
     */
    public void explode() {
        if (this.method_37908() instanceof class_3218) {
            class_3218 serverWorld = (class_3218) this.method_37908();
            
            this.method_37908().method_8390(class_1309.class, 
                this.method_5829().method_1014(7.0), 
                entity -> this.method_18395(entity)
            ).forEach(entity -> {
                // Each hit names the skeleton and getOwner as its source; the owner is null if the
                // owner is offline.
                entity.method_5643(this.method_48923().method_48819(this, this.getOwner()), 25.0f);
            });
            
            for (int i = 0; i < 80; i++) {
                // (random - 0.5) * 5 gives -2.5 to 2.5 horizontally and random * 3 gives 0 to 3
                // upward, so 80 points fill a 5 by 3 by 5 box around the skeleton.
                double x = this.method_23317() + (this.field_5974.method_43058() - 0.5) * 5.0;
                double y = this.method_23318() + this.field_5974.method_43058() * 3.0;
                double z = this.method_23321() + (this.field_5974.method_43058() - 0.5) * 5.0;
                
                serverWorld.method_14199(class_2398.field_23114, x, y, z, 2, 0, 0, 0, 0.15);
                serverWorld.method_14199(class_2398.field_22246, x, y, z, 1, 0, 0, 0, 0.1);
            }
            
            for (int i = 0; i < 40; i++) {
                // A tighter second burst: 40 points in a 4 by 2.5 by 4 box.
                double x = this.method_23317() + (this.field_5974.method_43058() - 0.5) * 4.0;
                double y = this.method_23318() + this.field_5974.method_43058() * 2.5;
                double z = this.method_23321() + (this.field_5974.method_43058() - 0.5) * 4.0;
                
                serverWorld.method_14199(class_2398.field_11251, x, y, z, 1, 0, 0, 0, 0.08);
                serverWorld.method_14199(class_2398.field_11237, x, y, z, 1, 0, 0, 0, 0.0);
            }
            
            this.method_31472();
        }
    }
    
    @Override
    protected boolean method_27071() {
        return false;
    }
    
    @Override
    public boolean method_5822() {
        return false;
    }
    
    @Override
    protected boolean method_5972() {
        return false;
    }
    
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.getOwnerUuid() != null) {
            nbt.method_25927("Owner", this.getOwnerUuid());
        }
    }
    
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A tag without Owner leaves the empty default from method_5693.
        if (nbt.method_25928("Owner")) {
            this.field_6011.method_12778(OWNER_UUID, Optional.of(nbt.method_25926("Owner")));
        }
    }
    
    // Inner classes for AI goals
    private class FollowOwnerGoal extends class_1352 {
        private final SummonedSkeletonEntity skeleton;
        private class_1657 owner;
        /**
         * Distances below are squared: 16 is 4 blocks and 100 is 10.
         */
        private final double speed = 1.0;
        private int updateCountdown;
        
        public FollowOwnerGoal(SummonedSkeletonEntity skeleton) {
            this.skeleton = skeleton;
        }
        
        @Override
        public boolean method_6264() {
            class_1657 owner = this.skeleton.getOwner();
            // The owner may be in another world: only follow within this one
            if (owner == null || owner.method_37908() != this.skeleton.method_37908()) return false;
            // Starts only when the owner is at least 4 blocks away.
            if (this.skeleton.method_5858(owner) < 16.0) return false;
            this.owner = owner;
            return true;
        }
        
        @Override
        public boolean method_6266() {
            // Stops when navigation reports done, when the owner leaves this world, or once the
            // skeleton is within 4 blocks.
            if (this.skeleton.method_5942().method_6357() || this.owner.method_37908() != this.skeleton.method_37908()) return false;
            return this.skeleton.method_5858(this.owner) > 16.0;
        }
        
        @Override
        public void method_6269() {
            // Zero makes the first tick act at once, because the pre-decrement drops it to -1.
            this.updateCountdown = 0;
        }
        
        @Override
        public void method_6270() {
            this.owner = null;
            this.skeleton.method_5942().method_6340();
        }
        
        @Override
        public void method_6268() {
            this.skeleton.method_5988().method_6226(this.owner, 10.0f, (float)this.skeleton.method_5978());
            
            // Re-paths every 10 ticks instead of every tick, while the look-at above still runs
            // each tick.
            if (--this.updateCountdown > 0) return;
            this.updateCountdown = 10;
            
            if (!this.skeleton.method_5934() && !this.skeleton.method_5765()) {
                // At 10 blocks or more the skeleton is moved straight to the owner's position
                // instead of pathing.
                if (this.skeleton.method_5858(this.owner) >= 100.0) {
                    this.skeleton.method_20620(this.owner.method_23317(), this.owner.method_23318(), this.owner.method_23321());
                } else {
                    this.skeleton.method_5942().method_6335(this.owner, this.speed);
                }
            }
        }
    }
    
    /**
     * Fires once per new hit on the owner. timestamp stores the owner's method_6117 value at
     * start, and method_6264 needs that value to differ, so the same attacker is not retargeted
     * until the owner is hit again.
     */
    private class TrackOwnerAttackerGoal extends class_1352 {
        private final SummonedSkeletonEntity skeleton;
        private class_1309 attacker;
        private int timestamp;
        
        public TrackOwnerAttackerGoal(SummonedSkeletonEntity skeleton) {
            this.skeleton = skeleton;
        }
        
        @Override
        public boolean method_6264() {
            class_1657 owner = this.skeleton.getOwner();
            if (owner == null) return false;
            this.attacker = owner.method_6065();
            int lastAttackedTime = owner.method_6117();
            // Also fails when the owner has no attacker or method_18395 rejects it, for example
            // when the attacker is the owner's own skeleton.
            return lastAttackedTime != this.timestamp && this.attacker != null && this.skeleton.method_18395(this.attacker);
        }
        
        @Override
        public void method_6269() {
            this.skeleton.method_5980(this.attacker);
            class_1657 owner = this.skeleton.getOwner();
            if (owner != null) {
                this.timestamp = owner.method_6117();
            }
            super.method_6269();
        }
    }
    
    /**
     * Uses the same once-per-event scheme as TrackOwnerAttackerGoal, but keyed on the owner's most
     * recent attack. Whatever the owner last struck becomes the target unless method_18395 rejects
     * it.
     */
    private class AttackWithOwnerGoal extends class_1352 {
        private final SummonedSkeletonEntity skeleton;
        private class_1309 target;
        private int timestamp;
        
        public AttackWithOwnerGoal(SummonedSkeletonEntity skeleton) {
            this.skeleton = skeleton;
        }
        
        @Override
        public boolean method_6264() {
            class_1657 owner = this.skeleton.getOwner();
            if (owner == null) return false;
            this.target = owner.method_6052();
            int lastAttackTime = owner.method_6083();
            return lastAttackTime != this.timestamp && this.target != null && this.skeleton.method_18395(this.target);
        }
        
        @Override
        public void method_6269() {
            this.skeleton.method_5980(this.target);
            class_1657 owner = this.skeleton.getOwner();
            if (owner != null) {
                this.timestamp = owner.method_6083();
            }
            super.method_6269();
        }
    }
}
