// Stand-in for Fabric API's net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings (light, hardness and tools are not simulated).
package net.fabricmc.fabric.api.object.builder.v1.block;

import java.util.function.ToIntFunction;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
    private FabricBlockSettings(class_4970.class_2251 copy) { super(copy); }
    public static FabricBlockSettings copyOf(class_4970 block) { return new FabricBlockSettings(block.settings()); }
    public FabricBlockSettings luminance(int level) { return this; }
    public FabricBlockSettings luminance(ToIntFunction<class_2680> level) { return this; }
    /**
     * Neither strength overload records blast resistance either, which Fabric API sets along with
     * hardness.
     */
    public FabricBlockSettings strength(float strength) { return this; }
    public FabricBlockSettings strength(float hardness, float resistance) { return this; }
    public FabricBlockSettings requiresTool() { return this; }
    public FabricBlockSettings nonOpaque() { method_22488(); return this; }
    public FabricBlockSettings noCollision() { method_9634(); return this; }
}
