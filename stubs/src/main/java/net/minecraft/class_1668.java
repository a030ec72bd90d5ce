// Stand-in for Minecraft's net.minecraft.entity.projectile.ExplosiveProjectileEntity: flies by velocity and power, calls onCollision with what it hits.
package net.minecraft;

public abstract class class_1668 extends class_1676 {
    public double field_7601, field_7600, field_7599;

    protected class_1668(class_1299<? extends class_1668> type, class_1937 world) { super(type, world); }
    protected class_1668(class_1299<? extends class_1668> type, class_1309 owner, double dx, double dy, double dz, class_1937 world) {
        this(type, world);
        method_5808(owner.method_23317(), owner.method_23318(), owner.method_23321(), owner.method_36454(), owner.method_36455());
        method_7432(owner);
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d != 0) { field_7601 = dx / d * 0.1; field_7600 = dy / d * 0.1; field_7599 = dz / d * 0.1; }
    }

    @Override
    public void method_5773() {
        field_6012++;
        class_243 pos = method_19538(), v = method_18798(), end = pos.method_1019(v);
        if (!method_37908().field_9236) {
            class_239 hit = class_1675.method_18075(this, pos, end, method_5829().method_18804(v).method_1014(1),
                    e -> e != method_24921() && e.method_5863(), Double.MAX_VALUE);
            if (hit == null) hit = method_37908().raycast(pos, end, false, true);
            if (hit.method_17783() != class_239.class_240.field_1333) method_7488(hit);
            if (isRemoved()) return;
        }
        method_23327(end.field_1352, end.field_1351, end.field_1350);
        // Drag is always 0.95 here; Minecraft uses 0.8 in water.
        method_18799(v.method_1031(field_7601, field_7600, field_7599).method_1021(0.95));
    }
}
