package com.norneza.world;

import com.norneza.NecromancerMod;
import com.norneza.entity.ArcaneMerchantEntity;
import com.norneza.entity.ModEntities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1923;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2742;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4153;
import net.minecraft.class_4156;
import net.minecraft.class_7477;
import net.minecraft.server.MinecraftServer;

/**
 * Automatically spawns a Mage House near villages
 * Triggers when players are near enough beds and builds on flat ground
 */
public class VillageStructureInjector {

    /**
     * This set is kept only in memory and starts empty after a restart. The nearby-merchant check
     * covers houses built earlier.
     */
    private static final Set<Long> processedVillages = new HashSet<>();
    private static int tickCounter = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register((MinecraftServer server) -> {
            // Check every 15 seconds (300 ticks) to avoid lag
            tickCounter++;
            // Runs every 300 ticks, which is 15 seconds at 20 ticks per second.
            if (tickCounter < 300) return;
            tickCounter = 0;

            // Check each world
            for (class_3218 world : server.method_3738()) {
                // Get all players in the world
                for (class_3222 player : world.method_18456()) {
                    class_2338 playerPos = player.method_24515();

                    // Find villages near the player
                    class_2338 villageCenter = findVillageCenter(world, playerPos);
                    if (villageCenter != null) {
                        long villageKey = getVillageKey(villageCenter);

                        // Only try once per village; its merchant marks a house built before a restart or in another grid cell
                        if (!processedVillages.contains(villageKey) && !hasMageHouse(world, villageCenter)) {
                            // A village is only recorded on success. A village with no flat spot
                            // is tried again every cycle.
                            if (trySpawnMageHouse(world, villageCenter)) {
                                processedVillages.add(villageKey);
                            }
                        }
                    }
                }
            }

            // Clear the cache once it holds more than 1000 villages
            if (processedVillages.size() > 1000) {
                // After clearing, only the merchant check prevents a second house.
                processedVillages.clear();
            }
        });

