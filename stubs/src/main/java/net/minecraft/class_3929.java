// Stand-in for Minecraft's net.minecraft.client.gui.screen.ingame.HandledScreens.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    /**
     * Re-registering a type silently replaces it, whereas Minecraft throws.
     */
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) { PROVIDERS.put(type, provider); }
    @SuppressWarnings("unchecked")
    static class_437 create(class_3917<?> type, class_1703 handler, class_1661 inventory, class_2561 title) {
        class_3930<class_1703, ?> p = (class_3930<class_1703, ?>) PROVIDERS.get(type);
        // Unregistered types give null silently.
        return p == null ? null : p.create(handler, inventory, title);
    }

    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
