// Stand-in for Minecraft's net.minecraft.util.math.random.Random.
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound);
    float method_43057();
    double method_43058();

    static class_5819 method_43047() {
        // Uses java.util.Random, not Minecraft's thread-checked CheckedRandom.
        java.util.Random r = new java.util.Random();
        return new class_5819() {
            public int method_43048(int bound) { return r.nextInt(bound); }
            public float method_43057() { return r.nextFloat(); }
            public double method_43058() { return r.nextDouble(); }
        };
    }
}
