// Stand-in for Minecraft's net.minecraft.client.option.KeyBinding: wasPressed answers queued presses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Category is dropped; presses come only from calling press.
 */
public class class_304 {
    public static final List<class_304> ALL = new ArrayList<>();
    public final String translationKey;
    public final int code;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) { this.translationKey = translationKey; this.code = code; ALL.add(this); }
    public boolean method_1436() { if (timesPressed == 0) return false; timesPressed--; return true; }
    public void press() { timesPressed++; }
}
