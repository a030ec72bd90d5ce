// Stand-in for Minecraft's net.minecraft.client.main.Main: starts the loader, the integrated server and the client, then plays the actions read from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.launch.Knot;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

/**
 * Unlike Minecraft's Main, which parses launch options and runs the game window, this one sets up
 * a server, a client and one player, then plays text actions read from standard input and prints
 * what they produce.
 */
public final class Main {
    private static final String HELP = """
            give <item> [count] [main|offhand|head|chest|legs|feet|<slot 0-40>] [{Key:value,...}]   put a stack in a slot
            select <0-8>                      choose the hotbar slot held in the main hand
            use                               right-click with the held item (in the air)
            use on <x> <y> <z> [up|down|north|south|east|west]   right-click a block face
                                              (a crafting_table opens its 3x3 grid: slot 0 the result, 1-9 the grid)
            use entity <id>                   right-click an entity
            attack [<id>]                     left-click an entity, or whatever the crosshair is on (a tick runs)
            attack block <x> <y> <z>          left-click a block
            break <x> <y> <z>                 mine a block
            place <block> <x> <y> <z>         place a block, as its item would
            sneak on|off                      hold or release sneak
            press <key>                       press a key once (a tick runs): n, c, v, ...
            hold <key> | release <key>        hold or release a key: tab, shift, ...
            spawn <entity> [<dx> <dy> <dz>]   spawn a mob, by default 3 blocks ahead
            tp <x> <y> <z>                    move the player
            face <yaw> <pitch> | face <id>    turn the player
            tick [n]                          let n game ticks pass
            time day|night|<ticks>            set the time of day
            sleep <x> <y> <z>                 sleep in the bed there
            click <button number or label>    press a button on the open screen
            slot <index> [shift]              click a slot of the open screen (shift-click with 'shift')
            close                             close the open screen
            anvil                             open an anvil
            trade <index>                     make a trade with the open merchant
            xp <points> | levels <n>          gain experience
            gamemode creative|survival
            look                              the player: position, health, XP, effects, hands and armour with NBT
            entities [radius]                 the entities near the player
            block <x> <y> <z>                 the block there
            screen | hud | tooltip | tab      what the open screen, the HUD, the held item's tooltip, the mod's item group show
            render                            run the entity and block-entity renderers
            rejoin | reload                   leave and join again; save and reload entities and block entities
            help | quit""";

    public static MinecraftServer server;
    public static class_310 client;
    public static class_3222 player;
    private static final List<String> out = new ArrayList<>();

