// Stand-in for Mojang's com.mojang.blaze3d.systems.RenderSystem (there is no GPU: a no-op).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public final class RenderSystem {
    public static void setShader(Supplier<?> shader) {}
    public static void setShaderColor(float red, float green, float blue, float alpha) {}
}
