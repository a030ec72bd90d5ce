/*
 * Gives a ward block a ticking block entity and removes the block when a scheduled tick reaches
 * it. On the client it draws a layered particle display around itself. The tick method is only
 * handed out for the ward's own block entity type. The outer ring, inner ring and spiral take
 * their angle from the world time, so every ward in a world turns in step. The floating, sparkle
 * and soul particles are placed at random on each call.
 */
package com.norneza.block;

import com.norneza.block.entity.HolyWardBlockEntity;
import com.norneza.block.entity.ModBlockEntities;

import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Bloco de proteção com block entity e efeitos de partículas ao redor.
 */
public class HolyWardBlock extends class_2237 {

    public HolyWardBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * A parent block with a block entity renders nothing by default, so the model type is returned
     * to keep the ward's model visible.
     */
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new HolyWardBlockEntity(pos, state);
    }

    /**
     * The helper returns the tick method only when the requested type equals the ward's registered
     * type, and null for any other type.
     */
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return method_31618(type, ModBlockEntities.HOLY_WARD_TYPE, HolyWardBlockEntity::tick);
    }

    /**
     * The false argument tells the removal that the block is not being moved.
     */
    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Remove o bloco quando o tick agendado dispara
        world.method_8650(pos, false);
    }

    /**
     * This only draws particles and changes no world state. All positions are measured from the
     * block centre (x, y, z).
     */
    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 0.5;
        double z = pos.method_10260() + 0.5;

        // Partículas flutuantes ascendentes
        for (int i = 0; i < 8; i++) {
            // Each of the 8 tries passes with chance 1/2, so about 4 rising particles appear per
            // call. They are spread up to 0.75 blocks either side of the centre and up to 1 block
            // above it.
            if (random.method_43048(2) == 0) {
                double offX = (random.method_43058() - 0.5) * 1.5;
                double offZ = (random.method_43058() - 0.5) * 1.5;
                world.method_8406(class_2398.field_11207,
                        x + offX, y + random.method_43058(), z + offZ,
                        0, 0.15, 0);
            }
        }

        // Brilho ao redor
        for (int i = 0; i < 6; i++) {
            // Sparkles land up to 1 block either side of the centre horizontally and 0 to 1.5
            // blocks above it.
            double sparkleX = x + (random.method_43058() - 0.5) * 2;
            double sparkleY = y + random.method_43058() * 1.5;
            double sparkleZ = z + (random.method_43058() - 0.5) * 2;
            world.method_8406(class_2398.field_29644,
                    sparkleX, sparkleY, sparkleZ,
                    0, 0.02, 0);
        }

        // Anel de proteção giratório
        double ringRadius = 6.0;
        // The angle grows by 0.1 radian per world tick, so a full turn takes about 63 ticks. The
        // 16 points sit 2π/16 apart at radius 6, just above the block's floor.
        double ringAngle = (world.method_8510() * 0.1);
        for (int i = 0; i < 16; i++) {
            double angle = ringAngle + (i * Math.PI * 2 / 16);
            double px = x + Math.cos(angle) * ringRadius;
            double pz = z + Math.sin(angle) * ringRadius;
            world.method_8406(class_2398.field_29643,
                    px, pos.method_10264() + 0.1, pz,
                    0, 0.05, 0);
        }

        // Anel interior, girando no sentido oposto
        double innerRadius = 3.0;
        // Negating the angle and using a faster rate of 0.15 radian per tick makes the 12-point
        // ring at radius 3 turn against the outer ring.
        double innerAngle = -(world.method_8510() * 0.15);
        for (int i = 0; i < 12; i++) {
            double angle = innerAngle + (i * Math.PI * 2 / 12);
            double px = x + Math.cos(angle) * innerRadius;
            double pz = z + Math.sin(angle) * innerRadius;
            world.method_8406(class_2398.field_11215,
                    px, pos.method_10264() + 0.5, pz,
                    0, 0.1, 0);
        }

        // Espiral vertical contínua
        double spiralAngle = (world.method_8510() * 0.2);
        for (int i = 0; i < 8; i++) {
            // Heights step by 0.3 and wrap at 2.0, so i = 0..7 gives 0, 0.3, 0.6, 0.9, 1.2, 1.5,
            // 1.8 and then 0.1 (from 2.1). The radius widens with height, from 1.0 up to 1.9.
            double yOffset = ((i * 0.3) % 2.0);
            double spiralRadius = 1.0 + (yOffset * 0.5);
            // Steps of π/4 spread the 8 points over one full turn, and the whole spiral rotates at
            // 0.2 radian per tick.
            double angle = spiralAngle + (i * Math.PI / 4);
            double px = x + Math.cos(angle) * spiralRadius;
            double pz = z + Math.sin(angle) * spiralRadius;
            world.method_8406(class_2398.field_11248,
                    px, pos.method_10264() + yOffset, pz,
                    0, 0.02, 0);
        }

        // Partículas de almas ascendentes
        if (random.method_43048(2) == 0) {
            for (int i = 0; i < 3; i++) {
                double soulX = x + (random.method_43058() - 0.5) * 3.0;
                double soulZ = z + (random.method_43058() - 0.5) * 3.0;
                world.method_8406(class_2398.field_23114,
                        soulX, pos.method_10264() + random.method_43058() * 2.0, soulZ,
                        0, 0.05, 0);
            }
        }

        // Flash mágico no centro
        world.method_8406(class_2398.field_28479,
                x, y, z,
                0, 0.01, 0);
        // A second flash half a block above the first stacks the centre effect vertically.
        world.method_8406(class_2398.field_28479,
                x, y + 0.5, z,
                0, 0.01, 0);
    }
}
