/*
 * Registers five entity types under the necromancer namespace as static fields, so all five are
 * registered when the class first loads. registerEntities attaches default attributes to the two
 * mob types. Calling registerEntities also loads the class, which triggers the registrations, so
 * it must run before either mob spawns. The skeleton and merchant share one spawn group with
 * mob-sized boxes. The ward, bolt and skull share another group with small boxes.
 */
package com.norneza.entity;

import com.norneza.NecromancerMod;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class ModEntities {
    
    public static final class_1299<SummonedSkeletonEntity> SUMMONED_SKELETON = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("necromancer", "summoned_skeleton"),
        FabricEntityTypeBuilder.create(class_1311.field_6294, SummonedSkeletonEntity::new)
            .dimensions(class_4048.method_18385(0.6f, 1.99f))
            .build()
    );
    
    public static final class_1299<HolyWardEntity> HOLY_WARD = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("necromancer", "holy_ward"),
        FabricEntityTypeBuilder.<HolyWardEntity>create(class_1311.field_17715, HolyWardEntity::new)
            .dimensions(class_4048.method_18385(0.5f, 0.5f))
            .build()
    );
    
    /**
     * Sizes are width then height in blocks. 0.3125 matches the custom skull below.
     */
    public static final class_1299<WitherBoltEntity> WITHER_BOLT = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("necromancer", "wither_bolt"),
        FabricEntityTypeBuilder.<WitherBoltEntity>create(class_1311.field_17715, (type, world) -> new WitherBoltEntity(type, world))
            .dimensions(class_4048.method_18385(0.3125f, 0.3125f))
            .build()
    );
    
    public static final class_1299<CustomWitherSkullEntity> CUSTOM_WITHER_SKULL = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("necromancer", "custom_wither_skull"),
        FabricEntityTypeBuilder.<CustomWitherSkullEntity>create(class_1311.field_17715, CustomWitherSkullEntity::new)
            .dimensions(class_4048.method_18385(0.3125f, 0.3125f))
            .build()
    );
    
    public static final class_1299<ArcaneMerchantEntity> ARCANE_MERCHANT = class_2378.method_10230(
        class_7923.field_41177,
            new class_2960("necromancer", "arcane_merchant"),
        FabricEntityTypeBuilder.create(class_1311.field_6294, ArcaneMerchantEntity::new)
            .dimensions(class_4048.method_18385(0.6f, 1.95f))
            .build()
    );
    
    public static void registerEntities() {
        NecromancerMod.LOGGER.info("Registering Necromancer entities...");
        
        // Only the two mob types get attribute defaults; the ward, bolt and skull are registered
        // without any.
        FabricDefaultAttributeRegistry.register(
            SUMMONED_SKELETON,
            SummonedSkeletonEntity.createAttributes()
        );
        
        FabricDefaultAttributeRegistry.register(
            ARCANE_MERCHANT,
            ArcaneMerchantEntity.createAttributes()
        );
    }
}
