// Stand-in for Minecraft's net.minecraft.entity.player.PlayerAbilities.
package net.minecraft;

public class class_1656 {
    public boolean field_7477, field_7478, field_7479;

    public void copyFrom(class_1656 o) { field_7477 = o.field_7477; field_7478 = o.field_7478; field_7479 = o.field_7479; }
}
