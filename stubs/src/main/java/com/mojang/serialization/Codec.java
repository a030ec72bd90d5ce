// Stand-in for Mojang DataFixerUpper's com.mojang.serialization.Codec (not served by any registry here; nothing is serialized through it).
package com.mojang.serialization;

/**
 * Declares no methods, unlike the real Codec, which encodes and decodes.
 */
public interface Codec<A> {}
