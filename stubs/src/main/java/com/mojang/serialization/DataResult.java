// Stand-in for Mojang's DataFixerUpper (not served): only what the mod calls; not the real class.
package com.mojang.serialization;

import java.util.function.Function;

/** A value, or the reason there is none. */
public final class DataResult<R> {
	private final R result;
	private final String error;

	private DataResult(R result, String error) {
		this.result = result;
		this.error = error;
	}

	public static <R> DataResult<R> success(R result) {
		return new DataResult<>(result, null);
	}

	public static <R> DataResult<R> error(String message) {
		return new DataResult<>(null, message);
	}

	public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
		return error == null ? success(function.apply(result)) : error(error);
	}

	public R getOrThrow() {
		if (error != null)
			throw new IllegalStateException(error);
		return result;
	}
}
