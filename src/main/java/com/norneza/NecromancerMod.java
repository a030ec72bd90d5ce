/*
 * Sets up the mod's shared side at startup: it registers a creative item group keyed by
 * ITEM_GROUP, then runs the registration hooks for items, blocks, entities, screens, packets,
 * world generation and event handlers. It also installs an orbit shield as a damage callback.
 * While a player holds the Gravity Master with its orbit switched on and stones left, each hit
 * from a living attacker costs one stone and deals 4 damage back. The stone count and the active
 * flag live on the held stack and are read and written through GravityMasterItem's static
 * accessors.
 */
package com.norneza;

import com.norneza.block.ModBlocks;
import com.norneza.block.entity.ModBlockEntities;
import com.norneza.entity.ModEntities;
import com.norneza.event.AbilityTickHandler;
import com.norneza.event.DeathEventHandler;
import com.norneza.event.JoinEventHandler;
import com.norneza.event.RuneLootHandler;
import com.norneza.event.SleepEventHandler;
import com.norneza.event.WizardArmorEffects;
import com.norneza.item.GravityMasterItem;
import com.norneza.item.ModItems;
import com.norneza.item.RuneItems;
import com.norneza.network.ModPackets;
import com.norneza.screen.ModScreenHandlers;
import com.norneza.world.ModWorldGen;
import com.norneza.world.VillageStructureInjector;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NecromancerMod implements ModInitializer {
    /**
     * Serves as the logger name and as the namespace of the item group key, whose path becomes
     * "necromancer_group".
     */
    public static final String MOD_ID = "necromancer";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Define a unique RegistryKey for our custom item group
    public static final class_5321<class_1761> ITEM_GROUP = class_5321.method_29179(class_7924.field_44688, new class_2960(
            MOD_ID, MOD_ID + "_group"));

    /**
     * Fabric calls this once at startup, on clients and dedicated servers alike; the icon supplier
     * above reads ModItems.NECROMANCER_STAFF only when the icon is needed, not during
     * registration.
     */
    @Override
    public void onInitialize() {
        LOGGER.info("The dark arts awaken... Necromancer Mod loading!");

        // Register the custom item group.
        class_2378.method_39197(class_7923.field_44687, ITEM_GROUP,
                FabricItemGroup.builder()
                        .method_47320(() -> new class_1799(ModItems.NECROMANCER_STAFF))
                        .method_47321(class_2561.method_43471("itemGroup.necromancer.necromancer_group"))
                        .method_47324());

        // Register items, blocks, etc.
        ModItems.registerModItems();
        RuneItems.registerModItems();

        ModBlocks.registerBlocks();
        ModBlockEntities.registerBlockEntities();
        ModEntities.registerEntities();
        ModScreenHandlers.registerScreenHandlers();

        // Register C2S packets
        ModPackets.registerC2SPackets();

        // Register our world generation features.
        ModWorldGen.registerWorldGen();
        VillageStructureInjector.register();

        // Register Global Event Handlers
        DeathEventHandler.register();
        WizardArmorEffects.register();
        RuneLootHandler.register();

        // Orbit Shield Logic
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // Only players are checked, and only the stack in the main hand, so a Gravity Master
            // in the off hand gives no shield.
            if (entity instanceof class_1657 player) {
                class_1799 stack = player.method_6047();
                // Runs only in the server world, so the stone count on the stack is changed in one
                // place and then reaches the client from there.
                if (!player.method_37908().field_9236) {
                    // Both conditions must hold: holding the item with the orbit switched off, or
                    // holding it with zero stones, changes nothing.
                    if (stack.method_31574(ModItems.GRAVITY_MASTER) && GravityMasterItem.isOrbitActive(stack)) {
                        int stones = GravityMasterItem.getOrbitStones(stack);
                        // A stone is used only on a hit it reflects: one with an attacker, past the invulnerability ticks
                        if (stones > 0 && player.field_6008 <= 10) {
                            // Hits without an attacker, and hits from an attacker that is not a
                            // living entity, fall through without spending a stone.
                            class_1297 attacker = source.method_5529();
                            if (attacker instanceof class_1309 living) {
                                // Reflect damage
                                living.method_5643(player.method_37908().method_48963().method_48815(player, player), 4.0f);

                                // Effects
                                if (player.method_37908() instanceof class_3218 serverWorld) {
                                    // Spawns 10 particles spread 0.2 blocks on each axis around a
                                    // point 1 block above the attacker's feet.
                                    serverWorld.method_14199(class_2398.field_11205, living.method_23317(), living.method_23318() + 1.0, living.method_23321(), 10, 0.2, 0.2, 0.2, 0.1);
                                    // A null player argument means every nearby client hears the
                                    // sound, including the shield holder, at volume 1.0 and pitch
                                    // 1.2.
                                    serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                                        class_3417.field_26982, class_3419.field_15248, 1.0f, 1.2f);
                                }

                                // Decrement
                                int stonesLeft = stones - 1;
                                // Writes the new count back onto the stack; no stone is spent
                                // unless damage was reflected first.
                                GravityMasterItem.setOrbitStones(stack, stonesLeft);

                                // The true flag shows the text above the hotbar rather than in
                                // chat; with 12 stones before the hit it reads "11/12 Stones
                                // left.", and the 12 is fixed text, not read from the item.
                                player.method_7353(class_2561.method_43470("§7Shield hit! §e" + stonesLeft + "/12 Stones left."), true);
                                // Since stones was above zero, this only triggers when the last
                                // stone is spent, going from 1 to 0, and it switches the orbit off
                                // so later hits skip the shield.
                                if (stonesLeft <= 0) {
                                    GravityMasterItem.setOrbitActive(stack, false);
                                    player.method_7353(class_2561.method_43470("§cOrbit Shield depleted!"), true);
                                }
                            }
                        }
                    }
                }
            }
            // Always true, so the shield never cancels or lowers the incoming damage; the player
            // takes the full hit.
            return true; // Allow damage to go through
        });

        // Register Ability Tick Handler
        AbilityTickHandler.register();

        // Register Sleep Handler
        SleepEventHandler.register();

        // Register Join handler
        JoinEventHandler.register();

        LOGGER.info("Necromancer Mod initialized successfully!");
    }
}
