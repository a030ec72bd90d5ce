// Stand-in for Minecraft's net.minecraft.registry.DefaultedRegistry.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    /**
     * No default id here; Minecraft's defaulted registry returns its default entry for an unknown
     * id.
     */
    public class_7922(String name) { super(name); }
}
