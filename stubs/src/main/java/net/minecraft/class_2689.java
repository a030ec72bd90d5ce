// Stand-in for Minecraft's net.minecraft.state.StateManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2689<O, S> {
    /**
     * Keeps only the default state, not every property combination.
     */
    private final S defaultState;

    class_2689(S defaultState) { this.defaultState = defaultState; }
    public S method_11664() { return defaultState; }

    public static class class_2690<O, S> {
        final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2769<?>... p) { properties.addAll(List.of(p)); return this; }
    }
}
