/*
 * A slow projectile. The owner constructor starts it at the owner's position and facing, with a
 * small per-tick push taken from the given direction. On the server it applies an effect to a
 * living entity it hits. It discards itself on contact with an entity or a block.
 */
package com.norneza.entity;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1668;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3966;

public class WitherBoltEntity extends class_1668 {

    public WitherBoltEntity(class_1299<? extends WitherBoltEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public WitherBoltEntity(class_1937 world, class_1309 owner, double directionX, double directionY, double directionZ) {
        super(ModEntities.WITHER_BOLT, world);
        // The owner is set before the effect is applied, because the effect call later passes
        // method_24921 as its source.
        this.method_7432(owner);
        this.method_5710(owner.method_36454(), owner.method_36455());
        this.method_5808(owner.method_23317(), owner.method_23320(), owner.method_23321(), owner.method_36454(),
                owner.method_36455());
        // Small acceleration so the bolt travels slowly
        this.field_7601 = directionX * 0.1;
        // Each component is scaled by 0.1, so a direction of (0, 0, 1) stores (0, 0, 0.1).
        this.field_7600 = directionY * 0.1;
        this.field_7599 = directionZ * 0.1;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // field_9236 is true in the client world, so only the server applies the effect.
        if (!this.method_37908().field_9236) {
            if (entityHitResult.method_17782() instanceof class_1309 target) {
                // Apply Wither Effect
                target.method_37222(new class_1293(class_1294.field_5920, 100, 1), this.method_24921());
            }
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // A hit type that is neither of the two handled here leaves the bolt in place.
        class_239.class_240 type = hitResult.method_17783();
        if (type == class_239.class_240.field_1331) {
            // The entity hit is handled before method_31472, so the target gets the effect before
            // the bolt is removed.
            this.method_7454((class_3966) hitResult);
            this.method_31472();
        } else if (type == class_239.class_240.field_1332) {
            // No explosion, just discard on contact with blocks
            this.method_31472();
        }
    }
}
