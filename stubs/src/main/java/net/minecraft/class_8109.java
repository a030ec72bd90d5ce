// Stand-in for Minecraft's net.minecraft.entity.damage.DamageSources.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48802(class_1657 player) { return new class_1282(class_8111.PLAYER_ATTACK, player, player); }
    public class_1282 mobAttack(class_1309 mob) { return new class_1282(class_8111.MOB_ATTACK, mob, mob); }
    public class_1282 method_48815(class_1297 source, class_1297 attacker) { return new class_1282(class_8111.INDIRECT_MAGIC, source, attacker); }
    public class_1282 method_48819(class_1297 source, class_1297 attacker) {
        return new class_1282(source != null && attacker != null ? class_8111.field_42332 : class_8111.field_42331, source, attacker);
    }
    /**
     * New source per call; Minecraft's DamageSources returns cached ones for magic, drown and
     * similar.
     */
    public class_1282 method_48831() { return new class_1282(class_8111.MAGIC, null, null); }
    public class_1282 drown() { return new class_1282(class_8111.DROWN, null, null); }
    public class_1282 fall() { return new class_1282(class_8111.field_42345, null, null); }
    public class_1282 onFire() { return new class_1282(class_8111.field_42337, null, null); }
}
