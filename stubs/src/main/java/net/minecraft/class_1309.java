// Stand-in for Minecraft's net.minecraft.entity.LivingEntity: health and attributes, damage with hurt ticks, death, effects, equipment.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new java.util.LinkedHashMap<>();
    private final class_1799[] equipment = new class_1799[6];
    private float health, absorption, lastDamageTaken;
    private boolean dead;
    public int field_6235;
    public int field_6008;
    private int lastAttackedTime, lastAttackTime;
    private class_1309 attacker, attacking;
    private class_1657 attackingPlayer;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        java.util.Arrays.fill(equipment, class_1799.field_8037);
        class_5132.get(type).values.forEach((a, v) -> method_5996(a).method_6192(v));
        health = method_6063();
    }

    @Override protected void method_5693() {}
    @Override public void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", health);
        for (class_1304 s : class_1304.values()) nbt.method_10566("Equip" + s.ordinal(), method_6118(s).method_7953(new class_2487()));
    }
    @Override public void method_5749(class_2487 nbt) {
        health = nbt.method_10583("Health");
        for (class_1304 s : class_1304.values()) method_5673(s, class_1799.method_7915(nbt.method_10562("Equip" + s.ordinal())));
    }
    @Override public class_2596<class_2602> method_18002() { return new class_2604(this); }

    public class_1324 method_5996(class_1320 a) { return attributes.computeIfAbsent(a, class_1324::new); }
    public float method_6032() { return health; }
    public void method_6033(float h) { health = Math.max(0, Math.min(h, method_6063())); }
    public float method_6063() { return (float) method_5996(class_5134.field_23716).method_6194(); }
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }
    public float method_6067() { return absorption; }
    public void method_6073(float a) { absorption = Math.max(0, a); }
    public boolean isDead() { return health <= 0; }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }
    @Override public boolean method_5863() { return !isRemoved(); }
    public boolean method_5999() { return method_5864().undead; }
    public boolean method_6109() { return false; }
    public int method_6110() { return 0; }
    protected boolean method_27071() { return true; }
    protected class_3414 method_6002() { return null; }
    protected class_3414 method_6011(class_1282 source) { return null; }

    public class_1799 method_6118(class_1304 slot) { return equipment[slot.ordinal()]; }
    @Override public void method_5673(class_1304 slot, class_1799 stack) { equipment[slot.ordinal()] = stack; }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); }

    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }
    public boolean method_37222(class_1293 effect, class_1297 source) {
        class_1293 old = effects.get(effect.method_5579());
        int before = old == null ? 0 : old.absorption();
        if (old != null && !old.upgrade(effect)) return false;
        if (old == null) effects.put(effect.method_5579(), effect);
        method_6073(absorption - before + effects.get(effect.method_5579()).absorption());
        return true;
    }
    public boolean method_6059(class_1291 e) { return effects.containsKey(e); }
    public class_1293 method_6112(class_1291 e) { return effects.get(e); }
    public boolean method_6016(class_1291 e) { return effects.remove(e) != null; }
    public java.util.Collection<class_1293> method_6026() { return effects.values(); }

    public class_1309 method_6065() { return attacker; }
    public int method_6117() { return lastAttackedTime; }
    public class_1309 method_6052() { return attacking; }
    public int method_6083() { return lastAttackTime; }
    public class_1309 method_6124() { return attackingPlayer != null ? attackingPlayer : attacker; }
    public boolean method_18395(class_1309 target) { return !(target instanceof class_1657 p && p.method_7337()) && target.method_5805(); }

    public boolean method_6057(class_1297 e) {
        return e.method_37908() == method_37908() && method_5858(e) < 128 * 128
                && method_37908().raycast(method_33571(), e.method_33571(), false, true).method_17783() == class_239.class_240.field_1333;
    }

    public void method_6005(double strength, double x, double z) {
        strength *= 1 - method_5996(class_5134.field_23718).method_6194();
        if (strength <= 0) return;
        field_6037 = true;
        class_243 v = method_18798(), d = new class_243(x, 0, z).method_1029().method_1021(strength);
        method_18800(v.field_1352 / 2 - d.field_1352, method_24828() ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351, v.field_1350 / 2 - d.field_1350);
    }

    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || isDead() || isRemoved()) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) return false;
            applyDamage(amount - lastDamageTaken);
        } else {
            field_6008 = 20;
            field_6235 = 10;
            applyDamage(amount);
        }
        lastDamageTaken = amount;
        if (source.method_5529() instanceof class_1309 a) {
            attacker = a;
            lastAttackedTime = field_6012;
            a.attacking = this;
            a.lastAttackTime = a.field_6012;
            if (a instanceof class_1657 p) attackingPlayer = p;
            // Knockback only for player and mob attacks here; Minecraft knocks back from any
            // attacker unless the damage type is tagged to skip it.
            if (source.isMelee()) method_6005(0.4, a.method_23317() - method_23317(), a.method_23321() - method_23321());
        }
        if (isDead()) method_6078(source);
        return true;
    }

    /**
     * Takes the amount off absorption, then health, with no armour, enchantment or resistance
     * reduction, which Minecraft applies before this.
     */
    private void applyDamage(float amount) {
        float left = Math.max(amount - absorption, 0);
        absorption -= amount - left;
        if (left > 0) method_6033(health - left);
    }

    public void method_6078(class_1282 source) {
        if (dead) return;
        dead = true;
        if (!method_37908().field_9236) {
            if (method_27071()) for (class_1799 s : method_37908().method_8503().rollLoot(method_5864(), method_37908().field_9229)) class_2248.method_9577(method_37908(), method_24515(), s);
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
        // Non-players are removed at once; Minecraft keeps a dead mob for a short death animation
        // before removing it.
        if (!(this instanceof class_1657)) method_31472();
    }

    public void respawn() { dead = false; health = method_6063(); effects.clear(); method_32317(0); method_5646(); method_18799(class_243.ZERO); }

    @Override protected double gravity() { return 0.08; }
    /**
     * Ignores jump boost, which Minecraft subtracts from the fall distance before rounding up.
     */
    @Override protected void onLanding(float distance) { if (distance > 3) method_5643(method_48923().fall(), (float) Math.ceil(distance - 3)); }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6235 > 0) field_6235--;
        if (field_6008 > 0) field_6008--;
        if (!method_5869()) method_5855(Math.min(method_5748(), method_5669() + 4));
        else if (method_5669() > -20) method_5855(method_5669() - 1);
        else { method_5855(0); method_5643(method_48923().drown(), 2); }
        if (attacker != null && field_6012 - lastAttackedTime > 100) attacker = null;
        effects.values().removeIf(e -> !e.tick(this));
    }
}
