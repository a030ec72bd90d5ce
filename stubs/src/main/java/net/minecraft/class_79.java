// Stand-in for Minecraft's net.minecraft.loot.entry.LootPoolEntry.
package net.minecraft;

public class class_79 {
    public abstract static class class_80 {
        abstract class_85 build();
    }
}
