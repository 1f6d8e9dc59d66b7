// Stand-in for Mojang's DataFixerUpper (not served): only what the mod calls; not the real class.
package com.mojang.serialization;

/** A data format that values are encoded into. */
public interface DynamicOps<T> {
}