        NecromancerMod.LOGGER.info("Village Mage House injector registered!");
    }

    private static boolean hasMageHouse(class_3218 world, class_2338 villageCenter) {
        // The merchant never despawns and the house stands within 20 blocks of a village centre
        return !world.method_8390(ArcaneMerchantEntity.class, new class_238(villageCenter).method_1014(64), merchant -> true).isEmpty();
    }

    private static long getVillageKey(class_2338 center) {
        // Group villages into 128-block grid cells
        int gridX = center.method_10263() >> 7;
        int gridZ = center.method_10260() >> 7;
        // Packs the two cell indices into one long, with x in the low 32 bits and z in the high 32
        // bits.
        return class_1923.method_8331(gridX, gridZ);
    }

    private static class_2338 findVillageCenter(class_3218 world, class_2338 nearPos) {
        // Get POI storage to find beds
        class_4153 poiStorage = world.method_19494();

        // Find beds nearby (villages have these)
        List<class_4156> beds = poiStorage.method_19125(
                poiType -> poiType.method_40225(class_7477.field_39291),
                nearPos,
                96, // Search radius
                class_4153.class_4155.field_18489
        ).collect(Collectors.toList());

        // Need at least 4 beds to be considered a village
        if (beds.size() < 4) {
            // With fewer than 4 beds in range, this spot does not count as a village.
            return null;
        }

        // Find center of mass of all beds
        int sumX = 0, sumY = 0, sumZ = 0;
        // The centroid uses integer division, which truncates toward zero. For example, x values
        // 10, 12, 15 and 20 give 57 / 4 = 14.
        for (class_4156 poi : beds) {
            class_2338 pos = poi.method_19141();
            sumX += pos.method_10263();
            sumY += pos.method_10264();
            sumZ += pos.method_10260();
        }

        // The y of this point can be off the ground. Building re-reads the height from the
        // heightmap, so only x and z matter there.
        return new class_2338(
                sumX / beds.size(),
                sumY / beds.size(),
                sumZ / beds.size()
        );
    }

    private static boolean trySpawnMageHouse(class_3218 world, class_2338 villageCenter) {
        // Try to find a spot 3-20 blocks from village center
        for (int radius = 3; radius <= 20; radius += 2) {
            // Tries 16 angles on rings of radius 3, 5, … 19, so at most 144 spots. The radius step
            // of 2 never reaches 20.
            for (int attempt = 0; attempt < 16; attempt++) {
                // Evenly spaced position around the village
                double angle = (attempt / 16.0) * Math.PI * 2;
                int dx = (int) (Math.cos(angle) * radius);
                // The casts truncate. For example, radius 3 at 45° gives an offset of 2 on each
                // axis.
                int dz = (int) (Math.sin(angle) * radius);

                class_2338 checkPos = villageCenter.method_10069(dx, 0, dz);

                // Get ground level
                int y = world.method_8624(class_2902.class_2903.field_13202,
                        checkPos.method_10263(), checkPos.method_10260());

                // The heightmap height is the first cell above the top block, so the floor sits on
                // the surface.
                class_2338 groundPos = new class_2338(
                        checkPos.method_10263(), y, checkPos.method_10260());

                // Check if area is flat and buildable
                if (isFlat3x3Area(world, groundPos)) {
                    // The first spot that passes is used. Later angles and rings are never
                    // checked.
                    buildMageHouse(world, groundPos);
                    NecromancerMod.LOGGER.info("Built Mage House at: " + groundPos);
                    return true;
                }
            }
        }

        return false;
    }

    private static boolean isFlat3x3Area(class_3218 world, class_2338 center) {
        int baseY = center.method_10264();

        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // Checks the 3×3 blocks directly below the floor, at y - 1.
                class_2338 checkPos = center.method_10069(x, -1, z);
                int y = world.method_8624(class_2902.class_2903.field_13202,
                        checkPos.method_10263(), checkPos.method_10260());

                // Check if ground is at roughly same height (±1 block)
                if (Math.abs(y - baseY) > 1) {
                    return false;
                }

                // Check if ground is solid
                if (!world.method_8320(checkPos).method_26212(world, checkPos)) {
                    return false;
                }
            }
        }

        // Check if there's enough air space above for the whole 5x5 house (5 blocks tall with its roof)
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                for (int y = 0; y < 5; y++) {
                    class_2338 checkPos = center.method_10069(x, y, z);
                    // Layers y 0–4 across the whole 5×5 must be air, matching the house's walls
                    // and roof.
                    if (!world.method_8320(checkPos).method_26215()) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    private static void buildMageHouse(class_3218 world, class_2338 origin) {
        // 5x5 simple house
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                for (int y = 0; y < 4; y++) {
                    class_2338 pos = origin.method_10069(x, y, z);

                    // Walls
                    if (Math.abs(x) == 2 || Math.abs(z) == 2) {
                        if (y < 3) {
                            // Flag 3 updates neighbours and sends the change to clients.
                            world.method_8652(pos, class_2246.field_10570.method_9564(), 3);
                        } else {
                            world.method_8652(pos, class_2246.field_10075.method_9564(), 3);
                        }
                    } else {
                        // Floor
                        if (y == 0) {
                            world.method_8652(pos, class_2246.field_28892.method_9564(), 3);
                        } else {
                            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                        }
                    }

                    // Windows
                    if (y == 2 && (Math.abs(x) == 2 && z == 0 || Math.abs(z) == 2 && x == 0)) {
                        // Windows sit at the four mid-wall cells at y=2, overwriting the wall
                        // block placed just before.
                        world.method_8652(pos, class_2246.field_10152.method_9564(), 3);
                    }
                }
            }
        }

        // Roof
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                world.method_8652(origin.method_10069(x, 4, z), class_2246.field_10570.method_9564(), 3);
            }
        }

        // Door
        world.method_8652(origin.method_10069(0, 1, -2), class_2246.field_10124.method_9564(), 3);
        // This runs after the wall loop, so the opening replaces both the wall and the window at
        // (0,2,-2).
        world.method_8652(origin.method_10069(0, 2, -2), class_2246.field_10124.method_9564(), 3);

        // Furniture
        world.method_8652(origin.method_10069(-1, 1, 1), class_2246.field_10504.method_9564(), 3);
        world.method_8652(origin.method_10069(1, 1, 1), class_2246.field_9980.method_9564(), 3);
        world.method_8652(origin.method_10069(1, 1, 0), class_2246.field_10019.method_9564().method_11657(class_2244.field_9967, class_2742.field_12557).method_11657(class_2244.field_11177, class_2350.field_11043), 3);
        // Setting a block state does not add the other bed half, so both halves are placed
        // explicitly with the same facing.
        world.method_8652(origin.method_10069(1, 1, -1), class_2246.field_10019.method_9564().method_11657(class_2244.field_9967, class_2742.field_12560).method_11657(class_2244.field_11177, class_2350.field_11043), 3);

        // Spawn Arcane Merchant
        ArcaneMerchantEntity merchant = ModEntities.ARCANE_MERCHANT.method_5883(world);
        if (merchant != null) {
            // Centred on the origin column, one block above the floor layer.
            merchant.method_5808(origin.method_10263() + 0.5, origin.method_10264() + 1, origin.method_10260() + 0.5, 0, 0);
            // Keep the merchant from despawning
            merchant.method_5971();
            world.method_8649(merchant);
        }
    }
}
