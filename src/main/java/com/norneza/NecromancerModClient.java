/*
 * Sets up the client side: it registers key bindings, HUD overlays, handlers for server-to-client
 * packets, entity and block entity renderers, the screens for each screen handler type, and render
 * layers for see-through blocks. It then hooks left-click input for the Lightning Wand and
 * Apprentice Wand so that clicks reach the server as packets. There are three routes: attacking a
 * block, attacking an entity, and a per-tick poll for clicks that hit nothing. Each packet is
 * LIGHTNING_SUMMON or APPRENTICE_WAND_LEFT_CLICK with an empty buffer, so the server must work out
 * what to do from its own copy of the sending player.
 */
package com.norneza;

import com.norneza.block.ModBlocks;
import com.norneza.block.entity.ModBlockEntities;
import com.norneza.client.ArcaneAltarScreen;
import com.norneza.client.GravityMasterBackRenderer;
import com.norneza.client.KeyInputHandler;
import com.norneza.client.KillCounterHudRenderer;
import com.norneza.client.LightningEnergyHudRenderer;
import com.norneza.client.ModModelLayers;
import com.norneza.client.RuneFusionScreen;
import com.norneza.client.RuneTableScreen;
import com.norneza.client.SoulBarHudRenderer;
import com.norneza.client.WandDisplayBlockEntityRenderer;
import com.norneza.client.WandInfuserScreen;
import com.norneza.entity.ArcaneMerchantModel;
import com.norneza.entity.ArcaneMerchantRenderer;
import com.norneza.entity.ModEntities;
import com.norneza.entity.SummonedSkeletonRenderer;
import com.norneza.entity.WitherBoltRenderer;
import com.norneza.item.ModItems;
import com.norneza.network.ModPackets;
import com.norneza.screen.ArcaneXpShopScreen;
import com.norneza.screen.ModScreenHandlers;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1921;
import net.minecraft.class_239;
import net.minecraft.class_3929;
import net.minecraft.class_5616;
import net.minecraft.class_966;

