// Stand-in for Minecraft's net.minecraft.entity.damage.DamageSource.
package net.minecraft;

public class class_1282 {
    private final class_5321<class_1282> type;
    private final class_1297 source, attacker;

    public class_1282(class_5321<class_1282> type, class_1297 source, class_1297 attacker) { this.type = type; this.source = source; this.attacker = attacker; }
    public boolean method_49708(class_5321<class_1282> key) { return type.equals(key); }
    public class_1297 method_5526() { return source; }
    public class_1297 method_5529() { return attacker; }
    /**
     * Not in Minecraft's DamageSource; class_1309 knocks back only on these two types.
     */
    boolean isMelee() { return type == class_8111.PLAYER_ATTACK || type == class_8111.MOB_ATTACK; }
    @Override public String toString() { return type.getValue().getPath(); }
}
