// Stand-in for Minecraft's net.minecraft.entity.mob.MobEntity: goal and target selectors, navigation, target, melee attack.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333(this);
    public int field_6191;
    protected int experiencePoints;
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23717, 16);
    }
    protected void method_5959() {}
    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return lookControl; }
    public int method_5978() { return 40; }
    public int method_5970() { return 80; }
    public boolean method_5934() { return false; }
    public void method_5971() {}
    protected boolean method_5972() { return false; }
    protected class_3414 method_5994() { return null; }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 t) { target = t; }
    @Override public int method_6110() { return experiencePoints; }
    protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    /**
     * Goes straight to method_5992; Minecraft's mob first checks it is alive and handles leads and
     * item uses such as spawn eggs.
     */
    @Override public class_1269 interact(class_1657 player, class_1268 hand) { return method_5992(player, hand); }

    public boolean method_6121(class_1297 t) {
        return t.method_5643(method_48923().mobAttack(this), class_1657.attackDamage(this));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236 || !method_5805()) return;
        field_6185.tick();
        field_6201.tick();
        navigation.tick();
    }
}
