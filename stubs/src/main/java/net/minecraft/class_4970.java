// Stand-in for Minecraft's net.minecraft.block.AbstractBlock and its Settings.
package net.minecraft;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }
    public class_2251 settings() { return settings; }
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.FULL; }
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!state.method_27852(newState.method_26204())) world.removeBlockEntity(pos);
    }
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {}
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) { return state; }
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}
    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    /**
     * Settings keep only collision, opacity and replaceability, whereas Minecraft's carry many
     * more properties such as hardness and sound.
     */
    public static class class_2251 {
        public boolean collidable = true, opaque = true, replaceable;

        public class_2251() {}
        public class_2251(class_2251 o) { collidable = o.collidable; opaque = o.opaque; replaceable = o.replaceable; }
        public class_2251 method_9634() { collidable = false; opaque = false; return this; }
        public class_2251 method_22488() { opaque = false; return this; }
    }
}
