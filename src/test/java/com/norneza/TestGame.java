package com.norneza;

import com.norneza.client.SoulBarHudRenderer;
import com.norneza.data.NecromancerPlayerData;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;

import org.lwjgl.glfw.GLFW;

/**
 * The game the tests play: the same host the console starts (once per test run, mixins applied),
 * driven by the console's actions. Each test gets a fresh spot 1000 blocks from the last one.
 */
public final class TestGame {
    /**
     * Starts at 0 and goes up by one on each reset, so the first test's spot is at x 1000 and the
     * third at 3000.
     */
    private static int area;

    private TestGame() {
    }

    /** Puts the player, alone and empty-handed, on fresh ground at the start of a test. */
    public static void reset() {
        // Starts the game only on the first call. Later calls reuse it.
        Main.start();
        class_3222 p = player();
        // Any open screen and container handler are closed first, so clicks from the last test
        // can't land in this one.
        if (Main.client.field_1755 != null) Main.client.method_1507(null);
        if (p.field_7512 != null) p.method_7346();
        // Every entity except the player is removed, item drops included, so drop counts in a test
        // see only its own.
        Main.server.overworld.entities().removeIf(e -> e != p);
        p.method_31548().method_5448();
        p.method_31548().selectedSlot = 0;
        p.respawn();
        p.method_6073(0);
        p.field_7520 = 0;
        p.field_7495 = 0;
        p.field_7510 = 0;
        p.method_31549().field_7477 = false;
        p.method_31549().field_7478 = false;
        p.method_31549().field_7479 = false;
        p.method_7355();
        p.method_5660(false);
        p.field_6017 = 0;
        NecromancerPlayerData.remove(p);
        SoulBarHudRenderer.setFlightEnabled(false);
        SoulBarHudRenderer.setLifeDrainEnabled(false);
        GLFW.HELD.clear();
        // Drains queued presses of every key so none from an earlier test fires now.
        class_304.ALL.forEach(k -> {
            while (k.method_1436()) {
            }
        });
        Main.server.overworld.setTimeOfDay(1000);
        area++;
        // Block centre x0() + 0.5, 0.5 at y 64, facing south (+z).
        p.method_5808(x0() + 0.5, 64, 0.5, 0, 0);
        // No leftover motion carries into the test.
        p.method_18799(class_243.ZERO);
        while (!p.method_7357().all().isEmpty()) Main.tick(20);
        // One last tick lets the reset settle before the messages are cleared, so run() output
        // starts with this test.
        Main.tick(1);
        Main.client.messages.clear();
    }

    /** Runs console actions, one a line, and returns what the game printed. */
    public static String run(String... actions) {
        StringBuilder out = new StringBuilder();
        for (String a : actions) out.append(Main.run(a));
        return out.toString();
    }

    public static class_3222 player() {
        return Main.player;
    }

    public static class_1799 hand() {
        return player().method_6047();
    }

    /** The x of this test's spot; the player starts at x0() + 0.5, 64, 0.5 facing south (+z). */
    public static int x0() {
        return area * 1000;
    }

    /** Block coordinates relative to this test's spot, as the console takes them. */
    public static String at(int dx, int y, int dz) {
        // Example: with x0() at 3000, at(2, 64, 3) gives "3002 64 3".
        return (x0() + dx) + " " + y + " " + dz;
    }

    /** Spawns a mob relative to the player and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> T spawn(String type, double dx, double dy, double dz) {
        run("spawn " + type + " " + dx + " " + dy + " " + dz);
        List<class_1297> all = Main.server.overworld.entities();
        // Takes the newest entity in the list as the spawned one.
        return (T) all.get(all.size() - 1);
    }

    public static void tick(int n) {
        Main.tick(n);
    }
}
