// Stand-in for Minecraft's net.minecraft.state.property.Properties.
package net.minecraft;

import java.util.List;

public class class_2741 {
    public static final class_2753 HORIZONTAL_FACING = new class_2753("facing", List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034));
    public static final class_2754<class_2756> field_12533 = class_2754.of("half", class_2756.class);
    public static final class_2754<class_2742> BED_PART = class_2754.of("part", class_2742.class);
}
