// Stand-in for LWJGL's org.lwjgl.glfw.GLFW: the keyboard is a device; glfwGetKey answers from the stand-in's held keys.
package org.lwjgl.glfw;

import java.util.HashSet;
import java.util.Set;

public final class GLFW {
    public static final int GLFW_RELEASE = 0, GLFW_PRESS = 1;
    public static final int GLFW_KEY_C = 67, GLFW_KEY_N = 78, GLFW_KEY_V = 86, GLFW_KEY_TAB = 258, GLFW_KEY_LEFT_SHIFT = 340, GLFW_KEY_RIGHT_SHIFT = 344;
    public static final Set<Integer> HELD = new HashSet<>();

    /**
     * Window is ignored, unlike GLFW, which reads that window's state.
     */
    public static int glfwGetKey(long window, int key) { return HELD.contains(key) ? GLFW_PRESS : GLFW_RELEASE; }
}
