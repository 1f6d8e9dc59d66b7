// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.network.codec;

import java.util.function.Function;

/** How a payload is written to a buffer; the stand-in delivers payloads in-process, so it only names the codec. */
public interface StreamCodec<B, V> {
	/**
	 * The instance is ignored here, while the game's unit codec always decodes to it.
	 */
	static <B, V> StreamCodec<B, V> unit(V instance) {
		return new StreamCodec<>() {
		};
	}

	static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, Function<T1, C> factory) {
		return new StreamCodec<>() {
		};
	}
}
