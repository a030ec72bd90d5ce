// Stand-in for Minecraft's net.minecraft.client.render.entity.EntityRenderDispatcher.
package net.minecraft;

import org.joml.Quaternionf;

public class class_898 {
    /**
     * Always identity; Minecraft gives the camera's rotation.
     */
    public Quaternionf method_24197() { return new Quaternionf(); }
}
