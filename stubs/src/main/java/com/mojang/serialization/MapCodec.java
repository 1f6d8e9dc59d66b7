// Stand-in for Mojang's DataFixerUpper (not served): only what the mod calls; not the real class.
package com.mojang.serialization;

import java.util.function.Function;

/** Names how a value is built from its parts; the stand-in keeps only the constructor. */
public final class MapCodec<A> {
	private final Function<?, A> constructor;

	private MapCodec(Function<?, A> constructor) {
		this.constructor = constructor;
	}

	public static <P, A> MapCodec<A> of(Function<P, A> constructor) {
		return new MapCodec<>(constructor);
	}

	public Function<?, A> constructor() {
		return constructor;
	}
}
