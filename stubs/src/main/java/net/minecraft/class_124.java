// Stand-in for Minecraft's net.minecraft.util.Formatting.
package net.minecraft;

/**
 * Only some of Minecraft's formatting codes exist here.
 */
public enum class_124 {
    field_1054('e'), field_1060('a'), field_1061('c'), field_1064('5'), field_1065('6'), field_1067('l'),
    field_1068('f'), field_1075('b'), field_1076('d'), field_1078('9'), field_1080('7');

    public final String code;

    class_124(char c) { code = "§" + c; }
}