    /**
     * Blank lines and lines starting with # are skipped, quit stops reading, and every other line
     * is echoed after '> ' before its output.
     */
    public static void main(String[] args) throws Exception {
        System.out.print(start());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            if (line.strip().equals("quit")) break;
            System.out.println("> " + line.strip());
            System.out.print(run(line));
            System.out.flush();
        }
    }

    public static synchronized String start() {
        // Runs only once; a later call returns an empty string.
        if (server != null) return "";
        Knot.launch();
        server = new MinecraftServer();
        client = new class_310();
        player = new class_3222(server, server.overworld);
        player.method_23327(0.5, 64, 0.5);
        client.serverPlayer = player;
        client.field_1687 = class_1937.clientView(server.overworld);
        client.field_1724 = new class_746(client.field_1687, player);
        server.join(player);
        return "Necromancer is running: a flat world, you stand at 0.5 64 0.5 facing south (+z). Type help for the actions.\n" + flush();
    }

    public static synchronized String run(String line) {
        client.syncHandler();
        try {
            act(line.strip().split("\\s+"));
        } catch (RuntimeException e) {
            // A failing action becomes one '! ' line, using the exception's own text when it has
            // no message, and the session goes on.
            out.add("! " + (e.getMessage() == null ? e.toString() : e.getMessage()));
        }
        client.syncHandler();
        if (player.isDead()) {
            out.add("You died.");
            player.respawn();
            player.method_23327(0.5, 64, 0.5);
        }
        return flush();
    }

    private static String flush() {
        client.messages.forEach(out::add);
        client.messages.clear();
        String s = String.join("\n", out);
        out.clear();
        // Drops each section sign together with the character after it, removing formatting codes;
        // non-empty output always ends with a newline.
        return s.isEmpty() ? "" : s.replaceAll("§.", "") + "\n";
    }

    private static void act(String[] a) {
        class_437 before = client.field_1755;
        class_1703 handler = player.field_7512;
        switch (a[0]) {
            case "help" -> out.add(HELP);
            case "give" -> give(a);
            case "select" -> player.method_31548().selectedSlot = Integer.parseInt(a[1]);
            case "use" -> {
                if (a.length == 1) useItem();
                else if (a[1].equals("on")) useOnBlock(pos(a, 2), a.length > 5 ? face(a[5]) : class_2350.field_11036);
                else useEntity(entity(a[2]));
            }
            case "attack" -> {
                if (a.length == 1) attackCrosshair();
                else if (a[1].equals("block")) attackBlock(pos(a, 2));
                else attackEntity(entity(a[1]));
            }
            case "break" -> breakBlock(pos(a, 1));
            case "place" -> place(a[1], pos(a, 2));
            case "sneak" -> player.method_5660(a[1].equals("on"));
            case "press" -> { key(a[1]).press(); tick(1); }
            case "hold" -> GLFW.HELD.add(keyCode(a[1]));
            case "release" -> GLFW.HELD.remove(keyCode(a[1]));
            case "spawn" -> spawn(a);
            case "tp" -> player.method_23327(num(a[1]), num(a[2]), num(a[3]));
            case "face" -> face(a);
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "time" -> server.overworld.setTimeOfDay(a[1].equals("day") ? 1000 : a[1].equals("night") ? 13000 : Long.parseLong(a[1]));
            case "sleep" -> player.trySleep(pos(a, 1));
            case "click" -> click(String.join(" ", java.util.Arrays.copyOfRange(a, 1, a.length)));
            case "slot" -> slot(Integer.parseInt(a[1]), a.length > 2 && a[2].equals("shift"));
            case "close" -> { if (client.field_1755 != null) client.field_1755.method_25419(); else player.method_7346(); }
            case "anvil" -> player.method_17355(new class_3908() {
                @Override public class_2561 method_5476() { return class_2561.method_43471("container.repair"); }
                @Override public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 p) { return new class_1706(syncId, inventory); }
            });
            case "trade" -> trade(Integer.parseInt(a[1]));
            case "xp" -> player.method_7255(Integer.parseInt(a[1]));
            case "levels" -> player.method_7316(Integer.parseInt(a[1]));
            case "gamemode" -> { player.method_31549().field_7477 = a[1].equals("creative"); player.method_7355(); }
            case "look" -> look();
            case "entities" -> entities(a.length > 1 ? num(a[1]) : 16);
            case "block" -> out.add(pos(a, 1) + ": " + server.overworld.method_8320(pos(a, 1)));
            case "screen" -> screen();
            case "hud" -> hud();
            case "tooltip" -> tooltip();
            case "tab" -> class_7923.field_44687.values().forEach(g -> out.add(g.getName().getString() + ": " + g.entries()));
            case "render" -> render();
            case "rejoin" -> server.join(player);
            case "reload" -> reload();
            default -> out.add("Unknown action '" + a[0] + "'. Type help for the actions.");
        }
        // Prints the screen when the action opened or closed a screen, or changed the player's
        // handler while no screen is open.
        if (client.field_1755 != before || player.field_7512 != handler && client.field_1755 == null) screen();
    }

    private static double num(String s) { return Double.parseDouble(s); }
    private static class_2338 pos(String[] a, int i) { return new class_2338((int) Math.floor(num(a[i])), (int) Math.floor(num(a[i + 1])), (int) Math.floor(num(a[i + 2]))); }
    private static class_2350 face(String f) {
        return java.util.Arrays.stream(class_2350.values()).filter(d -> d.toString().equals(f)).findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown face '" + f + "'"));
    }
    private static class_2960 id(String s) { return new class_2960(s.contains(":") ? s : "minecraft:" + s); }
    private static <T> T lookup(class_2378<T> registry, String s, String what) {
        T t = registry.method_10223(id(s));
        // A bare id tries the minecraft namespace first, then necromancer, so 'torch' prefers
        // minecraft:torch.
        if (t == null && !s.contains(":")) t = registry.method_10223(new class_2960("necromancer", s));
        if (t == null) throw new IllegalArgumentException("Unknown " + what + " '" + s + "'");
        return t;
    }
    private static class_1297 entity(String s) {
        int id = Integer.parseInt(s.replace("#", ""));
        return server.overworld.entities().stream().filter(e -> e.getId() == id && !e.isRemoved()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No entity #" + id));
    }
    private static class_304 key(String name) {
        int code = keyCode(name);
        return class_304.ALL.stream().filter(k -> k.code == code).findFirst().orElseThrow(() -> new IllegalArgumentException("No key bound to '" + name + "'"));
    }
    private static int keyCode(String name) {
        return switch (name.toLowerCase()) {
            case "tab" -> GLFW.GLFW_KEY_TAB;
            case "shift" -> GLFW.GLFW_KEY_LEFT_SHIFT;
            default -> { if (name.length() != 1) throw new IllegalArgumentException("Unknown key '" + name + "'"); yield Character.toUpperCase(name.charAt(0)); }
        };
    }

    private static void give(String[] a) {
        class_1792 item = lookup(class_7923.field_41178, a[1], "item");
        int i = 2, count = 1;
        // A digits-only word after the item is the count, then a word not starting with { is the
        // slot, and the rest is NBT: give stick 3 offhand {A:1} puts three sticks tagged A=1 in
        // slot 40.
        if (a.length > i && a[i].matches("\\d+")) count = Integer.parseInt(a[i++]);
        class_1799 stack = new class_1799(item, count);
        String where = a.length > i && !a[i].startsWith("{") ? a[i++] : "main";
        if (a.length > i) stack.setNbt(parseNbt(String.join(" ", java.util.Arrays.copyOfRange(a, i, a.length))));
        class_1661 inv = player.method_31548();
        int slot = switch (where) {
            case "main" -> inv.selectedSlot;
            case "offhand" -> 40;
            case "feet" -> 36; case "legs" -> 37; case "chest" -> 38; case "head" -> 39;
            default -> Integer.parseInt(where);
        };
        inv.method_5447(slot, stack);
        out.add("Gave " + stack + " (slot " + slot + ")");
    }

    private static class_2487 parseNbt(String s) {
        class_2487 nbt = new class_2487();
        for (String kv : s.replaceAll("^\\{|}$", "").split(",")) {
            if (kv.isBlank()) continue;
            String k = kv.substring(0, kv.indexOf(':')).strip(), v = kv.substring(kv.indexOf(':') + 1).strip();
            // The order of checks decides the type: 5 is an int, 5b a byte, 5s a short, 5L a long,
            // 5.5f a float, 5.5 or 5d a double, true a boolean, anything else a string without its
            // outer quotes.
            if (v.equals("true") || v.equals("false")) nbt.method_10556(k, v.equals("true"));
            else if (v.matches("-?\\d+")) nbt.method_10569(k, Integer.parseInt(v));
            else if (v.matches("-?\\d+[bB]")) nbt.putByte(k, Byte.parseByte(v.substring(0, v.length() - 1)));
            else if (v.matches("-?\\d+[sS]")) nbt.method_10575(k, Short.parseShort(v.substring(0, v.length() - 1)));
            else if (v.matches("-?\\d+[lL]")) nbt.method_10544(k, Long.parseLong(v.substring(0, v.length() - 1)));
            else if (v.matches("-?[\\d.]+[fF]")) nbt.method_10548(k, Float.parseFloat(v.substring(0, v.length() - 1)));
            else if (v.matches("-?[\\d.]+[dD]?")) nbt.method_10549(k, Double.parseDouble(v.replaceAll("[dD]$", "")));
            else nbt.method_10582(k, v.replaceAll("^\"|\"$", ""));
        }
        return nbt;
    }

    private static void forBothSides(Consumer<class_1657> action) { action.accept(client.field_1724); action.accept(player); }

    private static void useItem() {
        if (player.method_7357().method_7904(player.method_6047().method_7909())) { out.add("(the item is cooling down)"); return; }
        forBothSides(p -> {
            class_1799 stack = p.method_6047();
            if (stack.method_7960()) return;
            class_1271<class_1799> r = stack.method_7909().method_7836(p.method_37908(), p, class_1268.field_5808);
            if (r.value != stack) p.method_5673(class_1304.field_6173, r.value);
        });
    }

    private static void useOnBlock(class_2338 pos, class_2350 side) {
        if (server.overworld.method_22347(pos)) { out.add("(there is no block at " + pos + ")"); return; }
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5 + side.dx * 0.5, pos.method_10264() + 0.5 + side.dy * 0.5, pos.method_10260() + 0.5 + side.dz * 0.5), side, pos, false);
        class_1269 clientResult = interactBlock(client.field_1724, hit);
        interactBlock(player, hit);
        // The item is used in the air only when the client-side block interaction was not
        // accepted; the server-side result is not checked.
        if (!clientResult.isAccepted()) useItem();
    }

    private static class_1269 interactBlock(class_1657 p, class_3965 hit) {
        class_1937 w = p.method_37908();
        class_2680 state = w.method_8320(hit.method_17777());
        // Sneaking with anything in either hand skips the block's own use and goes straight to the
        // item.
        if (!(p.method_5715() && (!p.method_6047().method_7960() || !p.method_6079().method_7960()))) {
            class_1269 r = state.method_26204().method_9534(state, w, hit.method_17777(), p, class_1268.field_5808, hit);
            if (r.isAccepted()) return r;
        }
        class_1799 stack = p.method_6047();
        if (stack.method_7960() || p.method_7357().method_7904(stack.method_7909())) return class_1269.field_5811;
        return stack.method_7909().method_7884(new class_1838(w, p, class_1268.field_5808, hit));
    }

    private static void useEntity(class_1297 target) {
        if (!target.interact(player, class_1268.field_5808).isAccepted()) useItem();
    }

    private static void attackEntity(class_1297 target) {
        if (AttackEntityCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.field_5808, target, null) == class_1269.field_5814) return;
        if (AttackEntityCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808, target, null) == class_1269.field_5811) player.method_7324(target);
    }

    private static void attackBlock(class_2338 pos) {
        if (AttackBlockCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.field_5808, pos, class_2350.field_11036) == class_1269.field_5814) return;
        AttackBlockCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808, pos, class_2350.field_11036);
    }

    private static void attackCrosshair() {
        // The client ticks before the crosshair target is read; a miss presses the attack key, and
        // a full tick follows in every case.
        client.tick();
        class_239 target = client.field_1765;
        if (target instanceof class_3966 e) attackEntity(e.method_17782());
        else if (target instanceof class_3965 b && target.method_17783() == class_239.class_240.field_1332) attackBlock(b.method_17777());
        else client.field_1690.field_1886.press();
        tick(1);
    }

    private static void breakBlock(class_2338 pos) {
        class_2680 state = server.overworld.method_8320(pos);
        if (!player.method_6047().method_7909().method_7885(state, server.overworld, pos, player)) { out.add("(the held item cannot break blocks)"); return; }
        server.overworld.method_8650(pos, false);
    }

    private static void place(String blockId, class_2338 pos) {
        class_2248 block = lookup(class_7923.field_41175, blockId, "block");
        if (!server.overworld.method_8320(pos).method_26166(null)) { out.add("(" + pos + " is taken: break it first)"); return; }
        class_1750 ctx = new class_1750(new class_1838(server.overworld, player, class_1268.field_5808, new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5), class_2350.field_11036, pos, false)));
        class_2680 state = block.method_9605(ctx);
        if (state == null || !state.method_26184(server.overworld, ctx.method_8037())) { out.add("(" + blockId + " cannot be placed there)"); return; }
        server.overworld.method_8652(ctx.method_8037(), state, 3);
        block.method_9567(server.overworld, ctx.method_8037(), state, player, class_1799.field_8037);
        out.add("Placed " + state + " at " + ctx.method_8037());
    }

    private static void spawn(String[] a) {
        class_1299<?> type = lookup(class_7923.field_41177, a[1], "entity");
        class_1297 e = type.method_5883(server.overworld);
        if (e == null) throw new IllegalArgumentException("'" + a[1] + "' cannot be spawned");
        // Without offsets the mob lands 3 blocks ahead along the level part of the look: facing +z
        // gives 0 0 3. Its yaw is the player's plus 180, so it faces the player.
        class_243 look = player.method_5720(), off = a.length > 4 ? new class_243(num(a[2]), num(a[3]), num(a[4])) : new class_243(look.field_1352, 0, look.field_1350).method_1029().method_1021(3);
        e.method_5808(player.method_23317() + off.field_1352, player.method_23318() + off.field_1351, player.method_23321() + off.field_1350, player.method_36454() + 180, 0);
        server.overworld.method_8649(e);
        out.add("Spawned " + e);
    }

    private static void face(String[] a) {
        if (a.length == 2) {
            class_1297 t = entity(a[1]);
            double dx = t.method_23317() - player.method_23317(), dy = t.method_23320() - player.method_23320(), dz = t.method_23321() - player.method_23321();
            // Yaw is atan2(-dx, dz) in degrees, so a target due +z gives 0 and one due -x gives
            // 90; pitch comes out negative when the target is higher.
            player.method_5710((float) Math.toDegrees(Math.atan2(-dx, dz)), (float) -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz))));
        } else player.method_5710((float) num(a[1]), (float) num(a[2]));
        out.add("Facing " + player.method_5735() + " (yaw " + player.method_36454() + ", pitch " + player.method_36455() + ")");
    }

    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            client.tick();
        }
    }

    private static void click(String label) {
        if (client.field_1755 == null) throw new IllegalStateException("No screen is open");
        List<class_4185> buttons = client.field_1755.buttons;
        // A digits-only label is a button index; any other label picks the first button whose
        // text, lower-cased and without formatting codes, contains it.
        class_4185 b = label.matches("\\d+") ? buttons.get(Integer.parseInt(label))
                : buttons.stream().filter(x -> x.message.getString().replaceAll("§.", "").toLowerCase().contains(label.toLowerCase())).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No button '" + label + "'"));
        b.press();
    }

    private static void slot(int index, boolean shift) {
        if (player.field_7512 == null) throw new IllegalStateException("No screen handler is open");
        player.field_7512.click(index, shift, player);
        out.add("slot " + index + ": " + player.field_7512.method_7611(index).method_7677() + (player.field_7512.cursor.method_7960() ? "" : ", holding " + player.field_7512.cursor));
    }

    private static void trade(int index) {
        if (!(player.field_7512 instanceof class_1728 m)) throw new IllegalStateException("No merchant is open");
        out.add(m.trade(index, player) ? "Traded: " + m.merchant.method_8264().get(index) : "(the trade was refused)");
    }

    private static void screen() {
        class_437 s = client.field_1755;
        if (s != null) {
            class_332 ctx = new class_332();
            s.method_25394(ctx, 0, 0, 0);
            out.add("[screen " + s.getClass().getSimpleName() + "]");
            ctx.lines.forEach(l -> out.add("  " + l));
        } else if (player.field_7512 != null) {
            class_1703 h = player.field_7512;
            out.add("[" + (h instanceof class_1706 ? "anvil" : h instanceof class_1728 ? "merchant" : h instanceof class_1714 ? "crafting" : h.getClass().getSimpleName()) + "]");
            for (int i = 0; i < h.field_7761.size(); i++)
                if (h.method_7611(i).method_7681()) out.add("  [slot " + i + "] " + h.method_7611(i).method_7677());
            if (h instanceof class_1706 anvil) out.add("  cost: " + anvil.levelCost() + " levels");
            if (h instanceof class_1728 m) for (int i = 0; i < m.merchant.method_8264().size(); i++) out.add("  [trade " + i + "] " + m.merchant.method_8264().get(i));
        } else out.add("[no screen]");
    }

    private static void hud() {
        class_332 ctx = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, 0);
        out.add("[hud]");
        ctx.lines.forEach(l -> out.add("  " + l));
    }

    private static void tooltip() {
        class_1799 stack = player.method_6047();
        List<class_2561> lines = new ArrayList<>(List.of(stack.method_7964()));
        stack.method_7909().method_7851(stack, client.field_1687, lines, class_1836.BASIC);
        lines.forEach(l -> out.add(l.getString()));
    }

    private static void look() {
        out.add("position " + player.method_19538() + " yaw " + player.method_36454() + " pitch " + player.method_36455() + (player.method_5715() ? " sneaking" : "")
                + (player.method_24828() ? " on ground" : ""));
        out.add("health " + player.method_6032() + "/" + player.method_6063() + " absorption " + player.method_6067() + " air " + player.method_5669()
                + " fire " + player.getFireTicks() + " frozen " + player.method_32312());
        out.add("experience level " + player.field_7520 + ", " + player.field_7495 + " points");
        class_1656 ab = player.method_31549();
        out.add("abilities: creative " + ab.field_7477 + ", allow flying " + ab.field_7478 + ", flying " + ab.field_7479);
        out.add("effects " + player.method_6026());
        out.add("cooldowns " + player.method_7357().all());
        for (class_1304 s : new class_1304[]{class_1304.field_6173, class_1304.field_6171, class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166})
            out.add(Map.of(class_1304.field_6173, "main hand", class_1304.field_6171, "off hand", class_1304.field_6169, "head", class_1304.field_6174, "chest",
                    class_1304.field_6172, "legs", class_1304.field_6166, "feet").get(s) + ": " + player.method_6118(s));
        entities(16);
    }

    private static void entities(double radius) {
        for (class_1297 e : server.overworld.method_8335(player, player.method_5829().method_1014(radius))) {
            String s = e.toString();
            if (e instanceof class_1309 l)
                s += " health " + l.method_6032() + "/" + l.method_6063() + (l.method_6026().isEmpty() ? "" : " effects " + l.method_6026())
                        + (l.getFireTicks() > 0 ? " burning " + l.getFireTicks() : "") + (l.method_32312() > 0 ? " frozen " + l.method_32312() : "")
                        + (l instanceof class_1308 m && m.method_5968() != null ? " target #" + m.method_5968().getId() : "")
                        + java.util.Arrays.stream(class_1304.values()).map(l::method_6118).filter(x -> !x.method_7960()).map(class_1799::toString).reduce((x, y) -> x + ", " + y).map(x -> " holding [" + x + "]").orElse("");
            out.add(s);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void render() {
        client.renderLog.clear();
        for (class_1297 e : server.overworld.entities()) {
            class_5617 f = EntityRendererRegistry.FACTORIES.get(e.method_5864());
            if (f == null) continue;
            class_897 r = f.create(new class_5617.class_5618());
            r.method_3936(e, e.method_36454(), 0, new class_4587(), new class_4597() {}, 0xF000F0);
            client.renderLog.add("entity #" + e.getId() + " " + r.getClass().getSimpleName() + " texture " + r.method_3931(e));
        }
        for (class_2338 p : new ArrayList<>(server.overworld.blockEntityPositions())) {
            class_2586 be = server.overworld.method_8321(p);
            class_5614 f = class_5616.FACTORIES.get(be.method_11017());
            if (f == null) continue;
            client.renderLog.add("block entity at " + p + ":");
            f.create(new class_5614.class_5615()).method_3569(be, 0, new class_4587(), new class_4597() {}, 0xF000F0, 0);
        }
        out.addAll(client.renderLog);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void reload() {
        class_3218 w = server.overworld;
        // Each non-player entity still present is written to NBT, passed to method_31472 and
        // replaced by a new entity of its type read from that NBT; block entities are likewise
        // rebuilt by their block from saved NBT.
        for (class_1297 e : new ArrayList<>(w.entities())) {
            if (e instanceof class_1657 || e.isRemoved()) continue;
            class_2487 nbt = e.writeNbt();
            e.method_31472();
            class_1297 copy = e.method_5864().method_5883(w);
            copy.readNbt(nbt);
            w.method_8649(copy);
        }
        w.entities().removeIf(class_1297::isRemoved);
        for (class_2338 p : new ArrayList<>(w.blockEntityPositions())) {
            class_2586 be = w.method_8321(p);
            class_2487 nbt = be.method_38244();
            class_2586 copy = ((class_2343) be.method_11010().method_26204()).method_10123(p, be.method_11010());
            copy.method_11014(nbt);
            w.replaceBlockEntity(copy);
        }
        out.add("Reloaded the world from NBT");
    }
}
