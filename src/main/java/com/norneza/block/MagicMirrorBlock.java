/*
 * Makes a two-block-tall mirror that, on the server, moves a living entity touching its lower half
 * to the front of another such mirror nearby. Both halves are this one block type, told apart by
 * the half property. Placement sets the lower position, the placed callback adds the upper one,
 * and neighbour updates turn either half into air when its partner is gone. Facing sets the thin
 * panel shape and the arrival spot: the block in front of the found mirror, with the entity turned
 * the same way that mirror faces.
 */
package com.norneza.block;

import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2756;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Bloco de 2 meios que atua como um portal de teleporte instantâneo.
 * Entidades vivas que tocarem a parte de baixo são transportadas para
 * outro espelho mágico encontrado num raio de 100 blocos (64 na vertical).
 */
public class MagicMirrorBlock extends class_2248 {
    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2754<class_2756> HALF = class_2741.field_12533;

    // Formas por direção
    protected static final class_265 NORTH_SHAPE = class_2248.method_9541(0.0, 0.0, 13.0, 16.0, 16.0, 16.0);
    /**
     * Each panel is 3 pixels thick and lies on the side opposite its facing. NORTH uses z 13 to 16
     * (the south edge), SOUTH uses z 0 to 3, EAST uses x 0 to 3 and WEST uses x 13 to 16.
     */
    protected static final class_265 SOUTH_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 3.0);
    protected static final class_265 EAST_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 3.0, 16.0, 16.0);
    protected static final class_265 WEST_SHAPE = class_2248.method_9541(13.0, 0.0, 0.0, 16.0, 16.0, 16.0);

    public MagicMirrorBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces north as a lower half, and placement sets both values again.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(HALF, class_2756.field_12607));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 direction = state.method_11654(FACING);
        // Any value not listed falls back to the north panel.
        switch (direction) {
            case field_11035: return SOUTH_SHAPE;
            case field_11034: return EAST_SHAPE;
            case field_11039: return WEST_SHAPE;
            case field_11043:
            default:
                return NORTH_SHAPE;
        }
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // Only the server acts, only on living entities, and only from the lower half, so touching
        // the upper half does nothing.
        if (!world.field_9236 && entity instanceof class_1309 && state.method_11654(HALF) == class_2756.field_12607) {
            // Entidades quase paradas só são teleportadas a cada 20 ticks
            if (entity.method_18798().method_1033() < 0.1 && world.method_8510() % 20 != 0) {
                // With speed below 0.1, an entity standing in the mirror goes through at world
                // time 40, but waits from 41 to 59. Faster entities go through on every contact.
                return;
            }

            // A null result means no other lower half is in range, and the entity stays where it
            // is.
            class_2338 targetMirrorPos = findOtherMirror(world, pos);
            if (targetMirrorPos != null) {
                class_2680 mirrorState = world.method_8320(targetMirrorPos);
                class_2350 mirDir = mirrorState.method_11654(FACING);
                
                // Posição alvo — o bloco à frente da metade inferior do espelho encontrado
                class_2338 teleportTarget = targetMirrorPos.method_10093(mirDir);

                // Efeito sonoro
                world.method_8396(null, pos, class_3417.field_26980, class_3419.field_15245, 1.0f, 1.0f);
                // The departure sound plays at the source at pitch 1.0, and the same sound plays
                // at the target at the lower pitch 0.8.
                world.method_8396(null, teleportTarget, class_3417.field_26980, class_3419.field_15245, 1.0f, 0.8f);

                // Realizar o transporte da entidade
                float yaw = mirDir.method_10144(); 
                // The coordinates centre the entity on the target block at its floor height, and
                // the empty flag set makes them absolute. The yaw of the found mirror's facing
                // turns the entity away from that mirror, and pitch is reset to level.
                entity.method_48105((class_3218) world, teleportTarget.method_10263() + 0.5, teleportTarget.method_10264(), teleportTarget.method_10260() + 0.5, Set.of(), yaw, 0.0F);
            }
        }
    }

    /**
     * Scans x and z from -100 to 100 and y from -64 to 64 around the mirror, up to 201 × 129 × 201
     * block reads, and returns the first lower half of this block it finds. Order runs x, then y,
     * then z from their lowest values, so the pick depends on scan order, not distance.
     */
    @Nullable
    private class_2338 findOtherMirror(class_1937 world, class_2338 currentPos) {
        // Raio de busca de 100 blocos
        for (int x = -100; x <= 100; x++) {
            for (int y = -64; y <= 64; y++) {
                for (int z = -100; z <= 100; z++) {
                    // Skips the source position itself. Its own upper half is already ruled out by
                    // the lower-half test.
                    if (x == 0 && y == 0 && z == 0) continue;
                    
                    class_2338 checkPos = currentPos.method_10069(x, y, z);
                    class_2680 state = world.method_8320(checkPos);
                    if (state.method_26204() == this && state.method_11654(HALF) == class_2756.field_12607) {
                        return checkPos;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Keeps the two halves bound together. An update from the partner side (up for the lower half,
     * down for the upper) keeps this half only if the neighbour is this block with the other half
     * value, copying its facing. Otherwise this half becomes air. Example: breaking the upper half
     * sends an update up to the lower half, which finds no partner and turns to air.
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        class_2756 doubleBlockHalf = state.method_11654(HALF);
        if (direction.method_10166() == class_2350.class_2351.field_11052 && (doubleBlockHalf == class_2756.field_12607) == (direction == class_2350.field_11036)) {
            return neighborState.method_27852(this) && neighborState.method_11654(HALF) != doubleBlockHalf
                    ? state.method_11657(FACING, neighborState.method_11654(FACING))
                    : class_2246.field_10124.method_9564();
        }
        // The lower half also becomes air when the block below changes and the placement check now
        // fails.
        return doubleBlockHalf == class_2756.field_12607 && direction == class_2350.field_11033 && !state.method_26184(world, pos)
                ? class_2246.field_10124.method_9564()
                : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 blockPos = ctx.method_8037();
        class_1937 world = ctx.method_8045();
        // Precisa de 2 blocos de altura livres
        if (blockPos.method_10264() < world.method_31600() - 1 && world.method_8320(blockPos.method_10084()).method_26166(ctx)) {
            // Facing is the opposite of the player's horizontal direction, so a player looking
            // north places a mirror that faces south, toward them.
            return this.method_9564()
                    .method_11657(FACING, ctx.method_8042().method_10153())
                    .method_11657(HALF, class_2756.field_12607);
        }
        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
        // Flag 3 updates neighbours and sends the change to clients. This is the only place the
        // upper half is created.
        world.method_8652(pos.method_10084(), state.method_11657(HALF, class_2756.field_12609), 3);
    }

    /**
     * The lower half uses the parent rule. The upper half is valid only directly above a lower
     * half of this block.
     */
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        if (state.method_11654(HALF) != class_2756.field_12609) {
            return super.method_9558(state, world, pos);
        }
        class_2680 blockState = world.method_8320(pos.method_10074());
        return blockState.method_27852(this) && blockState.method_11654(HALF) == class_2756.field_12607;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be added here, or reading or setting them on a state throws.
        builder.method_11667(new class_2769[]{FACING, HALF});
    }
}
