// Stand-in for Minecraft's net.minecraft.client.render.VertexConsumerProvider (nothing is drawn).
package net.minecraft;

public interface class_4597 {}
