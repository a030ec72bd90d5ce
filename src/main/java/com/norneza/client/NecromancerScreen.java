/*
 * Shows five stacked buttons. Each one sends its own ModPackets identifier with an empty payload
 * through ClientPlayNetworking, then calls method_25419. method_25426 lays the buttons out from
 * field_22789 and field_22790. method_25394 draws a title and an instruction line before
 * delegating to super, and method_25421 returns false. The screen keeps no state of its own, so
 * what each toggle or action does is decided wherever those packets are received.
 */
package com.norneza.client;

import com.norneza.network.ModPackets;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class NecromancerScreen extends class_437 {

    public NecromancerScreen() {
        super(class_2561.method_43470("§5§lNecromancer Powers"));
    }

    @Override
    protected void method_25426() {
        // Each 200-wide button is centered horizontally, e.g. a field_22789 of 400 puts its left
        // edge at 100. The first button sits 50 above centerY and each later one 28 lower, leaving
        // an 8-pixel gap between 20-high buttons.
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        int buttonWidth = 200;
        int buttonHeight = 20;
        int spacing = 28;

        // Flight Toggle
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("§d⚡ Wraith Flight §7(1 soul/7 sec)"),
            button -> {
                // The packet carries no data, so the identifier alone tells the receiver which
                // ability to toggle.
                ClientPlayNetworking.send(ModPackets.TOGGLE_FLIGHT, PacketByteBufs.empty());
                this.method_25419();
            }
        ).method_46434(centerX - buttonWidth / 2, centerY - 50, buttonWidth, buttonHeight).method_46431());

        // Soul Sight Toggle
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("§5👁 Soul Sight §a(FREE)"),
            button -> {
                ClientPlayNetworking.send(ModPackets.TOGGLE_SOUL_SIGHT, PacketByteBufs.empty());
                this.method_25419();
            }
        ).method_46434(centerX - buttonWidth / 2, centerY - 50 + spacing, buttonWidth, buttonHeight).method_46431());

        // Life Drain Toggle
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("§4❤ Life Drain §7(1 soul/sec)"),
            button -> {
                ClientPlayNetworking.send(ModPackets.TOGGLE_LIFE_DRAIN, PacketByteBufs.empty());
                this.method_25419();
            }
        ).method_46434(centerX - buttonWidth / 2, centerY - 50 + spacing * 2, buttonWidth, buttonHeight).method_46431());

        // Corpse Nova
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("§c💀 Corpse Nova §7(Explode Minions!)"),
            button -> {
                // No minion count or soul count is read here; the click always sends the packet.
                ClientPlayNetworking.send(ModPackets.CORPSE_NOVA, PacketByteBufs.empty());
                this.method_25419();
            }
        ).method_46434(centerX - buttonWidth / 2, centerY - 50 + spacing * 3, buttonWidth, buttonHeight).method_46431());

        // Summon Armored Skeleton
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("§b⚔ Armored Skeleton §7(75 souls)"),
            button -> {
                // The 75-soul cost in the label is text only, and nothing here checks the soul
                // count before sending.
                ClientPlayNetworking.send(ModPackets.SUMMON_ARMORED_SKELETON, PacketByteBufs.empty());
                this.method_25419();
            }
        ).method_46434(centerX - buttonWidth / 2, centerY - 50 + spacing * 4, buttonWidth, buttonHeight).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background is drawn first so the title, instructions and, through super, the buttons
        // land on top. The title and instruction rows are fixed at y 40 and 55, while the buttons
        // follow centerY. On a screen 180 high, the first button therefore starts at y 40, level
        // with the title.
        this.method_25420(context);

        // Title
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 40, 0xAA00FF);

        // Instructions
        context.method_27534(this.field_22793,
            class_2561.method_43470("§7Select an ability to toggle or activate"),
            this.field_22789 / 2, 55, 0x888888);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false; // Don't pause game when opening screen
    }
}
