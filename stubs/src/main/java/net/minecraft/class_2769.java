// Stand-in for Minecraft's net.minecraft.state.property.Property.
package net.minecraft;

import java.util.List;

/**
 * Equality is identity here; vanilla compares name and value type.
 */
public class class_2769<T extends Comparable<T>> {
    private final String name;
    final List<T> values;

    protected class_2769(String name, List<T> values) { this.name = name; this.values = values; }
    @Override public String toString() { return name; }
}
