// Stand-in for Minecraft's net.minecraft.screen.CraftingScreenHandler: the crafting table's 3x3 grid, its result from the shaped recipes in data/*/recipes/*.json.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.launch.Knot;

public class class_1714 extends class_1703 {
    private static final class_3917<class_1714> TYPE = new class_3917<>(class_1714::new, class_7701.field_40182);
    private static List<Recipe> recipes;
    private final class_1731 result = new class_1731();
    private final class_1277 grid = new class_1277(9) {
        @Override public void method_5431() { method_7609(this); }
    };

    public class_1714(int syncId, class_1661 inventory) {
        super(TYPE, syncId);
        method_7621(new class_1735(result, 0, 124, 35) {
            @Override public boolean method_7680(class_1799 stack) { return false; }
            // Takes one item from every grid slot; Minecraft also leaves remainders such as empty
            // buckets.
            @Override public void method_7667(class_1657 p, class_1799 stack) { for (int i = 0; i < 9; i++) grid.method_5434(i, 1); }
        });
        for (int i = 0; i < 9; i++) method_7621(new class_1735(grid, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        addPlayerSlots(inventory);
    }

    static class_1269 open(class_1937 world, class_1657 player) {
        if (!world.field_9236) player.method_17355(new class_3908() {
            @Override public class_2561 method_5476() { return class_2561.method_43471("container.crafting"); }
            @Override public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 p) { return new class_1714(syncId, inventory); }
        });
        return class_1269.field_5812;
    }

    @Override
    public void method_7609(class_1263 inventory) {
        if (recipes == null) recipes = Knot.resources("data", "data/[^/]+/recipes/.+\\.json").stream()
                .filter(o -> o.get("type").getAsString().equals("minecraft:crafting_shaped")).map(Recipe::read).toList();
        result.method_5447(0, recipes.stream().filter(r -> r.matches(grid)).findFirst().map(r -> r.result.method_7972()).orElse(class_1799.field_8037));
    }
    /**
     * Always usable here; Minecraft closes the screen once the player moves too far from the
     * table.
     */
    @Override public boolean method_7597(class_1657 p) { return true; }
    /**
     * Shift-clicking moves nothing here; Minecraft moves the stack between the grid, the result
     * and the inventory.
     */
    @Override public class_1799 method_7601(class_1657 p, int slot) { return class_1799.field_8037; }
    @Override public void method_7595(class_1657 p) {
        super.method_7595(p);
        returnStacks(p, grid);
    }

    private record Recipe(int w, int h, class_1792[] cells, class_1799 result) {
        static Recipe read(JsonObject json) {
            List<String> rows = new ArrayList<>();
            json.getAsJsonArray("pattern").forEach(r -> rows.add(r.getAsString()));
            while (rows.get(0).isBlank()) rows.remove(0);
            while (rows.get(rows.size() - 1).isBlank()) rows.remove(rows.size() - 1);
            int from = rows.stream().mapToInt(r -> r.length() - r.stripLeading().length()).min().orElse(0);
            int to = rows.stream().mapToInt(r -> r.stripTrailing().length()).max().orElse(0);
            class_1792[] cells = new class_1792[rows.size() * (to - from)];
            for (int i = 0; i < cells.length; i++) {
                char c = rows.get(i / (to - from)).charAt(from + i % (to - from));
                if (c != ' ') cells[i] = item(json.getAsJsonObject("key").getAsJsonObject(String.valueOf(c)));
            }
            JsonObject out = json.getAsJsonObject("result");
            return new Recipe(to - from, rows.size(), cells, new class_1799(item(out), out.has("count") ? out.get("count").getAsInt() : 1));
        }
        private static class_1792 item(JsonObject json) { return class_7923.field_41178.method_10223(new class_2960(json.get("item").getAsString())); }

        boolean matches(class_1263 grid) {
            for (int x = 0; x + w <= 3; x++) for (int y = 0; y + h <= 3; y++) if (matches(grid, x, y, false) || matches(grid, x, y, true)) return true;
            return false;
        }
        private boolean matches(class_1263 grid, int x, int y, boolean mirrored) {
            for (int i = 0; i < 9; i++) {
                int c = i % 3 - x, r = i / 3 - y;
                class_1792 want = c < 0 || r < 0 || c >= w || r >= h ? null : cells[r * w + (mirrored ? w - 1 - c : c)];
                if (want == null ? !grid.method_5438(i).method_7960() : !grid.method_5438(i).method_31574(want)) return false;
            }
            return true;
        }
    }
}
