// Stand-in for Minecraft's net.minecraft.text.MutableText.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.launch.Knot;

public class class_5250 implements class_2561 {
    private final String text;
    private String style = "";
    static final Map<String, String> LANG = new HashMap<>();
    static { Knot.resources("assets", "assets/[^/]+/lang/en_us\\.json").forEach(o -> o.entrySet().forEach(e -> LANG.put(e.getKey(), e.getValue().getAsString()))); }

    class_5250(String text) { this.text = text; }
    /**
     * Appends only the code for toString; Minecraft's MutableText changes its Style.
     */
    public class_5250 method_27692(class_124 f) { style += f.code; return this; }
    @Override public String getString() { return text; }
    @Override public String toString() { return style + text; }
}
