// Stand-in for Minecraft's net.minecraft.world.WorldAccess.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
    boolean method_8650(class_2338 pos, boolean move);
    boolean method_8649(class_1297 entity);
    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);
    void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz);
    void method_39279(class_2338 pos, class_2248 block, int delay);
    MinecraftServer method_8503();
}
