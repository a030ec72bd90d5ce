// Stand-in for Minecraft's net.minecraft.entity.player.PlayerEntity: inventory, abilities, experience, cooldowns, melee attack.
package net.minecraft;

import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    protected class_1661 inventory = new class_1661(this);
    protected class_1656 abilities = new class_1656();
    protected class_1796 cooldowns = new class_1796();
    public class_1703 field_7512;
    public int field_7520, field_7495;
    public float field_7510;

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
        method_5996(class_5134.field_23721).method_6192(1);
        method_5996(class_5134.field_23719).method_6192(0.1);
    }

    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }
    public class_1796 method_7357() { return cooldowns; }
    public boolean method_7337() { return abilities.field_7477; }
    public void method_7353(class_2561 message, boolean overlay) { class_310.method_1551().addMessage(message, overlay); }
    public void method_7355() {}
    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }
    public void method_7259(class_3445 stat) {}
    public boolean method_7270(class_1799 stack) { return inventory.method_7394(stack); }
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        // Spawned with no velocity and with the last argument ignored; Minecraft throws the stack
        // forward.
        class_1542 e = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        e.pickupDelay = 40;
        method_37908().method_8649(e);
        return e;
    }
    @Override protected float eyeHeight() { return 1.62f; }
    @Override protected double gravity() { return abilities.field_7479 ? 0 : super.gravity(); }
    /**
     * Creative players take no damage of any kind here; in Minecraft, void and kill damage still
     * reach them.
     */
    @Override public boolean method_5643(class_1282 source, float amount) { return !abilities.field_7477 && super.method_5643(source, amount); }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> inventory.method_7391();
            case field_6171 -> inventory.method_5438(40);
            default -> inventory.method_5438(34 + slot.ordinal());
        };
    }
    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        inventory.method_5447(slot == class_1304.field_6173 ? inventory.selectedSlot : slot == class_1304.field_6171 ? 40 : 34 + slot.ordinal(), stack);
    }

    public void method_7255(int points) {
        field_7510 += (float) points / method_7349();
        field_7495 = Math.max(0, field_7495 + points);
        while (field_7510 < 0) {
            float left = field_7510 * method_7349();
            method_7316(-1);
            field_7510 = field_7520 > 0 ? 1 + left / method_7349() : 0;
        }
        while (field_7510 >= 1) {
            field_7510 = (field_7510 - 1) * method_7349();
            method_7316(1);
            field_7510 /= method_7349();
        }
    }
    public void method_7316(int levels) {
        field_7520 += levels;
        if (field_7520 < 0) { field_7520 = 0; field_7510 = 0; field_7495 = 0; }
    }
    public int method_7349() { return field_7520 >= 30 ? 112 + (field_7520 - 30) * 9 : field_7520 >= 15 ? 37 + (field_7520 - 15) * 5 : 7 + field_7520 * 2; }

    /**
     * Deals the full attack value with no cooldown scaling, critical hits, sweeping or knockback,
     * all of which Minecraft's attack applies; a landed hit then lets the held item react.
     */
    public void method_7324(class_1297 target) {
        class_1799 stack = method_6047();
        if (target.method_5643(method_48923().method_48802(this), attackDamage(this)) && target instanceof class_1309 living && !stack.method_7960())
            stack.method_7909().method_7873(stack, living, this);
    }

    static float attackDamage(class_1309 e) {
        double d = e.method_5996(class_5134.field_23721).method_6194();
        for (class_1322 m : e.method_6047().method_7909().method_7844(class_1304.field_6173).get(class_5134.field_23721)) d += m.value;
        return (float) d;
    }

    @Override
    public void method_5773() {
        if (!method_37908().field_9236) {
            super.method_5773();
            cooldowns.update();
        }
        inventory.updateItems(this);
    }
}
