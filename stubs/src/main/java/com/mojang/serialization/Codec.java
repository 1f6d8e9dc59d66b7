// Stand-in for Mojang's DataFixerUpper (not served): only what the mod calls; not the real class.
package com.mojang.serialization;

import java.util.function.Function;

/**
 * Turns a value into data of some format and back. A codec that only names its values (the
 * stand-in builds most of them in code) writes and reads nothing.
 */
public interface Codec<A> {
	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
		return DataResult.error("This codec writes nothing");
	}

	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
		return DataResult.error("This codec reads nothing");
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		Codec<A> self = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
				return self.encodeStart(ops, from.apply(input));
			}

			@Override
			public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
				return self.parse(ops, input).map(to);
			}
		};
	}
}