public class NecromancerModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register keybinds and HUD renderers
        KeyInputHandler.register();
        SoulBarHudRenderer.register();
        LightningEnergyHudRenderer.register();
        GravityMasterBackRenderer.register();
        // Unlike the overlays above, which register themselves through a static method, this
        // renderer is added here as an instance to Fabric's HUD event.
        HudRenderCallback.EVENT.register(new KillCounterHudRenderer());

        // Register S2C packets
        ModPackets.registerS2CPackets();

        // Register entity renderers
        EntityRendererRegistry.register(ModEntities.SUMMONED_SKELETON, SummonedSkeletonRenderer::new);
        EntityRendererRegistry.register(ModEntities.WITHER_BOLT, WitherBoltRenderer::new);
        // Uses a renderer class from the game itself for the custom wither skull rather than one
        // of the mod's own renderers.
        EntityRendererRegistry.register(ModEntities.CUSTOM_WITHER_SKULL, class_966::new);
        EntityRendererRegistry.register(ModEntities.ARCANE_MERCHANT, ArcaneMerchantRenderer::new);
        // The merchant's model layer is registered next to its renderer, and the layer's geometry
        // comes from ArcaneMerchantModel's static model data method.
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.ARCANE_MERCHANT, ArcaneMerchantModel::getTexturedModelData);

        // Register Block Entity Renderers
        class_5616.method_32144(ModBlockEntities.WAND_DISPLAY, WandDisplayBlockEntityRenderer::new);

        // Register client-side screens
        class_3929.method_17542(ModScreenHandlers.ARCANE_ALTAR_SCREEN_HANDLER, ArcaneAltarScreen::new);
        // Each screen handler type is paired with a screen constructor, and when the server opens
        // a handler of that type the client builds the matching screen.
        class_3929.method_17542(ModScreenHandlers.WAND_INFUSER_SCREEN_HANDLER, WandInfuserScreen::new);
        class_3929.method_17542(ModScreenHandlers.RUNE_TABLE_SCREEN_HANDLER, RuneTableScreen::new);
        class_3929.method_17542(ModScreenHandlers.RUNE_FUSION_SCREEN_HANDLER, RuneFusionScreen::new);
        class_3929.method_17542(ModScreenHandlers.ARCANE_XP_SHOP_SCREEN_HANDLER, ArcaneXpShopScreen::new);

        // Set block render layers
        // Use cutout for transparent blocks like the skull candle
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SKULL_CANDLE,
                class_1921.method_23581());
        // The mirror, the arcane glass and the glass pane share one render layer, while the
        // candle, both carpets and the globe share the other.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.MAGIC_MIRROR,
                class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.RUNIC_CARPET,
                class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.VOID_FABRIC_CARPET,
                class_1921.method_23581());
        // Transparent arcane blocks
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ARCANE_GLASS,
                class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ARCANE_GLASS_PANE,
                class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.GLOBE_OF_THE_OVERWORLD,
                class_1921.method_23581());

        NecromancerMod.LOGGER.info("Necromancer Mod client initialized!");

        // Client-side left-click (Attack) packet sending
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            // Checks the stack in the hand that triggered the attack, which for a left click need
            // not be the main hand.
            if (player.method_5998(hand).method_31574(ModItems.LIGHTNING_WAND)) {
                if (world.field_9236) {
                    // The buffer is empty; the packet only signals that a click happened.
                    ClientPlayNetworking.send(ModPackets.LIGHTNING_SUMMON, PacketByteBufs.create());
                    // Any result other than the fallback ends Fabric's callback chain and stops
                    // the game's own attack on the block, so the block is not mined with a wand.
                    return class_1269.field_5814;
                }
            } else if (player.method_5998(hand).method_31574(ModItems.APPRENTICE_WAND)) {
                if (world.field_9236) {
                    ClientPlayNetworking.send(ModPackets.APPRENTICE_WAND_LEFT_CLICK, PacketByteBufs.create());
                    return class_1269.field_5814;
                }
            }
            // The fallback result leaves the hit to other callbacks and to normal block breaking.
            return class_1269.field_5811;
        });

        // Mirrors the block callback for entities, but the wand branches return a different result
        // value than the block branches do.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (player.method_5998(hand).method_31574(ModItems.LIGHTNING_WAND)) {
                if (world.field_9236) {
                    ClientPlayNetworking.send(ModPackets.LIGHTNING_SUMMON, PacketByteBufs.create());
                    return class_1269.field_5812;
                }
            } else if (player.method_5998(hand).method_31574(ModItems.APPRENTICE_WAND)) {
                if (world.field_9236) {
                    ClientPlayNetworking.send(ModPackets.APPRENTICE_WAND_LEFT_CLICK, PacketByteBufs.create());
                    return class_1269.field_5812;
                }
            }
            // With no wand in hand, the attack on the entity goes ahead normally.
            return class_1269.field_5811;
        });

        // Attack callbacks don't fire when the crosshair hits nothing, so poll the attack key each tick,
        // before the game's input handling uses the press up; a press on anything else is left to the game
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // Only the main hand is polled here, unlike the callbacks above, which use whichever
            // hand attacked.
            if (client.field_1724 != null && client.field_1724.method_5998(class_1268.field_5808).method_31574(ModItems.LIGHTNING_WAND)) {
                // The miss type means the crosshair hit neither a block nor an entity, so this
                // does not overlap the two callbacks; each call consumes one queued press, so a
                // held key sends nothing after the first press.
                if (client.field_1765 != null && client.field_1765.method_17783() == class_239.class_240.field_1333 && client.field_1690.field_1886.method_1436()) {
                    ClientPlayNetworking.send(ModPackets.LIGHTNING_SUMMON, PacketByteBufs.create());
                }
            }
            // Same check for the Apprentice Wand; the condition stops at the wand test before
            // reading the key, so a press is never consumed unless this wand is in the main hand.
            if (client.field_1724 != null && client.field_1765 != null && client.field_1765.method_17783() == class_239.class_240.field_1333 && client.field_1724.method_5998(class_1268.field_5808).method_31574(ModItems.APPRENTICE_WAND) && client.field_1690.field_1886.method_1436()) {
                ClientPlayNetworking.send(ModPackets.APPRENTICE_WAND_LEFT_CLICK, PacketByteBufs.create());
            }
        });
    }
}
