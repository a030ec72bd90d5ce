// Stand-in for Minecraft's net.minecraft.loot.condition.RandomChanceLootCondition.
package net.minecraft;

public class class_219 {
    /**
     * Tested on a bare random, not a loot context.
     */
    public static class_5341.class_210 method_932(float chance) { return () -> random -> random.method_43057() < chance; }
}
