// Stand-in for Minecraft's net.minecraft.entity.data.TrackedDataHandlerRegistry.
package net.minecraft;

import java.util.Optional;
import java.util.UUID;

/**
 * Handlers here carry no serializer.
 */
public class class_2943 {
    public static final class_2941<Boolean> field_13323 = new class_2941<>();
    public static final class_2941<Optional<UUID>> field_13313 = new class_2941<>();
}
