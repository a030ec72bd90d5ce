/*
 * A skull projectile that does not explode. When it hits a living entity, it deals 8 damage
 * attributed to the skull and its owner, applies a 100-tick status effect at amplifier 1, and then
 * removes itself. All hit handling and removal run only on the server.
 */
package com.norneza.entity;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1687;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3966;

/**
 * Custom dark wither skull that doesn't explode but damages entities.
 */
public class CustomWitherSkullEntity extends class_1687 {
    
    public CustomWitherSkullEntity(class_1299<? extends class_1687> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    public CustomWitherSkullEntity(class_1937 world, class_1309 owner, double directionX, double directionY, double directionZ) {
        super(world, owner, directionX, directionY, directionZ);
    }
    
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        
        // Runs after the superclass hit logic. The effect lasts 100 ticks, which is 5 seconds at
        // 20 ticks per second.
        if (!this.method_37908().field_9236 && entityHitResult.method_17782() instanceof class_1309) {
            class_1309 target = (class_1309) entityHitResult.method_17782();
            target.method_5643(this.method_37908().method_48963().method_48815(this, this.method_24921()), 8.0F);
            target.method_37222(new class_1293(
                class_1294.field_5920, 100, 1), this.method_24921());
        }
    }
    
    @Override
    protected void method_7488(class_239 result) {
        // Don't explode
        if (!this.method_37908().field_9236) {
            // Replaces the parent's collision handling, so no explosion occurs. Entity hits are
            // routed to method_7454 by hand, and the skull is discarded on every hit, whether it
            // strikes a block or an entity.
            if (result.method_17783() == class_239.class_240.field_1331 && result instanceof class_3966) {
                this.method_7454((class_3966) result);
            }
            this.method_31472();
        }
    }
    
    @Override
    public boolean method_5809() {
        // Always reports false, whatever the skull has passed through.
        return false; // Never on fire
    }
}
