// Stand-in for Minecraft's net.minecraft.entity.projectile.ProjectileUtil.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public class class_1675 {
    public static class_3966 method_18075(class_1297 from, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxSq) {
        class_3966 best = null;
        double bestSq = maxSq;
        for (class_1297 e : from.method_37908().method_8333(from, box, predicate)) {
            Optional<class_243> hit = e.method_5829().method_1014(0.3).raycast(start, end);
            if (hit.isPresent()) {
                double d = start.method_1020(hit.get()).method_1033();
                if (d * d < bestSq) { bestSq = d * d; best = new class_3966(e, hit.get()); }
            }
        }
        return best;
    }
}
