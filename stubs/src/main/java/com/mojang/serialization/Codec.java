// Stand-in for Mojang's DataFixerUpper (not served): only what the mod calls; not the real class.
package com.mojang.serialization;

/** Names how a value is read from data; the stand-in builds its values in code, so it holds nothing. */
public interface Codec<A> {
}
