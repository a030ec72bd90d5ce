// Stand-in for Minecraft's net.minecraft.entity.damage.DamageTypes.
package net.minecraft;

public class class_8111 {
    private static final class_5321<class_2378<class_1282>> REGISTRY = class_5321.ofRegistry(new class_2960("damage_type"));
    private static class_5321<class_1282> key(String id) { return class_5321.method_29179(REGISTRY, new class_2960(id)); }

    public static final class_5321<class_1282> field_42321 = key("arrow"), field_42323 = key("mob_projectile"), field_42331 = key("explosion"),
            field_42332 = key("player_explosion"), field_42335 = key("in_fire"), field_42337 = key("on_fire"), field_42338 = key("lava"),
            field_42345 = key("fall"), PLAYER_ATTACK = key("player_attack"), MOB_ATTACK = key("mob_attack"), INDIRECT_MAGIC = key("indirect_magic"),
            MAGIC = key("magic"), DROWN = key("drown");
}
